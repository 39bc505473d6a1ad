/*
 * Routes image metadata requests through a bound remote data API and gives each result back to the
 * request object that asked for it. Until the connection callback sets the API handle, submissions
 * wait in a pending list; that callback then registers for image callbacks and sends the list
 * through send, and after that submit sends directly. send stores each accepted request in the
 * running map under the id the service returns. The success and error callbacks remove the entry
 * before delivering, so each id is answered at most once. cancelRequest drops a request from both
 * collections and asks the service to cancel it.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ImageFetcher's engine: binds IfeDataService, registers an IMetadataCallback for metadata images,
 * sends each request's parcelable and hands the answer (the image) or error to the request by its
 * id. Requests submitted before the service is bound wait for the binding.
 */
class ImageFetcherController {
    private static final String TAG = "ImageFetcherController";

    private final Context context;
    /**
     * The controller's own hash code identifies it to the service; the same value is passed when
     * registering, sending and cancelling.
     */
    private final int clientId = hashCode();
    /**
     * Keyed by the id the service returns for each accepted request, and guarded by locking on the
     * map itself; entries leave only through take.
     */
    private final Map<String, Request<?, ?>> running = new HashMap<>();
    /**
     * Holds requests submitted while no API handle exists; guarded by its own lock and emptied
     * once per connection.
     */
    private final List<Request<?, ?>> pending = new ArrayList<>();
    private IDataApi dataApi;

    private final IMetadataCallback callback = new IMetadataCallback.Stub() {
        @Override
        public void onMetadataSuccess(String requestId, Bundle bundle) {
            // take removes the entry, so a repeated callback for the same id, or one for a
            // cancelled request, finds nothing and is dropped.
            Request<?, ?> request = take(requestId);
            if (request != null) {
                request.onSuccess(bundle);
            }
        }

        @Override
        public void onMetadataError(String requestId, int errorId, String errorMessage) {
            Log.e(TAG, "onMetadataError(" + requestId + ", " + errorId + ", " + errorMessage + ")");
            Request<?, ?> request = take(requestId);
            if (request != null) {
                request.onError(toError(errorId));
            }
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataApi = IDataApi.Stub.asInterface(service);
            // asInterface gives null for a null binder; nothing is registered then and pending
            // requests stay queued.
            if (dataApi == null) {
                return;
            }
            try {
                // A failed registration is only logged; queued requests are still sent below.
                dataApi.registerMetadataImage(callback, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            List<Request<?, ?>> queued;
            // Copying and clearing under the lock, then sending outside it, keeps slow remote
            // calls from blocking a submit that adds to pending.
            synchronized (pending) {
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (Request<?, ?> r : queued) send(r);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the handle cleared, new submissions queue again until the next connection,
            // while requests already in running stay there.
            dataApi = null;
        }
    };

    ImageFetcherController(Context context) {
        this.context = context;
        // Binding is asynchronous, so the connection callback runs later and any request submitted
        // before then queues.
        new ServiceUtil(context).bindToIfeDataService("imagefetcher", connection);
    }

    Context getContext() {
        return context;
    }

    static ImageFetcher.Error toError(int errorId) {
        // For example, a timeout code maps to ERROR_SERVICE_NOT_FOUND, as do the connectivity
        // codes; any other code gives ERROR_SERVER_ERROR.
        switch (DataError.getDataErrorById(errorId)) {
            case DATA_ERROR_SERVICE_NOT_FOUND:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_TIMEOUT:
                return ImageFetcher.Error.ERROR_SERVICE_NOT_FOUND;
            default:
                return ImageFetcher.Error.ERROR_SERVER_ERROR;
        }
    }

    void submit(Request<?, ?> request) {
        // A null handle means not yet bound or disconnected.
        if (dataApi == null) {
            synchronized (pending) {
                pending.add(request);
            }
            return;
        }
        send(request);
    }

    private void send(Request<?, ?> request) {
        try {
            String id;
            // Sending and recording under one lock means a success callback, whose take needs this
            // lock, waits until the id is in the map instead of missing it.
            synchronized (running) {
                id = dataApi.sendMetadataRequest(request.toParcelable(), clientId, false);
                if (id != null && !id.isEmpty()) {
                    request.setRequestId(id);
                    running.put(id, request);
                }
            }
            // A null or empty id means the service did not accept the request; it gets an error
            // and never enters running.
            if (id == null || id.isEmpty()) {
                request.onError(ImageFetcher.Error.ERROR_SERVICE_NOT_FOUND);
                return;
            }
        } catch (RemoteException e) {
            Log.exception(e);
            // A failed remote call reports the same error as a rejected request.
            request.onError(ImageFetcher.Error.ERROR_SERVICE_NOT_FOUND);
        }
    }

    private Request<?, ?> take(String requestId) {
        synchronized (running) {
            return running.remove(requestId);
        }
    }

    void cancelRequest(Request<?, ?> request) {
        // Removing from pending first means a request cancelled before the connection is never
        // sent.
        synchronized (pending) {
            pending.remove(request);
        }
        String id = request.getRequestId();
        // Only a request holding an id, as send sets on acceptance, is removed from running and
        // cancelled on the service side.
        if (id != null) {
            take(id);
            try {
                // Without a handle only the local entry is dropped; a late result for that id then
                // finds nothing in take.
                if (dataApi != null) dataApi.cancelRequest(clientId, id);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
    }
}
