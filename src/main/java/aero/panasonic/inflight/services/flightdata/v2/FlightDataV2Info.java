package aero.panasonic.inflight.services.flightdata.v2;

/**
 * The flight data fields of the v2 API. The first fields keep the order of FlightDataV1Info, so a
 * field has the same id (ordinal) in both: the event service (IfeService) takes subscriptions by
 * these ids from v1 and v2 clients alike and sends them back with each update.
 */
public enum FlightDataV2Info {
    TAIL_NUMBER,
    ALTITUDE,
    DEPARTURE_COORDINATES,
    DESTINATION_COORDINATES,
    DISTANCE_FROM_DEPARTURE,
    DISTANCE_TO_DESTINATION,
    FLIGHT_NUMBER,
    FLIGHT_PHASE,
    GROUND_SPEED,
    HEAD_WIND_SPEED,
    MACH,
    OUTSIDE_AIR_TEMP,
    CURRENT_COORDINATES,
    TIME_AT_DESTINATION,
    TIME_AT_ORIGIN,
    TIME_TO_DESTINATION,
    TRUE_HEADING,
    WIND_DIRECTION,
    WIND_SPEED,
    DEPARTURE_IATA,
    DEPARTURE_ICAO,
    TIME_AT_TAKEOFF,
    ESTIMATED_ARRIVAL_TIME,
    DESTINATION_IATA,
    DESTINATION_ICAO,
    DESTINATION_UTC_OFFSET,
    DEPARTURE_UTC_OFFSET,
    OPEN_FLIGHT,
    CLOSE_FLIGHT,
    DISTANCE_COVERED_PERCENTAGE,
    CURRENT_UTC_DATE,
    FLIGHTDATA_ERROR,
    AIRCRAFT_TYPE,
    FLIGHT_ID,
    FLIGHT_STATE
}
