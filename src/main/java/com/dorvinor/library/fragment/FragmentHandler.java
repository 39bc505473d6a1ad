/*
 * Base fragment that binds to NewsMagService and turns its state and broadcasts into refresh
 * callbacks for a newsstand listener and a library listener. onAttach asks for storage permission
 * when it is missing, loads stored credentials into the static CONFIG, picks CONFIG.BASE_URL from
 * the static SDK code and persists it. onCreate then binds the service, and on connection the
 * service is kept both per instance and in a static field read through getService. Receiver sends
 * broadcast actions to startRefresh, refreshLibrary, an alert or the subclass's autoUpdate.
 * onDestroyView releases the binding.
 */
package com.dorvinor.library.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrinex.makunatlib.BaseFragment;
import com.lanrinex.makunatlib.Broadcast;
import com.lanrinex.makunatlib.Preferences;
import com.lanrinex.makunatlib.util.Permissions;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.melviza.zhao.util.NetworkUtil;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.R;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService;

import java.util.Calendar;

public abstract class FragmentHandler extends BaseFragment {

    public static final int HERALDSUN = 1001;
    public static final int DAILYTELEGRAPH = 1002;
    public static final int COURIERMAIL = 1003;
    public static final int ADVERTISER = 1004;
    public static final int GOLDCOASTBULLETIN = 1005;
    public static final int GEELONGADVERTISER = 1006;
    public static final int NTNEWS = 1007;
    public static final int TOWNSVILLE = 1008;
    public static final int MERCURY = 1009;
    public static final int CAIRNSPOST = 1010;
    public static final int THEWEEKLYTIMES = 1011;
    /**
     * Static and mutable, so one value is shared by every instance. It must be set before onAttach
     * runs to choose the edition. It also picks the name shown in the permission alert.
     */
    public static int SDK = HERALDSUN;

    /**
     * Holds the result of bindService. It is cleared on disconnect and in onDestroyView, and it
     * guards the unbind call.
     */
    protected boolean bindedService;
    protected OnRefreshListener refreshNewsstandListener;
    protected OnLibraryRefreshListener refreshLibraryListener;
    /**
     * Stays null until the connection arrives and again after a disconnect. startRefresh returns
     * early while it is null.
     */
    protected SmediaService newsmagService;
    protected Context context;
    protected Activity activity;
    protected ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes the bound service returns a SmediaService.LocalBinder. Any other binder type
            // throws a ClassCastException here.
            SmediaService.LocalBinder b = (SmediaService.LocalBinder) service;
            newsmagService = b.getService();
            // Also stored statically for getService. onServiceDisconnected clears only the
            // instance field.
            staticNewsMagService = b.getService();

