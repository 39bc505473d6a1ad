// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import android.os.Bundle;

interface IAdLoggerCallback {
    void onAdLoggerReady();
    void onAdLoggerRequestSuccess(String requestId, in Bundle bundle);
    void onAdLoggerRequestError(String requestId, int errorId);
}
