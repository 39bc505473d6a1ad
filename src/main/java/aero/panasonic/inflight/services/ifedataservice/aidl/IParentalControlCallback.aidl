// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IParentalControlCallback {
    void onParentalControlDataSuccess(String requestId, in Bundle bundle);
    void onParentalControlDataError(String requestId, int errorId, String errorMessage);
}
