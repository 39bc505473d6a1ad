/*
 * Each request goes through execute. If the data service is not bound yet, it waits in pending,
 * and the list is flushed once the binding arrives and the reply callback is registered. Otherwise
 * send passes it to sendExConnectRequest and files it in running under the id the service returns.
 * Replies on the callback take the request out by that id, so each id is answered at most once.
 * The IfeService binding for status events is made only when a first listener is set, and those
 * events reach the listener on the main looper. clientId identifies this controller to both
 * services.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * ExConnect's engine: sends the ground-connectivity requests through IfeDataService and hands the
 * answers to their requests; IfeService's ExConnect event tells the status-changed listener.
 */
class ExConnectController {
    private static final String TAG = "ExConnectController";

    private final Context context;
    /**
     * Derived from this object's identity hash. The same value is used for registration and for
     * every request, so both services can tell this controller apart from others.
     */
    private final int clientId = hashCode();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * running is only touched inside synchronized(running), and pending inside
     * synchronized(pending). The binder callbacks and the callers can run on different threads.
     */
    private final Map<String, RequestBase<?>> running = new HashMap<>();
    private final List<RequestBase<?>> pending = new ArrayList<>();
    private IDataApi dataApi;
    private IIfeServiceApi ifeServiceApi;
    private ExConnect.GroundConnectivityStatusChangedListener statusChangedListener;

    private final IExConnectCallback callback = new IExConnectCallback.Stub() {
        @Override
        public void onExConnectSuccess(String requestId, Bundle bundle) {
            // take removes the entry. A reply with an unknown id, or a repeated one, finds nothing
            // and is dropped.
            RequestBase<?> request = take(requestId);
            if (request != null) request.onBundleReceived(bundle);
        }

        @Override
        public void onExConnectError(String requestId, Bundle bundle) {
            RequestBase<?> request = take(requestId);
            if (request != null) request.post(new BundleErrorRunnable(request, bundle));
        }
    };

    private final IExConnectEventCallback eventCallback = new IExConnectEventCallback.Stub() {
        @Override
        public void onExConnectEvent(String eventJson) {
            // This is the fallback type. A missing "event" field keeps it, and so does unparsable
            // JSON or an unknown name, because valueOf then throws and the catch leaves type
            // unchanged.
            ExConnect.ExConnectEventType type = ExConnect.ExConnectEventType.GROUND_CONNECTIVITY_STATUS_CHANGED;
            try {
                type = ExConnect.ExConnectEventType.valueOf(new JSONObject(eventJson).optString("event", type.name()));
            } catch (Exception e) {
                Log.v(TAG, "event without a known type: " + eventJson);
            }
            final ExConnect.ExConnectEventType eventType = type;
            // The listener is read when the Runnable runs on the main looper. A listener cleared
            // before then receives nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (statusChangedListener != null) statusChangedListener.onGroundConnectivityStatusChanged(eventType);
                }
            });
        }

        @Override
        public void onConnectionReset() {
            Log.v(TAG, "event service reset");
        }
    };

    private final ServiceConnection dataConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi == null) return;
            try {
                // Registration comes before the flush, so the flushed requests already have a
                // callback for their replies. If it throws, the queued requests are still sent.
                dataApi.registerExConnect(callback, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            List<RequestBase<?>> queued;
            synchronized (pending) {
                // Copies and clears under the lock, then sends outside it, so a slow remote call
                // never holds pending.
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (RequestBase<?> r : queued) send(r);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From now on execute queues requests again until the next onServiceConnected. Entries
            // in running are kept.
            dataApi = null;
        }
    };

    private final ServiceConnection eventConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (ifeServiceApi == null) return;
            try {
                ifeServiceApi.registerExConnectUpdateEvent(clientId, eventCallback);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ifeServiceApi = null;
        }
    };

    ExConnectController(Context context) {
        this.context = context;
        new ServiceUtil(context).bindToIfeDataService("exconnect", dataConnection);
    }

    void setGroundConnectivityStatusChangedListener(ExConnect.GroundConnectivityStatusChangedListener listener) {
        // True only on a change from no listener to a listener. Clearing the listener and then
        // setting another one binds again.
        boolean first = statusChangedListener == null && listener != null;
        this.statusChangedListener = listener;
        if (first) {
            new ServiceUtil(context).bindToIfeService(eventConnection, 73);
        }
    }

    void getGroundConnectivityStatus(ExConnect.GroundConnectivityStatusRequestListener listener) {
        new GroundConnectivityStatusRequest(this, listener).executeAsync();
    }

    void execute(RequestBase<?> request) {
        // No bound data service yet: the request is parked until dataConnection flushes it.
        if (dataApi == null) {
            synchronized (pending) {
                pending.add(request);
            }
            return;
        }
        send(request);
    }

    private void send(RequestBase<?> request) {
        try {
            String id = dataApi.sendExConnectRequest(request.toParcelable(), clientId);
            // An empty or null id means the service did not accept the request. It is reported as
            // service-not-found and never tracked.
            if (id == null || id.isEmpty()) {
                request.notifyError(ExConnect.Error.EXCONNECT_ERROR_SERVICE_NOT_FOUND);
                return;
            }
            synchronized (running) {
                running.put(id, request);
            }
        } catch (RemoteException e) {
            Log.exception(e);
            request.notifyError(ExConnect.Error.EXCONNECT_ERROR_CONNECTION_ERROR);
        }
    }

    private RequestBase<?> take(String requestId) {
        synchronized (running) {
            return running.remove(requestId);
        }
    }

    /** The stored answer text of a response bundle. */
    String responseString(Bundle bundle) {
        // Returns null for a null bundle or when the reference key is missing. Otherwise the key
        // names an answer held by IfeFileProvider, and its text is read through the content
        // resolver.
        String ref = bundle == null ? null : bundle.getString("KEY_RESPONSE_JSON_STRING");
        return ref == null ? null : IfeFileProvider.getResponseString(context.getContentResolver(), ref);
    }
}
