/*
 * Wraps a media entry so it can sit beside banner ads in the header list.
 */
package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.media.Media

data class MediaHeaderItem(val media: Media) : HeaderItem()
