// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

import android.os.Bundle;

interface IMediaPlayerCallback {
    void onMediaPlayerEvent(int event, in Bundle data);
}
