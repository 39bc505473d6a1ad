/*
 * Pairs a media item with whether it is a favourite.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.model.media.Media

data class SearchResult(val media: Media, val isFavorite: Boolean)