            // Refreshes on connect only when the feed list already has at least one entry. An
            // empty or null list waits for a later refresh broadcast.
            if (((NewsMagService) getService()).getFeedObjList() != null &&
                    ((NewsMagService) getService()).getFeedObjList().size() > 0) {
                startRefresh();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both fields makes onDestroyView skip the unbind.
            newsmagService = null;
            bindedService = false;
        }
    };

    protected static SmediaService staticNewsMagService;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an Activity. bindService and unbindService are called on it later.
        activity = (Activity) context;

        permissions = Permissions.getInstance(getContext().getApplicationContext());

        // The outcome comes back through onRequestPermissionsResult below.
        if (!permissions.isPermissionAllowed())
            permissions.requestStoragePermissions(this);

        Preferences preferences = new Preferences(context);

        // An empty stored value falls back to the trial address. CONFIG fields are static, so the
        // values set here are seen app-wide.
        if (preferences.checkString("email").equals("")) CONFIG.EMAIL_ADDR = "trial-user@example";
        else CONFIG.EMAIL_ADDR = preferences.checkString("email");

        if (preferences.checkString("password").equals("")) CONFIG.PASSWORD = "PASSWORD_PLACEHOLDER";
        else CONFIG.PASSWORD = preferences.checkString("password");

        // Each case only assigns CONFIG.BASE_URL. An SDK value outside 1001–1011 matches no case
        // and leaves the previous BASE_URL in place.
        switch (SDK) {
            case HERALDSUN:
                load_HeraldSun();
                break;
            case DAILYTELEGRAPH:
                load_DailyTelegraph();
                break;
            case COURIERMAIL:
                load_CourierMail();
                break;
            case ADVERTISER:
                load_Advertiser();
                break;
            case GOLDCOASTBULLETIN:
                load_GoldCoastBulletin();
                break;
            case GEELONGADVERTISER:
                load_GeelongAdvertiser();
                break;
            case MERCURY:
                load_Mercury();
                break;
            case NTNEWS:
                load_NTNews();
                break;
            case TOWNSVILLE:
                load_Townsville();
                break;
            case CAIRNSPOST:
                load_Cairnsport();
                break;
            case THEWEEKLYTIMES:
                load_WeeklyTimes();
                break;
        }

        // Runs after the switch so the base URL chosen for the current SDK is the one persisted.
        SharedPreferenceHelper.getInstance(getContext()).saveBaseUrl(CONFIG.BASE_URL);
        SharedPreferenceHelper.getInstance(getContext()).saveSmediaMainFolder(CONFIG.MAIN_FOLDER);
        CONFIG.TRIAL_EMAIL = "trial-user@example";

        CONFIG.COPYRIGHT_STR = String.format(getResources().getString(R.string.smedia_text_copyright) + " " + Calendar.getInstance().get(Calendar.YEAR))
                + " " + getResources().getString(R.string.smedia_app_name);

    }

    /**
     * The load_ methods are protected, so a subclass can override any of them to point an edition
     * at another server.
     */
    protected void load_HeraldSun() {
        CONFIG.BASE_URL = "http://edition-one.example/edition-one/ipad/1.0/";
    }

    protected void load_DailyTelegraph() {
        CONFIG.BASE_URL = "http://edition-two.example/edition-two/ipad/1.0/";
    }

    protected void load_CourierMail() {
        CONFIG.BASE_URL = "http://edition-three.example/edition-three/ipad/1.0/";
    }

    protected void load_Advertiser() {
        CONFIG.BASE_URL = "http://edition-four.example/edition-four/ipad/1.0/";
    }

    protected void load_GoldCoastBulletin() {
        CONFIG.BASE_URL = "https://edition-five.example/edition-five/ipad/3.0/";
    }

    protected void load_GeelongAdvertiser() {
        CONFIG.BASE_URL = "http://edition-six.example/edition-six/ipad/3.0/";
    }

    protected void load_Mercury() {
        CONFIG.BASE_URL = "http://edition-nine.example/edition-nine/ipad/3.0/";
    }

    protected void load_NTNews() {
        CONFIG.BASE_URL = "http://edition-seven.example/edition-seven/ipad/3.0/";
    }

    protected void load_Townsville() {
        CONFIG.BASE_URL = "http://edition-eight.example/edition-eight/ipad/3.0/";
    }

    protected void load_Cairnsport() {
        CONFIG.BASE_URL = "http://edition-ten.example/edition-ten/ipad/3.0/";
    }

    protected void load_WeeklyTimes() {
        CONFIG.BASE_URL = "http://edition-eleven.example/edition-eleven/ipad/3.0/";
    }

    /**
     * Returns the base class's view unchanged.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on activity being set, which the Fragment lifecycle guarantees by calling
        // onAttach before onCreate.
        startService();

        // All five receivers use the same dispatch in Receiver.onReceive, so they differ only in
        // where they are registered.
        refreshReceiver = new Receiver();
        downloadReceiver = new Receiver();
        errorReceiver = new Receiver();
        notificationReceiver = new Receiver();
        alarm_update_receiver = new Receiver();
        preferences = new Preferences(getContext());

    }

    public void startService() {
        Intent boundServiceIntent = new Intent(activity, NewsMagService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The boolean reports
        // whether the bind request was accepted, not whether it has connected.
        bindedService = activity.bindService(boundServiceIntent,
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns null until the first connection in any instance.
     */
    public static SmediaService getService() {
        return staticNewsMagService;
    }

    /**
     * Routes by intent action. A missing REFRESH_KEY extra counts as true.
     */
    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Branches are checked in order. For example, the download action with REFRESH_KEY
            // false alerts with the JSON_KEY text and then refreshes. With REFRESH_KEY true it
            // refreshes only the library.
            if (intent.getAction().compareTo(getString(R.string.smedia_broadcast_refresh)) == 0 && intent.getBooleanExtra(Broadcast.REFRESH_KEY, true)) {
                startRefresh();
            } else if (
                    intent.getAction().compareTo(getString(R.string.smedia_broadcast_download)) == 0 &&
                            !intent.getBooleanExtra(Broadcast.REFRESH_KEY, true)) {
                showAlert("File not found.", intent.getStringExtra(Broadcast.JSON_KEY));
                startRefresh();
            } else if (
                    intent.getAction().compareTo(getString(R.string.smedia_broadcast_download)) == 0 &&
                            intent.getBooleanExtra(Broadcast.REFRESH_KEY, true)) {
                refreshLibrary();
            } else if (
                    intent.getAction().compareTo(getString(R.string.smedia_broadcast_notification)) == 0 &&
                            intent.getBooleanExtra(Broadcast.REFRESH_KEY, true)) {

                if (refreshNewsstandListener != null) {

                }
            } else if (
                    intent.getAction().compareTo("ALARM_FROM_AUTO_UPDATE") == 0) {
                Log.e("test", "received to update");
                autoUpdate();
            } else {
                if (NetworkUtil.unableToConnectIsBecauseOfSetting(context)) {
                    showAlert("Unable to download",
                            "At the moment, your internet connection is not using Wifi. Please connect to a Wifi connection or change the Allow Download setting to proceed.");
                } else {
                    showAlert("Not Available",
                            "Unable to connect to the Android edition server." +
                                    " Please check your internet connection");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Called from the connection callback and from Receiver. Both listeners fire only when the
     * feed list is non-empty. Any exception, including a failed cast to NewsMagService, is printed
     * and swallowed.
     */
    private void startRefresh() {

        if (newsmagService == null)
            return;

        try {
            if (((NewsMagService) getService()).getFeedObjList() != null &&
                    ((NewsMagService) getService()).getFeedObjList().size() > 0) {
                if (refreshNewsstandListener != null)
                    refreshNewsstandListener.refresh();
                if (refreshLibraryListener != null)
                    refreshLibraryListener.refresh_library();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Subclasses supply this. Receiver calls it for the ALARM_FROM_AUTO_UPDATE action.
     */
    protected abstract void autoUpdate();

    public interface OnRefreshListener {
        void refresh();
    }

    public interface OnLibraryRefreshListener {
        void refresh_library();
    }

    public void setRefreshNewsstandListener(OnRefreshListener listener) {
        this.refreshNewsstandListener = listener;
    }

    public void setRefreshLibraryListener(OnLibraryRefreshListener listener) {
        this.refreshLibraryListener = listener;
    }

    /**
     * Unlike startRefresh, this skips the service and feed-list checks and notifies only the
     * library listener.
     */
    public void refreshLibrary() {
        if (refreshLibraryListener != null)
            refreshLibraryListener.refresh_library();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true, so request codes other than 1, or an empty grantResults array, never show
        // the alert. For code 1, a single non-granted entry is enough to trigger it.
        boolean permissionAllowed = true;

        switch (requestCode) {
            // storage permission request
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        permissionAllowed = false;
                }
                break;
        }

        if (!permissionAllowed) {
            String sdkName;
            // Only five SDK codes get a specific name. Every other code, including the later
            // editions, uses the generic wording.
            switch (SDK) {
                case HERALDSUN:
                    sdkName = "the Herald Sun";
                    break;
                case DAILYTELEGRAPH:
                    sdkName = "The Daily Telegraph";
                    break;
                case COURIERMAIL:
                    sdkName = "The Courier Mail";
                    break;
                case ADVERTISER:
                    sdkName = "The Advertiser";
                    break;
                case GOLDCOASTBULLETIN:
                    sdkName = "The Gold Coast Bulletin";
                    break;
                default:
                    sdkName = "this app";
                    break;
            }
            showAlert("Storage Permission Denied", "To view Today's Paper this app requires permission to download files to your device.\n" +
                    "Allow " + sdkName + " to access photos, media and files on your device.");
        }

    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onDestroyView(){
        // Unbinds only while the bind succeeded and the service is still connected. After
        // onServiceDisconnected, newsmagService is null and this is skipped.
        if (bindedService && newsmagService != null) {
            activity.unbindService(serviceConnection);
            bindedService = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
