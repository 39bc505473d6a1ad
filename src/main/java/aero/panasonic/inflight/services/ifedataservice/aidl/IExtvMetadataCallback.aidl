// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IExtvMetadataCallback {
    void onExtvMetadataError(String requestId, int errorId, String errorMsg);
    void onExtvMetadataSuccess(String requestId, in Bundle bundle);
}
