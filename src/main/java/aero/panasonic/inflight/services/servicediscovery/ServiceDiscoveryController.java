/*
 * Keeps the list of services the IFE server reports, and tells listeners when that list, a
 * service's state or the server's reachability changes. Construction binds IfeDataService through
 * ServiceUtil. Once connected, the controller registers a binder callback under clientId and asks
 * for the available services. Callback methods can run off the main thread, so each posts its
 * effect to mainHandler, and onServices, listReady and every listener call run on the main looper.
 * The first list goes to readyListener, and later lists go to the list-changed listener only when
 * they differ. The static getServerStatus and checkHost probe the server over HTTP on a shared
 * worker thread, apart from the bound service.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ServiceDiscoveryV1's controller: binds IfeDataService, asks it for the services the IFE server
 * lists, keeps the list and tells the listeners when the list, a service's state or the server's
 * reachability changes.
 */
final class ServiceDiscoveryController {
    private static final String TAG = "ServiceDiscovery";

    private final Context context;
    /**
     * The identity of this instance, passed to IfeDataService in the register, request and
     * unregister calls so they all refer to the same client.
     */
    private final int clientId = hashCode();
    private final ServiceDiscoveryV1.ServiceDiscoveryListReadyListener readyListener;
    /**
     * Every callback effect is posted through this handler, so the list diff, listReady and
     * listener calls are all confined to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own monitor: it is replaced on the main thread while getAvailableServices and
     * getServiceState may read it from other threads.
     */
    private final List<ServiceDiscoveryV1.ServiceInfo> services = new ArrayList<>();
    /**
     * Volatile so that isServerAvailable sees the latest value written on the main thread, from
     * any thread.
     */
    private volatile boolean serverAvailable;
    /**
     * False until the first list arrives. It decides whether an error reaches readyListener, and
     * whether a list goes to readyListener or to the list-changed listener.
     */
    private boolean listReady;
    private IDataApi dataApi;
    private ServiceDiscoveryV1.ServiceStateChangedListener stateListener;
    private ServiceDiscoveryV1.ServerStatusChangedListener serverListener;
    private ServiceDiscoveryV1.ServiceDiscoveryListChangedListener listListener;

