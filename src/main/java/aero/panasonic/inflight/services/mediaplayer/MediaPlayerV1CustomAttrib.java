package aero.panasonic.inflight.services.mediaplayer;

/** Options for MediaPlayerV1.loadMedia: autoplay, pay-per-view token, start tracks and bookmark. */
public class MediaPlayerV1CustomAttrib {
    public boolean mAutoPlay = true;
    /** Pay-per-view token. */
    public String param1;
    public String mSoundTrack;
    public String mSubtitle;
    public boolean handleSystemEvents;
    public MediaPlayerV1.Bookmark mBookmark;
}
