/*
 * Hosts the web app and wires it to native code when attached to a window. A bridge object is
 * exposed to page scripts as AndroidInjectedObject and starts headset detection. A client copies
 * the x-auth-token from localStorage into SessionInfo after each page load. A receiver for player
 * time broadcasts is also registered. The listener must be set before attachment, since only then
 * is it handed to the bridge, and vseWebViewEnd undoes the receiver registration.
 */
package com.valnovia.android.entertainment.webview;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import com.valnovia.android.entertainment.player.receivers.MediaTimeReceiver;
import com.valnovia.android.entertainment.util.SessionInfo;
import com.valnovia.android.entertainment.util.WebViewMessage;
import com.valnovia.android.entertainment.util.WebViewUtil;

import java.util.HashMap;

public class VseWebView extends WebView {

    private MediaTimeReceiver mediaTimeReceiver;
    public VseWebViewEventListener listener;
    private VseWebviewBridgeObject bridgeObject;
    private Context context;

    public VseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
    }

    private void registerBroadcastReceiver() {
        mediaTimeReceiver = new MediaTimeReceiver();
        // Listen for player time broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valnovia.broadcast.PLAYER_TIME");
        // The receiver is registered only on API 33 and up, with RECEIVER_NOT_EXPORTED so other
        // apps cannot deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mediaTimeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    private void sendEventToWebView(WebViewMessage messageType, HashMap<String, String> parameters) {
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, and the script then runs on that thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                String script = WebViewUtil.script(messageType, parameters);
                VseWebView.this.evaluateJavascript(script, null);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bridgeObject = new VseWebviewBridgeObject();
        // Copies the current listener, so a later setVseWebViewEventListener call does not reach
        // this bridge.
        bridgeObject.setVseWebViewEventListener(listener);
        addJavascriptInterface(bridgeObject, "AndroidInjectedObject");
        bridgeObject.initHeadsetDetection(context);

        WebViewClientCompat wvcc = new WebViewClientCompat() {
            @Override
            public void onPageFinished(WebView view, String url) {
                VseWebView.this.evaluateJavascript("localStorage.getItem(\"x-auth-token\")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                // The result arrives JSON-encoded, for example a quoted string, or
                                // the text null when the key is absent.
                                SessionInfo.setToken(s);
                            }
                        });
            }
        };
        setWebViewClient(wvcc);

        registerBroadcastReceiver();

    }

    public void setVseWebViewEventListener(VseWebViewEventListener listener) {
        this.listener = listener;
    }

    public void vseWebViewEnd() {
        // Uses the same version check as registration, because unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.unregisterReceiver(mediaTimeReceiver);
        }
    }
}
