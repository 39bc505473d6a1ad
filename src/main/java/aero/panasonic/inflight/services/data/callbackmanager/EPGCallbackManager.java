/*
 * Forwards each programme guide event to every registered client callback as the event's data
 * object in JSON text, between opening and closing one broadcast.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IEPGEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

/** Programme guide (EPG) changes, passed to every registered callback as the event's data. */
public class EPGCallbackManager extends CallbackManager<IEPGEventCallback> {
    @Override
    protected void triggerEvent(Event event) {
        int n = mCallbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onEPGEvent(event.getData());
            } catch (RemoteException e) {
                // A failing callback is only logged, so the remaining callbacks still get the
                // event and the broadcast is still closed.
                Log.exception(e);
            }
        }
        mCallbacks.finishBroadcast();
    }
}
