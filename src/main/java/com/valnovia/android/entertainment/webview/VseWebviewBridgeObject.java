package com.valnovia.android.entertainment.webview;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valnovia.android.entertainment.util.HeadsetManager;
import com.valnovia.android.entertainment.util.MediaPrefs;
import com.valnovia.android.entertainment.util.WebViewMessage;

/**
 * Object exposed to page scripts that turns bridge messages into listener calls and forwards
 * headset status changes.
 */
final class VseWebviewBridgeObject implements HeadsetManager.Listener {

    private static final String TAG = "NativeBridge";

    public HeadsetManager headsetManager;

    // Enable remote control button intent
    private static final boolean isHeadsetDetectionEnabled = true;

    // Is headset connected?
    private boolean isHeadsetConnected = false;

    // Is playback happening?
    private boolean isPlaying = false;

    /**
     * Must be non-null before initHeadsetDetection, headset changes, pause or reset, since only
     * the playback paths check it for null.
     */
    public VseWebViewEventListener bridgeObjectListener;

    private Context context;

    /**
     * Handle headset detection flags.
     *
     * @param enable if to enable headset detection
     */
    private void enableHeadsetDetection(boolean enable) {
        // The manager is always marked enabled from the constant, and enable only chooses between
        // activating and deactivating.
        headsetManager.setEnabled(isHeadsetDetectionEnabled);
        if (enable) {
            headsetManager.onActivate();

            // Activation reports the current status at once so the listener starts in sync, while
            // deactivation reports nothing.
            isHeadsetConnected = headsetManager.isHeadsetConnected();
            bridgeObjectListener.headsetStatusChanged(isHeadsetConnected);
        } else {
            headsetManager.onDeactivate();
        }
    }

    /**
     * Notify headset connection status changes
     *
     * @param isHeadsetConnected headset connected or not
     */
    private void handleHeadsetConnectionStatus(boolean isHeadsetConnected) {
        this.isHeadsetConnected = isHeadsetConnected;
        bridgeObjectListener.headsetStatusChanged(isHeadsetConnected);
    }

    public void initHeadsetDetection(Context context) {
        headsetManager = new HeadsetManager(context, this);
        enableHeadsetDetection(true);

        this.context = context;
    }

    public void setVseWebViewEventListener(VseWebViewEventListener listener) {
        bridgeObjectListener = listener;
    }

    /**
     * Handle actions from webapp via javascript interface.
     *
     * @param action  - name of action (see below switch for action names)
     * @param payload - payload with data required for processing action.
     */
    private void handleWebViewMessage(String action, JSONObject payload) {
        // Unrecognized actions map to UNKNOWN and, like the other unlisted types, are ignored.
        WebViewMessage type = WebViewMessage.getEnum(action);
        switch (type) {
            case EnableHeadsetDetection:
                enableHeadsetDetection(true);
                break;
            case DisableHeadsetDetection:
                enableHeadsetDetection(false);
                break;

            case PlayVideoItem:
                try {
                    String uid = payload.getString("uid");
                    processVideoForPlayback(uid);
                } catch (JSONException je) {
                    Log.e(TAG, "Webview: 💥 no 'uid' found in action payload - cannot play video");
                }
                break;

            case PlayAudioItem:
                try {
                    // Both keys must be present; if either lookup throws JSONException, nothing is played.
                    String uid = payload.getString("uid");
                    String groupId = payload.getString("groupId");
                    processAudioForPlayback(uid, groupId);
                } catch (JSONException je) {
                    Log.e(TAG, "Webview: 💥 no 'uid' & 'groupId' found in payload - cannot play audio");
                }
                break;
            case PauseAudio:
                pausePlayback();
                break;
            case Reset:
                reset();
                break;

            // Other actions are not handled.
        }

    }

    private void pausePlayback() {
        bridgeObjectListener.pausePlayback();
    }

    private void processAudioForPlayback(String uid, String trackId) {
        if (bridgeObjectListener != null) {
            Log.e(TAG, "Webview: Would like to play audio item: " + uid + " & group " + trackId);
            // trackId carries the page's groupId, and the resume position is looked up by uid.
            bridgeObjectListener.playbackAudioItem(uid, trackId, MediaPrefs.getLastTimePosition(context, uid));
        } else {
            Log.e(TAG,
                    "Webview: failed to broadcast intent to play audio item: " + uid + " & group " + trackId);
        }
    }

    private void processVideoForPlayback(String uid) {
        if (bridgeObjectListener != null) {
            Log.e(TAG, "Webview: broadcasting intent to play video item: " + uid);
            isPlaying = true;
            bridgeObjectListener.playbackVideoItem(uid, MediaPrefs.getLastTimePosition(context, uid));
        } else {
            Log.e(TAG, "Webview: failed to broadcast intent to play video item:" + uid);
        }
    }

    private void reset() {
        bridgeObjectListener.reset();
    }

    private void resumePlayback() {
        bridgeObjectListener.resumePlayback();
    }

    @Override
    public void onHeadsetStatusChange(boolean isConnected) {
        handleHeadsetConnectionStatus(isConnected);
    }

    /**
     * WebView calls this on a background thread rather than the main thread, so listener callbacks
     * made from here run off the UI thread. It reads the "action" and "payload" keys, logs any
     * JSONException, and always returns "ok" to the page.
     */
    @JavascriptInterface
    public String webviewBridge(String msg) {

        try {
            JSONObject json = new JSONObject(msg);

            String action = json.getString("action");
            JSONObject payload = json.getJSONObject("payload");
            handleWebViewMessage(action, payload);
        } catch (JSONException je) {
            Log.e(TAG, je.getLocalizedMessage());
        }
        return "ok";
    }

}
