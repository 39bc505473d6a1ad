/*
 * Receives survey-event calls from client processes over Binder and admits each one only if
 * PrivilegeChecker accepts the package name of the calling uid. A refused call is logged and
 * returns normally, with no other effect. Subscribe and unsubscribe become Messages for the shared
 * SystemEventHandler. Controller registration works differently: it never reaches the handler and
 * only updates callbackMap, keyed by controller id. getInstance keeps one object for the process.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveysEventService;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Message;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Binder service for survey events. Each incoming call first checks the caller's package, then
 * hands the work to the SystemEventHandler as a Message.
 */
public class SurveysEventService extends ISurveysEventService.Stub {

    private static Context mContext;

    private final static String TAG = SurveysEventService.class.getSimpleName();

    private volatile int reqeustId = 0;
    private RequestQueue requestQueue;
    private PrivilegeChecker mPrivilegeChecker;
    private PackageManager mPackageManager;

    private SystemEventHandler mHandler = null;

    /**
     * Maps each controller id to its callback. Registering an id a second time replaces the
     * earlier callback, and removing an id that is not present does nothing.
     */
    private Map<Integer, ISurveyEventCallback> callbackMap = new HashMap<Integer, ISurveyEventCallback>();

    /**
     * Static singleton. The context and handler given to the first getInstance call stay in use
     * for the life of the process.
     */
    private static SurveysEventService INSTANCE = null;

    /**
     * Constructor for the service class
     */
    private SurveysEventService(Context context, SystemEventHandler handler) {
        // Queue obtained for the surveys service from the constructor's context.
        requestQueue = RequestQueue.getInstance(context, InFlightServices.SURVEYS_SERVICE);
        mContext = context;
        mHandler = handler;
        mPrivilegeChecker = new PrivilegeChecker(context);
        // Cached so that every call can turn the calling uid into a package name for the privilege
        // check.
        mPackageManager = mContext.getPackageManager();
    }

    /**
     * Static factory method to get an instance of this class
     *
     * @param context a handle to the calling application
     * @param handler handler that receives the survey event messages
     * @return an instance of this object
     */
    public static SurveysEventService getInstance(Context context, SystemEventHandler handler) {

        Log.v(TAG,"System event service getInstance");
        // Only the first call creates the instance. Later calls return that same object and ignore
        // their context and handler arguments.
        if (INSTANCE == null) {
            INSTANCE = new SurveysEventService(context, handler);
        }

        Log.v(TAG, "Returning Instance: " + INSTANCE);

        return INSTANCE;
    }

    /**
     * Only logs the refusal. The client's Binder call still returns normally, with no exception or
     * result to show it was refused.
     */
    private void onIfeServiceAccessRejected(String packageName) {

        Log.e(TAG, "aidl call refused for " + packageName);
    }

    @Override
    public void registerSurveyEventController(int controllerId, ISurveyEventCallback controller)
            throws RemoteException {

        // Binder.getCallingUid reports the remote caller only while this incoming transaction is
        // being handled, so the check has to happen here, before any work moves to the handler's
        // thread.
        if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        // A null controller is ignored, and any callback already stored for that id stays in
        // place.
        if (controller != null) {

            callbackMap.put(controllerId, controller);
        }

    }

    @Override
    public void subscribeSurveyEvent(int eventId, ISurveyEventCallback callback)
            throws RemoteException {
        if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        Log.d(TAG, "Received subscribe call for Survey Event Suscription");

        Log.v(TAG,"Thread count: " + Thread.activeCount());

        // The handler tells the operation apart by what, and arg1 carries the event id. The same
        // fields are filled by unsubscribeSurveyEvent, which uses a different what value.
        Message msg = new Message();
        msg.what = 18001;
        msg.arg1 = eventId;
        // The callback passed with this call is carried as obj.
        msg.obj = callback;
        // Without a handler the request is dropped silently, even though it passed the privilege
        // check.
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }

    }

    @Override
    public void unsubscribeSurveyEvent(int eventId, ISurveyEventCallback callback)
            throws RemoteException {
        if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        Log.d(TAG, "Received subscribe call for Survey Event Suscription");

        Log.v(TAG,"Thread count: " + Thread.activeCount());

        Message msg = new Message();
        // This message has the same shape as the subscribe message and differs only in what, so
        // the handler decides between the two by that field alone.
        msg.what = 18002;
        msg.arg1 = eventId;
        msg.obj = callback;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }

    }

    @Override
    public void unregisterSurveyEventController(int controllerId) throws RemoteException {
        if (!mPrivilegeChecker.checkIfeServiceAccessibility(mPackageManager.getNameForUid(Binder.getCallingUid()))) {
            onIfeServiceAccessRejected(mPackageManager.getNameForUid(Binder.getCallingUid()));
            return;
        }
        // HashMap.remove with an unknown id returns null and leaves the map unchanged.
        if (callbackMap != null) {
            callbackMap.remove(controllerId);
        }
    }
}
