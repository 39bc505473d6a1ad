/*
 * Provides a static factory that returns a new NetworkEvent.Builder on each call.
 */
package app.metrics;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilders {
    public static NetworkEvent.Builder newBuilder() {
        return new NetworkEvent.Builder();
    }
}
