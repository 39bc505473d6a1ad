/*
 * Provides a static factory that returns a new PlaybackErrorEvent.Builder on each call.
 */
package app.metrics;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilders {
    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
