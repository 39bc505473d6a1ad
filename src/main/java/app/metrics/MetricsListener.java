/*
 * Merges the player, source, modifier and DRM listener interfaces into one callback type, and adds
 * its own callbacks for audio and video decoders, rendering, errors, DRM sessions, track changes
 * and attachment to a player. Each method here is a notification with no return value, so an
 * implementer gets data only through the arguments. release is the only method whose name does not
 * describe an event. This file does not require callbacks to arrive in any order.
 */
package app.metrics;

import modifier.Modifier;

import decoder.DecoderCounters;
import decoder.DecoderReuseEvaluation;

import drm.DrmEventListener;

import android.os.Looper;

import java.util.List;

import player.Format;
import player.Player;

import source.SourceEventListener;
import source.Tracks;

public interface MetricsListener extends Player.Listener, SourceEventListener, Modifier.Listener, DrmEventListener {

    void onAudioError(Exception error);

    void onAudioDecoderReleased(String decoderName);

    /**
     * Reports two separate times in milliseconds: when the decoder finished initializing and how
     * long initializing took.
     */
    void onAudioDecoderInitialized(
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderName(String decoderName);

    void onVideoDecoderInitialized(
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onDroppedFrames(int frameCount, long elapsedMs);

    void onRenderedFirstFrame(Object surface, long renderTimeMs);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onAudioEnabled(DecoderCounters decoderCounters);

    void onVideoFrameProcessingOffset(long totalOffsetUs);

    void onVideoError(Exception error);

    void onAudioSinkError(Exception error);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoSizeChanged(int width, long height, long unappliedRotationDegrees);

    void onVideoEnabled(DecoderCounters decoderCounters);

    void release();

    void onVideoFrameProcessed(long outputSurface, int frameCount);

    void onDrmSessionChanged(DrmSession session);

    void onAudioSinkReset();

    /**
     * Takes a raw List, so the compiler does not check its element types.
     */
    void onTracksChanged(List trackGroups, Tracks.Selection trackSelection);

    /**
     * This is the only callback here that receives a player together with the android.os.Looper
     * passed alongside it.
     */
    void onPlayerEventsAttached(Player player, Looper looper);
}
