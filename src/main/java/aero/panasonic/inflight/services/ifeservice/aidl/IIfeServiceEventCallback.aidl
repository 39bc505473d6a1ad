// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface IIfeServiceEventCallback {
    void onConnectionStateChange(int event, String message);
    void onIfeServiceEvent(int event, String message);
}
