/*
 * Provides a static factory that returns a new PlaybackMetrics.Builder on each call.
 */
package app.metrics;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilders {
    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
