package aero.panasonic.inflight.services;

/** Actions of the local broadcasts the SDK sends (LocalBroadcastManager). */
public enum InFlightIntentActions {
    /** Sent by SystemEventsController for PA, decompression, weight-on-wheels and network events. */
    ACTION_SYSTEM_EVENT("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT"),
    /** Sent by the local media player for its playback events. */
    ACTION_MEDIAPLAYER_EVENT("aero.panasonic.inflight.services.mediaplayerV1.MEDIAPLAYER_EVENT");

    private final String intentAction;

    InFlightIntentActions(String intentAction) {
        this.intentAction = intentAction;
    }

    public String getIntentAction() {
        return intentAction;
    }
}
