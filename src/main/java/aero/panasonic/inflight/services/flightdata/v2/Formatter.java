/*
 * Converts raw flight-data strings into typed values: integers where a leading "8" marks a
 * negative number, non-negative integers, values scaled by 1000, minutes, "HH:mm" UTC strings,
 * coordinates and Dates. Most public getters return null for null input and otherwise delegate to
 * a private parser. The parsers return null for empty or invalid text instead of throwing. The
 * Date getters instead throw ParseException, and several String getters return their input
 * unchanged. The three instance methods build Coordinate pairs through the shared buildCoordinate
 * helper.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class Formatter {

    // Flight phase names, indexed by phase number
    private static final String[] FlightPhasesList = new String[]{
            "unknown_phase",     // 0
            "power_up",          // 1
            "engines_start",     // 2
            "take_off_power",    // 3
            "accelerating",      // 4
            "lift_off",          // 5
            "climb",             // 6
            "cruising",          // 7
            "descending",        // 8
            "approach",          // 9
            "go_around",         // 10
            "flare",             // 11
            "touchdown",         // 12
            "taxi_to_stop",      // 13
            "engines_stop",      // 14
            "maintenance"        // 15
    };

    /**
     * Either field can be null on its own, when its string is shorter than 8 characters or does
     * not parse.
     */
    public static class Coordinate {
        public Double Latitude;
        public Double Longitude;
    }

    /**
     * Strictly parses "HHmm" as UTC and returns "HH:mm", so "0930" gives "09:30". Null, empty or
     * out-of-range input such as "0975" gives null. Formatters are created per call rather than
     * shared, since a SimpleDateFormat instance must not be used by several threads at once.
     */
    private static String formatUtcTime(String timeStr) {
        if (timeStr != null && !timeStr.isEmpty()) {
            try {
                DateFormat inputFormat = new SimpleDateFormat("HHmm");
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                inputFormat.setLenient(false);
                Date date = inputFormat.parse(timeStr);
                DateFormat outputFormat = new SimpleDateFormat("HH:mm");
                outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return outputFormat.format(date);
            } catch (ParseException pe) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Characters 0–1 are only checked for a leading "8", which negates the result. Characters 2–4
     * are the whole part, and 5–7 are divided by 600 and added; anything after index 8 is ignored.
     * "00123456" gives 123 + 456/600 = 123.76, "80123456" gives -123.76, and non-digits are logged
     * and give null.
     */
    private static Double parseCoordinate(String coordinate) {
        if (coordinate.length() < 8) {
            return null;
        }
        String tmp1 = coordinate.substring(2, 5);
        String tmp2 = coordinate.substring(5, 8);
        try {
            Double c = Double.parseDouble(tmp1) + Double.parseDouble(tmp2) / 600;
            if (coordinate.startsWith("8")) {
                return -c;
            } else {
                return c;
            }
        } catch(Exception e) {
            Log.exception(e);
            return null;
        }
    }

    /**
     * A leading "8" becomes a minus sign, so "815" gives -15, "80" gives 0 and "15" gives 15. "8"
     * alone becomes "-", which fails to parse and is logged, giving null.
     */
    private static Integer parseSignedInteger(String number) {
        if (number.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(number.startsWith("8") ? "-" + number.substring(1) : number);
        } catch(Exception e) {
            Log.exception(e);
            return null;
        }
    }

    /**
     * Plain decimal parse with no "8" rule. A literal "-" sign is accepted, and failures are
     * logged.
     */
    private static Integer parseInteger(String integer) {
        if (integer.isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(integer);
        } catch(Exception e) {
            Log.exception(e);
            return null;
        }
    }

    /**
     * Returns null without logging for negative or unparsable text. parseDistance and
     * parseFlightPhase apply the same rule.
     */
    private static Integer parseAltitude(String altitude) {
        if (altitude.isEmpty()) {
            return null;
        }
        try {
            Integer ret = Integer.valueOf(altitude);
            if (ret >= 0) {
                return ret;
            }
        } catch(Exception ex) {
            // ignore
        }
        return null;
    }

    /**
     * The result is the value times 60, rounded, so "2.5" gives 150 and "81.5" becomes "-1.5",
     * giving -90. A literal "-" prefix, a rounded magnitude above 99999, or unparsable text gives
     * null.
     */
    private static Integer parseMinutesUtc(String timeStr) {
        if (timeStr.isEmpty()) {
            return null;
        }
        try {
            if (timeStr.startsWith("-")) {
                return null;
            }
            if (timeStr.startsWith("8")) {
                timeStr = "-" + timeStr.substring(1);
            }
            if (Math.abs(Math.round(Float.parseFloat(timeStr))) > 99999) {
                return null;
            }
            return Math.round(Float.parseFloat(timeStr) * 60);
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * Divides by 1000, so "12500" gives 12.5. Negative results and bad text give null.
     */
    private static Double parseScaledDouble(String doubleStr) {
        if (doubleStr.isEmpty()) {
            return null;
        }
        try {
            Double ret = Double.parseDouble(doubleStr) / 1000;
            if (ret >= 0) {
                return ret;
            }
        } catch(Exception ex) {
            // ignore
        }
        return null;
    }

    private static Integer parseDistance(String distance) {
        if (distance.isEmpty()) {
            return null;
        }
        try {
            Integer ret = Integer.parseInt(distance);
            if (ret >= 0) {
                return ret;
            }
        } catch(Exception ex) {
            // ignore
        }
        return null;
    }

    /**
     * Any non-negative number is returned, not only those with a name in FlightPhasesList.
     */
    private static Integer parseFlightPhase(String flightPhase) {
        if (flightPhase.isEmpty()) {
            return null;
        }
        try {
            Integer ret = Integer.parseInt(flightPhase);
            if (ret >= 0) {
                return ret;
            }
        } catch(Exception ex) {
            // ignore
        }
        return null;
    }

    /**
     * Null for either input gives null. parseCoordinate catches its own parse errors, so bad text
     * yields a Coordinate with null fields rather than null.
     */
    private static Coordinate buildCoordinate(String lat, String lon) {
        if (lat == null || lon == null) {
            return null;
        }
        try {
            Coordinate coordinate = new Coordinate();
            coordinate.Latitude = parseCoordinate(lat);
            coordinate.Longitude = parseCoordinate(lon);
            return coordinate;
        } catch(Exception e) {
            Log.exception(e);
            return null;
        }
    }

    public static Integer getDistanceToDestination(String distance) {
        return (distance != null) ? parseDistance(distance) : null;
    }

    public static Integer getFlightState(String flightPhase) {
        return (flightPhase != null) ? parseFlightPhase(flightPhase) : null;
    }

    /**
     * Returns the input divided by 1000, or null for negative, empty or bad text.
     */
    public static Double getFlightNumber(String altitude) {
        return (altitude != null) ? parseScaledDouble(altitude) : null;
    }

    /**
     * These three instance methods behave identically and need a Formatter instance, although
     * buildCoordinate itself is static.
     */
    final Coordinate coordinateFromStrings(String lat, String lon) {
        return buildCoordinate(lat, lon);
    }

    final Coordinate coordinateFromPair(String lat, String lon) {
        return buildCoordinate(lat, lon);
    }

    final Coordinate coordinateFromValues(String lat, String lon) {
        return buildCoordinate(lat, lon);
    }

    /**
     * These getters return the argument unchanged, null included.
     */
    public static String getDestinationIata(String iata) { return iata; }

    public static String getDestinationIcao(String icao) { return icao; }

    public static String getTrueHeadingDegree(String heading) { return heading; }

    public static String getWindDirection(String direction) { return direction; }

    public static String getWindSpeed(String speed) { return speed; }

    public static String getCurrentCoordinates(String coordinates) { return coordinates; }

    public static Integer getFlightdataMach(String mach) {
        return (mach != null) ? parseInteger(mach) : null;
    }

    /**
     * Uses the "8"-means-negative rule, like getOutsideAirTemp.
     */
    public static Integer getFlightdataTimeAtOrigin(String timeOrigin) {
        return (timeOrigin != null) ? parseSignedInteger(timeOrigin) : null;
    }

    public static Integer getOutsideAirTemp(String temperature) {
        return (temperature != null) ? parseSignedInteger(temperature) : null;
    }

    /**
     * Converts to minutes through parseMinutesUtc, like getTimeToDestination.
     */
    public static Integer getFlightdataTimeAtDestination(String timeDest) {
        return (timeDest != null) ? parseMinutesUtc(timeDest) : null;
    }

    public static Integer getTimeToDestination(String time) {
        return (time != null) ? parseMinutesUtc(time) : null;
    }

    /**
     * Null, empty or invalid "HHmm" gives null. Valid input is reformatted as "HH:mm".
     */
    public static String getDestinationUtcOffset(String offsetStr) {
        return (offsetStr != null) ? formatUtcTime(offsetStr) : null;
    }

    public static String getTimeAtTakeOff(String timeStr) {
        return (timeStr != null) ? formatUtcTime(timeStr) : null;
    }

    public static String getEstimatedArrivalTime(String timeStr) {
        return (timeStr != null) ? formatUtcTime(timeStr) : null;
    }

    /**
     * These six getters share parseAltitude, returning a non-negative integer or null.
     */
    public static Integer getOriginIcao(String alt) { return (alt != null) ? parseAltitude(alt) : null; }

    public static Integer getOriginIata(String alt) { return (alt != null) ? parseAltitude(alt) : null; }

    /**
     * A static method with a parameter, so it overloads Object.finalize() rather than overriding
     * it.
     */
    public static Integer finalize(String alt) { return (alt != null) ? parseAltitude(alt) : null; }

    public static Integer getFlightDataAltitude(String alt) { return (alt != null) ? parseAltitude(alt) : null; }

    public static Integer getDepartureUtcOffset(String offset) { return (offset != null) ? parseAltitude(offset) : null; }

    public static Integer getFlightPhaseAltitude(String alt) { return (alt != null) ? parseAltitude(alt) : null; }

    /**
     * Appends "0800", which fixes the time at 08:00 UTC. Digits in the pattern are literal text,
     * so input must be "00" followed by ddMMyy. SimpleDateFormat places a two-digit year within 80
     * years before and 20 years after the time of parsing.
     */
    public static java.util.Date getGroundSpeed(String date) throws ParseException {
        Log.d("Formatter", "toDate2FromIICore s=" + date);
        if(date != null) {
            date = date + "0800";
        }
        DateFormat inputFormat = new SimpleDateFormat("00ddMMyyHHmm");
        inputFormat.setLenient(false);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return inputFormat.parse(date);
    }

    /**
     * Appends "-08-00", so a "yyyy-MM-dd" input is read as 08:00 UTC on that day under strict
     * parsing.
     */
    public static java.util.Date getDistanceCoveredPercentage(String date1) throws ParseException {
        Log.d("Formatter", "toDate2FromFS s=" + date1);
        if(date1 != null) {
            date1 = date1 + "-08-00";
        }
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        inputFormat.setLenient(false);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return inputFormat.parse(date1);
    }

    /**
     * Same literal "00" prefix and two-digit year as getGroundSpeed, but the caller supplies the
     * HHmm time.
     */
    public static java.util.Date getFlightId(String dateTime) throws ParseException {
        Log.d("Formatter", "toDateTimeFromIICore s=" + dateTime);
        DateFormat inputFormat = new SimpleDateFormat("00ddMMyyHHmm");
        inputFormat.setLenient(false);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return inputFormat.parse(dateTime);
    }

    /**
     * Expects a literal 'T' and 'Z' with minute precision, read as UTC. Seconds are not part of
     * the pattern.
     */
    public static java.util.Date getHeadWindSpeed(String dateTime) throws ParseException {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        inputFormat.setLenient(false);
        return inputFormat.parse(dateTime);
    }
}
