/*
 * Logs page starts and finishes and keeps a 10-second watchdog for each page. A start posts
 * message 1 with a 10 000 ms delay, and a finish removes it; if it fires, PageTimeoutHandler only
 * logs. After clear, page events no longer arm or cancel the watchdog.
 */
package aero.panasonic.inflight.services.jsbridgeinterface;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that logs page loads and watches for pages that do not finish loading.
 */
public class PacWebViewClient extends WebViewClient {
    /**
     * A TAG for logging with
     */
    private static String TAG = PacWebViewClient.class.getSimpleName();
    private Handler timeoutHandler;

    public PacWebViewClient(Context context) {
        // The handler binds to the Looper of the thread that builds this client.
        timeoutHandler = new PageTimeoutHandler();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i(TAG, "onPageFinished() :  " + url);
        // removeMessages(1) drops every pending watchdog, so if two loads started and one
        // finishes, neither fires.
        if(timeoutHandler != null) timeoutHandler.removeMessages(1);
        super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "onPageStarted() :  " + url);
        if(timeoutHandler != null) timeoutHandler.sendEmptyMessageDelayed(1, 10 * 1000);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation, whatever its scheme, is loaded in this same view, and returning true
        // stops the WebView from handling it itself.
        view.loadUrl(url);
        return true;
    }


    @Override
    public void onScaleChanged(WebView webview, float oldScale, float newScale) {
        super.onScaleChanged(webview, oldScale, newScale);
    }

    final class PageTimeoutHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1: {
                    Log.i(TAG, "We did not received an error or finish within 10 seconds of page started, going to simulate an error");
                    break;

                }

                default:
                    Log.w(TAG, "Warning received unrecognised message, " + message.what);
            }
        }
    }

    protected void clear(){

        try {
            if (timeoutHandler != null) {
                // Passing null removes all pending messages, and the null checks in the page
                // callbacks then skip the watchdog.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }
        }catch(Exception e) {
            Log.e(TAG, "Error while clearing WebviewClient. " + e.getMessage());
        }

    }
}//End of the class
