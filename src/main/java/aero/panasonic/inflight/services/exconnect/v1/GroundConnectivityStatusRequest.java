/*
 * Sends a request made of nothing but its type, and turns the answer text into a
 * GroundConnectivityStatus. If checkError reports an error in the JSON, no status is built. A null
 * or malformed answer, or a failure while building the status, is caught and reported as
 * EXCONNECT_ERROR_BAD_RESPONSE. Only a good status reaches the listener, through post.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/** Asks for the aircraft's ground (satellite) connectivity status. */
class GroundConnectivityStatusRequest extends RequestBase<ExConnect.GroundConnectivityStatusRequestListener> {
    private final ExConnectController controller;

    GroundConnectivityStatusRequest(ExConnectController controller, ExConnect.GroundConnectivityStatusRequestListener listener) {
        super(controller, RequestType.REQUEST_EXCONNECT_STATUS, listener);
        this.controller = controller;
    }

    @Override
    protected ExConnectRequestParcelable toParcelable() {
        return new ExConnectRequestParcelable(getRequestType());
    }

    @Override
    void onBundleReceived(Bundle bundle) {
        final GroundConnectivityStatus status;
        try {
            // A null answer text from responseString makes this parse throw, and it ends in the
            // bad-response error below.
            JSONObject json = new JSONObject(controller.responseString(bundle));
            if (checkError(json)) {
                return;
            }
            status = new GroundConnectivityStatus(json);
        } catch (Exception e) {
            notifyError(ExConnect.Error.EXCONNECT_ERROR_BAD_RESPONSE);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // The listener may be null, in which case the status is dropped.
                if (listener != null) listener.onGroundConnectivityStatusReceived(status);
            }
        });
    }
}