    private final IServiceDiscoveryCallback callback = new IServiceDiscoveryCallback.Stub() {
        @Override
        public void onServiceDiscoverySuccess(Bundle bundle) {
            // The bundle holds, under "data_response", a reference that IfeFileProvider resolves
            // to the JSON text. A null bundle or a missing entry gives null JSON and so an empty
            // list, which still counts as a success below.
            String response = bundle == null ? null : bundle.getString("data_response");
            String json = response == null ? null
                    : IfeFileProvider.getResponseString(context.getContentResolver(), response);
            // Parsing happens here, on the callback's thread, so the main thread only does the
            // diff.
            final List<ServiceDiscoveryV1.ServiceInfo> list = parse(json);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onServices(list);
                }
            });
        }

        @Override
        public void onServiceDiscoveryError(int errorId, String errorMessage) {
            Log.e(TAG, "onServiceDiscoveryError(" + errorId + ", " + errorMessage + ")");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setServerAvailable(false);
                    // Before the first list, an error reaches readyListener. After it, only the
                    // server status flips to false, and the cached list is kept.
                    if (!listReady && readyListener != null) {
                        readyListener.onServiceDiscoveryError();
                    }
                }
            });
        }

        @Override
        public void onReconnect() {
            // Only a binder call is made here, so nothing is posted; the answer comes back through
            // onServiceDiscoverySuccess.
            requestServices();
        }

        @Override
        public void onDisconnect() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A disconnect only marks the server unavailable; the cached list and
                    // listReady stay as they are.
                    setServerAvailable(false);
                }
            });
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface gives null for a null binder, and then neither registration nor a
            // request happens.
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi == null) {
                Log.e(TAG, "IfeDataService gave no binder");
                return;
            }
            try {
                // Registration comes first, so the answer to the request below has a callback
                // registered for clientId to reach. If registering throws, the request is still
                // sent.
                dataApi.registerServiceDiscovery(callback, clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            requestServices();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Until the next onServiceConnected, requestServices does nothing. That next call
            // registers the callback again.
            dataApi = null;
        }
    };

    ServiceDiscoveryController(Context context, ServiceDiscoveryV1.ServiceDiscoveryListReadyListener listener) {
        this.context = context;
        this.readyListener = listener;
        // If the bind returns false, onServiceConnected never runs and no request is made.
        new ServiceUtil(context).bindToIfeDataService("servicediscovery", connection);
    }

    private void requestServices() {
        // The field is copied to a local so that onServiceDisconnected nulling it between the
        // check and the call cannot cause a NullPointerException.
        IDataApi api = dataApi;
        if (api == null) {
            return;
        }
        try {
            api.getAvailableServices(clientId);
        } catch (RemoteException e) {
            Log.exception(e);
        }
    }

    /**
     * Accepts either a bare JSON array or an object whose "services" member is an array. Null
     * input gives an empty list. Entries parsed before a failure are kept: for "[{...},{...},5]",
     * getJSONObject(2) throws and the list holds two entries.
     */
    static List<ServiceDiscoveryV1.ServiceInfo> parse(String json) {
        List<ServiceDiscoveryV1.ServiceInfo> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            JSONArray array;
            // Trimming keeps leading whitespace from hiding the "[" that picks the array form.
            String trimmed = json.trim();
            if (trimmed.startsWith("[")) {
                array = new JSONArray(trimmed);
            } else {
                array = new JSONObject(trimmed).optJSONArray("services");
            }
            // optJSONArray gives null when "services" is missing or not an array, so the loop runs
            // zero times.
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(new ServiceDiscoveryV1.ServiceInfo(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.e(TAG, "bad service list: " + e);
        }
        return list;
    }

    /**
     * Runs on the main thread. It diffs the new list against the cache, replaces the cache and
     * then notifies listeners.
     */
    private void onServices(List<ServiceDiscoveryV1.ServiceInfo> list) {
        List<ServiceDiscoveryV1.ServiceInfo> changedStates = new ArrayList<>();
        boolean listChanged;
        synchronized (services) {
            // List.equals compares element by element in order, so the same services in another
            // order count as a change.
            listChanged = !services.equals(list);
            for (ServiceDiscoveryV1.ServiceInfo info : list) {
                // Matching relies on ServiceInfo.equals. A service new to the list is never
                // reported as a state change, only one found in both lists with a different state.
                int i = services.indexOf(info);
                if (i >= 0 && services.get(i).getServiceState() != info.getServiceState()) {
                    changedStates.add(info);
                }
            }
            services.clear();
            services.addAll(list);
        }
        // Any successful answer, even an empty list, marks the server reachable.
        setServerAvailable(true);
        // The first list only reaches readyListener, even when a list-changed listener is set.
        // Later lists reach the list-changed listener only when listChanged holds, and it is given
        // a copy.
        if (!listReady) {
            listReady = true;
            if (readyListener != null) {
                readyListener.onServiceDiscovered();
            }
        } else if (listChanged && listListener != null) {
            listListener.onServiceDiscoveryListChanged(getAvailableServices());
        }
        // State listeners run after the lock is released and after the list notification. For
        // example, if the old A was ON and the new A is OFF, A is reported, while a newly added C
        // is not.
        if (stateListener != null) {
            for (ServiceDiscoveryV1.ServiceInfo info : changedStates) {
                stateListener.onServiceStateChanged(info);
            }
        }
    }

    private void setServerAvailable(boolean available) {
        // Notifies only on a transition: false followed by false makes no call.
        boolean changed = serverAvailable != available;
        serverAvailable = available;
        if (changed && serverListener != null) {
            serverListener.onServerStatusChangedListener(available);
        }
    }

    List<ServiceDiscoveryV1.ServiceInfo> getAvailableServices() {
        synchronized (services) {
            // A copy, so callers can iterate it while the main thread replaces the contents.
            return new ArrayList<>(services);
        }
    }

    /**
     * A linear search by exact, case-sensitive name, where the first match wins. It throws when
     * the name is absent, which includes every call before the first list arrives.
     */
    ServiceDiscoveryV1.ServiceState getServiceState(String serviceName)
            throws ServiceDiscoveryInvalidServiceNameException {
        synchronized (services) {
            for (ServiceDiscoveryV1.ServiceInfo info : services) {
                if (info.getServiceName().equals(serviceName)) {
                    return info.getServiceState();
                }
            }
        }
        throw new ServiceDiscoveryInvalidServiceNameException(serviceName);
    }

    boolean isServerAvailable() {
        // False until a list arrives, and set back to false by an error or a disconnect.
        return serverAvailable;
    }

    void setServiceStateChangedListener(ServiceDiscoveryV1.ServiceStateChangedListener listener) {
        // The three setters store plain fields that the main-thread callbacks read. Passing null
        // stops that kind of notification.
        this.stateListener = listener;
    }

    void setServerStatusChangedListener(ServiceDiscoveryV1.ServerStatusChangedListener listener) {
        this.serverListener = listener;
    }

    void setServiceDiscoveryListChangedListener(ServiceDiscoveryV1.ServiceDiscoveryListChangedListener listener) {
        this.listListener = listener;
    }

    /** Releases the service: unregisters the callback and unbinds. */
    void release() {
        // Unregister and unbind share one try, so an exception from the unregister call skips the
        // unbind. Any exception is only logged at verbose level.
        try {
            if (dataApi != null) {
                dataApi.unregisterServiceDiscovery(clientId);
            }
            context.unbindService(connection);
        } catch (Exception e) {
            Log.v(TAG, "release: " + e);
        }
    }

    /**
     * A single worker thread, created lazily and shared by every getServerStatus call.
     */
    private static HandlerThread checkThread;

    /** Checks on a worker thread whether the IFE server answers; answers on the caller's looper. */
    static synchronized void getServerStatus(ServiceDiscoveryV1.ServerStatusCallback callback) {
        // The method is static synchronized, so two concurrent first calls cannot start two
        // threads.
        if (checkThread == null) {
            checkThread = new HandlerThread("HostCheck");
            checkThread.start();
        }
        // The answer goes to the caller's looper, or to the main looper when the calling thread
        // has none.
        Handler answer = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        new Handler(checkThread.getLooper()).post(new HostCheckTask(answer, callback));
    }

    /** Whether host answers an HTTP GET of path with a status below 500. */
    static boolean checkHost(String host, String path) {
        // A null or empty host gives false without touching the network.
        if (host == null || host.isEmpty()) {
            return false;
        }
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL("http://" + host + path).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            // getResponseCode sends the default GET. Any status below 500, such as 404 or a
            // redirect, counts as reachable. A 5xx gives false, and a connect or read timeout of 3
            // s raises an IOException that also gives false.
            return c.getResponseCode() < 500;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including the early returns, so the connection is always
            // released.
            if (c != null) c.disconnect();
        }
    }
}
