/*
 * Builds a fixed JSON flight-data event for the requested FlightDataV2Info value and posts it
 * through the SystemEventThread singleton, so the event enters the same posting path as other
 * system events. Each message is a JSON object holding an event_name string and a data object
 * whose single param1 field carries the value as a quoted string. Nothing is computed: each case
 * posts the same literal text on every call, and values not listed in the switch post nothing.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;

/**
 * IfeTestHelper is used for testing purpose.
 */

public class IfeTestHelper {

    /**
     * Generate flightdata events for test appliation.
     * @param type FlightData V2 event.
     */
    public static void triggerEventsUITest(FlightDataV2Info type) {
        // Switching on an enum reference dereferences it, so a null type throws
        // NullPointerException here before anything is posted.
        switch (type) {
            case TAIL_NUMBER:
                // The leading spaces, the blank line after "data" and the other line breaks in
                // these literals are whitespace between JSON tokens, so they do not change the
                // parsed object.
                SystemEventThread.getInstance().postEvent(
                        "  {\n" +
                                " \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "   \"param1\": \"PANA-Y\"\n" +
                                "  },\n" +
                                " \"event_name\": \"core.flightdata.tail_number\"\n"+
                                " }");
                // Each case ends with break; without it control would fall into the next case and
                // post that event as well, so one call would emit several events.
                break;

            // Ground speed follows the same shape as the tail number case, with only event_name
            // and the param1 text changing.
            case GROUND_SPEED:
                // Numeric readings are sent as JSON strings, here "125" rather than 125, so
                // whatever reads param1 receives text and must convert it itself.
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"125\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.ground_speed_knots\"\n" +
                                "}");
                break;

            // Wind speed posts "16" under an event name ending in _knots, the unit being carried
            // by the name rather than by the value.
            case WIND_SPEED:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"16\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.wind_speed_knots\"\n" +
                                "}");
                break;

            // The four airport cases differ only in event_name and param1; departure and
            // destination IATA post the same param1 text.
            case DEPARTURE_IATA:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"LAXX\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.departure_iata\"\n" +
                                "}");
                break;

            // The value goes out unchanged, with no length or format check on the airport code
            // string.
            case DEPARTURE_ICAO:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"EGLLL\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.departure_icao\"\n" +
                                "}");
                break;

            case DESTINATION_IATA:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"LAXX\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.destination_iata\"\n" +
                                "}");
                break;

            // Letter case is not normalised: this case posts a lower-case param1 while the other
            // airport cases post upper case.
            case DESTINATION_ICAO:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"lax\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.destination_icao\"\n" +
                                "}");
                break;

            // Altitude posts "8888" under an event name ending in _feet.
            case ALTITUDE:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"8888\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.altitude_feet\"\n" +
                                "}");
                break;

            // Head wind speed uses its own event name, separate from the wind speed case above,
            // even though both end in _knots.
            case HEAD_WIND_SPEED:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"12\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.head_wind_speed_knots\"\n" +
                                "}");
                break;

            case TIME_AT_DESTINATION:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"315\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.time_at_destination\"\n" +
                                "}");
                break;

            // The event name states the unit, minutes, and param1 is the bare count "10" with no
            // unit inside the value.
            case TIME_TO_DESTINATION:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"10\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.time_to_destination_minutes\"\n" +
                                "}");
                break;

            // Wind direction and true heading both post degree values as plain digit strings.
            case WIND_DIRECTION:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"95\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.wind_direction_degree\"\n" +
                                "}");
                break;

            // Negative values keep their minus sign inside the quoted string, so "-98" stays text
            // and is not a JSON number.
            case OUTSIDE_AIR_TEMP:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"-98\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.outside_air_temp_celsius\"\n" +
                                "}");
                break;

            // The two UTC offset cases post small signed counts, "2" and "-6", under names ending
            // in _minutes.
            case DEPARTURE_UTC_OFFSET:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"2\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.departure_utc_offset_minutes\"\n" +
                                "}");
                break;

            case DESTINATION_UTC_OFFSET:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"-6\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.destination_utc_offset_minutes\"\n" +
                                "}");
                break;

            // Unlike the other numeric fields, this value is a clock-style "06:00" string, so a
            // reader expecting digits only would not parse it as a plain number.
            case ESTIMATED_ARRIVAL_TIME:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"06:00\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.estimated_arrival_time_utc\"\n" +
                                "}");
                break;

            case TRUE_HEADING:
                SystemEventThread.getInstance().postEvent(
                        "{\n" +
                                "  \"data\":\n" +
                                "\n" +
                                "  {\n" +
                                "    \"param1\": \"280\"\n" +
                                "  },\n" +
                                "  \"event_name\": \"core.flightdata.true_heading_degree\"\n" +
                                "}");
                break;

            // Any FlightDataV2Info constant without its own case reaches here and the method
            // returns without posting.
            default:
                break;
        }
    }
}
