// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ISystemServiceInfoCallback {
    void onSystemServicesListSuccess(in Bundle bundle);
    void onSystemServicesInfoRequestError(int errorId, String requestType);
}
