/*
 * Maps each SystemV1Events constant to a text name and an integer code. PA and DECOMPRESSION take
 * their name from the nested EventName text, while the other three use the constant's own name();
 * since each EventName text equals its constant's name without the "S_" prefix, both paths give
 * the same string. The code is the constant's ordinal, so the declaration order below fixes every
 * number.
 */
package aero.panasonic.inflight.services.systemevents;

public enum SystemV1Events {

    PA,
    DECOMPRESSION,
    LOCAL_NETWORK_AVAILABILITY,
    NO_OP,
    WEIGHT_ON_WHEELS;

    /**
     * A null argument makes the enum switch throw NullPointerException. The null start value is
     * only returned if a constant has no case, for example PA gives EventName.S_PA.toString(),
     * which is "PA".
     */
    public static String getSystemV1EventName(SystemV1Events systemV1Events) {
        String eventName = null;
        switch (systemV1Events) {
            case PA:
                eventName = EventName.S_PA.toString();
                break;
            case DECOMPRESSION:
                eventName = EventName.S_DECOMPRESSION.toString();
                break;
            case LOCAL_NETWORK_AVAILABILITY:
                eventName = SystemV1Events.LOCAL_NETWORK_AVAILABILITY.name();
                break;
            case NO_OP:
                eventName = SystemV1Events.NO_OP.name();
                break;
            case WEIGHT_ON_WHEELS:
                eventName = SystemV1Events.WEIGHT_ON_WHEELS.name();
                break;
        }
        return eventName;
    }

    /**
     * Each case returns its own ordinal, so PA=0, DECOMPRESSION=1, LOCAL_NETWORK_AVAILABILITY=2,
     * NO_OP=3 and WEIGHT_ON_WHEELS=4. Inserting a constant before one of them shifts that code.
     */
    public static int getSystemV1EventNum(SystemV1Events systemV1Events) {
        int eventNum = 0;
        switch (systemV1Events) {
            case PA:
                eventNum = SystemV1Events.PA.ordinal();
                break;
            case DECOMPRESSION:
                eventNum = SystemV1Events.DECOMPRESSION.ordinal();
                break;
            case LOCAL_NETWORK_AVAILABILITY:
                eventNum = SystemV1Events.LOCAL_NETWORK_AVAILABILITY.ordinal();
                break;
            case NO_OP:
                eventNum = SystemV1Events.NO_OP.ordinal();
                break;
            case WEIGHT_ON_WHEELS:
                eventNum = SystemV1Events.WEIGHT_ON_WHEELS.ordinal();
                break;
        }
        return eventNum;
    }

    /**
     * Text of SystemV1Events
     */
    enum EventName {
        S_PA("PA"),
        S_DECOMPRESSION("DECOMPRESSION"),
        S_LOCAL_NETWORK_AVAILABILITY("LOCAL_NETWORK_AVAILABILITY"),
        S_NO_OP("NO_OP"),
        S_WEIGHT_ON_WHEELS("WEIGHT_ON_WHEELS");

        /**
         * Fixed text returned unchanged by toString, which is final so no constant can override
         * it.
         */
        private String mEventName;

        EventName(String eventName) {
            mEventName = eventName;
        }

        @Override
        final public String toString() {
            return mEventName;
        }
    }
}
