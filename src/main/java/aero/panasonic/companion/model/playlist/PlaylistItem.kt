package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.model.media.Media

/** One row of a playlist: the media and the two lines shown for it. */
class PlaylistItem(val media: Media, val title: String?, val subtitle: String?)
