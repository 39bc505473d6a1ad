/*
 * Process-wide singleton that binds to IfeAodService and forwards MediaController registration,
 * lookup, foreground control and token requests to it. bind creates the single instance under a
 * lock and starts the binding. register queues controllers by service instance ID until
 * onServiceConnected delivers them. Later calls go straight to the bound service, and exceptions
 * are swallowed or logged, so callers get null or a default value instead.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

final class IfeAodServiceConnection implements ServiceConnection {
    private static final String TAG = IfeAodServiceConnection.class.getSimpleName();

    /**
     * Created once by bind and read through getInstance; it stays null until bind has run.
     */
    private static IfeAodServiceConnection instance = null;
    private static volatile Object lock = new Object();
    private IfeAodService service = null;
    /**
     * Static queue of controllers registered before the service connected, keyed by service
     * instance ID. Registering an ID again replaces the earlier controller.
     */
    private static HashMap<String, MediaController> pendingControllers = new HashMap<>();

    /**
     * Only the first call creates the instance and binds; later calls do nothing, whatever context
     * they pass.
     */
    protected static void bind(Context context) {
        synchronized (lock) {
            if (instance == null) {
                Log.v(TAG, "Instance is null; Creating new IfeAodServiceConnection");
                instance = new IfeAodServiceConnection();

                Log.v(TAG, "Binding to IfeAodService");
                ServiceUtil u = new ServiceUtil(context);
                u.bindToIfeAodService(IfeAodService.AOD_SERVICE_ACTION, instance,
                        Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT | Context.BIND_IMPORTANT);
            }
        }
    }

    protected static IfeAodServiceConnection getInstance() {
        synchronized (lock) {
            return instance;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.v(TAG, "onServiceDisconnected(" + componentName + ")");

        // After a disconnect isConnected is false, so later register calls queue controllers again
        // until the next connection.
        this.service = null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder ibinder) {
        Log.v(TAG, "onServiceConnected(" + componentName + ", " + ibinder.toString() + ")");

        // The cast only works when the binder is the service's local binder, i.e. the service runs
        // in the same process.
        IfeAodService.LocalBinder binder = (IfeAodService.LocalBinder) ibinder;
        this.service = binder.getService();

        // Register all the pending MediaControllers
        for (Map.Entry<String, MediaController> entry : pendingControllers.entrySet()) {
            MediaController controller = entry.getValue();
            String serviceInstanceID = entry.getKey();

            if (isConnected()) {
                try {
                    this.service.registerMediaController(serviceInstanceID, controller);
                } catch (Exception ignore) {
                    /* Ignore this exception */
                }
            } else {
                pendingControllers.put(serviceInstanceID, controller);
            }
        }
        // Emptied after the loop so queued controllers are not registered again on a later
        // reconnect.
        pendingControllers.clear();
    }

    public final void register(MediaController controller, String serviceInstanceID) {
        if (isConnected()) {
            try {
                this.service.registerMediaController(serviceInstanceID, controller);
            } catch (Exception ignore) {
                /* Ignore this exception */
            }
        } else {
            pendingControllers.put(serviceInstanceID, controller);
        }
    }

    public final boolean isConnected() {
        return this.service != null;
    }

    /**
     * With no bound service the call throws and the exception is swallowed, so unregistering while
     * disconnected does nothing.
     */
    public final void unregister(String serviceInstanceID) {
        try {
            this.service.unregisterMediaController(serviceInstanceID);
        } catch (Exception ignore) {
            /* Ignore this exception */
        }
    }

    /**
     * Returns null when the ID is unknown, the service is not bound or the call fails; callers
     * must check for null.
     */
    public final MediaController getController(String serviceInstanceID) {
        try {
            return (MediaController) this.service.getMediaController(serviceInstanceID);
        } catch (Exception ignore) {
            /* Ignore this exception */
            return null;
        }
    }

    public final int startForeground(Notification notification) {
        // Integer.MIN_VALUE is returned unchanged when the service call fails, so callers can tell
        // failure apart from a real ID.
        int id = Integer.MIN_VALUE;

        try {
            id = this.service.startServiceInForeground(notification);
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while going foreground. " + e.getMessage());
        }

        return id;
    }

    public final void stopForeground() {
        try {
            this.service.stopServiceFromForeground(true);
        } catch (Exception e) {
            Log.e(TAG, "Error occurred while stopping foreground. " + e.getMessage());
        }
    }

    /**
     * Null means either no connection or a failed call; the two cases cannot be told apart.
     */
    protected final String getPpvToken() {
        if(isConnected()) {
            try {
                return this.service.getPpvToken();
            } catch (Exception ignore) {
               /* Ignore this exception */
            }
        }
        return null;
    }

    interface Listener {
        void onMediaControllerClientReceived(MediaController mediaController);
    }
}
