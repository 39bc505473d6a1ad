package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Timeline;

/**
 * Callbacks from the ExoPlayer-based client to its owner about view, state, seek, track, loading,
 * position, timeline and error changes.
 */
public interface IExoPlayerClientEventListener {
    void onExoPlayerViewChanged();
    Player getPlayer();
    void onPlayerStateChanged(boolean send, int value);
    void onSeekProcessed();
    void onPrepared();
    void onTracksReceived(TrackType trackType);
    void onLoadingChanged(boolean isLoading);
    void onElapsedTimeChanged(int duration);
    void onTimelineChanged(Timeline dummyTimeline, Object manifest);
    void onPlayerError(int errorCode, String message);
    void onPositionDiscontinued();
}
