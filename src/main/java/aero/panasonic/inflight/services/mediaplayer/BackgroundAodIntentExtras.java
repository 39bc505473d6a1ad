package aero.panasonic.inflight.services.mediaplayer;

/** Event names of the background-audio (AOD) notification controls; NotificationReceiver matches them by name(). */
public enum BackgroundAodIntentExtras {
    REQUEST_PLAY, REQUEST_PAUSE, REQUEST_STOP, REQUEST_SEEK, REQUEST_PLAYLIST_PLAY_NEXT, REQUEST_PLAYLIST_PLAY_PREVIOUS
}
