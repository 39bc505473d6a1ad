/*
 * Listens to ExoPlayer analytics callbacks and turns player errors and state changes into
 * EventType events sent through a PlayerEventHandler. Each event carries currentMedia, which the
 * load callbacks replace with the URI of any manifest being loaded, or a caller sets directly;
 * until then it is Uri.EMPTY. State changes are filtered against the last state seen, so a
 * repeated BUFFERING or ENDED is recorded once, while READY is always passed through.
 */
package com.valnovia.android.entertainment.player.analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.net.Uri;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.util.SessionInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

public class IfeAnalyticsListener implements AnalyticsListener {
    private static final SimpleDateFormat simpleDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // Pins the formatter to UTC so the literal 'Z' suffix matches the time zone of the
        // formatted value.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    final PlayerEventHandler playerEventHandler;
    /**
     * -1 matches no player state, so the first state change is never filtered.
     */
    private int lastPlaybackState = -1;
    Uri currentMedia = Uri.EMPTY;

    public IfeAnalyticsListener(final ValnoviaEntertainmentClient valnoviaEntertainmentClient) {
        this(new PlayerEventHandlerImpl(valnoviaEntertainmentClient));
        // Only this public constructor starts a new playback session id; the package-private one
        // leaves the session untouched.
        SessionInfo.initPlaybackSessionId();

    }

    public void setCurrentMedia(Uri currentMedia) {
        this.currentMedia = currentMedia;
    }

    private void setCurrentMedia(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Media segments and other non-manifest loads leave currentMedia unchanged, so events keep
        // pointing at the manifest URI.
        if (loadEventInfo != null && loadEventInfo.dataSpec != null && loadEventInfo.dataSpec.uri != null
                && mediaLoadData != null && C.DATA_TYPE_MANIFEST == mediaLoadData.dataType) {
            // use this method only for Manifest type data
            currentMedia = loadEventInfo.dataSpec.uri;
        }
    }

    IfeAnalyticsListener(final PlayerEventHandler playerEventHandler) {
        this.playerEventHandler = playerEventHandler;
    }

    @Override
    public void onLoadCanceled(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        setCurrentMedia(loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadCompleted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        setCurrentMedia(loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadError(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException error, boolean wasCanceled) {
        setCurrentMedia(loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadStarted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        setCurrentMedia(loadEventInfo, mediaLoadData);
    }

    @Override
    public void onPlayerError(final AnalyticsListener.EventTime eventTime, final PlaybackException error) {
        playerEventHandler.recordEvent(eventTime, currentMedia, EventType.FAILED, error);
    }

    @Override
    public void onPlayerStateChanged(final AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
        // READY bypasses the repeat check because playWhenReady may change while the state stays
        // READY; e.g. BUFFERING, BUFFERING records one event, but READY with playWhenReady true
        // and then false records PLAY and then PAUSE.
        if (playbackState != Player.STATE_READY && playbackState == lastPlaybackState) {
            return;
        }
        // Updated before the branches, so IDLE is remembered even though it records nothing.
        lastPlaybackState = playbackState;
        if (playbackState == Player.STATE_BUFFERING) {
            playerEventHandler.recordEvent(eventTime, currentMedia, EventType.BUFFERING, null);
        } else if (playbackState == Player.STATE_READY) {
            // STATE_READY yields PLAY or PAUSE depending only on playWhenReady.
            playerEventHandler.recordEvent(eventTime, currentMedia, playWhenReady ? EventType.PLAY : EventType.PAUSE, null);
        } else if (playbackState == Player.STATE_ENDED) {
            playerEventHandler.recordEvent(eventTime, currentMedia, EventType.ENDED, null);
        }
    }

}
