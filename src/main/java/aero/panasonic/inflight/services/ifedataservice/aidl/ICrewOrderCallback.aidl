// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ICrewOrderCallback {
    void onCrewOrderRequestSuccess(String requestId, in Bundle bundle);
    void onCrewOrderRequestError(String requestId, int errorId, String errorMessage);
}
