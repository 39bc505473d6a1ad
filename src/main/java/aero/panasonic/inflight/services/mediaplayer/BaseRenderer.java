/*
 * Turns ExoPlayer player, audio, video, DRM, media-source and load-control callbacks into calls on
 * one IExoPlayerClientEventListener, set through setEventListener. Timeline, track, loading,
 * player-state, error, seek, position-discontinuity, load-control-prepared, view-created and
 * cancelled-load events are forwarded; the rest are only logged or ignored. onTracksChanged is the
 * heavy path. It asks the listener's player for renderer indexes and per-renderer track groups,
 * then walks the video, audio and text groups. It collects ordered language maps and the selected
 * indexes into a TrackInfo and hands that to the client in one call.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.ExoPlaybackException;
import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.PlaybackParameters;
import aero.panasonic.inflight.services.exoplayer2.Player;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.decoder.DecoderCounters;
import aero.panasonic.inflight.services.exoplayer2.drm.DefaultDrmSessionEventListener;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSourceEventListener;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroup;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelection;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;
import aero.panasonic.inflight.services.utils.Log;

import android.view.Surface;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base renderer class helps to listen on renderer events
 */
class BaseRenderer implements Player.EventListener, AudioRendererEventListener,
        DefaultDrmSessionEventListener, MediaSourceEventListener,
        VideoRendererEventListener, ExoPlayerInternalStateChangedListener {

    private static final String TAG = "BaseRenderer";

    /**
     * Receives every forwarded event and is null until setEventListener runs; the forwarding
     * callbacks other than onPositionDiscontinuity test it before use, so they only log while it
     * is unset.
     */
    private IExoPlayerClientEventListener eventListener;

    /**
     * Final so subclasses cannot change how the receiver is stored; calling it again swaps the
     * receiver, and passing null stops all null-checked forwarding.
     */
    final void setEventListener(IExoPlayerClientEventListener eventListener) {
        this.eventListener = eventListener;
    }

    // Player.EventListener methods.
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline);
        // A timeline with zero windows is logged but not forwarded, so the client only sees
        // timelines that hold content; the manifest object is passed through as received.
        if (timeline.getWindowCount() > 0 && eventListener != null) {
            Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline.getPeriodCount());
            Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline.getWindowCount());
            eventListener.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.v(TAG, "onTracksChanged: " + trackGroups);
        if (eventListener != null) {
            // LinkedHashMap keeps keys in first-insertion order, so the client gets tracks in the
            // order the groups are walked; putting an existing key again replaces its value
            // without moving it.
            Map<String, String> subtitleMap = new LinkedHashMap<>();
            Map<String, String> soundtrackMap = new LinkedHashMap<>();
            TrackInfo trackInfo = new TrackInfo();
            // Renderer indexes and the source type come from player methods named onVideoDisabled,
            // onMediaPeriodReleased, onDroppedFrames and onMediaPeriodCreated; the first three
            // index both setAllocator and trackSelections below, and the last is the 2-or-0 switch
            // for map values.
            int audioRendererIndex = eventListener.getPlayer().onVideoDisabled();
            int textRendererIndex = eventListener.getPlayer().onMediaPeriodReleased();
            int videoRendererIndex = eventListener.getPlayer().onDroppedFrames();
            int mediaSourceType = eventListener.getPlayer().onMediaPeriodCreated();

            Log.v(TAG, "AudioRendererIndex: " + audioRendererIndex);
            Log.v(TAG, "textRendererIndex: " + textRendererIndex);
            Log.v(TAG, "videoRendererIndex: " + videoRendererIndex);
            Log.v(TAG, "MediaSourceType: " + mediaSourceType);

            // setAllocator is called with a renderer index, and its TrackGroupArray result is
            // treated as that renderer's groups; a null result skips that kind of track entirely,
            // leaving its TrackInfo fields untouched.
            TrackGroupArray audioTrackGroupArray = eventListener.getPlayer().setAllocator(audioRendererIndex);
            Log.v(TAG, "Audio track group array: " + audioTrackGroupArray);

            TrackGroupArray textTrackGroupArray = eventListener.getPlayer().setAllocator(textRendererIndex);
            Log.v(TAG, "Text track group array: " + textTrackGroupArray);

            TrackGroupArray videoTrackGroupArray = eventListener.getPlayer().setAllocator(videoRendererIndex);
            Log.v(TAG, "Video track group array: " + videoTrackGroupArray);

            // Update track info
            if (videoTrackGroupArray != null) {
                // A video group is marked selected when the video renderer's selection uses that
                // same group and includes track j; if several groups match, the last group index
                // wins.
                for (int videoIndex = 0; videoIndex < videoTrackGroupArray.length; videoIndex++) {
                    TrackGroup videoTrackGroup = videoTrackGroupArray.get(videoIndex);
                    for (int j = 0; j < videoTrackGroup.length; j++) {
                        videoTrackGroup.getFormat(j);
                        TrackSelection trackSelection = trackSelections.get(videoRendererIndex);
                        if (trackSelection != null
                                && trackSelection.getTrackGroup().equals(videoTrackGroup)
                                && trackSelection.indexOf(j) != -1) {
                            android.util.Log.v(TAG, "Selected video index: " + videoIndex);
                            trackInfo.videoIndex = videoIndex;
                        }
                    }
                }
            }

            if (audioTrackGroupArray != null) {
                for (int audioIndex = 0; audioIndex < audioTrackGroupArray.length;
                     audioIndex++) {
                    TrackGroup audioTrackGroup = audioTrackGroupArray.get(audioIndex);
                    for (int j = 0; j < audioTrackGroup.length; j++) {
                        Log.v(TAG, "Audio track index: " + j + ", track length: " + audioTrackGroup.length);
                        Format format = audioTrackGroup.getFormat(j);
                        if (format != null) {
                            Log.v(TAG, "Audio id: " + format.id);
                            Log.v(TAG, "Audio codes: " + format.codecs);
                            Log.v(TAG, "Audio containerMimeType: " + format.containerMimeType);
                            Log.v(TAG, "Audio sampleMimeType: " + format.sampleMimeType);
                        }
                        // Audio tracks without a language are skipped for both the map and
                        // selection, so such a track can never become trackInfo.audioIndex.
                        if (format != null && format.language != null) {
                            String language = Util.normalizeLanguageCode(format.language);
                            // With source type 2 the value is the format id after its first colon,
                            // e.g. id "a:eng-main" gives "eng-main" under the normalized language
                            // key; with type 0 the language maps to itself; other types add no
                            // entry but can still be selected. Two tracks with the same normalized
                            // language share one entry holding the later value.
                            if (format.id != null && mediaSourceType == 2) {
                                String id;
                                if (format.id.contains(":")) {
                                    id = format.id.substring(format.id.indexOf(":") + 1);
                                } else {
                                    id = format.id;
                                }
                                soundtrackMap.put(language, id);
                            } else if (mediaSourceType == 0) {
                                soundtrackMap.put(language, language);
                            }

                            TrackSelection trackSelection = trackSelections.get(audioRendererIndex);
                            // Unlike video and text, audio selection compares the selected format
                            // itself rather than the group, plus track index j; a match records
                            // the group index and normalized language as the chosen soundtrack.
                            if (trackSelection != null
                                    && trackSelection.getSelectedFormat().equals(format)
                                    && trackSelection.indexOf(j) != -1) {
                                Log.v(TAG, "Selected audio index at " + audioIndex + " is " + language);
                                trackInfo.audioIndex = audioIndex;
                                trackInfo.audioName = language;
                            }
                        }
                    }
                }
            }

            if (textTrackGroupArray != null) {
                for (int textIndex = 0; textIndex < textTrackGroupArray.length;
                     textIndex++) {
                    TrackGroup textTrackGroup = textTrackGroupArray.get(textIndex);
                    for (int j = 0; j < textTrackGroup.length; j++) {
                        Format format = textTrackGroup.getFormat(j);
                        if (format != null) {
                            Log.v(TAG, "Text language: " + format.language);
                            Log.v(TAG, "Text id: " + format.id);
                            Log.v(TAG, "Text codes: " + format.codecs);
                            Log.v(TAG, "Text containerMimeType: " + format.containerMimeType);
                            Log.v(TAG, "Text sampleMimeType: " + format.sampleMimeType);
                        }
                        // A text track qualifies when it has a language or ExoUtil.isCCFormat
                        // accepts it; the null-key "Off" entry is put before any other, so once
                        // any track qualifies "Off" is the first map entry.
                        if ((format != null && format.language != null)
                                || ExoUtil.isCCFormat(format)) {
                            String textLan = Util.normalizeLanguageCode(format.language);
                            subtitleMap.put(null, "Off");
                            // Every closed-caption track shares the single key "closedcaption";
                            // otherwise type 2 maps the language to the raw id, with no colon
                            // stripping unlike audio, and type 0 maps a non-null language to
                            // itself.
                            if (ExoUtil.isCCFormat(format)) {
                                subtitleMap.put("closedcaption", "Closed Caption");
                            } else if (format.id != null && mediaSourceType == 2) {
                                subtitleMap.put(textLan, format.id);
                            } else if (mediaSourceType == 0 && textLan != null) {
                                subtitleMap.put(textLan, textLan);
                            }

                            TrackSelection trackSelection = trackSelections.get(textRendererIndex);
                            // Selection is matched by group and track index as for video; the last
                            // matching group supplies textIndex and textName, and a closed-caption
                            // match also turns captions on in trackInfo.
                            if (trackSelection != null
                                    && trackSelection.getTrackGroup().equals(textTrackGroup)
                                    && trackSelection.indexOf(j) != -1) {
                                android.util.Log.v(TAG, "Selected text index: " + textIndex + " is " + textLan);
                                trackInfo.textIndex = textIndex;
                                trackInfo.textName = textLan;
                                if (ExoUtil.isCCFormat(format)) {
                                    trackInfo.setCaptionsEnabled(true);
                                }
                            }
                        }
                    }
                }
            }

            Log.v(TAG, "Subtitle Map: " + subtitleMap);
            Log.v(TAG, "SoundtrackMap Map: " + soundtrackMap);
            Log.v(TAG, "Selected subtitle: " + trackInfo.textIndex);
            Log.v(TAG, "Selected soundtrack: " + trackInfo.audioIndex);
            // The maps are attached only after all three passes, so the client receives complete
            // maps in a single onTracksReceived call; indexes that matched nothing keep
            // TrackInfo's defaults.
            trackInfo.soundtrackMap = soundtrackMap;
            trackInfo.subtitleMap = subtitleMap;
            eventListener.onTracksReceived(trackInfo);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v(TAG, "onLoadingChanged");
        if (eventListener != null) {
            Log.v(TAG, "Call client onLoadingChanged");
            eventListener.onLoadingChanged(isLoading);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.v(TAG, "onPlayerStateChanged: playWhenReady= " + playWhenReady
                + ", playbackState= " + playbackState);
        if (eventListener != null) {
            Log.v(TAG, "call client onPlayerStateChanged");
            eventListener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.v(TAG, "onRepeatModeChanged.Received repeatMode: " + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.v(TAG, "onShuffleModeEnabledChanged.Received shuffleModeEnabled: " + shuffleModeEnabled);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.v(TAG, "onPlayerError.Received error: " + error.getMessage());
        if (eventListener != null) {
            // Only the exception's type code and message reach the client; the exception object
            // itself is not passed on.
            eventListener.onPlayerError(error.type, error.getMessage());
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.v(TAG, "On Position discontinued");
        // Reasons 1 and 2 are dropped and every other reason calls onPositionDiscontinued;
        // eventListener is used here without a null test, so a listener must be set before such
        // events arrive.
        if (reason != 1
                && reason != 2) {
            eventListener.onPositionDiscontinued();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.v(TAG, "onPlaybackParametersChanged");
    }

    @Override
    public void onSeekProcessed() {
        Log.v(TAG, "onSeekProcessed");
        if (eventListener != null) {
            eventListener.onSeekProcessed();
        }
    }

    // AudioRendererEventListener methods.
    @Override
    public void onAudioEnabled(DecoderCounters counters) {
        // Audio and video decoder events below are only logged; the counters, decoder names,
        // formats and sizes they carry are never passed to the client.
        Log.v(TAG, "onAudioEnabled.Received counters: " + counters);
    }

    @Override
    public void onAudioSessionId(int audioSessionId) {
        Log.v(TAG, "onAudioSessionId.Received audioSessionId: " + audioSessionId);
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs,
                                          long initializationDurationMs) {
        Log.v(TAG, "onAudioDecoderInitialized.Received decoderName: " + decoderName);
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        Log.v(TAG, "onAudioInputFormatChanged.Received format: " + format.codecs);
    }

    @Override
    public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs,
                                    long elapsedSinceLastFeedMs) {
        Log.v(TAG, "onAudioSinkUnderrun.Received bufferSize: " + bufferSize);
    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
        Log.v(TAG, "onAudioDisabled.Received counters.droppedBufferCount: "
                + counters.droppedBufferCount);
    }

    // VideoRendererEventListener methods

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        Log.v(TAG, "onVideoEnabled.Received counters.droppedBufferCount: "
                + counters.droppedBufferCount);
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                          long initializationDurationMs) {
        Log.v(TAG, "onVideoDecoderInitialized.Received decoderName: " + decoderName);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        Log.v(TAG, "onVideoInputFormatChanged.Received format: " + format.codecs);
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.v(TAG, "onDroppedFrames.Received count: " + count);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        Log.v(TAG, "onVideoSizeChanged.Received width: " + width + ", height: " + height);
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        Log.v(TAG, "onRenderedFirstFrame.Received");
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        Log.v(TAG, "onVideoDisabled.Received");
    }

    // DefaultDrmSessionEventListener methods.
    @Override
    public void onDrmKeysLoaded() {
        // DRM key and session events are only logged, so a DRM session error does not reach the
        // client's onPlayerError from this class.
        Log.v(TAG, "onDrmKeysLoaded.Received");
    }

    @Override
    public void onDrmSessionManagerError(Exception error) {
        Log.v(TAG, "onDrmSessionManagerError.Received");
    }

    @Override
    public void onDrmKeysRestored() {
        Log.v(TAG, "onDrmKeysRestored.Received");
    }

    @Override
    public void onDrmKeysRemoved() {
        Log.v(TAG, "onDrmKeysRemoved.Received");
    }

    /**
     * Reached through CustomLoadControl.onPrepared when this object is that load control's
     * listener; it is the only place in this class that calls the client's onPrepared.
     */
    @Override
    public void onLoadControlPrepared() {
        if (eventListener != null) {
            eventListener.onPrepared();
        }
    }

    /**
     * Load-control stop, release and track selection are accepted but ignored; track changes reach
     * the client through onTracksChanged instead.
     */
    @Override
    public void onLoadControlStopped() {

    }

    @Override
    public void onLoadControlReleased() {
    }

    @Override
    public void onLoadControlTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * Creation of the player view is reported to the client as a view change, while destruction
     * below is only logged.
     */
    @Override
    public void onExoPlayerViewCreated() {
        Log.v(TAG, "ExoPlayerView changed");
        if (eventListener != null) {
            eventListener.onExoPlayerViewChanged();
        }
    }

    @Override
    public void onExoPlayerViewDestroyed() {
        Log.v(TAG, "onExoPlayerViewDestroyed.Received");
    }

    // MediaSourceEventListener methods.
    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // Media period lifecycle events and load start, completion and cancellation are only
        // logged.
        Log.v(TAG, "onMediaPeriodCreated.Received");
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "onMediaPeriodReleased.Received");
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                              MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadStarted.Received");
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                                MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadCompleted.Received");
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                               MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadCanceled.Received");
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
                            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Log.e(TAG, "loadError" + error + ", wasCanceled: " + wasCanceled);
        // Only cancelled loads become a client error, with fixed type 0 and message "Load error",
        // and only then is the exception passed to Log.exception; other load errors are only
        // logged here.
        if (wasCanceled) {
            if (eventListener != null) {
                eventListener.onPlayerError(0, "Load error");
            }
            Log.exception(error);
        }
    }

    /**
     * Reading start, upstream discard and downstream format changes need no handling and are left
     * empty.
     */
    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodIds) {

    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDownstreamFormatChanged(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

}
