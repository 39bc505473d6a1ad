/*
 * Holds per-fragment media controller objects, payment and PPV tokens and a purchasable JSON
 * bundle for clients in the same process, which reach the service through
 * LocalBinder.getService(). onCreate builds the remote connection, computes the foreground
 * notification id and starts UsageTracker.init on a background thread. onBind asks ServiceUtil to
 * bind to the remote IFE service with that connection before returning the local binder. Once
 * connected, the connection registers an event callback and subscribes to logging updates, both
 * keyed by this service's hash code, and onDestroy releases them. The isForeground flag lets
 * unregistering the last controller, or destroying the service, take the service out of the
 * foreground.
 */
package aero.panasonic.inflight.services.ifeaodservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IfeAodService extends Service {

    static final String TAG = IfeAodService.class.getSimpleName();

    public static String AOD_SERVICE_ACTION = "aero.panasonic.inflight.aod.service";
    protected static final String PAYMENT_STATUS = "payment_status";
    
    /**
     * Set once in onCreate and reused by every startServiceInForeground call, so repeated calls
     * post under the same notification id.
     */
    private int foregroundId;
    private final IBinder mBinder = new LocalBinder();

    public static final int MSG_REGISTER_MEDIAPLAYER_CLIENT = 1;
    public static final int MSG_UNREGISTER_MEDIAPLAYER_CLIENT = 2;
    public static final int MSG_GET_MEDIAPLAYER_CLIENT = 3;
    public static final int MSG_SET_MEDIAPLAYER_CLIENT = 4;

    public static final String MEDIAPLAYER_ID = "MediaPlayerFragmentId";
    /**
     * Keyed by fragment id; the first registration for an id wins, and the map is cleared and set
     * to null in onDestroy.
     */
    private Map<String, Object> mediaControllers = new HashMap<String, Object>();
    private boolean isForeground = false;

    private List<Bundle> mPlayerFragmentIds = new ArrayList<>();
    /**
     * Starts empty and is replaced whole by updatePaymentToken.
     */
    private String mPaymentToken = "";
    private IfeServiceConnection ifeServiceConnection;
    String mPpvToken = "";
    /**
     * Starts as an empty JSON object; setPurchasableBundle may replace it with any object or null,
     * and updatePaymentStatus skips its write when it is null.
     */
    private JSONObject purchasableBundle = new JSONObject();
    /**
     * Handed to the remote service on connect; each event string is forwarded to
     * PacInternalEventHelper.handleLoggingSet, and a connection reset is ignored.
     */
    private final IPacInternalEventCallback.Stub pacInternalEventCallback = new IPacInternalEventCallback.Stub() {
        @Override
        public void onPacInternalEventUpdate(String s) throws RemoteException {
            Log.v(TAG, "onPacInternalEventUpdate() " + s);
            PacInternalEventHelper.handleLoggingSet(s);
        }

        @Override
        public void onConnectionReset() throws RemoteException {

        }
    };

    /**
     * Keeps the remote interface only while connected. The outer service's hash code is the key
     * for both registering and unregistering, so release() must be called on the same service
     * instance that connected.
     */
    final class IfeServiceConnection implements ServiceConnection {
        private IIfeServiceApi ifeServiceApi = null;

        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder service) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected(" + name + ")");
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            // asInterface can yield null, and then nothing is registered.
            if (ifeServiceApi != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");
                try {
                    // The callback is registered before the logging subscription, and release()
                    // undoes them in the reverse order.
                    ifeServiceApi.registerPacInternalEvent(IfeAodService.this.hashCode(), pacInternalEventCallback);
                    ifeServiceApi.subscribeLoggingUpdateEvent(IfeAodService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected(" + name + ")");
            // Cleared so that a later release() makes no remote calls on a dead binder.
            ifeServiceApi = null;
        }

        public final void release() {
            if (ifeServiceApi != null) {
                try {
                    ifeServiceApi.unsubscribeLoggingUpdateEvent(IfeAodService.this.hashCode());
                    ifeServiceApi.unregisterPacInternalEvent(IfeAodService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                // Cleared even when the remote calls threw, so a second release() does nothing.
                ifeServiceApi = null;
            }
        }
    }

    /**
     * Clients in the same process cast the IBinder returned by onBind to this type and call the
     * service's methods directly.
     */
    public class LocalBinder extends Binder {
        public IfeAodService getService() {
            return IfeAodService.this;
        }
    }

    /**
     * Registers a MediaController for the given fragment id, unless one is already registered.
     *
     * @param fragmentId  --> id to identify the media player fragment
     * @param mediacntlr  --> MediaController object of that fragment
     */
    public void registerMediaController(String fragmentId, Object mediacntlr) {
        Log.v(TAG, "Received register MediaController client : fragmentId "
                + fragmentId + ": mediaController obj " + mediacntlr);

        // A duplicate id keeps the first controller; to replace one, unregister the id first.
        if (mediaControllers.containsKey(fragmentId) == false) {
            mediaControllers.put(fragmentId, mediacntlr);
        }
    }

    public void unregisterMediaController(String fragmentId) {
        Log.v(TAG, "Received unregister MediaController client");
        mediaControllers.remove(fragmentId);

        // Foreground ends only when the last controller leaves: with two registered, removing one
        // keeps the notification, and removing the second stops the foreground state and removes
        // the notification.
        if (mediaControllers.isEmpty() && isForeground) {
            stopServiceFromForeground(true);
        }
    }

    public Object getMediaController(String fragmentId) {
        Log.v(TAG, "Received get MediaController client: "
                + mediaControllers.get(fragmentId));
        return mediaControllers.get(fragmentId);
    }

    /**
     * Puts the service in the foreground with the given notification
     * and returns the id used for it.
     **/

    public int startServiceInForeground(Notification notification) {
        Log.v(TAG, "Received startForeground: " + foregroundId);
        // The flag is set first so that unregisterMediaController and onDestroy know to call
        // stopForeground later.
        isForeground = true;
        startForeground(foregroundId, notification);
        return foregroundId;
    }

    /* Takes the service out of the foreground state. */
    public void stopServiceFromForeground(boolean removeNotification) {
        Log.v(TAG, "Received stopForeground: " + removeNotification);
        isForeground = false;
        stopForeground(removeNotification);
    }

    public void updatePaymentToken(final String paymentToken) {
        Log.v(TAG, "Received updatePaymentToken: ");
        mPaymentToken = paymentToken;
    }

    public void updatePpvToken(final String ppvToken) {
        Log.v(TAG, "Received updatePpvToken: ");
        // The field is set on the calling thread, so getPpvToken returns the new value at once.
        // Only the receipt URL update runs on a new thread, one per call, with no ordering between
        // those threads.
        mPpvToken = ppvToken;
        new Thread(new Runnable() {
            @Override
            public void run() {
                UsageTracker.setReceiptUrl(ppvToken);
            }
        }).start();
    }

    public String getPaymentToken() {
        return mPaymentToken;
    }

    public String getPpvToken() {
        return mPpvToken;
    }

    public void setPurchasableBundle(JSONObject bundle) {
        Log.v(TAG, "Received purchasableBundle: " + bundle);
        purchasableBundle = bundle;
    }

    public JSONObject getPurchasableBundle() {
        Log.v(TAG, "Fetch purchasableBundle: ");
        return purchasableBundle;
    }

    public void updatePaymentStatus(final int paymentStatus) {
        Log.v(TAG, "Received updatePaymentStatus: " + paymentStatus);
        try {
            if (purchasableBundle != null) {
                // Overwrites any earlier payment_status key in the current bundle; a JSONException
                // is logged and not rethrown.
                purchasableBundle.put(PAYMENT_STATUS, paymentStatus);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate: package: " + getApplicationContext().getPackageName().hashCode());

        // HostNameManager is prepared only when running on a seatback.
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
        }
        ifeServiceConnection = new IfeServiceConnection();
        // Plain int addition of two hash codes, which wraps on overflow; the result becomes the id
        // used by startForeground.
        foregroundId = this.hashCode() + getApplicationContext().getPackageName().hashCode();
        // Initialization runs on its own thread so onCreate returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UsageTracker.init(getApplicationContext());
            }
        }).start();

    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        if (mediaControllers != null) {
            mediaControllers.clear();
            mediaControllers = null;
        }
        // Leaving the foreground removes the notification before the remote subscriptions are
        // released.
        if(isForeground) {
            stopServiceFromForeground(true);
        }

        if(ifeServiceConnection != null) {
            ifeServiceConnection.release();
        }

        ifeServiceConnection = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        final ServiceUtil serviceUtil = new ServiceUtil(getApplicationContext());
        // Each onBind call asks ServiceUtil to bind with the same connection object created in
        // onCreate.
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);
        return mBinder;
    }

}
