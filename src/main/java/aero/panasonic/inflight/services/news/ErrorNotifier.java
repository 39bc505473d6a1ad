/*
 * Runnable that hands an already mapped NewsV1.Error to the request's listener, skipping requests
 * that have none.
 */
package aero.panasonic.inflight.services.news;

final class ErrorNotifier implements Runnable {
    private NewsV1.Error error;
    private RequestBase base;

    ErrorNotifier(RequestBase base, NewsV1.Error error) {
        this.base = base;
        this.error = error;
    }

    @Override
    public final void run() {
        if (base.listener != null) {
            base.listener.onLiveTextNewsError(error);
        }
    }
}
