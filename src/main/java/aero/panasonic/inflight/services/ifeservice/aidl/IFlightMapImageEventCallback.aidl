// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface IFlightMapImageEventCallback {
    void onFlightMapImageAvailableResolutionUpdate(String resolutions);
    void onActivateDone();
    void onDeactivateDone();
    void onUnsuscribeDone();
    void onConnectionReset();
}
