// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.crewcart;

import android.os.Bundle;

interface ICrewCartCallback {
    void onCrewCartRequestSuccess(String requestId, in Bundle bundle);
    void onCrewCartsReady();
    void onError(String requestId, int errorCode);
}
