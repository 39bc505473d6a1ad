/*
 * Keeps the lists of available and seat system services for SystemServiceV1, fetched from
 * IfeDataService over its binder API. Requests made before the binding completes wait in a pending
 * list. Once connected, the callback is registered under this controller's client id, and the
 * queued requests are sent. Each sent request moves to a running list, matched later by the
 * request id the service returned. Binder callbacks remove the matching running request and hand
 * it the data or error. Stored lists are replaced wholesale by updateServicesList, which posts
 * change notifications through a main-looper handler.
 */
package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * SystemServiceV1's controller: binds IfeDataService, asks for the available and the seat services
 * lists, keeps both and answers the facade's queries.
 */
final class SystemServiceInfoController {
    private static final String TAG = "SystemServiceInfoController";

    private final Context context;
    /**
     * Passed as the client id in every IDataApi call, from registration through list requests,
     * cancel and unregister.
     */
    private final int clientId = hashCode();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Requests made while dataApi is null; onServiceConnected drains them.
     */
    private final List<SystemServicesRequestBase> pending = new ArrayList<>();
    /**
     * Requests sent and awaiting an answer; send only adds a request here when the service
     * returned a non-empty id.
     */
    private final List<SystemServicesRequestBase> running = new ArrayList<>();
    private final List<SystemServiceV1.SystemServiceInfo> availableServices = new ArrayList<>();
    private final List<SystemServiceV1.SystemServiceInfo> seatServices = new ArrayList<>();
    private SystemServiceV1.AvailableServicesListChangedListener listChangedListener;
    private SystemServiceV1.ServiceStateChangedListener stateChangedListener;
    private IDataApi dataApi;

