/*
 * Binds to the IfeService on construction and, once connected, registers a callback and subscribes
 * to every SeatEvents value by ordinal under one listener id. Seat events and connection resets
 * coming back through the binder are passed to the SeatEventListener. Teardown unsubscribes,
 * unregisters and unbinds; it runs from onStop, or from finalize if onStop was never called. Both
 * paths null the connection, so this teardown runs at most once.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

class SeatEventController {
    private static final String TAG = SeatEventController.class.getSimpleName();

    private Context context;
    private IfeServiceConnection connection;
    private SeatEventListener seatEventListener;
    private IIfeServiceApi ifeService;
    /**
     * The instance's hash code serves as the id for register, subscribe, unsubscribe and
     * unregister, so all four calls must use this same value.
     */
    private int listenerId = hashCode();
    List<SeatEvents> seatEvents;

    interface SeatEventListener {
        void onSeatEventUpdate(int eventId, String message);
        void onConnectionReset();
    }

    public SeatEventController(final Context context, final SeatEventListener seatEventListener) {
        this.context = context;
        this.seatEventListener = seatEventListener;
        connection = new IfeServiceConnection();
        // Copy of every SeatEvents constant, used as the list to unsubscribe during teardown.
        seatEvents = new ArrayList<>(EnumSet.allOf(SeatEvents.class));
        // Binding is asynchronous: ifeService stays null and nothing is subscribed until
        // onServiceConnected runs.
        new ServiceUtil(this.context).bindToIfeService(connection, 73);
    }

    private class IfeServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.v(TAG, "IfeServiceConnection.onServiceConnected(" + componentName + ")");
            ifeService = IIfeServiceApi.Stub.asInterface(iBinder);
            if (ifeService != null) {
                Log.v(TAG, "bind to IfeService succeed");
                try {
                    // The callback is registered before subscribing, so events produced by the
                    // subscription have somewhere to go.
                    ifeService.registerSeatPairingController(listenerId, callback);
                    List<Integer> allSeatEvents = new ArrayList<>();
                    for (SeatEvents seatEvent : SeatEvents.values()) {
                        // The service takes event ordinals, so reordering the SeatEvents constants
                        // changes which ids are sent.
                        allSeatEvents.add(seatEvent.ordinal());
                    }
                    Log.i(TAG, "start subscribing: " + allSeatEvents.toString());
                    ifeService.subscribeSeatPairingEvent(allSeatEvents, listenerId);
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, "SeatPairingServiceConnection.onServiceConnected() error!");
                }
            }
        }

        /**
         * Only logs; ifeService keeps its old binder reference after a disconnect.
         */
        public void onServiceDisconnected(ComponentName componentName) {
            Log.v(TAG, "IfeServiceConnection.onServiceDisconnected(" + componentName + ")");
        }

        private final ISeatEventCallback.Stub callback = new ISeatEventCallback.Stub() {
            public void onSeatEvent(int cmdId, String message) throws RemoteException {
                Log.v(TAG, "Message received for SeatPairing");
                // The listener may be null, in which case the event is dropped.
                if (seatEventListener != null)
                    seatEventListener.onSeatEventUpdate(cmdId, message);
            }

            @Override
            public void onConnectionReset() throws RemoteException {
                if (seatEventListener != null)
                    seatEventListener.onConnectionReset();
            }

            public void unSubscribeDone() throws RemoteException {

            }
        };

        /**
         * Clearing ifeService even after a RemoteException makes a second call a no-op.
         */
        public final void unsubscribe() {
            if (ifeService != null) {
                try {
                    ifeService.unsubscribeSeatPairingEvent(seatEvents, listenerId);
                    ifeService.unregisterSeatPairingController(listenerId);
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(TAG, "SeatPairingServiceConnection.onServiceConnected() error!");
                }
                ifeService = null;
            }
        }
    }

    /**
     * Unsubscribes from seat events and unbinds from the IFE service.
     */
    final void onStop() {
        // Unsubscribing must come before unbindService, while the binder is still usable.
        if (connection != null) {
            connection.unsubscribe();
            context.unbindService(connection);
            connection=null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs the same teardown as onStop when the object is collected without onStop having been
        // called.
        super.finalize();
        if (connection != null) {
            connection.unsubscribe();
            context.unbindService(connection);
            connection=null;
        }
    }
}
