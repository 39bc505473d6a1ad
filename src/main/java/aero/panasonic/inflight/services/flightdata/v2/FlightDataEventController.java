/*
 * Binds to the IFE service on construction and keeps a list of subscribed event numbers, the
 * ordinals of FlightDataV2Info constants, which the inner connection sends again each time the
 * service connects. The public subscribe and unsubscribe methods delegate to that connection,
 * which calls the remote IIfeServiceApi with a single AIDL callback stub keyed by its hashCode.
 * The stub forwards event updates and connection resets to the listener. The subscribed list, the
 * listener and the stub are shared by the controller, the connection and the binder callbacks.
 * release() must be the last call on the object, because it nulls the connection that subscribe
 * and unsubscribe use.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

class FlightDataEventController {

    private static final String TAG = FlightDataEventController.class.getSimpleName();

    interface FlightDataEventListener {

        /**
         * Called when a FlightData info is updated.
         *
         * @param event   FlightData event id.
         * @param content FlightData content.
         */
        void onFlightDataEventUpdate(int event, String content);

        /**
         * Called when the connection to the service is reset.
         */
        void onConnectionReset();
    }

    private Context context;
    private FlightDataServiceConnection serviceConnection;
    private FlightDataEventListener listener;
    /**
     * Ordinals of FlightDataV2Info, not service-side IDs. subscribe replaces the whole list,
     * unsubscribe trims it, and onServiceConnected sends it again on every connection.
     */
    private List<Integer> subscribedEvents;

    /**
     * FlightDataEventController
     * <p>Used to subscribe/unsubscribe to/of FlightData Events.</p>
     * @param listener listener
     */
    public FlightDataEventController (Context context, FlightDataEventListener listener) {

        this.context = context;
        this.listener = listener;
        this.serviceConnection = new FlightDataServiceConnection();
        // Must exist before binding, because onServiceConnected reads its size.
        subscribedEvents = new ArrayList<>();

        // Binding is asynchronous. Until onServiceConnected runs, ifeService stays null, so a
        // subscribe made before then only records the list.
        ServiceUtil serviceUtil = new ServiceUtil(this.context);
        // 73: service id for FlightData V2
        serviceUtil.bindToIfeService(serviceConnection, 73);
    }

    /**
     * Gets the list of subscribed FlightData Events.
     */
    public final List<Integer> getSubscribedEvents() {
        // Returns the internal list itself, not a copy. Callers see later changes, and their own
        // edits change what is sent on reconnect.
        return subscribedEvents;
    }

    /**
     * Subscribes to FlightData Event
     *
     * @param eventIdList List of FlightDataV2 Info IDs.
     */
    public final void subscribe(List<FlightDataV2Info> eventIdList) {
        Log.v(TAG, "subscribe for Flightdata " + eventIdList.size() + " events");
        // Replaces the current subscription set rather than adding to it.
        serviceConnection.subscribe(eventIdList);
    }

    /**
     * Unsubscribes to FlightData Event.
     *
     * @param eventIdList List of FlightDataV2 Info IDs.
     */
    public final void unsubscribe(List<FlightDataV2Info> eventIdList) {
        Log.v(TAG, "unsubscribe for Flightdata " + eventIdList.size() + " events");
        serviceConnection.unsubscribe(eventIdList);
    }

    /**
     * Releases the service connection and clears the fields.
     */
    public final void release() {
        // The null checks make release() idempotent. A second call, such as the one from
        // finalize(), skips every step that needs the connection or list and only re-nulls context
        // and listener.
        if (serviceConnection != null) {
            // Unregisters the callback while the remote interface is still held, before the
            // service binding is dropped.
            serviceConnection.unbind();
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        context = null;
        listener = null;
        if (subscribedEvents != null) {
            subscribedEvents.clear();
            subscribedEvents = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        super.finalize();
        // Runs after super.finalize(). An earlier explicit release() makes this call a no-op.
        release();
    }

    /**
     * One stub per controller. Its hashCode is the key passed on register, subscribe, unsubscribe
     * and unregister, so the same instance must be used for all of them.
     */
    private final IFlightDataEventCallback.Stub callback = new IFlightDataEventCallback.Stub() {

        /**
         * called when a FlightData event is updated.
         *
         * @param eventId eventId.
         * @param value   The actual data (may be an empty string).
         * @throws RemoteException remote execution exception.
         */
        @Override
        public void onFlightDataEventUpdate(int eventId, String value) throws RemoteException {

            Log.i(TAG, "V2 " + "onFlightDataEventUpdate(" + eventId + ", " + value + ")");
            // listener is null after release(), so updates that arrive later are logged and
            // dropped.
            if (listener != null) {
                listener.onFlightDataEventUpdate(eventId, value);
            } else {
                Log.w(TAG, "mFlightDataEventListener is null");
            }
        }

        /**
         * Called when unsubscribing is done.
         *
         * @throws RemoteException remote exception
         */
        @Override
        public void onUnsuscribeDone() throws RemoteException {
            Log.v(TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
        }

        @Override
        public void onConnectionReset() throws RemoteException {
            listener.onConnectionReset();
        }
    };

    private final class FlightDataServiceConnection implements ServiceConnection {

        /**
         * Null while not connected. Every remote call in this class checks it first.
         */
        private IIfeServiceApi ifeService = null;

        @Override
        public final void onServiceConnected(ComponentName arg0, IBinder arg1) {

            Log.v(TAG, "FlightDataEventController.onServiceConnected(" + arg0 + ")");
            ifeService = IIfeServiceApi.Stub.asInterface(arg1);

            if (ifeService != null) {
                Log.v(TAG, "bind to IfeService succeed");

                try {
                    // Registers before subscribing. If registration throws, the error is only
                    // printed and the subscription is still attempted.
                    ifeService.registerFlightDataEventController(callback.hashCode(), callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                // Sends again the events subscribed while disconnected or before a reconnect. An
                // empty list skips the call.
                if (subscribedEvents.size() > 0) {
                    try {
                        ifeService.subscribeFlightDataEvent(subscribedEvents, callback.hashCode(), callback);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg0) {

            Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + arg0 + ")");
            // Only drops the reference. subscribedEvents is kept, so the next onServiceConnected
            // subscribes to it again.
            ifeService = null;
        }

        /**
         * Replaces the subscribed FlightData events with the given ones.
         *
         * @param eventIdList event ids
         */
        public final void subscribe(List<FlightDataV2Info> eventIdList) {

            // First removes the whole current set from the service so the new list fully replaces
            // it. If this throws, the local list is still replaced.
            try {
                if (ifeService != null) {
                    ifeService.unsubscribeFlightDataEvent(subscribedEvents, callback.hashCode(), callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Each constant maps to its ordinal, so constants with ordinals 3 and 7 give [3, 7].
            // Duplicates in the input are kept.
            subscribedEvents.clear();
            for (FlightDataV2Info fdInfo : eventIdList) {
                subscribedEvents.add(fdInfo.ordinal());
            }

            // When not connected, the new list is only stored and is sent later from
            // onServiceConnected.
            if (ifeService != null) {
                try {
                    Log.i(TAG, "start subscribing: " + subscribedEvents.toString());
                    ifeService.subscribeFlightDataEvent(subscribedEvents, callback.hashCode(), callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "mIfeServiceApi is null");
            }
        }

        /**
         * Ife unsubscribes the Flight Data event.
         *
         * @param eventIdList event ids
         */
        public final void unsubscribe(List<FlightDataV2Info> eventIdList) {

            // When not connected, nothing changes, including the local list, so these events are
            // still sent on the next connection.
            if (ifeService != null) {
                try {
                    // ids holds every requested ordinal, including ones that are not in
                    // subscribedEvents.
                    List<Integer> ids = new ArrayList<>();
                    for (FlightDataV2Info fdInfo : eventIdList) {
                        ids.add(fdInfo.ordinal());
                        if (subscribedEvents.contains(fdInfo.ordinal())) {
                            // Removes by index, so only the first match goes. With [3, 7, 3],
                            // unsubscribing ordinal 3 once leaves [7, 3].
                            subscribedEvents.remove(subscribedEvents.indexOf(fdInfo.ordinal()));
                        }
                    }
                    Log.i(TAG, "start unsubscribing: " + ids.toString());
                    ifeService.unsubscribeFlightDataEvent(ids, callback.hashCode(), callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "mIfeServiceApi is null");
            }
        }

        /**
         * Unregisters the callback from the IfeService.
         */
        public final void unbind() {

            // No-op when not connected. The reference is cleared even if unregistering throws.
            if (ifeService != null) {
                try {
                    ifeService.unregisterFlightDataEventController(callback.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                this.ifeService = null;
            }
        }
    }
}
