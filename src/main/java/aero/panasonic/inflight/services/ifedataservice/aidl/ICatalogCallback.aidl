// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface ICatalogCallback {
    void onCatalogRequestError(String requestId, int errorCode, String errorMessage);
    void onCatalogRequestSuccess(String requestId, in Bundle result);
}
