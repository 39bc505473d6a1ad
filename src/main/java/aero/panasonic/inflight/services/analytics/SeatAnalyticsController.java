/*
 * Collects seat-side analytics events and hands them to SeatAnalyticsService on a background
 * thread. Public methods and the lifecycle and locale listeners build an AnalyticsFilterParcelable
 * stamped with the time in seconds and pass it to RequestThread. RequestThread queues the request
 * until its looper is ready, then posts it to RequestHandler, which dispatches it by its type
 * string to the matching service method. The controller tracks currentScreen and lastLanguage so
 * that backgrounding, resuming and locale broadcasts produce consistent from/to pairs. cleanup
 * undoes every registration made in the constructor.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SeatAnalyticsController extends AnalyticsControllerBase {
    private static final String TAG = "SeatAnalyticsController";
    private Application application;
    private Context context;
    private SeatAnalyticsService analyticsService;
    private RequestThread requestThread;
    private ActivityLifecycleObserver lifecycleObserver;
    /**
     * Display name of the language last reported, compared case-insensitively with new languages
     * so that repeated changes are dropped.
     */
    private String lastLanguage;
    private LanguageReceiver languageReceiver;

    /**
     * Resolved lazily from the application label when an application-state or log event needs it
     * and none was set.
     */
    private String appName = null;
    /**
     * Last foreground screen reported; it starts as the background marker and is never set back to
     * it, so resuming restores the last real screen.
     */
    private String currentScreen = "background_screen";

    public SeatAnalyticsController(AnalyticsV1 parent, Context context, IInFlightCallback infCallback) {
        Log.v(TAG, "AnalyticsController()");
        this.context = context;

        analyticsService = new SeatAnalyticsService(parent, context, infCallback);

        // The context must be an Application, since the cast throws otherwise; the lifecycle hooks
        // below report pauses and resumes as screen changes.
        application = (Application)context;
        if(application != null) {
            lifecycleObserver = new ActivityLifecycleObserver();
            lifecycleObserver.registerOnActivityStatusChangeListener(new ActivityLifecycleObserver.OnActivityStatusChangeListener() {
                @Override
                public void onActivityPaused(Activity activity) {
                    // Example: with currentScreen "menu", a pause sends menu to background_screen
                    // and the following resume sends background_screen to menu.
                    screenChange(currentScreen, "background_screen");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    screenChange("background_screen", currentScreen);
                }
            });
            application.registerActivityLifecycleCallbacks(lifecycleObserver);
        }
        // Started before any event can arrive; requests made before its looper is ready are held
        // in its pending list.
        requestThread = new RequestThread();
        requestThread.start();

        // Baseline for the first locale broadcast, which passes no languages and relies on this
        // value as the from language.
        lastLanguage = Locale.getDefault().getDisplayLanguage();

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        languageReceiver = new LanguageReceiver();
        this.context.registerReceiver(languageReceiver, intentFilter);
    }

    @Override
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public void setAppVersion(String appVersion) {
    }

    @Override
    public void screenChange(String fromScreen, String toScreen) {
        if(toScreen != null) {
            // A background-to-background change carries no information and is dropped; fromScreen
            // must be non-null when it is reached.
            if(toScreen.equals("background_screen") && fromScreen.equals("background_screen")) {
                return;
            }
            if(!toScreen.equals("background_screen")) {
                currentScreen = toScreen;
            }

            // Time is sent as whole seconds since the epoch, narrowed to int; the three trailing
            // fields are empty for the basic event.
            AnalyticsFilterParcelable analyticsRequest = new AnalyticsFilterParcelable(
                    AnalyticsType.SCREEN_CHANGE.getAnalyticsType(), (int)(System.currentTimeMillis()/1000),
                    fromScreen, toScreen, "", "", "");
            requestThread.sendRequest(analyticsRequest);
        }
    }

    @Override
    public void screenChange(String fromScreen, String toScreen, String screenContent, String languageCode, String category) {
        if(toScreen != null) {
            if(toScreen.equals("background_screen") && fromScreen.equals("background_screen")) {
                return;
            }
            if(!toScreen.equals("background_screen")) {
                currentScreen = toScreen;
            }

            // Same filtering as the basic screenChange, but tagged screen_change_v2 and carrying
            // content, language code and category through to screenChangeV2.
            AnalyticsFilterParcelable analyticsRequest = new AnalyticsFilterParcelable(
                    "screen_change_v2", (int)(System.currentTimeMillis()/1000),
                    fromScreen, toScreen, screenContent, languageCode, category);
            requestThread.sendRequest(analyticsRequest);
        }
    }

    @Override
    public void languageChange(String p1, String p2) {
        String fromLanguage = p1;
        String toLanguage = p2;

        // A missing from language falls back to the last recorded one, or to the text "null" if
        // there is none.
        if(p1 == null || p1.isEmpty()) {
            fromLanguage = (lastLanguage == null) ? "null" : lastLanguage;
        }
        if(p2 == null || p2.isEmpty()) {
            toLanguage =  Locale.getDefault().getDisplayLanguage();
        }

        Log.v(TAG, "languageChange(" + fromLanguage + ", " + toLanguage + ")");
        // Example: lastLanguage is "English" and the locale becomes French; the broadcast calls
        // languageChange(null, null), giving English to French, which differs, so it is sent and
        // lastLanguage becomes "French". A second broadcast with no change sends nothing.
        if(toLanguage != null && !toLanguage.equalsIgnoreCase(lastLanguage)){
            AnalyticsFilterParcelable analyticsRequest = new AnalyticsFilterParcelable(
                    AnalyticsType.LANGUAGE_CHANGE.getAnalyticsType(), (int)(System.currentTimeMillis()/1000),
                    fromLanguage, toLanguage);
            requestThread.sendRequest(analyticsRequest);
            // lastLanguage takes the current default locale, not toLanguage, so an explicit
            // toLanguage that differs from the device locale is not remembered.
            lastLanguage = Locale.getDefault().getDisplayLanguage();
        }
    }

    @Override
    public void applicationStateChange(AnalyticsV1.State state) {
        if (appName == null) {
            // labelRes is the application's label string resource; the resolved name is cached in
            // appName for later events.
            int stringId = context.getApplicationInfo().labelRes;
            appName = context.getString(stringId);
        }
        // A null state sends nothing, although the app name has already been resolved.
        if (state != null) {
            AnalyticsFilterParcelable analyticsRequest = new AnalyticsFilterParcelable(
                    AnalyticsType.APPLICATION_STATE.getAnalyticsType(), (int)(System.currentTimeMillis()/1000),
                    appName, state.getState());
            requestThread.sendRequest(analyticsRequest);
        }
    }

    @Override
    public void appLog(String appLogContent) {
        if (appName == null) {
            int stringId = context.getApplicationInfo().labelRes;
            appName = context.getString(stringId);
        }
        // Unlike state changes, log content is sent even when it is null.
        AnalyticsFilterParcelable analyticsRequest = new AnalyticsFilterParcelable(
                AnalyticsType.APP_LOG.getAnalyticsType(), (int)(System.currentTimeMillis()/1000),
                appName, appLogContent);
        requestThread.sendRequest(analyticsRequest);
    }

    @Override
    public void cleanup() {
        if(context != null) {
            context.unregisterReceiver(languageReceiver);
        }
        if (requestThread != null) {
            // quit stops the looper, and cancelPending then removes any what 0 messages still
            // queued on the handler. The request methods use requestThread, so they must not run
            // after this point.
            requestThread.quit();
            requestThread.cancelPending();
            requestThread = null;
        }
        if(analyticsService != null) {
            analyticsService.cleanup();
        }

        if(application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleObserver);
        }
    }

    /**
     * Every locale broadcast becomes languageChange(null, null), so both languages come from
     * lastLanguage and the current default locale.
     */
    public class LanguageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "receive broadcast : " + action);
            languageChange(null, null);
        }
    }

    private final class RequestHandler extends Handler {
        public RequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            Log.v(TAG, "handleMessage() " + message.what);
            // Only what 0 carries requests; the parcel is read from the bundle key set in
            // sendRequest.
            if(message.what == 0) {
                AnalyticsFilterParcelable parcelable =
                        message.getData().getParcelable("requestParcelable");
                handleAnalyticsFilterParcelable(parcelable);
            }
        }

        private void handleAnalyticsFilterParcelable(AnalyticsFilterParcelable parcelable) {
            Log.v(TAG, "handleAnalyticsFilterParcelable type=" + parcelable.getType());
            // Requests whose type matches none of these labels are dropped, so the strings
            // produced by AnalyticsType must match them for a request to reach the service.
            switch(parcelable.getType()) {
                case "screen_change":
                    analyticsService.screenChange(parcelable.getRequestedScreen(), parcelable.getDestinationScreen());
                    break;
                case "application_state":
                    Log.v(TAG, "state=" + parcelable.getState());
                    analyticsService.applicationState(parcelable.getPara1(), parcelable.getState());
                    break;
                case "app_log":
                    analyticsService.appLog(parcelable.getPara1(), parcelable.getPara2());
                    break;
                case "language_change":
                    analyticsService.languageChange(parcelable.getPara1(), parcelable.getPara2());
                    break;
                case "screen_change_v2":
                    analyticsService.screenChangeV2(parcelable.getRequestedScreen(), parcelable.getDestinationScreen(),
                                                parcelable.getScreenContent(), parcelable.
                                                        getScreenLanguageCode(), parcelable.getScreenCategory());
                    break;
            }
        }
    }

    private final class RequestThread extends HandlerThread {
        /**
         * Null until onLooperPrepared runs on the new thread; sendRequest and onLooperPrepared
         * read and set it under the pendingMessages lock.
         */
        private RequestHandler handler = null;
        /**
         * Requests made before the handler exists, kept in arrival order.
         */
        private List<Message> pendingMessages = new ArrayList<Message>();

        public RequestThread() {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();
            Log.v(TAG, "onLooperPrepared()");
            // Creating the handler and draining the list under one lock means a concurrent
            // sendRequest either joins the list before the drain or goes straight to the handler
            // after it, so arrival order is kept.
            synchronized (pendingMessages) {
                handler = new RequestHandler(this.getLooper());
                // send any pending requests now.
                while(!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Only messages already on the handler's queue are removed; without a handler nothing has
         * been queued there.
         */
        protected final void cancelPending() {
            if (handler != null) {
                handler.removeMessages(0);
            }
        }

        public final void sendRequest(AnalyticsFilterParcelable r) {
            Log.v(TAG, "sendAnalyticsRequestToHandler");
            Bundle data = new Bundle();
            data.putParcelable("requestParcelable", r);
            // what 0 is the only code RequestHandler acts on.
            Message msg = new Message();
            msg.what = 0;
            msg.setData(data);
            synchronized (pendingMessages) {
                if(handler != null) {
                    handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            }
        }
    }

}
