/*
 * Provides a static factory that passes type unchanged to a new TrackChangeEvent.Builder.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventBuilders {
    public static TrackChangeEvent.Builder newBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
