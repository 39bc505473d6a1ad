// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IRoutesInfoCallback {
    void onRoutesInfoRequestError(String requestId, int errorCode, String errorMessage);
    void onRoutesInfoRequestSuccess(String requestId, in Bundle dataBundle);
}
