/*
 * Extends DefaultLoadControl so that each lifecycle callback first runs the default behavior and
 * then notifies an optional ExoPlayerInternalStateChangedListener. Prepared, tracks selected,
 * stopped and released each map to the matching onLoadControl method. The listener is fixed at
 * construction and may be null, in which case only the default behavior runs.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.DefaultLoadControl;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Extends default load control to listen on its state.
 */
@SuppressWarnings("WeakerAccess")
public final class CustomLoadControl extends DefaultLoadControl {

    /**
     * Durations are in milliseconds, e.g. 15000 is a 15-second minimum buffer and 30000 a
     * 30-second maximum.
     */
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_MAX_BUFFER_MS = 30000;
    public static final int DEFAULT_MIN_BUFFER_MS = 15000;
    public static final boolean DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS = true;
    public static final int DEFAULT_TARGET_BUFFER_BYTES = -1;

    private ExoPlayerInternalStateChangedListener listener;

    /**
     * Constructor
     *
     * @param listener - listener which listen on internal load control events.
     */
    public CustomLoadControl(ExoPlayerInternalStateChangedListener listener) {
        // The superclass is built through its no-argument constructor, and the listener is kept
        // for the whole life of the load control.
        this.listener = listener;
    }

    @Override
    public void onPrepared() {
        // Super runs first so the default processing is complete before the listener reacts; a
        // BaseRenderer listener turns this into the client's onPrepared.
        super.onPrepared();
        if (listener != null) {
            listener.onLoadControlPrepared();
        }
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
                                 TrackSelectionArray trackSelections) {
        super.onTracksSelected(renderers, trackGroups, trackSelections);
        if (listener != null) {
            listener.onLoadControlTracksSelected(renderers, trackGroups, trackSelections);
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (listener != null) {
            listener.onLoadControlStopped();
        }
    }

    @Override
    public void onReleased() {
        super.onReleased();
        if (listener != null) {
            listener.onLoadControlReleased();
        }
    }

}
