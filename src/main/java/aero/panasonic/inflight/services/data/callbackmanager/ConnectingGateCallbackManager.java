/*
 * Forwards each connecting gate update of the file server to every registered client callback.
 * triggerEvent opens a broadcast, passes the event's data object as JSON text to each callback in
 * turn, logs a failing callback and goes on, then closes the broadcast.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.ifeservice.aidl.IConnectingGateInfoChangedCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Connecting gate updates of the file server, passed to every registered callback as the event's data. */
public class ConnectingGateCallbackManager extends CallbackManager<IConnectingGateInfoChangedCallback> {
    public static final Set<String> CONNECTING_GATE_EVENTS = new HashSet<>(Arrays.asList(
            "core.connecting_gate.update"));

    @Override
    protected void triggerEvent(Event event) {
        int n = mCallbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onConnectingGateInfoChanged(event.getData());
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
        // Closes the broadcast opened above; it is reached after every callback has been tried,
        // because the loop catches each RemoteException.
        mCallbacks.finishBroadcast();
    }
}
