// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IExConnectCallback {
    void onExConnectSuccess(String requestId, in Bundle bundle);
    void onExConnectError(String requestId, in Bundle bundle);
}
