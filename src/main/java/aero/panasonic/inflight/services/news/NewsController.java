/*
 * Binds to the data service, registers one callback under this object's hash code as client id,
 * and sends each request's parcelable through it. Requests executed before the binding is up wait
 * in pending and are sent on connect. Sent requests are kept in running under the id the service
 * returns, and take removes them when a success or error arrives, so each id reaches its request
 * at most once. Setting an update listener binds once to the event service, whose update events
 * are relayed to that listener on the main thread.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.service.DataError;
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

/**
 * NewsV1's engine: sends the live-text-news requests through IfeDataService and hands each answer
 * to its request; LiveTextNewsUpdateRegistration subscribes to the news update event of IfeService.
 */
class NewsController {
    private static final String TAG = "NewsController";

    final Context context;
    /**
     * Posts go to the main looper, so update and disconnect notifications run on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    NewsV1.LiveTextNewsUpdateListener liveTextNewsUpdateListener;
    /**
     * Both the data-service callback and the update subscription use this id.
     */
    private final int clientId = hashCode();
    private final Map<String, RequestBase<?>> running = new HashMap<>();
    private final List<RequestBase<?>> pending = new ArrayList<>();
    private IDataApi dataApi;
    private LiveTextNewsUpdateRegistration updateRegistration;

    private final ILiveTextNewsCallback callback = new ILiveTextNewsCallback.Stub() {
        @Override
        public void onLiveTextNewsRequestSuccess(String requestId, Bundle bundle) {
            // handleResponse runs here on the binder thread, and the requests post their own
            // results to their handler. An unknown or already taken id is ignored.
            RequestBase<?> request = take(requestId);
            if (request != null) {
                request.handleResponse(bundle);
            }
        }

        @Override
        public void onLiveTextNewsRequestError(String requestId, Bundle bundle) {
            RequestBase<?> request = take(requestId);
            // BundleErrorNotifier maps KEY_ERROR_CODE to a news error when it runs on the
            // request's handler.
            if (request != null && request.handler != null) {
                request.handler.post(new BundleErrorNotifier(request, bundle));
            }
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi == null) {
                return;
            }
            try {
                // A failed registration is only logged; the queued requests are still sent below.
                dataApi.registerLiveTextNewsCallback(callback, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            List<RequestBase<?>> queued;
            // The queue is copied and cleared under its lock and sent outside it, so no remote
            // call is made while the lock is held.
            synchronized (pending) {
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (RequestBase<?> r : queued) send(r);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later requests queue until the service connects again, and requests already in
            // running stay there.
            dataApi = null;
        }
    };

    NewsController(Context context) {
        this.context = context;
        new ServiceUtil(context).bindToIfeDataService("news", connection);
    }

    /** Subscribes to the news update event the first time a listener is set. */
    void setLiveTextNewsUpdateListener(NewsV1.LiveTextNewsUpdateListener listener) {
        this.liveTextNewsUpdateListener = listener;
        // Only the first non-null listener creates a registration. Later calls just swap the
        // listener, and null stops delivery without unsubscribing.
        if (listener != null && updateRegistration == null) {
            updateRegistration = new LiveTextNewsUpdateRegistration(this);
        }
    }

    void executeRequest(RequestBase<?> request) {
        // With no service bound yet, the request waits until onServiceConnected sends it.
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
            String id = dataApi.sendLiveTextNewsRequest(request.toParcelable(), clientId);
            // A null or empty id means the service took no request; it is reported as
            // service-not-found and never tracked.
            if (id == null || id.isEmpty()) {
                request.handler.post(new ErrorNotifier(request, NewsV1.Error.LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND));
                return;
            }
            // Stored on the request so that cancelRequest can find it later.
            request.requestId = id;
            synchronized (running) {
                running.put(id, request);
            }
        } catch (RemoteException e) {
            Log.exception(e);
            request.handler.post(new ErrorNotifier(request, NewsV1.Error.LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR));
        }
    }

    private RequestBase<?> take(String requestId) {
        synchronized (running) {
            return running.remove(requestId);
        }
    }

    /**
     * Removes the request from the queue, drops it from running so a late answer is ignored, and
     * asks the service to cancel it. A request not yet sent has no id and only leaves the queue.
     */
    void cancelRequest(RequestBase<?> request) {
        synchronized (pending) {
            pending.remove(request);
        }
        if (request.requestId != null) {
            take(request.requestId);
            try {
                if (dataApi != null) dataApi.cancelLiveTextNewsRequest(request.requestId, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
    }

    /** The stored answer text of a response bundle. */
    String responseString(Bundle data) {
        // The bundle holds a reference, which the file provider resolves to the answer text. A
        // null bundle or a missing key gives null.
        String ref = data == null ? null : data.getString("KEY_RESPONSE_JSON_STRING");
        return ref == null ? null : IfeFileProvider.getResponseString(context.getContentResolver(), ref);
    }

    /** The subscription to IfeService's live-text-news update event. */
    static class LiveTextNewsUpdateRegistration implements ServiceConnection {
        final NewsController controller;
        private final LiveTextNewsUpdateCallback updateCallback;
        private IIfeServiceApi ifeServiceApi;

        LiveTextNewsUpdateRegistration(NewsController controller) {
            this.controller = controller;
            this.updateCallback = new LiveTextNewsUpdateCallback(this);
            // Binding starts in the constructor, so creating the registration is what starts the
            // subscription.
            new ServiceUtil(controller.context).bindToIfeService(this, 73);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (ifeServiceApi == null) {
                return;
            }
            try {
                ifeServiceApi.subscribeLiveTextNewsUpdateEvent(controller.clientId, updateCallback);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The listener is read when the posted task runs, so a cleared listener gets no call.
            ifeServiceApi = null;
            // the news may have changed while the event service was away
            controller.handler.post(new LiveTextNewsDisconnectNotifier(this));
        }
    }
}
