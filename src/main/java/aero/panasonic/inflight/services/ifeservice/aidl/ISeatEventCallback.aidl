// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface ISeatEventCallback {
    void onConnectionReset();
    void onSeatEvent(int cmdId, String message);
    void unSubscribeDone();
}
