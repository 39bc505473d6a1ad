package aero.panasonic.inflight.services.mediaplayer;

/** Repeat mode of the local media player's playlist; the ordinal crosses intents and bundles. */
public enum MediaPlayerRepeatModeType {
    REPEAT_MODE_NONE, REPEAT_MODE_ONE, REPEAT_MODE_ALL
}
