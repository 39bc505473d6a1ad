package aero.panasonic.inflight.services.news;

final class NewsController$LiveTextNewsUpdateRegistration$1$3 implements Runnable {
    private NewsController$LiveTextNewsUpdateRegistration$1 callback;

    NewsController$LiveTextNewsUpdateRegistration$1$3(NewsController$LiveTextNewsUpdateRegistration$1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs rather than when it was posted, so a listener
        // cleared in between gets no call.
        if (callback.registration.controller.liveTextNewsUpdateListener != null) {
            callback.registration.controller.liveTextNewsUpdateListener.onLiveTextNewsUpdated();
        }
    }
}
