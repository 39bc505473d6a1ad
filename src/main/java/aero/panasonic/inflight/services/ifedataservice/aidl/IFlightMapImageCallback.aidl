// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Bundle;

interface IFlightMapImageCallback {
    void onFlightMapImageResolutionAvailable(in Bundle bundle);
    void onFlightMapImageDownloadComplete(in Bundle bundle);
    void onFlightMapImageError(int errorId, String errorMessage);
}
