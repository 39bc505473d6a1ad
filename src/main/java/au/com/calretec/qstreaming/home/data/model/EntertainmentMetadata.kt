/*
 * Holds entertainment metadata grouped into shelves, with helpers that pick a shelf by its id
 * constant. If several shelves match, the first one wins, and a missing shelf yields a new default
 * MediaShelf rather than null.
 */
package au.com.calretec.qstreaming.home.data.model

open class EntertainmentMetadata() {
  open var code = 0
  open var shelves: List<MediaShelf> = ArrayList<MediaShelf>()
  open var month = ""
  open var routeName = ""
  open var message = ""

  open fun getWhatsOnShelf(): MediaShelf =
      shelves.firstOrNull { it.id == MediaShelf.MEDIA_SHELF_WHATS_ON } ?: MediaShelf()

  open fun getWhatsOnMedias(): List<Media> = getWhatsOnShelf().medias

  open fun getHeroShelf(): MediaShelf =
      shelves.firstOrNull { it.id == MediaShelf.MEDIA_SHELF_HERO } ?: MediaShelf()

  open fun getHeroMedias(): List<Media> = getHeroShelf().medias

  open fun getRecommendedShelf(): MediaShelf =
      shelves.firstOrNull { it.id == MediaShelf.MEDIA_SHELF_RECOMMENDED } ?: MediaShelf()

  open fun getRecommendedMedias(): List<Media> = getRecommendedShelf().medias
}
