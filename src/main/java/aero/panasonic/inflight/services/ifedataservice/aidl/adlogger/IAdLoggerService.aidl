// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback;

interface IAdLoggerService {
    boolean isCompatible(int interfaceVersion, int implVersion);
    void registerAdLoggerCallback(int requestId, IAdLoggerCallback callback);
    String sendAdLoggerRequest(int callbackId, in AdLoggerRequestParcelable parcelableArg);
    void unregisterAdLoggerCallback(int requestId);
}
