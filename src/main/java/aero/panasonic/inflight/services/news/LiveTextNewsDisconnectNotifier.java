/*
 * Runnable that signals the controller's update listener, found through the registration, with
 * onLiveTextNewsUpdated.
 */
package aero.panasonic.inflight.services.news;

final class LiveTextNewsDisconnectNotifier implements Runnable {
    private NewsController.LiveTextNewsUpdateRegistration registration;

    LiveTextNewsDisconnectNotifier(NewsController.LiveTextNewsUpdateRegistration registration) {
        this.registration = registration;
    }

    @Override
    public final void run() {
        // Read at run time, so a listener cleared meanwhile is skipped.
        if (registration.controller.liveTextNewsUpdateListener != null) {
            registration.controller.liveTextNewsUpdateListener.onLiveTextNewsUpdated();
        }
    }
}
