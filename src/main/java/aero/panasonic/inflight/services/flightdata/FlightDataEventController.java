/*
 * Binds to the IFE service on construction and registers one callback stub, identified by its
 * hashCode in every remote call. It keeps a local list of subscribed event ordinals. Subscriptions
 * made before the service connects are only stored, then sent once onServiceConnected runs. Event
 * updates from the service come through the stub and go on to the listener. release unregisters
 * the stub, unbinds and drops all references.
 */
package aero.panasonic.inflight.services.flightdata;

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
    private Context context;
    private FlightDataEventListener listener;
    private FlightDataServiceConnection serviceConnection;
    /**
     * Ordinals of FlightDataV1Info, shared by the outer class and the connection; subscribe
     * replaces it, unsubscribe trims it, and release sets it to null.
     */
    private List<Integer> subscribedEvents;
    /**
     * Remote callback passed to the service; its hashCode serves as the controller id for
     * register, subscribe, unsubscribe and unregister, so all of them refer to this one stub.
     */
    private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub() {
        public void onFlightDataEventUpdate(int eventID, String message) throws RemoteException {
            Log.i(FlightDataEventController.TAG, "onFlightDataEventUpdate(" + eventID + ", " + message + ")");
            // The listener is null after release, so late updates are logged and dropped.
            if (FlightDataEventController.this.listener != null) {
                FlightDataEventController.this.listener.onFlightDataEventUpdate(eventID, message);
            } else {
                Log.w(FlightDataEventController.TAG, "mFlightDataEventListener is null");
            }
        }

        public void onUnsuscribeDone() throws RemoteException {
            Log.v(FlightDataEventController.TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
        }

        public void onConnectionReset() throws RemoteException {
            FlightDataEventController.this.listener.onConnectionReset();
        }
    };

    interface FlightDataEventListener {
        void onConnectionReset();

        void onFlightDataEventUpdate(int i, String str);
    }

    private final class FlightDataServiceConnection implements ServiceConnection {
        private IIfeServiceApi ifeServiceApi;

        private FlightDataServiceConnection() {
            this.ifeServiceApi = null;
        }

        /**
         * Order matters: the stub is registered first, then any stored subscription is replayed. A
         * failed remote call is printed and does not stop the next step.
         */
        public final void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.v(FlightDataEventController.TAG, "FlightDataEventController.onServiceConnected(" + componentName + ")");
            this.ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (this.ifeServiceApi != null) {
                Log.v(FlightDataEventController.TAG, "bind to IfeService succeed");
                try {
                    this.ifeServiceApi.registerFlightDataEventController(FlightDataEventController.this.flightDataEventCallback.hashCode(), FlightDataEventController.this.flightDataEventCallback);
                } catch (RemoteException E) {
                    E.printStackTrace();
                }
                // Example: subscribe([A,B]) before connecting stores both ordinals and logs that
                // the API is null; this block sends them now.
                if (FlightDataEventController.this.subscribedEvents.size() > 0) {
                    try {
                        this.ifeServiceApi.subscribeFlightDataEvent(FlightDataEventController.this.subscribedEvents, FlightDataEventController.this.flightDataEventCallback.hashCode(), FlightDataEventController.this.flightDataEventCallback);
                    } catch (RemoteException E2) {
                        E2.printStackTrace();
                    }
                }
            }
        }

        /**
         * Only the proxy is dropped; subscribedEvents is kept so a reconnect replays it.
         */
        public final void onServiceDisconnected(ComponentName name) {
            Log.v(FlightDataEventController.TAG, "FlightDataEventController.onServiceDisconnected(" + name + ")");
            this.ifeServiceApi = null;
        }

        /**
         * Replaces rather than adds: subscribe([A]) then subscribe([B]) leaves only B's ordinal,
         * and the full list is sent each time.
         */
        public final void subscribe(List<FlightDataV1Info> events) {
            FlightDataEventController.this.subscribedEvents.clear();
            for (FlightDataV1Info event : events) {
                FlightDataEventController.this.subscribedEvents.add(Integer.valueOf(event.ordinal()));
            }
            if (this.ifeServiceApi != null) {
                try {
                    Log.i(FlightDataEventController.TAG, "start subscribing: " + FlightDataEventController.this.subscribedEvents.toString());
                    this.ifeServiceApi.subscribeFlightDataEvent(FlightDataEventController.this.subscribedEvents, FlightDataEventController.this.flightDataEventCallback.hashCode(), FlightDataEventController.this.flightDataEventCallback);
                } catch (RemoteException E) {
                    E.printStackTrace();
                }
            } else {
                Log.w(FlightDataEventController.TAG, "mIfeServiceApi is null");
            }
        }

        /**
         * When not connected, nothing is sent and the local list is left untouched, because
         * trimming happens only inside the connected branch.
         */
        public final void unsubscribe(List<FlightDataV1Info> events) {
            if (this.ifeServiceApi != null) {
                try {
                    // Every requested ordinal is sent to the service, even one that was never
                    // subscribed.
                    List<Integer> eventsToRemove = new ArrayList();
                    for (FlightDataV1Info event : events) {
                        eventsToRemove.add(Integer.valueOf(event.ordinal()));
                        if (FlightDataEventController.this.subscribedEvents.contains(Integer.valueOf(event.ordinal()))) {
                            // indexOf yields an int, so this calls remove(int index) and drops one
                            // occurrence per requested event rather than going through
                            // remove(Object).
                            FlightDataEventController.this.subscribedEvents.remove(FlightDataEventController.this.subscribedEvents.indexOf(Integer.valueOf(event.ordinal())));
                        }
                    }
                    Log.i(FlightDataEventController.TAG, "start unsubscribing: " + eventsToRemove.toString());
                    this.ifeServiceApi.unsubscribeFlightDataEvent(eventsToRemove, FlightDataEventController.this.flightDataEventCallback.hashCode(), FlightDataEventController.this.flightDataEventCallback);
                } catch (RemoteException E) {
                    E.printStackTrace();
                }
            } else {
                Log.w(FlightDataEventController.TAG, "mIfeServiceApi is null");
            }
        }

        public final void unregister() {
            if (this.ifeServiceApi != null) {
                try {
                    // The proxy is cleared even if this call fails.
                    this.ifeServiceApi.unregisterFlightDataEventController(FlightDataEventController.this.flightDataEventCallback.hashCode());
                } catch (RemoteException E) {
                    E.printStackTrace();
                    Log.e(FlightDataEventController.TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                this.ifeServiceApi = null;
            }
        }
    }

    /**
     * Binding is asynchronous, so calls made before onServiceConnected only change the local list.
     */
    public FlightDataEventController(Context context, FlightDataEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.serviceConnection = new FlightDataServiceConnection();
        this.subscribedEvents = new ArrayList();
        new ServiceUtil(this.context).bindToIfeService(this.serviceConnection, 73);
    }

    /**
     * Returns the live list, not a copy; it is null after release.
     */
    public final List<Integer> getSubscribedEvents() {
        return this.subscribedEvents;
    }

    public final void subscribe(List<FlightDataV1Info> events) {
        Log.v(TAG, "subscribe for Flightdata " + events.size() + " events");
        this.serviceConnection.subscribe(events);
    }

    public final void unsubscribe(List<FlightDataV1Info> events) {
        Log.v(TAG, "unsubscribe for Flightdata " + events.size() + " events");
        this.serviceConnection.unsubscribe(events);
    }

    /**
     * The stub is unregistered while the proxy is still usable, then the service is unbound. A
     * second call skips both steps because serviceConnection is already null. subscribe and
     * unsubscribe need serviceConnection, so they are only valid before release.
     */
    public final void release() {
        if (this.serviceConnection != null) {
            this.serviceConnection.unregister();
            this.context.unbindService(this.serviceConnection);
            this.serviceConnection = null;
        }
        this.listener = null;
        this.context = null;
        if (this.subscribedEvents != null) {
            this.subscribedEvents.clear();
            this.subscribedEvents = null;
        }
    }

    /**
     * Falls back to release when the object is collected.
     */
    protected void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        super.finalize();
        release();
    }
}
