package com.valnovia.android.entertainment.webview;

/**
 * Interface for notifying hosting activities of webview message events and headset connection
 * status changes.
 */
public interface VseWebViewEventListener {
    void headsetStatusChanged(Boolean isConnected);

    /**
     * lastPosition is the stored resume position for uid, which the bridge reads from MediaPrefs.
     */
    void playbackVideoItem(String uid, long lastPosition);

    void playbackAudioItem(String uid);

    void playbackAudioItem(String uid, String groupID, long lastPosition);

    void pausePlayback();

    void resumePlayback();

    void reset();

}
