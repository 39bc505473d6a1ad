// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IAnalyticsCallback {
    void onAnalyticsError(int errorCode, String callingProcessName);
    void onAnalyticsSuccess(in Bundle response_get);
    void onResponseReceived(String response_json);
}
