// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.crewcart;

import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback;

interface ICrewCartService {
    boolean isCompatible(int interfaceMajorVersion, int interfaceMinorVersion, String vendorName);
    void registerCrewCartCallback(int callbackId, ICrewCartCallback callback);
    String sendCrewCartRequest(int callbackId, in CrewCartRequestParcelable requestParcelable);
    void unregisterCrewCartCallback(int callbackId);
}
