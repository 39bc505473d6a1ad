/*
 * A retained, view-less Android fragment that places a portal view and a splash view inside a
 * container view of the host activity. initService checks compatibility, then finds or adds the
 * fragment under a tag and hands it to the callback. load wraps both views in a new
 * RelativeLayout, applies the settings stored in fields, and attaches the layout to the view whose
 * id was recorded on the first load. Setters store their value and forward it to a live view, so
 * values set before load still apply. A static instance supplies the activity used by the
 * lifecycle callbacks and getParentActivity.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ShellAppV1 extends Fragment {

    private static final String TAG = ShellAppV1.class.getSimpleName();

    protected String SERVICE_INSTANCE_ID = "shell_app_container";
    /**
     * Passed to checkCompatibility in initService as the SDK version this code was built against.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    // Internal Reference to all the views
    private RelativeLayout container;
    /**
     * Both views are created lazily in load and kept across activity recreation because the
     * fragment is retained; onDestroy releases them only when an activity is still available.
     */
    private getMediaClock portalView;
    private getBufferedPercentage splashView;

    private boolean webViewShouldHandleBack = false;
    private boolean webViewShouldHandleForward = false;
    private boolean waitForPortalAck = false;
    /**
     * Set in onPause and consumed in onResume, so portalView.onResume runs only after a pause that
     * was neither a configuration change nor a finish.
     */
    private boolean portalResumePending = false;
    /**
     * The three resource ids stay 0 until their setters run; load applies them to the splash view
     * on every load.
     */
    private int loadingScreen;
    private int errorScreen;
    private int splashSpinnerResId;
    private View parentView;
    private String portalUrl;
    /**
     * Sentinel -1 means no container has been recorded yet; load records it once.
     */
    private int portalContainerId;
    /**
     * While null, load does not push a fullscreen mode to the portal view.
     */
    private VideoFullScreenOrientationMode videoFullScreenMode = null;

    /**
     * Whichever fragment last ran onCreate, onResume, onPause or load; static helpers read the
     * activity from it.
     */
    private static ShellAppV1 instance = null;

    public ShellAppV1() {
        portalContainerId = -1;
    }

    /**
     * Returns the fragment that can be used to load shell app UI.
     * This API
     * 1) Checks the compatibility of compiled SDK and installed Service
     * 2) Returns an instance of fragment with given fragmentId or create if it is not available
     * <br/>
     *
     * @param activity
     * @param fragmentId The fragment Id that should be which be loaded with the shell app.  This should be unique for every fragment.
     * @param callback After the ShellApp fragment is ready, the fragment will be passed to the callback
     * @param inFlight InFlight service instance. Set Null, if you want to create a new InFlight.
     */
    public static void initService(final Activity activity,
                                   final String fragmentId,
                                   final IInFlightCallback callback,
                                   InFlight inFlight) {

        String serviceName = InFlightServices.SHELL_APP_V1_SERVICE.getServiceName();
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        // checkCompatibility receives the callback, and a false result ends initService with no
        // further calls from here.
        boolean bcompatibility = inFlight.checkCompatibility(activity,
                InFlightServices.SHELL_APP_V1_SERVICE.getServiceName(),
                SDK_VERSION,
                callback);

        if (!bcompatibility) {
            return;
        }

        final FragmentManager fm = activity.getFragmentManager();
        // A null id cannot be used as a fragment tag, so the callback gets ERROR_SERVICE_INTERNAL
        // instead.
        if(fragmentId == null ) {
            Log.v(TAG, "Pass fragment ID to attach to ShellAppV1");
            if(callback != null) {
                callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_INTERNAL);
            }
            return;
        } else {
            Log.d(TAG, "Creating ShellAppV1 instance " + fragmentId);
            // The tag must be unused or belong to a ShellAppV1, because the found fragment is
            // cast.
            final ShellAppV1 fragment = (ShellAppV1) fm.findFragmentByTag(fragmentId);
            if (fragment == null) {
                Log.d(TAG, "Creating ShellAppV1 instance " + fragmentId);
                final ShellAppV1 fragmentInstance = new ShellAppV1();

                // The tag is also stored in the arguments under the key fragmentID.
                Bundle fragmentData = new Bundle();
                fragmentData.putString("fragmentID", fragmentId);
                fragmentInstance.setArguments(fragmentData);

                // If the activity is finishing, nothing is added and the callback is never called.
                if (!activity.isFinishing()) {
                    // The fragment has no view of its own, so it is added by tag alone; allowing
                    // state loss lets the add go through even after the activity saved its state.
                    fm.beginTransaction().add(fragmentInstance, fragmentId).commitAllowingStateLoss();

                    // The callback is deferred to the main looper, and executePendingTransactions
                    // runs the add first, so the fragment is attached before the callback receives
                    // it.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(activity != null && !activity.isFinishing()) {
                                fm.executePendingTransactions();
                            }

                            if(callback != null) {
                                callback.onInitServiceComplete(fragmentInstance, InFlightServices.SHELL_APP_V1_SERVICE.getServiceName());
                            }
                        }
                    });
                }
            } else {
                // An existing fragment is passed back at once, synchronously, unlike the
                // new-fragment path.
                if(callback != null) {
                    callback.onInitServiceComplete(fragment, InFlightServices.SHELL_APP_V1_SERVICE.getServiceName());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "OnCreate in ShellAppV1");

        // Assigning a global instance and retain
        instance = this;
        // A retained instance keeps its fields (views, URL, flags, container id) when the activity
        // is recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // After recreation parentView is still set from an earlier load, so the portal is
        // reattached to the new activity through the stored container id.
        if (parentView != null) {
            Log.i(TAG, "OnCreateView in ShellAppV1");
            if (portalUrl != null) {
                load(portalUrl, parentView);
            }
        }

        // Returning null keeps the fragment view-less; its content lives in the host container
        // added by load.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        Log.i(TAG, "OnResume in ShellAppV1" +  portalResumePending);
        if (portalView != null) {
            Log.i(TAG, "OnResume in ShellAppV1...1" +  portalResumePending);
            if (getParentActivity() != null) {
                if (portalResumePending) {
                    portalView.onResume();
                    portalResumePending = false;
                }
            }
        }
    }

    @Override
    public void onPause() {
        instance = this;
        if (getParentActivity() != null) {
            // Pressing home gives true, so the next onResume resumes the portal; a rotation or
            // finish gives false, so no resume call follows.
            portalResumePending = !getParentActivity().isChangingConfigurations() && !getParentActivity().isFinishing();
            if (portalView != null) {
                // On a configuration change the portal view gets WidevineUtil instead.
                if (getParentActivity().isChangingConfigurations()){
                    Log.i(TAG, "onPause in ShellAppV1. Call orientation change.");
                    portalView.WidevineUtil();
                }
            }
        }

        super.onPause();
    }
    @Override
    public void onDestroy() {

        // The finally block makes super.onDestroy run even if any cleanup step throws.
        try {

            // Without an activity the views are neither cleared nor released.
            if (getParentActivity() != null) {
                if (portalView != null) {
                    /*
             * Clear is called when adapter did not handle back press AND when activity is not getting changed due to config change.
             * */
                    if (!portalView.onBackPressed()) {
                        Log.v(TAG, "Removing ShellAppV1 fragment.");
                        portalView.clear();
                    } else {
                        if (!getParentActivity().isChangingConfigurations()) {
                            Log.v(TAG, "Removing ShellAppV1 fragment.");
                            portalView.clear();
                        }
                    }
                    portalView = null;
                }
                splashView = null;
            }
            // The static reference is cleared only if no other fragment has taken it since.
            if (instance == this) {
                instance = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        } finally {
            super.onDestroy();
        }
    }

    /**
     * The stored value is applied to the splash view again on every load.
     */
    public void setLoadingScreen(int res) {
        loadingScreen = res;
        if (splashView != null) {
            splashView.createForSource(loadingScreen);
        }
    }

    public void setErrorScreen(int res) {
        if (splashView != null) {
            splashView.getSourceException(res);
        }
        errorScreen = res;
    }

    public void setSplashSpinnerResId(int res) {
        if (splashView != null) {
            splashView.setSplashSpinnerResId(res);
        }
        splashSpinnerResId = res;
    }

    public void load(String portalUrl, View parentView) {
        try {
            // Set first so getParentActivity in the rest of the method returns this fragment's
            // activity.
            instance = this;
            this.portalUrl = portalUrl;
            this.parentView = parentView;
                /*
                 * portalContainerId is set as parentView getId() when it first called after OnCreate in ShellAppV1.
                 */
                 if (portalContainerId < 0) {
                        Log.v(TAG, "Getting parent container " + portalContainerId);
                        // Recorded only once: a first load with a view of id 42 stores 42, and a
                        // later load with a view of id 77 still attaches to id 42.
                        portalContainerId = parentView.getId();
                    }
                    Log.v(TAG, "Getting parent container " + portalContainerId);

            View parent = getActivity().findViewById(portalContainerId);

            // When the recorded id is not found in the current activity, nothing is built or
            // attached.
            if (parent != null) {
                //The container which will be the parent of the android web view
                RelativeLayout.LayoutParams containerParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);

                // A fresh container is built on each load; the portal and splash views are moved
                // into it.
                container = new RelativeLayout(getParentActivity());
                container.setLayoutParams(containerParams);

                if (portalView == null) {
                    Log.v(TAG, "PORTAL VIEW: Creating a portal View");
                    //Adding the web view after the container
                    portalView = new getMediaClock(getParentActivity());
                    portalView.setId(99994);
                }

                if (portalView != null) {
                    Log.v(TAG, "attaching PortalView");

                    // A view that still has a parent cannot be added to another ViewGroup, so it
                    // is detached from the old container first.
                    if (portalView.getParent() != null) {
                        ((ViewGroup) portalView.getParent()).removeView(portalView);
                    }
                    container.addView(portalView);
                }

                // Load and get the splash screen view. If it is not already existing
                if (splashView == null) {
                    Log.v(TAG, "SPLASH VIEW: Creating a splash View");

                    // The splash view is built with the application context.
                    splashView = new getBufferedPercentage(getParentActivity().getApplicationContext());

                    splashView.setId(99993);

                    Log.v(TAG, "SPLASH VIEW: Id: " + splashView.getId());
                    Log.v(TAG, "SPLASH VIEW: splashView: " + splashView);
                }else {
                    // A reused splash view gets these two calls before the stored resources are
                    // applied again below.
                    splashView.ExoMediaDrm$ProvisionRequest();
                    splashView.initialise();
                }
                splashView.createForSource(loadingScreen);
                splashView.getSourceException(errorScreen);
                splashView.setSplashSpinnerResId(splashSpinnerResId);

                // Attaching the splash screen  to the parent container
                if (splashView != null) {

                    if (splashView.getParent() != null) {
                        Log.v(TAG, "SPLASH VIEW: Removing view: ");
                        ((ViewGroup) splashView.getParent()).removeView(splashView);
                    }

                    Log.v(TAG, "SPLASH VIEW: Adding view: ");
                    // Added after the portal view, so the splash is drawn on top of it.
                    container.addView(splashView);

                    splashView.setWaitForPortalACK(waitForPortalAck);
                }

                if (portalView != null) {
                    // The URL is only set when the portal has none; a different URL passed to a
                    // later load does not replace it, which is why reload calls setPortalUrl
                    // first.
                    if (portalView.getPortalUrl() == null) {
                        portalView.setPortalUrl(portalUrl);
                    }
                    portalView.setWebViewShouldHandleBack(webViewShouldHandleBack);
                    portalView.setWebViewShouldHandleForward(webViewShouldHandleForward);
                    Log.i(TAG, "Portal ACK.." + waitForPortalAck);
                    portalView.setWaitForPortalACK(waitForPortalAck);
                    if (videoFullScreenMode != null) {
                        portalView.setVideoFullScreenMode(videoFullScreenMode);
                    }
                }
                Log.v(TAG, "Adding PortalView to Parent View");
                // The container is detached from any previous parent before being added to the
                // target.
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                ((ViewGroup) parent).addView(container);
            }
        }catch(Exception e) {
            // Errors are logged and swallowed; the caller gets no signal that nothing was
            // attached.
            Log.e(TAG, "Error while loading portal. " + e.getMessage());
        }
    }

    public void clear() {
        if (portalView != null) {
            portalView.clear();
        }
    }

    public void show() {
        if (portalView != null) {
            portalView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (portalView != null) {
            portalView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the portal, pushes the stored URL so it replaces the portal's own, then rebuilds into
     * the same parent view.
     */
    public void reload() {
        if (portalView != null) {
            portalView.reset();
        }
        setPortalUrl(portalUrl);
        load(portalUrl, parentView);
    }

    public void reloadPage() {
        if (portalView != null){
            portalView.reloadPage();
        }
    }

    public boolean onBackPressed() {
        Log.v(TAG, "onBackPressed ShellAppV1");
        // Without a portal view the press is reported as unhandled.
        return (portalView != null) ? portalView.onBackPressed(): false;
    }

    public boolean onForwardPressed() {
        Log.v(TAG, "onForwardPressed");
        return (portalView != null) ? portalView.onForwardPressed() : false;
    }

    /**
     * Stored so load can apply it to a portal view created later.
     */
    public void setWebViewShouldHandleBack(boolean webViewShouldHandleBack) {
        this.webViewShouldHandleBack = webViewShouldHandleBack;
        if (portalView != null) {
            portalView.setWebViewShouldHandleBack(webViewShouldHandleBack);
        }
    }

    public void setWebViewShouldHandleForward(boolean webViewShouldHandleForward) {
        this.webViewShouldHandleForward = webViewShouldHandleForward;
        if (portalView != null) {
            portalView.setWebViewShouldHandleForward(webViewShouldHandleForward);
        }
    }

    public void setWaitForPortalACK(boolean waitForPortalACK) {
        this.waitForPortalAck = waitForPortalACK;
        if (portalView != null) {
            portalView.setWaitForPortalACK(waitForPortalAck);
        }
    }

    public void setVideoFullScreenMode(VideoFullScreenOrientationMode videoFullScreenMode) {
        this.videoFullScreenMode = videoFullScreenMode;
        if (portalView != null) {
            portalView.setVideoFullScreenMode(videoFullScreenMode);
        }
    }

    /**
     * <p>
     * Sets the portalUrl which is displayed in the portalView in web shell app.
     * </p>
     *
     * @param url
     */
    protected void setPortalUrl(String url) {
        portalUrl = url;
        if (portalView != null) {
            portalView.setPortalUrl(url);
        }
    }

    /**
     * <p>
     * Gets the portalUrl which is displayed in the portalView in web shell app.
     * </p>
     *
     * @return
     */
    protected String getPortalUrl() {
        // Reads from the view, not the field, so it returns null before the first load even after
        // setPortalUrl.
        return (portalView != null) ? portalView.getPortalUrl() : null;
    }

    /**
     * <p>
     * Returns the application context of shell app/initialised app.
     * </p>
     *
     * @return
     */
    protected static Context getApplicationContext() {
        return (instance != null) ? instance.getActivity().getApplicationContext() : null;
    }

    /**
     * <p>
     * Returns the current activity of shell app/initialised app
     * </p>
     *
     * @return
     */
    protected static Activity getParentActivity() {
        // Returns the activity of the static instance, which may be a different fragment than the
        // caller.
        return (instance != null) ? instance.getActivity() : null;
    }

    /**
     * Only resets the portal view; unlike reload it does not load again.
     */
    protected void reset() {
        if (portalView != null) {
            portalView.reset();
        }
    }
}
