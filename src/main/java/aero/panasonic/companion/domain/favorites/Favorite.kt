/*
 * Holds a media item together with a boolean valid flag.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media

data class Favorite(val media: Media, val valid: Boolean)
