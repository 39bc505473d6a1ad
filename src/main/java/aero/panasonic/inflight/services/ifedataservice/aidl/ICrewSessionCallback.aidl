// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ICrewSessionCallback {
    void onSessionRequestSuccess(String requestId, in Bundle bundle);
    void onSessionRequestError(String requestId, int errorId, String errorMessage);
}
