// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IFlightDataCallback {
    void getFlightDataCallback(String property, String value);
    String getPrivilege();
    void onFlightDataError(int errorId, String errorMessage);
    void onFlightDataSuccess(in Bundle bundle);
}
