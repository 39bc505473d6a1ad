/*
 * Maps server event name strings to crew order event constants and back, and also maps each
 * constant to and from an integer id. EVENT_MAP holds the three named events but not INVALID, so
 * an unknown name falls back to INVALID. The id switch follows declaration order, so
 * getCrewEventsById(getCrewEventsId(e)) returns e for every constant, with INVALID's ordinal 3
 * reaching the default case.
 */
package aero.panasonic.inflight.crew.services.creworder.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum CrewEvents {

    ORDER_STATUS_CHANGE("core.cmi.shopping.orders.status_change"),
    NEW_ORDER_ADDED("core.cmi.shopping.orders.new_order"),
    ORDER_UPDATED("core.cmi.shopping.orders.update"),
    INVALID("");

    private String mEventName;

    /**
     * Filled once in the static block; because INVALID is not a key, getServerEventSet yields
     * exactly three names.
     */
    static Map<String, CrewEvents> EVENT_MAP = new HashMap<String, CrewEvents>();
    static {
        EVENT_MAP.put(ORDER_STATUS_CHANGE.mEventName, ORDER_STATUS_CHANGE);
        EVENT_MAP.put(NEW_ORDER_ADDED.mEventName, NEW_ORDER_ADDED);
        EVENT_MAP.put(ORDER_UPDATED.mEventName, ORDER_UPDATED);
    }

    CrewEvents(String eventName) {
        this.mEventName = eventName;
    }

    @Override
    public final String toString() {
        return mEventName;
    }

    /**
     * For example "core.cmi.shopping.orders.update" gives ORDER_UPDATED, while null or any
     * unlisted name gives INVALID rather than null.
     */
    public static CrewEvents getCrewOrderEventByServerEvent(String eventName) {
        CrewEvents result = EVENT_MAP.get(eventName);
        return result == null ? INVALID : result;
    }

    /**
     * keySet is a live view of the shared map, so removing from it also removes the lookup entry.
     */
    public static Set<String> getServerEventSet() {
        return EVENT_MAP.keySet();
    }

    public static int getCrewEventsId(CrewEvents event){
        return event.ordinal();
    }

    public static CrewEvents getCrewEventsById(int id) {
        switch(id){
            case 0:
                return ORDER_STATUS_CHANGE;
            case 1:
                return NEW_ORDER_ADDED;
            case 2:
                return ORDER_UPDATED;
            default:
                return INVALID;
        }
    }
}
