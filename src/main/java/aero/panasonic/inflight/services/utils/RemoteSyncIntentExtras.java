package aero.panasonic.inflight.services.utils;

/**
 * Keys and event names of the favourites sync messages a seat exchanges with its paired phone
 * (broadcast "aero.panasonic.inflight.services.ifecoreservice"); the event constants travel as
 * Serializable enum values.
 */
public enum RemoteSyncIntentExtras {
    EVENT_NAME("eventName"),
    EVENT_DATA("eventData"),
    EVENT_RECEIVER("eventReceiver"),
    JSON_LIST("jsonList"),
    OPERATION_TYPE("operationType"),
    PROPERTY_OWNER("propertyOwner"),
    EVENT_DATA_UPDATE_FAVORITES_LIST("updateFavoritesList"),
    REQUEST_ADD("add"),
    REQUEST_ADD_ALL("addAll"),
    REQUEST_REMOVE("remove"),
    REQUEST_REMOVE_ALL("removeAll"),
    REQUEST_GET_ALL("getAll");

    private final String keyName;

    RemoteSyncIntentExtras(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
