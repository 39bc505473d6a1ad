// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback;

interface IContentDiscoveryService {
    void cancelContentDiscoveryRequest(int callbackId, String requestId);
    void registerContentDiscovery(IContentDiscoveryCallback callback, int callbackId);
    String sendContentDiscoveryRequest(in ContentDiscoveryRequestParcelable requestParcelable, int callbackId, boolean sync);
    void unregisterContentDiscovery(int callbackId);
}
