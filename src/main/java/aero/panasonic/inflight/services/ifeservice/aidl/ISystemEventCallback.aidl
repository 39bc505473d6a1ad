// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface ISystemEventCallback {
    void onDecompressionStatusChanged(boolean isDecompressed);
    void onPaStatusChanged(int status);
    void onSubscribeDone();
    void onSystemEvent(in List detailsList);
    void onUnsubscribeDone();
}
