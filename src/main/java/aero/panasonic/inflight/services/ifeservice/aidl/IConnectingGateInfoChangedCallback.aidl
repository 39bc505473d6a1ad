// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface IConnectingGateInfoChangedCallback {
    void onConnectingGateInfoChanged(String eventJson);
    void onConnectionReset();
}
