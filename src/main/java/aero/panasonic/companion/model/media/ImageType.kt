/*
 * Links each ImageSource class to the image category whose size tables it uses.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.navigation.DynamicMenuItem

enum class ImageType(vararg val classes: Class<out ImageSource>) {
    CATEGORY(GenericCategory::class.java, DynamicMenuItem::class.java),
    MUSIC(MusicAlbum::class.java, RadioCategory::class.java, MusicSong::class.java, Game::class.java),
    LIVE_TV(LiveTVChannel::class.java),
    VIDEO();

    companion object {
        fun getTypeForImageSource(imageClass: Class<out ImageSource>): ImageType {
            // Scans constants in declaration order and needs an exact class match, so a subclass
            // of a listed class falls back to VIDEO.
            return values().firstOrNull { it.classes.any {it == imageClass } } ?: VIDEO
        }
    }
}
