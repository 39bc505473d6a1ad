/*
 * A WebView that every constructor sets up through initialise. That setup turns JavaScript on,
 * extends the user agent with SDK and host-app versions, installs its own chrome and page clients,
 * and clears history and cache. It also registers a BridgeInterface under the JavaScript name
 * "BridgeInterface" so page scripts can call native code. The IJsCallbacks methods only log or do
 * nothing, and the tap listeners return false. clearBridge stops the page-load watchdog and drops
 * the client and bridge references.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView with the JavaScript bridge interface attached.
 */
public class PacWebView extends WebView implements IJsCallbacks, GestureDetector.OnDoubleTapListener {
    private static final String TAG = PacWebView.class.getSimpleName();
    private String initialUrl = "";
    protected seekTo mChromeClient;
    protected PacWebViewClient mWebViewClient;
    protected BridgeInterface mBridgeInterface;
    private String viewUId = null;
    private Activity activity;
    private PacWebView parentWebView;

    public PacWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The context must be an Activity, or this cast throws ClassCastException; initialise uses
        // it to read the host package's version.
        this.activity = (Activity) context;
        initialise();
    }

    public PacWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initialise();
    }

    public PacWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initialise();
    }

    public PacWebView(Context context) {
        super(context);
        this.activity = (Activity) context;
        initialise();
    }

    @Deprecated
    public PacWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initialise();

    }

    protected void initialise() {

        getSettings().setJavaScriptEnabled(true);

        try {
            String uaString = getSettings().getUserAgentString();
            // Keeps the SDK version after its first dot and strips letters. For example, "1.2.3b"
            // gives "2.3b" and then "2.3". Without a dot, indexOf returns -1, so the whole string
            // is kept.
            uaString += " InFlight/" + InFlight.getSDKVersion().substring(InFlight.getSDKVersion().indexOf(".", 0)+1).replaceAll("[a-zA-Z]*","").trim();
            // The user agent is set only after both parts are appended, so a failure in either one
            // leaves it unchanged.
            uaString += " ShellApp/" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            getSettings().setUserAgentString(uaString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mChromeClient = new seekTo();
        mWebViewClient = new PacWebViewClient(getContext());
        setWebChromeClient(mChromeClient);
        setWebViewClient(mWebViewClient);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        clearHistory();
        clearCache(true);
        // setWebContentsDebuggingEnabled exists only from KITKAT on, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        setInitialScale(0);

        if (initialUrl != null && initialUrl.length() > 0) loadUrl(initialUrl);

        // Created after the clients; only methods marked @JavascriptInterface, here call, are
        // reachable from page scripts on current Android versions.
        mBridgeInterface = new BridgeInterface(this);
        addJavascriptInterface(mBridgeInterface, "BridgeInterface");
    }

    public void reset() {
        clearHistory();
        clearCache(true);
    }

    /**
     * Empty hook that PopupApi.closePopup calls before it removes the view from its container.
     */
    protected void close() {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onAppWakeUp() {
    }

    @Override
    public void onCallback(String callName, String payload) {
        Log.i(TAG, "onCallback received : " + callName + " : " + payload);
    }

    @Override
    public void onDispatchEvent(String channelName, String eventName, JSONObject payload) {
        Log.i(TAG, "onDispatchEvent received : " + channelName + " : " + eventName + " : " + payload);

    }

    @Override
    public void onDispatchEvent(String channelName, JSONObject payload) {
        Log.i(TAG, "onDispatchEvent received : " + channelName + " : " + payload);
    }

    @Override
    public void loadHyperlinkUrl(final String loadThis) {
    }

    protected void setUIdandParent(String uId, PacWebView parent){
        this.viewUId = uId;
        this.parentWebView = parent;
    }

    protected String getViewUId(){
        return viewUId;
    }

    protected PacWebView getWebViewParent(){
        return parentWebView;
    }

    /**
     * Stops the watchdog's pending messages before dropping the references; the WebView itself
     * still holds the clients it was given in initialise.
     */
    protected void clearBridge() {
        try {
            if(mWebViewClient != null) {
                mWebViewClient.clear();
            }
            mChromeClient = null;
            mWebViewClient = null;
            mBridgeInterface = null;
        }catch(Exception e) {
            Log.e(TAG, "Error while clearing bridge. " + e.getMessage());
        }
    }
}