    private final ISystemServiceInfoCallback callback = new ISystemServiceInfoCallback.Stub() {
        @Override
        public void onSystemServicesListSuccess(Bundle bundle) {
            // Missing keys become empty strings, so a bundle without request_id matches no running
            // request and is dropped with a warning.
            String requestId = bundle.getString("request_id", "");
            String data = bundle.getString("data_response", "");
            SystemServicesRequestBase request = take(requestId);
            if (request == null) {
                Log.w(TAG, "response for an unknown request " + requestId);
                return;
            }
            if (request.getRequestType() == RequestType.REQUEST_SEAT_SERVICES_LIST) {
                request.onSeatServicesListReceived(data);
            } else {
                request.onAvailableServicesListReceived(data);
            }
        }

        @Override
        public void onSystemServicesInfoRequestError(int errorId, String requestType) {
            Log.e(TAG, "onSystemServicesInfoRequestError(" + errorId + ", " + requestType + ")");
            // The error carries a request type name, not an id, so every running request of that
            // type fails together; e.g. two running seat list requests both receive this error.
            List<SystemServicesRequestBase> failed = new ArrayList<>();
            synchronized (running) {
                for (SystemServicesRequestBase r : running) {
                    if (r.getRequestType().name().equals(requestType)) failed.add(r);
                }
                running.removeAll(failed);
            }
            // An id outside the enum's range, such as a negative one, maps to
            // SYSTEM_SERVICE_INFO_ERROR_UNKNOWN instead of indexing past the values.
            SystemServiceV1.SystemServiceInfoError error = errorId >= 0
                    && errorId < SystemServiceV1.SystemServiceInfoError.values().length
                    ? SystemServiceV1.SystemServiceInfoError.getErrorById(errorId)
                    : SystemServiceV1.SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_UNKNOWN;
            // The failed requests are notified after the running lock is released.
            for (SystemServicesRequestBase r : failed) r.onAvailableServicesListError(error);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface gives null for a null binder; then nothing is registered and queued
            // requests keep waiting.
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi == null) {
                return;
            }
            try {
                // A failed registration is only logged, and the queued requests are still sent
                // below.
                dataApi.registerSystemServiceInfo(callback, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            // dataApi is set before this drain, so a racing executeRequest either queues before
            // the copy or sees the binding and sends directly. Copying lets send run outside the
            // lock.
            List<SystemServicesRequestBase> queued;
            synchronized (pending) {
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (SystemServicesRequestBase r : queued) send(r);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // From now on new requests queue in pending until a reconnect, while those already
            // running stay in running.
            dataApi = null;
        }
    };

    SystemServiceInfoController(Context context, SystemServiceV1.AvailableServicesListReadyListener listener) {
        this.context = context;
        new ServiceUtil(context).bindToIfeDataService("systemservice", connection);
        // Both lists are requested right away, with the same listener handed to both requests.
        new SystemServicesRequestBase(this, RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES, listener) { }.executeAsync();
        new SeatServicesRequest(this, listener).executeAsync();
    }

    Handler getHandler() {
        return handler;
    }

    ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    /** Sends a request, or queues it until the service is bound. */
    void executeRequest(SystemServicesRequestBase request) {
        // The null check and the queuing share the pending lock with the drain in
        // onServiceConnected, so a request cannot land in pending after the drain and be stranded.
        synchronized (pending) {
            if (dataApi == null) {
                pending.add(request);
                return;
            }
        }
        send(request);
    }

    private void send(SystemServicesRequestBase request) {
        try {
            // A null or empty id fails the request with BAD_REQUEST without adding it to running,
            // so no answer can later be matched to it.
            String id = request.getRequestType() == RequestType.REQUEST_SEAT_SERVICES_LIST
                    ? dataApi.getSeatServiceList(clientId) : dataApi.getAvailableServiceList(clientId);
            request.setRequestId(id);
            if (id == null || id.isEmpty()) {
                request.onAvailableServicesListError(SystemServiceV1.SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST);
                return;
            }
            synchronized (running) {
                running.add(request);
            }
        } catch (RemoteException e) {
            Log.exception(e);
            // A binder failure fails the request with CONNECTION_ERROR; it is neither retried nor
            // queued again.
            request.onAvailableServicesListError(SystemServiceV1.SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR);
        }
    }

    /**
     * Returns null when no running request has the id, e.g. after cancelRequest. Removing inside
     * the loop works only because the method returns right after.
     */
    private SystemServicesRequestBase take(String requestId) {
        synchronized (running) {
            for (SystemServicesRequestBase r : running) {
                if (requestId.equals(r.getRequestId())) {
                    running.remove(r);
                    return r;
                }
            }
        }
        return null;
    }

    /** Cancels a request: it is forgotten, its answer is dropped. */
    void cancelRequest(SystemServicesRequestBase request) {
        synchronized (pending) {
            pending.remove(request);
        }
        synchronized (running) {
            running.remove(request);
        }
        // A request cancelled before it was sent has no id, so only the local lists change and no
        // call reaches the service.
        try {
            if (dataApi != null && request.getRequestId() != null) {
                dataApi.cancelRequest(clientId, request.getRequestId());
            }
        } catch (RemoteException e) {
            Log.exception(e);
        }
    }

    /** Stores a received list (the seat services when seat, else the PED services) and reports changes of a stored one. */
    void updateServicesList(List<SystemServiceV1.SystemServiceInfo> infos, boolean seat) {
        List<SystemServiceV1.SystemServiceInfo> target = seat ? seatServices : availableServices;
        List<SystemServiceV1.SystemServiceInfo> changed = new ArrayList<>();
        boolean hadList;
        synchronized (target) {
            // Captured before the replace, so the first list stored into an empty one raises no
            // list-changed event.
            hadList = !target.isEmpty();
            // An entry counts as changed when an old one has the same non-null service code and
            // another state. E.g. old [A:s1], new [A:s2, B:s1] gives changed [A:s2], while B,
            // being new, raises no state event.
            for (SystemServiceV1.SystemServiceInfo info : infos) {
                for (SystemServiceV1.SystemServiceInfo old : target) {
                    if (old.getServiceCode() != null && old.getServiceCode().equals(info.getServiceCode())
                            && old.getServiceState() != info.getServiceState()) {
                        changed.add(info);
                    }
                }
            }
            target.clear();
            target.addAll(infos);
        }
        // The listener gets a copy taken now, not the stored list.
        final List<SystemServiceV1.SystemServiceInfo> all = new ArrayList<>(infos);
        if (hadList && listChangedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listChangedListener.onAvailableServicesListChanged(all);
                }
            });
        }
        // State events are posted after the list-changed one on the same main-looper handler, so
        // they run in that order.
        for (final SystemServiceV1.SystemServiceInfo info : changed) {
            if (stateChangedListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stateChangedListener.onServiceStateChanged(info);
                    }
                });
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate without holding the list's lock.
     */
    List<SystemServiceV1.SystemServiceInfo> getAvailableServicesList() {
        synchronized (availableServices) {
            return new ArrayList<>(availableServices);
        }
    }

    List<SystemServiceV1.SystemServiceInfo> getSeatServicesList() {
        synchronized (seatServices) {
            return new ArrayList<>(seatServices);
        }
    }

    void setAvailableServicesListChangedListener(SystemServiceV1.AvailableServicesListChangedListener listener) {
        this.listChangedListener = listener;
    }

    void setServiceStateChangedListener(SystemServiceV1.ServiceStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    SystemServiceV1.ServiceState getServiceState(String serviceCode) throws SystemServiceInvalidServiceCodeException {
        // Available services are searched first, so a code present in both lists reports the
        // available entry's state. A null code, or one found in neither list, throws.
        for (SystemServiceV1.SystemServiceInfo info : getAvailableServicesList()) {
            if (serviceCode != null && serviceCode.equals(info.getServiceCode())) return info.getServiceState();
        }
        for (SystemServiceV1.SystemServiceInfo info : getSeatServicesList()) {
            if (serviceCode != null && serviceCode.equals(info.getServiceCode())) return info.getServiceState();
        }
        throw new SystemServiceInvalidServiceCodeException(serviceCode);
    }

    /**
     * Unregisters before unbinding. Any failure, such as unbinding a connection that was never
     * bound, is only logged.
     */
    void onStop() {
        try {
            if (dataApi != null) {
                dataApi.unregisterSystemServiceInfo(clientId);
            }
            context.unbindService(connection);
        } catch (Exception e) {
            Log.v(TAG, "onStop: " + e);
        }
    }
}
