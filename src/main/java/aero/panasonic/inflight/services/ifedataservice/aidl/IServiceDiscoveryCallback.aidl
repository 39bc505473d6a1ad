// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IServiceDiscoveryCallback {
    void onServiceDiscoverySuccess(in Bundle bundle);
    void onServiceDiscoveryError(int errorId, String errorMessage);
    void onReconnect();
    void onDisconnect();
}
