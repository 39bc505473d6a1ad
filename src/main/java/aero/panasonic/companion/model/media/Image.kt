package aero.panasonic.companion.model.media

import java.io.Serializable

/** One image of a media item: its URL and size as [width, height]. */
class Image : Serializable {
    var url: String? = null
    var dimen: IntArray = intArrayOf(0, 0)
}
