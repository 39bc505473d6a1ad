/*
 * Runnable posted by LiveTextNewsUpdateCallback that notifies the controller's update listener on
 * the handler's thread.
 */
package aero.panasonic.inflight.services.news;

final class LiveTextNewsUpdateNotifier implements Runnable {
    private LiveTextNewsUpdateCallback callback;

    LiveTextNewsUpdateNotifier(LiveTextNewsUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Looked up at run time; a listener cleared after posting is skipped.
        if (callback.registration.controller.liveTextNewsUpdateListener != null) {
            callback.registration.controller.liveTextNewsUpdateListener.onLiveTextNewsUpdated();
        }
    }
}
