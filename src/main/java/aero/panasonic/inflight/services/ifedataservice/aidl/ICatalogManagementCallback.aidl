// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ICatalogManagementCallback {
    void onCatalogManagementRequestSuccess(String requestId, in Bundle bundle);
    void onCatalogManagementRequestError(String requestId, in Bundle bundle);
}
