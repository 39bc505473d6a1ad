package aero.panasonic.inflight.services.mediaplayer;

/** Options for MediaPlayerV1.playlistAddItem: where the items go (-1 = end of the playlist). */
public class PlaylistAddItemCustomAttrib {
    public int mIndex = -1;
}
