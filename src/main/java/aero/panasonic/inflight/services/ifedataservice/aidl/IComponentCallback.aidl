// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IComponentCallback {
    void onComponentUploadRequestSuccess(String requestId, in Bundle bundle);
    void onComponentUploadRequestProgressChanged(String requestId, in Bundle bundle);
    void onComponentUploadRequestError(String requestId, int errorId, in Bundle bundle);
}
