/*
 * Holds one titled shelf of media details, serializable so it can be passed whole, with equality
 * based on position, medias, title and id.
 */
package au.com.calretec.qstreaming.home.data.model

import au.com.calretec.qstreaming.home.network.MediaShelfResponse
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail
import java.io.Serializable

open class MediaShelf : Serializable {

    open var position: Int = 0
    open var medias: List<MediaDetail> = ArrayList()
    open var title: String = ""
    open var id: String = ""

    /**
     * Quick validation to make sure this MediaShelf can be displayed to the user
     */
    fun isValid(): Boolean {
        // Only the what's-on shelf can be rejected, and only with fewer than three medias: two
        // items gives false, while any other id passes even when empty.
        return !(id == MEDIA_SHELF_WHATS_ON && medias.size < MINIMUM_WHATSON_MEDIAS_NUMBER)
    }


    override fun hashCode(): Int {
        var result = position
        // Hashing medias as a set ignores order and duplicates, yet still agrees with equals,
        // since equal lists always give equal sets.
        result += medias.toHashSet().hashCode()
        result += title.hashCode()
        result += id.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is MediaShelf)
            if (other.position == position && other.medias == medias && other.title == title && other.id == id) return true
        return false
    }

    companion object {

        val MEDIA_SHELF_WHATS_ON = MediaShelfResponse.MEDIA_SHELF_WHATS_ON
        val MEDIA_SHELF_HERO = MediaShelfResponse.MEDIA_SHELF_HERO
        val MEDIA_SHELF_RECOMMENDED = MediaShelfResponse.MEDIA_SHELF_RECOMMENDED

        val MINIMUM_WHATSON_MEDIAS_NUMBER = 3
    }
}
