/*
 * Forwards each service state change to every registered client callback as the event's data
 * object in JSON text, opening one broadcast per event and closing it once every callback has been
 * tried.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemServiceEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

/** Service state changes (core.service_control.service_change), passed to every registered callback as the event's data. */
public class SystemServiceCallbackManager extends CallbackManager<ISystemServiceEventCallback> {
    @Override
    protected void triggerEvent(Event event) {
        int n = mCallbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onSystemServiceEvent(event.getData());
            } catch (RemoteException e) {
                // Logging here rather than rethrowing keeps one failed callback from cutting off
                // the others.
                Log.exception(e);
            }
        }
        mCallbacks.finishBroadcast();
    }
}
