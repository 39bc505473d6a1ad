/*
 * Keeps shared media string constants in a companion object, usable without an instance.
 */
package aero.panasonic.companion.model.media

@Suppress("unused", "MemberVisibilityCanBePrivate")
class MediaConstants {
    companion object {
        const val CONTENT_TYPE_TV_CHANNEL = "tvchannel"
    }
}
