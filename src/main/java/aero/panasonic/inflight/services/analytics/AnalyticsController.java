/*
 * Records analytics events (screen changes, language changes and application start/stop) and
 * forwards them to a bound data service through a remote interface. Each public call builds a
 * request parcel on the caller's thread and posts it as message 0 to a background HandlerThread.
 * That thread's handler sends the parcel to the service, or queues it on the connection while the
 * service is unbound; the connection flushes that queue once it connects. Messages posted before
 * the thread's looper exists wait in a list inside the thread. The service's callbacks come back
 * as messages 1 to 3 and are only logged, and cleanup undoes the bindings and listeners set up by
 * the constructor.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AnalyticsController extends AnalyticsControllerBase {

    private static final String TAG = AnalyticsController.class.getSimpleName();

    /**
     * Last screen that was not "background_screen". For example, after screenChange("a", "menu")
     * it holds "menu", so a pause reports menu → background_screen and the next resume reports
     * background_screen → menu.
     */
    private String currentScreen = "background_screen";

    private Context context;
    /**
     * Identifies this controller to the service in the register, send and unregister calls.
     */
    private int clientId;
    private RequestThread requestThread;
    private String appName = null;
    /**
     * Display name of the default locale as last recorded. It serves as the fallback "from"
     * language and decides whether a language change is reported.
     */
    private String currentLanguage;
    private LanguageReceiver languageReceiver;
    private IfeDataServiceConnection ifeDataServiceConnection;
    private Application application;
    private ActivityLifecycleObserver lifecycleObserver;

    public AnalyticsController(Context context) {
        Log.v(TAG, "AnalyticsController()");
        this.context = context;
        this.clientId = hashCode();

        // prepare connection to ife data service
        ifeDataServiceConnection = new IfeDataServiceConnection();
        ServiceUtil util = new ServiceUtil(this.context);
        // Binding completes later in onServiceConnected. Until then dataApi is null and the
        // handler holds requests in the connection's pending list.
        util.bindToIfeDataService("analytics", ifeDataServiceConnection);

        // register to activity lifecycle
        application = (Application) context;
        if (application != null) {
            lifecycleObserver = new ActivityLifecycleObserver();
            lifecycleObserver.registerOnActivityStatusChangeListener(new ActivityLifecycleObserver.OnActivityStatusChangeListener() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // The target is not background, so currentScreen is set to its own value and
                    // the remembered screen is kept.
                    screenChange("background_screen", currentScreen);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // The target is background, so currentScreen is left unchanged and the next
                    // resume returns to it.
                    screenChange(currentScreen, "background_screen");
                }
            });

            application.registerActivityLifecycleCallbacks(lifecycleObserver);
        }

        // prepare request thread, used for communication with the data service
        requestThread = new RequestThread(ifeDataServiceConnection);
        // start() runs onLooperPrepared on the new thread. That method creates the handler and
        // replays any messages sent in the meantime.
        requestThread.start();

        // audit data - watch language change
        currentLanguage = Locale.getDefault().getDisplayLanguage();
        IntentFilter langaugeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        languageReceiver = new LanguageReceiver();
        // Each locale-change broadcast calls languageChange(null, null), which compares the new
        // default locale with currentLanguage.
        this.context.registerReceiver(languageReceiver, langaugeFilter);
    }

    // set application name
    public void setAppName(String app_name) {
        appName = app_name;
    }

    // switch screen to target screen
    public void screenChange(String from_screen, String to_screen) {
        // A null target sends nothing and leaves currentScreen untouched.
        if (to_screen == null) {
            return;
        }

        // DNR if already in background and asked to go to background again
        if (to_screen.equals("background_screen") &&
                from_screen.equals("background_screen")) {
            // A background → background transition, such as a second pause, sends nothing.
            return;
        }

        // update current screen
        if (!to_screen.equals("background_screen")) {
            // Background is never stored here, so a resume can restore the last real screen.
            currentScreen = to_screen;
        }

        // send async request
        requestThread.sendRequest(AnalyticsType.SCREEN_CHANGE, from_screen, to_screen, "", "", "");
    }

    // switch screen to target screen, with additional parameters
    public void screenChange(String from_screen, String to_screen, String param1, String param2, String param3) {
        // Follows the same filtering and currentScreen rule as the two-argument overload. The
        // three extra values travel unchanged in the request.
        if (to_screen == null) {
            return;
        }

        // DNR if already in background and asked to go background screen
        if (to_screen.equals("background_screen") &&
                from_screen.equals("background_screen")) {
            return;
        }

        // update current screen
        if (!to_screen.equals("background_screen")) {
            currentScreen = to_screen;
        }

        // send async request
        requestThread.sendRequest(AnalyticsType.SCREEN_CHANGE, from_screen, to_screen, param1, param2, param3);
    }

    // notify language change
    public void languageChange(String from_lang, String to_lang) {

        // determine current language
        if (from_lang == null || from_lang.isEmpty()) {
            // With no caller-supplied source, the recorded language is used, or the literal text
            // "null" when none is recorded.
            if (currentLanguage == null) {
                from_lang = "null";
            } else {
                from_lang = currentLanguage;
            }
        }

        // determine new language to set
        if (to_lang == null || to_lang.isEmpty()) {
            // The locale receiver relies on this fallback: it passes null, so the new default
            // locale becomes the target.
            to_lang = Locale.getDefault().getDisplayLanguage();
        }

        // A request is sent only when to_lang differs from currentLanguage, ignoring case.
        // Afterwards currentLanguage becomes the default locale's name, not to_lang. For example,
        // under an English locale, languageChange(null, "French") sends English → French but keeps
        // "English", so repeating the call sends again.
        Log.v(TAG, "languageChange(" + from_lang + ", " + to_lang + ")");

        // if new language not null and not the same as the old language
        if (to_lang != null && !to_lang.equalsIgnoreCase(currentLanguage)) {
            // send async request
            requestThread.sendRequest(AnalyticsType.LANGUAGE_CHANGE, from_lang, to_lang);

            // remember the system language
            currentLanguage = Locale.getDefault().getDisplayLanguage();
        }
    }

    // log message to log (no-op)
    public void appLog(String log) {
    }

    // set app version (no-op)
    public void setAppVersion(String version) {
    }

    public void applicationStateChange(AnalyticsV1.State state) {
        // fall back to the application label as app name
        if (appName == null) {
            // A labelRes of 0 means the label is not a string resource, so loadLabel is used
            // instead. The result is cached in appName, so setAppName takes effect only if it is
            // called before the first state change.
            int appNameLabelRes = context.getApplicationInfo().labelRes;
            appName = appNameLabelRes == 0
                    ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()
                    : context.getString(appNameLabelRes);
        }
        if (state != null) {
            // START is sent as 1 and STOP as 0. A null state still resolves appName but sends
            // nothing.
            requestThread.sendRequest(AnalyticsType.APPLICATION_STATE, appName, state.getState());
        }
    }

    // cleanup logic
    public void cleanup() {
        if (context != null) {
            // The receiver was registered on this same context in the constructor.
            context.unregisterReceiver(languageReceiver);
        }

        if (ifeDataServiceConnection != null) {
            // The controller unregisters before unbinding so the service drops the callback for
            // clientId. This happens only while connected, because unregister checks dataApi.
            ifeDataServiceConnection.unregister();
            context.unbindService(ifeDataServiceConnection);
            ifeDataServiceConnection = null;
        }

        if (requestThread != null) {
            // quit ends the looper, and cancelMessages then removes request and callback messages
            // still held by the handler.
            requestThread.quit();
            requestThread.cancelMessages();
            requestThread = null;
        }

        if (application != null) {
            // Stops resume and pause from posting screen changes after cleanup.
            application.unregisterActivityLifecycleCallbacks(lifecycleObserver);
        }
    }

    /**
     * Holds the outer controller so a broadcast can trigger a language report with both languages
     * resolved by fallback.
     */
    public class LanguageReceiver extends BroadcastReceiver {

        private AnalyticsController controller;

        public LanguageReceiver() {
            super();
            controller = AnalyticsController.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "receive broadcast : " + intent.getAction());
            controller.languageChange(null, null);
        }
    }

    /**
     * Owns the remote interface, the requests waiting for a connection, and the callback stub
     * handed to the service.
     */
    private class IfeDataServiceConnection implements ServiceConnection {

        private final String TAG = IfeDataServiceConnection.class.getSimpleName();

        /**
         * Null before connection and after disconnection. The handler reads it to choose between
         * sending and queueing.
         */
        private IDataApi dataApi = null;
        /**
         * Filled by the handler thread while the service is unbound and drained first-in first-out
         * when it connects.
         */
        private List<AnalyticsRequestParcelable> pendingRequests = new ArrayList<>();
        /**
         * The service calls these methods on binder threads. They are re-posted to the request
         * thread as messages 1, 2 and 3, or dropped if its handler does not exist yet.
         */
        private IAnalyticsCallback.Stub callback = new IAnalyticsCallback.Stub() {
            @Override
            public void onAnalyticsSuccess(Bundle response_get) throws RemoteException {
                requestThread.notifyResponse(response_get);
            }

            @Override
            public void onAnalyticsError(int errorCode, String callingProcessName)
                    throws RemoteException {
                requestThread.notifyError(errorCode);
            }

            @Override
            public void onResponseReceived(String response_json) throws RemoteException {
                requestThread.notifyResponseText(response_json);
            }
        };

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.v(TAG, "onServiceConnected: " + componentName);
            if (iBinder != null) {
                dataApi = IDataApi.Stub.asInterface(iBinder);
            }

            if (dataApi != null) {
                Log.v(TAG, "Bind service succeed!");
                // when getting binder, New callback must be registered.
                try {
                    // Registration comes before draining so responses to queued requests reach the
                    // callback. A RemoteException ends the loop, and requests not yet removed stay
                    // queued.
                    dataApi.registerAnalytics(callback, clientId);
                    // process pending requests
                    while (!pendingRequests.isEmpty()) {
                        // Requests are removed from the front, so they reach the service in the
                        // order they were queued.
                        dataApi.sendAnalyticsRequest(pendingRequests.remove(0), clientId);
                    }
                } catch (RemoteException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.v(TAG, "onServiceDisconnected: " + componentName);
            // From here on, the handler queues requests again until a new connection arrives.
            dataApi = null;
        }

        public final void unregister() {
            Log.v(TAG, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterAnalytics(clientId);
                } catch (RemoteException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        public final void queueRequest(AnalyticsRequestParcelable request) {
            // add to pending requests
            pendingRequests.add(request);
        }
    }

    // Background thread that builds analytics requests and hands them to the data service.
    private final class RequestThread extends HandlerThread {

        /**
         * Refers to the outer controller so the handler can be created as its inner instance.
         */
        private AnalyticsController controller;
        private RequestHandler handler = null;
        private IfeDataServiceConnection mIfeDataServiceConnection;
        /**
         * Holds messages created before the handler exists. onLooperPrepared replays them.
         */
        private List<Message> pendingMessages;

        public RequestThread(IfeDataServiceConnection ifeDataServiceConnection) {
            // Runs at background priority and is named after the outer class's TAG.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            controller = AnalyticsController.this;
            mIfeDataServiceConnection = ifeDataServiceConnection;
            pendingMessages = new ArrayList<>();
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();
            Log.v(TAG, "mIfeDataServiceConnection == null ? " + (mIfeDataServiceConnection == null));
            // The handler uses this thread's looper, so every message is handled here, one at a
            // time.
            handler = controller.new RequestHandler(getLooper(), mIfeDataServiceConnection);

            // process pending requests
            while (!pendingMessages.isEmpty()) {
                // Messages are replayed in insertion order, so early events keep their sequence.
                handler.sendMessage(pendingMessages.remove(0));
            }
        }

        // drop all queued request, response, error and response text messages
        protected final void cancelMessages() {
            if (handler != null) {
                // The codes match RequestHandler's switch: 0 is a request, 1 a response, 2 an
                // error and 3 a response text.
                handler.removeMessages(0);
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.removeMessages(3);
            }
        }

        // Request Begin: Functions defined below are all used to create and send analytics request
        public final void sendRequest(AnalyticsType analytics_type, String param1, String param2) {
            Log.v(TAG, "sendAnalyticsRequestToHandler(): param1 = " + param1 + ", param2 = " + param2);
            Bundle args = new Bundle();

            // The timestamp is whole seconds since the epoch, truncated and cast to int; for
            // example, 12,345 ms becomes 12.
            AnalyticsFilterParcelable analyticsFilter = new AnalyticsFilterParcelable(
                    analytics_type.getAnalyticsType(),
                    (int) (System.currentTimeMillis() / 1000L),
                    param1,
                    param2);

            AnalyticsRequestParcelable analyticsRequest = new AnalyticsRequestParcelable(
                    RequestType.REQUEST_ANALYTICS,
                    analyticsFilter);

            // new into a bundle for processing upon handling in app context
            args.putParcelable("requestParcelable", analyticsRequest);

            // create handler message and prepare to send
            Message message = new Message();
            // Code 0 sends the message to RequestHandler's send-or-queue branch, which reads the
            // parcel from the bundle key "requestParcelable".
            message.what = 0;
            message.setData(args);

            // send request
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                // A null handler means the looper is not prepared yet, so the message waits for
                // onLooperPrepared.
                pendingMessages.add(message);
            }
        }

        // Screen change request with three additional parameters
        public final void sendRequest(AnalyticsType analytics_type, String previousScreen, String newScreen,
                                      String param1, String param2, String param3) {
            Bundle args = new Bundle();

            // Builds a seven-field filter carrying both screens and the three extra values.
            AnalyticsFilterParcelable analyticsFilter = new AnalyticsFilterParcelable(
                    analytics_type.getAnalyticsType(),
                    (int) (System.currentTimeMillis() / 1000L),
                    previousScreen,
                    newScreen,
                    param1,
                    param2,
                    param3);

            AnalyticsRequestParcelable analyticsRequest = new AnalyticsRequestParcelable(
                    RequestType.REQUEST_ANALYTICS,
                    analyticsFilter);

            // new into a bundle for app context processing
            args.putParcelable("requestParcelable", analyticsRequest);

            // create handler message and prepare to send
            Message message = new Message();
            message.what = 0;
            message.setData(args);

            // send request
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        final void sendRequest(AnalyticsType analytics_type, String param1, int state) {
            Log.v(TAG, "sendAnalyticsRequestToHandler(): param1 = " + param1 + ", state = " + state);
            Bundle args = new Bundle();

            // Builds a filter carrying the app name and the numeric application state.
            AnalyticsFilterParcelable analyticsFilter = new AnalyticsFilterParcelable(
                    analytics_type.getAnalyticsType(),
                    (int) (System.currentTimeMillis() / 1000L),
                    param1,
                    state);

            AnalyticsRequestParcelable analyticsRequest = new AnalyticsRequestParcelable(
                    RequestType.REQUEST_ANALYTICS,
                    analyticsFilter);

            // new into a bundle for app context processing
            args.putParcelable("requestParcelable", analyticsRequest);

            // create handler message and prepare to send
            Message message = new Message();
            message.what = 0;
            message.setData(args);

            // send request
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }
        // Request End: Send analytics request

        // Response and Notify begin: notify endpoint response
        public final void notifyResponse(Bundle bundle) {
            // Callbacks that arrive before the looper is ready are discarded rather than queued.
            if (handler == null) {
                return;
            }
            Log.v(TAG, "notifyResponse()");
            Message message = handler.obtainMessage(1);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        public final void notifyError(int errorCode) {
            if (handler == null) {
                return;
            }
            Log.e(TAG, "notifyError(): " + DataError.getDataErrorById(errorCode));
            Message message = handler.obtainMessage(2);
            Bundle bundle = new Bundle();
            // The error code is sent as the text of its DataError entry.
            bundle.putString("error", DataError.getDataErrorById(errorCode).toString());
            message.setData(bundle);
            handler.sendMessage(message);
        }

        public final void notifyResponseText(String responseText) {
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage(3);
            Bundle bundle = new Bundle();
            // RequestHandler reads this text back under the key "response".
            bundle.putString("response", responseText);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Runs on the request thread and either sends outbound requests or logs what the service
     * returns.
     */
    @SuppressWarnings("Duplicates")
    private final class RequestHandler extends Handler {

        private AnalyticsController controller;
        private IfeDataServiceConnection connection;

        public RequestHandler(Looper looper, IfeDataServiceConnection ifeDataServiceConnection) {
            super(looper);
            controller = AnalyticsController.this;
            connection = ifeDataServiceConnection;
        }

        @Override
        public final void handleMessage(Message message) {
            Log.v(TAG, "handleMessage() " + message.what);
            switch (message.what) {
                case 0: {
                    try {
                        // dataApi decides the branch, so a request made while disconnected is kept
                        // rather than lost.
                        if (connection.dataApi != null) {
                            // Get request parcelable from bundle and send to a remote service
                            AnalyticsRequestParcelable reqParcelable = message.getData().getParcelable("requestParcelable");
                            connection.dataApi.sendAnalyticsRequest(reqParcelable, controller.clientId);
                        } else {
                            // service not bound yet: keep the request until it connects
                            AnalyticsRequestParcelable reqParcelable = message.getData().getParcelable("requestParcelable");
                            // onServiceConnected sends this parcel after it registers the
                            // callback.
                            connection.queueRequest(reqParcelable);
                        }
                    } catch (RemoteException e) {
                        // A request whose send throws is logged and then dropped.
                        Log.e(TAG, e.toString());
                    }
                    break;
                }
                case 1: // Print notified response as some result
                    Bundle data = message.getData();
                    // These keys are read from the service's bundle. A missing id or type is
                    // logged as an error, but the response is still logged.
                    String requestId = data.getString("request_id");
                    String requestType = data.getString("request_type");
                    String responseString = data.getString("data_response");
                    if (responseString != null) {
                        if (requestId == null || requestType == null) {
                            Log.e(TAG, "requestId = " + requestId + ", requestType = " + requestType);
                        }
                        Log.i(TAG, "request response: " + responseString);
                    } else {
                        Log.e(TAG, "The response string is null");
                    }
                    break;
                case 2:     // Print notified error as error
                    String errorString = message.getData().getString("error");
                    Log.e(TAG, "request error: " + errorString);
                    break;
                case 3:     // Print notified Response Text as some result
                    String responseText = message.getData().getString("response");
                    Log.i(TAG, "print response: " + responseText);
                    break;
                default:
                    break;
            }
        }
    }
}
