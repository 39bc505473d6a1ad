// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IAirportInfoCallback {
    void onAirportInfoError(String requestId, int errorId, String errorMessage);
    void onAirportInfoSuccess(in Bundle bundle);
}
