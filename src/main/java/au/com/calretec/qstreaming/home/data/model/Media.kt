/*
 * Serializable model of one media item, with a validity check, field-wise equality and a factory
 * for the event that opens its details. All eight properties take part in both equals and
 * hashCode, so equal items always share a hash code.
 */
package au.com.calretec.qstreaming.home.data.model

import au.com.calretec.qstreaming.home.data.HomePageEvent
import au.com.calretec.qstreaming.home.network.MediaResponse
import java.io.Serializable

open class Media() : Serializable {

  open var position: Int = 0
  open var mid: String = "";
  open var contentType: String = MEDIA_TYPE_DEFAULT;
  open var title: String = ""
  open var genre: String = ""
  open var poster: String = ""
  open var posterRectangle: String = ""
  open var promotionUrl: String = ""

  companion object {
    val MEDIA_TYPE_MOVIE = MediaResponse.MEDIA_TYPE_MOVIE;
    val MEDIA_TYPE_TV = MediaResponse.MEDIA_TYPE_TV;
    val MEDIA_TYPE_DEFAULT = MediaResponse.MEDIA_TYPE_DEFAULT;
    val MEDIA_TYPE_TV_SEASON = MediaResponse.MEDIA_TYPE_TV_SEASON;
    val MEDIA_TYPE_TV_SHOW_EPISODE = MediaResponse.MEDIA_TYPE_TV_SHOW_EPISODE;
    val MEDIA_TYPE_PROMOTION = MediaResponse.MEDIA_TYPE_PROMOTION;
  }

  /**
   * Only movie, TV, episode and promotion items with a non-empty mid and title are valid. For
   * example, a TV season item with both set still returns false, and so does an item of the
   * default type.
   */
  open fun isValid(): Boolean {
    when (contentType) {
      MEDIA_TYPE_MOVIE, MEDIA_TYPE_TV, MEDIA_TYPE_TV_SHOW_EPISODE, MEDIA_TYPE_PROMOTION -> {
        if (mid.length > 0 && title.length > 0)
          return true;
      }
    }

    return false;
  }

  /**
   * Plain sum of the field hashes plus position; overflow simply wraps, and the value stays
   * consistent with equals.
   */
  override fun hashCode(): Int {
    return mid.hashCode() +
        position +
        contentType.hashCode() +
        title.hashCode() +
        genre.hashCode() +
        poster.hashCode() +
        posterRectangle.hashCode() +
        promotionUrl.hashCode();
  }

  override fun equals(other: Any?): Boolean {
    if (other is Media) {
      if (other.mid.equals(mid)
          && other.position == position
          && other.contentType.equals(contentType)
          && other.title.equals(title)
          && other.genre.equals(genre)
          && other.poster.equals(poster)
          && other.posterRectangle.equals(posterRectangle)
          && other.promotionUrl.equals(promotionUrl))
        return true;
    }

    return false;
  }

  fun getClickEvent() : HomePageEvent.OpenMediaDetails{
    return HomePageEvent.OpenMediaDetails(contentType, this)
  }


}
