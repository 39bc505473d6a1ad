// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface IFlightDataEventCallback {
    void onConnectionReset();
    void onFlightDataEventUpdate(int id, String filter);
    void onUnsuscribeDone();
}
