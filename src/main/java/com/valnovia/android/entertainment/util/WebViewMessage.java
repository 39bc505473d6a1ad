package com.valnovia.android.entertainment.util;

/**
 * Each constant carries the action string shared with the web page. It is used both for incoming
 * bridge actions and as the type of events sent to the page, so changing a value breaks that
 * match.
 */
public enum WebViewMessage {

    /**
     * Request to play a video item.
     */
    PlayVideoItem("mobile_playVideo"),
    /**
     * Request to play an audio item.
     */
    PlayAudioItem("mobile_playAudio"),

    /**
     * Request to pause playback.
     */
    PauseAudio("mobile_pauseAudio"),

    /**
     * Add new items to playlist.
     */
    AddItemsToPlaylist("mobile_addItemsToPlaylist"),

    AddAudioItemsToPlaylist("mobile_addAudioItemToPlaylist"),

    /**
     * Notify that messages have been changed (added, updated, removed).
     */
    UpdateMessages("mobile_updateMessages"),

    /**
     * Notify web to remove an item from the playlist.
     */
    RemoveItemFromPlaylist("mobile_removeItemFromPlaylist"),

    /**
     * Notify web to remove all items from playlist.
     */
    RemoveAllItemsFromPlaylist("mobile_removeAllItemsFromPlaylist"),

    /**
     * Enable headset detection ( remote controls)
     */
    EnableHeadsetDetection("enable_headset_detection"),

    /**
     * Disable headset detection (remote controls)
     */
    DisableHeadsetDetection("disable_headset_detection"),

    /**
     * Reset action.
     */
    Reset("reset"),

    /**
     * Fallback for unrecognized values.
     */
    UNKNOWN("");

    private final String value;

    WebViewMessage(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case, and a null or unmatched value returns UNKNOWN, never null.
     */
    public static WebViewMessage getEnum(String value) {
        for (WebViewMessage message : values()) {
            if (message.getValue().equalsIgnoreCase(value)) {
                return message;
            }
        }
        return UNKNOWN;
    }

    String getValue() {
        return value;
    }
}
