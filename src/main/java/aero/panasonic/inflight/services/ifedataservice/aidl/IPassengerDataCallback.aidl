// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IPassengerDataCallback {
    void onPassengerDataSuccess(String requestId, in Bundle bundle);
    void onPassengerDataError(String requestId, in Bundle bundle);
}
