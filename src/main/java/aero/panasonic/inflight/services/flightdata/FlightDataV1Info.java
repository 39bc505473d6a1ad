package aero.panasonic.inflight.services.flightdata;

/**
 * The flight data items a FlightDataV1 client subscribes to and is told about. The ordinal is
 * also the event number that the IFE service's flight-data push events carry.
 */
public enum FlightDataV1Info {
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
    FLIGHT_ID
}
