// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IConnectingGateCallback {
    void onConnectingGateRequestSuccess(String requestId, in Bundle bundle);
    void onConnectingGateRequestError(String requestId, int errorId, String errorMessage);
}
