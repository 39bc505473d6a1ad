package aero.panasonic.inflight.services.metadata;

/** Kind of media a metadata search is limited to; the filters send MOVIE, TV_EPISODE and ALBUM as "movie", "tv", "album". */
public enum MediaType {
    MOVIE, TV_EPISODE, ALBUM, AUDIO, GAME
}
