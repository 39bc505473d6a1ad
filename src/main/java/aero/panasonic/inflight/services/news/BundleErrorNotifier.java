/*
 * Runnable that reports a bundled integer error code, mapped by RequestBase.toError, to a
 * request's error listener.
 */
package aero.panasonic.inflight.services.news;

import android.os.Bundle;

final class BundleErrorNotifier implements Runnable {
    private Bundle bundle;
    private RequestBase base;

    BundleErrorNotifier(RequestBase base, Bundle bundle) {
        this.base = base;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // A request made without a listener gets no callback.
        if (base.listener != null) {
            base.listener.onLiveTextNewsError(RequestBase.toError(bundle.getInt("KEY_ERROR_CODE")));
        }
    }
}
