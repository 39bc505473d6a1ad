// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ISeatCallback {
    void onSeatDataError(String requestId, int errorId, String errorMessage);
    void onSeatDataSuccess(String requestId, in Bundle message);
}
