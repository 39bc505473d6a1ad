// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery;

import android.os.Bundle;

interface IContentDiscoveryCallback {
    void onContentDiscoverySuccess(String requestId, in Bundle bundle);
    void onContentDiscoveryError(String requestId, int errorId);
}
