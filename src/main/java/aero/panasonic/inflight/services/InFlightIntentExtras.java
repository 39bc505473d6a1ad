/*
 * Maps each extra of the SDK's local broadcast intents to the string key it is stored under;
 * getKeyName() gives the key used both to put and to read the extra.
 */
package aero.panasonic.inflight.services;

/** Extra keys of the SDK's local broadcasts (see InFlightIntentActions). */
public enum InFlightIntentExtras {
    EVENT_NAME("eventName"),
    EVENT_DATA("data"),
    SERVICE_INSTANCE_ID("serviceInstanceId"),
    STATE("state"),
    /**
     * PA_STATE, DECOMPRESSION_STATE, WEIGHT_ON_WHEELS_STATE and LOCAL_NETWORK_AVAILABILITY_STATE
     * all share STATE's "state" key, so one intent can hold only one of these values; a receiver
     * reading any of them gets the same extra.
     */
    PA_STATE("state"),
    DECOMPRESSION_STATE("state"),
    WEIGHT_ON_WHEELS_STATE("state"),
    LOCAL_NETWORK_AVAILABILITY_STATE("state"),
    DISPLAY_STATE("displayState"),
    CURRENT_TIME("currentTime"),
    DURATION("duration"),
    CURRENT_INDEX("currentIndex"),
    PLAYLIST("playlist"),
    REPEAT_MODE("repeatMode"),
    SHUFFLE_MODE("shuffleMode"),
    SEEK_RANGE_INFO("seekRangeInfo"),
    ERROR_WARNING_CODE("errorWarningCode"),
    EVENT_DATA_MEDIA_SOUNDTRACK("soundtrack"),
    EVENT_DATA_MEDIA_SUBTITLE("subtitle"),
    EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE("mediaDisplayState");

    /**
     * The key as it appears in the intent; it is not the constant's name (EVENT_DATA is "data").
     */
    private final String keyName;

    InFlightIntentExtras(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
