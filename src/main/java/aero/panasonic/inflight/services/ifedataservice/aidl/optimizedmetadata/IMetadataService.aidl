// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;

interface IMetadataService {
    boolean isCompatible(int i, int i1, String s);
    void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode);
    String sendMetadataRequest(in MetadataRequestParcelable optimizedMetadataRequest, int referenceId, boolean isGroundMode);
    void unregisterMetadataCallback(int id);
}
