/*
 * Forwards each internal logging event to every registered client callback as the event's data
 * object in JSON text. A callback that fails is logged and the rest are still served.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

/** Internal (logging) events, core.logging.set, passed to every registered callback as the event's data. */
public class PacInternalCallbackManager extends CallbackManager<IPacInternalEventCallback> {
    @Override
    protected void triggerEvent(Event event) {
        int n = mCallbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                // An event that came without a data object arrives here as an empty object {},
                // since Event substitutes an empty one.
                mCallbacks.getBroadcastItem(i).onPacInternalEventUpdate(event.getData());
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
        mCallbacks.finishBroadcast();
    }
}
