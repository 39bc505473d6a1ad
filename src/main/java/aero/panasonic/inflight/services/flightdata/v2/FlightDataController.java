/*
 * Keeps the latest value of each in-flight data item (altitude, coordinates, speeds, airport
 * codes, times, flight state and more) and tells one subscribed listener whenever a stored value
 * changes. Raw events enter through the FlightDataEventController listener, which reads either
 * JSON carrying a param1 field or, on seatback devices, a plain string converted by the Formatter,
 * and passes the result to a setter. Most setters go through setIntegerValue, setStringValue,
 * setCoordinatesValue or setValue, which compare old and new with valueChanged, write the matching
 * field and post a change notice to the handler only when the two differ. The constructor binds
 * the IFE data service, whose connection registers a callback and asks for a fetch; onStop
 * releases the connection, the event controller and the listeners. Static helpers let other
 * classes in the package push raw seatback values, read the listener and supply a missing
 * formatter.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private controller that needs a non-null Context: with a null one the constructor
 * returns early and leaves the formatter, handler, service connection and event controller all
 * null, so subscribe and the seatback conversions cannot work until initDateFormats at least
 * supplies a formatter.
 */
class FlightDataController
{
    /**
     * Log tag used by every log call in this class and handed to other classes through getLogTag.
     */
    static final String TAG = FlightDataController.class.getSimpleName();

    /**
     * Listener for flight data changes and errors.
     */
    public interface FlightDataListener
    {

        /**
         * Callback is called when we get flight data errors.
         *
         * @param description String value for flight data error.
         */
        public void onFlightDataError(String description);

        /**
         * Callback is called when a flight data value has changed.
         *
         */
        public void onFlightDataChanged(FlightDataV2Info key);
    }

    public interface FlightDataReadyListener
    {
        /**
         * Callback is called when {@link FlightDataV2} has been initialized successfully
         * and ready to call flight public methods
         */
        public void onFlightDataReady();

        /**
         * Callback is called when {@link FlightDataV2} initialization has failed.
         */
        public void onFlightDataError();
    }

    // Subscription listener.
    private FlightDataListener flightDataListener;

    /**
     * Initialization result listener; resetFlightData and onStop both set it to null, after which
     * no ready or error notice can reach the consumer.
     */
    FlightDataReadyListener readyListener;

    /**
     * Holds context.getApplicationContext(), not the caller's own context; onStop uses it to
     * unbind the service connection and then sets it to null.
     */
    Context context;

    /**
     * Converts the raw seatback strings for most fields and the takeoff time in both branches; it
     * is null only when the constructor got a null context, a case initDateFormats covers.
     */
    Formatter formatter;
    /**
     * Bound to the constructing thread's looper, or to the main looper when that thread has none;
     * every change notice is posted here, and once onStop sets it to null no notice is posted at
     * all.
     */
    Handler handler;

    // External services connection reference.
    private FlightDataListener_2 serviceConnection;


    /**
     * Id of the thread that built the controller; set to -1 first so the constructor's comparison
     * always creates the handler.
     */
    private long threadId;

    /*
     * Flight Data v2
     */

        /* FIELDS */
        // Data fields for listen to flight data events.
        private FlightDataEventController flightDataEventController;

        // Data fields that contain received flight data
        private String tailNumber = null;
        private Integer altitude = null;
        /**
         * Coordinate fields are replaced as whole objects by setCoordinatesValue, so a notice
         * fires only when the new object is not equal to the stored one by the coordinates class's
         * equals method, or when exactly one of them is null.
         */
        FlightData.FlightDataCoordinates departureCoordinates;
        private FlightData.FlightDataCoordinates destinationCoordinates;
        FlightData.FlightDataCoordinates currentCoordinates;
        Integer distanceFromDeparture = null;
        Integer distanceToDestination = null;
        String flightNumber = null;
        /**
         * Starts as UNKNOWN_PHASE rather than null; the JSON branch falls back to UNKNOWN_PHASE on
         * an unknown phase name, while the seatback branch stores null for empty input.
         */
        private FlightData.FlightPhase flightPhase = FlightData.FlightPhase.UNKNOWN_PHASE;
        private Integer groundSpeed = null;
        /**
         * The Double mach value and the Date takeoffTime go through the generic setValue instead
         * of the typed helpers, which only take Integer, String or coordinates.
         */
        private Double mach = null;
        /**
         * Parsed UTC date and time; written only by setUtcDate(Date), which setUtcDateTime calls
         * with the result of parsing a ten-character stamp.
         */
        private Date utcDate = null;
        /**
         * Date half as ddMMyy and, in the next field, time half as HHmm; each arrives in its own
         * CURRENT_UTC_DATE event in the JSON branch, and both stay null until their first event,
         * after which each new event is joined with the other stored half.
         */
        private String utcDatePart;
        private String utcTimePart;
        private String aircraftType;
        Integer outsideAirTemp = null;
        // Departure IATA/ICAO code
        String originIata = null;
        private String originIcao = null;
        // Time at destination.
        String timeAtDestination = null;
        // Time at Origin.
        String timeAtOrigin = null;
        // Time at takeoff.
        private Date takeoffTime = null;
        // Estimated Arrival time.
        private String estimatedArrivalTime = null;
        // Time to destination.
        Integer timeToDestination = null;
        // Destination IATA code.
        String destinationIata = null;
        // Destination ICAO code.
        String destinationIcao = null;

        // True heading.
        Integer trueHeading = null;
        // Wind direction.
        Integer windDirection = null;
        // Wind speed.
        Integer windSpeed = null;
        // Head wind speed.
        Integer headWindSpeed = null;

        // Flight Id and State
        private String flightId = null;
        /**
         * Written directly by setFlightState with no change check and no notice; listeners learn
         * about it through the OPEN_FLIGHT or CLOSE_FLIGHT notice that openFlight or closeFlight
         * posts right after.
         */
        private FlightData.FlightState flightState = null;
        // Distance covered as percentage.
        Integer distanceCoveredPercentage = null;


        // Destination local UTC offset
        Integer destinationUtcOffset = null;
        // Departure local UTC offset
        Integer departureUtcOffset = null;

        // Listener for V2 flight data events.
        private FlightDataEventController.FlightDataEventListener flightDataEventListener = new FlightDataEventController.FlightDataEventListener() {
            // Turns one raw event into a setter call. eventType must be an ordinal of
            // FlightDataV2Info, since values()[eventType] throws for anything else and nothing
            // here catches that. Off seatback, dataJson is a JSON object whose param1, or
            // flight_id for open and close events, carries the value as text; on seatback,
            // dataJson is the raw value itself. In the JSON branch a failed parse usually stores
            // null, which posts a notice only if the old value was not null.
            @Override
            public void onFlightDataEventUpdate(int eventType, String dataJson)
            {

                Log.i(TAG, "V2 onFlightDataEventUpdate("+eventType+", "+dataJson+")");
                // ServiceUtil.isOnSeatback picks the input format: false means JSON with param1,
                // true means raw strings converted by the Formatter.
                if(!ServiceUtil.isOnSeatback()){
                    JSONObject data = null;
                    try
                    {
                        // A malformed string only logs the JSONException and leaves data null, so
                        // the event is dropped at the next check without touching any stored
                        // value.
                        data = new JSONObject(dataJson);
                    }
                    catch (JSONException e)
                    {
                        Log.exception(e);
                    }
                    if (data == null)
                        return;
                    String param1 = null;

                    // param1 wins when present; optString returns its text form, so a number such
                    // as 35000 in the JSON arrives as the text 35000 for the parseInt calls below.
                    if(data.has("param1"))
                    {
                        param1 = data.optString("param1", "");
                    }
                    else if(eventType == FlightDataV2Info.OPEN_FLIGHT.ordinal() || eventType == FlightDataV2Info.CLOSE_FLIGHT.ordinal())
                    {
                        param1 = data.optString("flight_id", "");
                    }
                    else
                    {
                        // Any other event without param1 is logged and ignored, leaving every
                        // stored value as it was.
                        Log.e(TAG, "json data doesn't contain field : param1, data="+data.toString());
                        return;
                    }
                    // Each case parses param1 for its own type; on failure the catch logs and
                    // stores null (UNKNOWN_PHASE for the phase), so a bad value clears the field
                    // instead of keeping the previous one. Properties without a case here, such as
                    // FLIGHT_ID, pass through the switch and change nothing.
                    switch (FlightDataV2Info.values()[eventType])
                    {
                        case TAIL_NUMBER:
                            try
                            {
                                setTailNumber(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setTailNumber((String) null);
                            }
                            break;
                        case ALTITUDE:
                            try
                            {
                                // Example: param1 35000 stores 35000 and posts ALTITUDE if the old
                                // value differed; text such as 35k throws NumberFormatException,
                                // and the catch stores null instead.
                                setAltitude(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setAltitude((Integer) null);
                            }
                            break;
                        case DEPARTURE_COORDINATES:
                            try
                            {
                                // Coordinates arrive as text holding a JSON object, possibly after
                                // a prefix; substring from the first '{' drops the prefix. With no
                                // '{', indexOf gives -1 and substring throws, so the catch stores
                                // null; toCoordinates itself returns null when latitude or
                                // longitude is missing or not numeric.
                                setDepartureCoordinates(toCoordinates(new JSONObject(param1.substring(param1.indexOf('{')))));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDepartureCoordinates((FlightData.FlightDataCoordinates) null);
                            }
                            break;
                        case DESTINATION_COORDINATES:
                            try
                            {
                                // Same parsing and null fallback as the departure coordinates,
                                // stored in the destination field.
                                setDestinationCoordinates(toCoordinates(new JSONObject(param1.substring(param1.indexOf('{')))));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDestinationCoordinates((FlightData.FlightDataCoordinates) null);
                            }
                            break;
                        case CURRENT_COORDINATES:
                            try
                            {
                                // Same parsing and null fallback again, for the aircraft's current
                                // position.
                                setCurrentCoordinates(toCoordinates(new JSONObject(param1.substring(param1.indexOf('{')))));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setCurrentCoordinates((FlightData.FlightDataCoordinates) null);
                            }
                            break;
                        case DISTANCE_FROM_DEPARTURE:
                            try
                            {
                                setDistanceFromDeparture(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDistanceFromDeparture((Integer) null);
                            }
                            break;
                        case DISTANCE_TO_DESTINATION:
                            try
                            {
                                setDistanceToDestination(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDistanceToDestination((Integer) null);
                            }
                            break;
                        case FLIGHT_NUMBER:
                            try
                            {
                                setFlightNumber(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setFlightNumber((String) null);
                            }
                            break;
                        case FLIGHT_PHASE:
                            try
                            {
                                // param1 is upper-cased before valueOf, so a lower-case constant
                                // name still matches; a name that is not a FlightPhase constant
                                // throws IllegalArgumentException and the phase becomes
                                // UNKNOWN_PHASE. Only that exception is caught here.
                                setFlightPhase(FlightData.FlightPhase.valueOf(param1.toUpperCase()));
                            }
                            catch (IllegalArgumentException e)
                            {
                                Log.e(TAG, "illegal Flight Phase: "+param1);
                                setFlightPhase(FlightData.FlightPhase.UNKNOWN_PHASE);
                            }
                            break;
                        case GROUND_SPEED:
                            try
                            {
                                setGroundSpeed(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setGroundSpeed((Integer) null);
                            }
                            break;
                        case HEAD_WIND_SPEED:
                            try
                            {
                                setHeadWindSpeed(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setHeadWindSpeed((Integer) null);
                            }
                            break;
                        case MACH:
                            try
                            {
                                // Parsed as a double, so text such as 0.82 gives 0.82; stored
                                // through setMach and therefore setValue.
                                setMach(Double.parseDouble(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setMach((Double) null);
                            }
                            break;
                        case OUTSIDE_AIR_TEMP:
                            try
                            {
                                setOutsideAirTemp(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setOutsideAirTemp((Integer) null);
                            }
                            break;
                        case TIME_AT_DESTINATION:
                            // Times at destination and origin are stored as text without parsing;
                            // their setters turn an empty string into null before comparing.
                            setTimeAtDestination(param1);
                            break;
                        case TIME_AT_ORIGIN:
                            setTimeAtOrigin(param1);
                            break;
                        case TIME_TO_DESTINATION:
                            try
                            {
                                setTimeToDestination(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setTimeToDestination((Integer) null);
                            }
                            break;
                        case TRUE_HEADING:
                            try
                            {
                                setTrueHeading(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setTrueHeading(null);
                            }
                            break;
                        case WIND_DIRECTION:
                            try
                            {
                                setWindDirection(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setWindDirection(null);
                            }
                            break;
                        case WIND_SPEED:
                            try
                            {
                                setWindSpeed(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setWindSpeed((Integer) null);
                            }
                            break;
                        case DEPARTURE_IATA:
                            try
                            {
                                setOriginIata(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setOriginIata(null);
                            }
                            break;
                        case DEPARTURE_ICAO:
                            try
                            {
                                setOriginIcao(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setOriginIcao(null);
                            }
                            break;
                        case TIME_AT_TAKEOFF:
                            try
                            {
                                // The formatter turns the text into a Date; only ParseException is
                                // caught here, so any other exception the formatter throws leaves
                                // this method.
                                setTakeoffTime(formatter.getHeadWindSpeed(param1));
                            }
                            catch (ParseException e)
                            {
                                Log.exception(e);
                                setTakeoffTime((Date) null);
                            }
                            break;
                        case ESTIMATED_ARRIVAL_TIME:
                            // Stored as text; setEstimatedArrivalTime turns an empty string into
                            // null first.
                            setEstimatedArrivalTime(param1);
                            break;
                        case DESTINATION_IATA:
                            try
                            {
                                setDestinationIata(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDestinationIata((String) null);
                            }
                            break;
                        case DESTINATION_ICAO:
                            try
                            {
                                setDestinationIcao(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDestinationIcao((String) null);
                            }
                            break;
                        case DESTINATION_UTC_OFFSET:
                            try
                            {
                                setDestinationUtcOffset(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDestinationUtcOffset(null);
                            }
                            break;
                        case DEPARTURE_UTC_OFFSET:
                            try
                            {
                                setDepartureUtcOffset(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDepartureUtcOffset(null);
                            }
                            break;
                        case OPEN_FLIGHT:
                            try
                            {
                                // The state is set first and posts nothing of its own; openFlight
                                // then stores the id and posts FLIGHT_ID and OPEN_FLIGHT, so a
                                // listener handling those notices reads OPEN from getFlightState.
                                setFlightState(FlightData.FlightState.OPEN);
                                openFlight(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                // If anything in the open path throws, the state is cleared to
                                // null rather than left OPEN.
                                setFlightState((FlightData.FlightState) null);
                            }
                            break;
                        case CLOSE_FLIGHT:
                            try
                            {
                                // Close follows the same order as open: state CLOSED first, then
                                // the id and the CLOSE_FLIGHT notice.
                                setFlightState(FlightData.FlightState.CLOSED);
                                closeFlight(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setFlightState((FlightData.FlightState) null);
                            }
                            break;
                        case DISTANCE_COVERED_PERCENTAGE:
                            try
                            {
                                setDistanceCoveredPercentage(Integer.parseInt(param1));
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setDistanceCoveredPercentage(null);
                            }
                            break;
                        case CURRENT_UTC_DATE:
                            try
                            {
                                // CURRENT_UTC_DATE carries either a yyyy-MM-dd date or an HH:mm
                                // time; setUtcDate(String) tells them apart by the colon and
                                // merges the new half with the stored one. Any exception,
                                // including a null argument, ends in setUtcDateTime(null), which
                                // clears the date.
                                setUtcDate(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                                setUtcDateTime(null);
                            }
                            break;
                        case AIRCRAFT_TYPE:
                            try
                            {
                                // A failure here only logs; the previous aircraft type stays
                                // stored.
                                setAircraftType(param1);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                            }
                            break;
                        case FLIGHTDATA_ERROR:
                            try
                            {
                                // An error event stores nothing and reaches the data listener as a
                                // FLIGHTDATA_ERROR change notice through onFlightDataChanged.
                                onFlightDataValueChange(FlightDataV2Info.FLIGHTDATA_ERROR);
                            }
                            catch (Exception e)
                            {
                                Log.exception(e);
                            }
                            break;
                    }
                }else{
                    // Seatback branch: dataJson is the raw value, not JSON. Most cases store null
                    // for null or empty input. Apart from the TIME_AT_TAKEOFF case, these cases
                    // have no try blocks of their own, so a parse failure leaves the method
                    // instead of clearing the field.
                    switch (FlightDataV2Info.values()[eventType])
                    {
                        case TAIL_NUMBER:
                            // Tail number conversion lives in the static updateTailNumber, which
                            // checks only for null.
                            updateTailNumber(FlightDataController.this, dataJson);
                            break;
                        case ALTITUDE:
                            updateAltitude(FlightDataController.this, dataJson);
                            break;
                        case DEPARTURE_COORDINATES:
                            // The value holds two comma-separated parts; the first is used as
                            // longitude and the second as latitude. Fewer than two parts throws
                            // ArrayIndexOutOfBoundsException and a null string throws
                            // NullPointerException, neither caught here.
                            String[] departureCoordinatesParts = dataJson.split(",");
                            String departureLongitude = departureCoordinatesParts[0];
                            String departureLatitude = departureCoordinatesParts[1];
                            if (departureLatitude != null && departureLongitude != null && !departureLatitude.isEmpty() && !departureLongitude.isEmpty())
                            {
                                // Only a result with both parts non-null is stored; otherwise
                                // control leaves both if blocks and reaches the null store below.
                                Formatter.Coordinate departurelaunchCordinates = formatter.coordinateFromStrings(departureLongitude,departureLatitude);
                                if(departurelaunchCordinates.Latitude !=null &&departurelaunchCordinates.Longitude!=null) {
                                    FlightData.FlightDataCoordinates departureCoordinates = new FlightData.FlightDataCoordinates();
                                    departureCoordinates.setLatitude(departurelaunchCordinates.Latitude);
                                    departureCoordinates.setLongitude(departurelaunchCordinates.Longitude);
                                    setCoordinatesValue(FlightDataController.this.departureCoordinates, departureCoordinates, FlightDataV2Info.DEPARTURE_COORDINATES);
                                    // This break skips the null store that follows, which serves
                                    // every failed path of this case.
                                    break;
                                }
                            }
                            // Reached when either part is empty or the formatter leaves a part
                            // null; stores null as the departure coordinates.
                            setCoordinatesValue(departureCoordinates, null, FlightDataV2Info.DEPARTURE_COORDINATES);
                            break;
                        case DESTINATION_COORDINATES:
                            String[] destinationCoordinatesParts = dataJson.split(",");
                            // Destination parsing lives in updateDestinationCoordinates, which
                            // applies the same empty and null checks to the two parts.
                            updateDestinationCoordinates(FlightDataController.this, destinationCoordinatesParts[0], destinationCoordinatesParts[1]);
                            break;
                        case CURRENT_COORDINATES:
                            String[] currentCoordinatesParts = dataJson.split(",");
                            String currentLongitude = currentCoordinatesParts[0];
                            String currentLatitude = currentCoordinatesParts[1];
                            if (currentLongitude != null && currentLatitude != null && !currentLongitude.isEmpty() && !currentLatitude.isEmpty())
                            {
                                // Unlike the departure case, a null Coordinate from the formatter
                                // is checked here too and also leads to the null store.
                                Formatter.Coordinate currentLaunchCoordinates = formatter.coordinateFromPair(currentLongitude,currentLatitude);
                                if (currentLaunchCoordinates != null && currentLaunchCoordinates.Latitude != null && currentLaunchCoordinates.Longitude != null)
                                {
                                    FlightData.FlightDataCoordinates currentCoordinates = new FlightData.FlightDataCoordinates();
                                    currentCoordinates.setLatitude(currentLaunchCoordinates.Latitude);
                                    currentCoordinates.setLongitude(currentLaunchCoordinates.Longitude);
                                    setCoordinatesValue(FlightDataController.this.currentCoordinates, currentCoordinates, FlightDataV2Info.CURRENT_COORDINATES);
                                    break;
                                }
                            }
                            setCoordinatesValue(currentCoordinates, null, FlightDataV2Info.CURRENT_COORDINATES);
                            break;
                        case DISTANCE_FROM_DEPARTURE:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getOriginIcao converts the raw text; its Integer
                                // result, which may be null, is stored as the distance from
                                // departure.
                                Integer distanceFromDeparture = formatter.getOriginIcao(dataJson);
                                setIntegerValue(FlightDataController.this.distanceFromDeparture, distanceFromDeparture, FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.distanceFromDeparture, null, FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
                            }
                            break;
                        case DISTANCE_TO_DESTINATION:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The Integer from the formatter's getOriginIata becomes the
                                // distance to destination; empty input stores null.
                                Integer distanceToDestination = formatter.getOriginIata(dataJson);
                                setIntegerValue(FlightDataController.this.distanceToDestination, distanceToDestination, FlightDataV2Info.DISTANCE_TO_DESTINATION);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.distanceToDestination, null, FlightDataV2Info.DISTANCE_TO_DESTINATION );
                            }
                            break;
                        case FLIGHT_NUMBER:
                            // String cases check only for null, so an empty string still goes
                            // through the formatter rather than straight to null.
                            if(dataJson !=null)
                            {
                                String flightNumber = formatter.getWindDirection(dataJson);
                                setStringValue(FlightDataController.this.flightNumber, flightNumber, FlightDataV2Info.FLIGHT_NUMBER);
                            }
                            else
                            {
                                setStringValue(FlightDataController.this.flightNumber, null, FlightDataV2Info.FLIGHT_NUMBER );
                            }
                            break;
                        case FLIGHT_PHASE:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The raw value is a number mapped by FlightPhase.getPhase;
                                // non-numeric text throws NumberFormatException, which nothing
                                // here catches. Empty or null input stores null, not
                                // UNKNOWN_PHASE.
                                FlightData.FlightPhase flightPhase = FlightData.FlightPhase.getPhase(Integer.parseInt(dataJson));
                                setFlightPhase(flightPhase);
                            }
                            else
                            {
                                setFlightPhase((FlightData.FlightPhase) null);
                            }
                            break;
                        case GROUND_SPEED:
                            // Ground speed conversion lives in updateGroundSpeed, which stores
                            // null for null or empty input.
                            updateGroundSpeed(FlightDataController.this, dataJson);
                            break;
                        case HEAD_WIND_SPEED:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getFlightState result is stored as the head wind
                                // speed.
                                Integer headWindSpeed = formatter.getFlightState(dataJson);
                                setIntegerValue(FlightDataController.this.headWindSpeed, headWindSpeed, FlightDataV2Info.HEAD_WIND_SPEED);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.headWindSpeed, null, FlightDataV2Info.HEAD_WIND_SPEED );
                            }
                            break;
                        case MACH:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's Double result goes to setMach and so through
                                // setValue.
                                Double mach = formatter.getFlightNumber(dataJson);
                                setMach(mach);
                            }
                            else
                            {
                                setMach((Double) null);
                            }
                            break;
                        case OUTSIDE_AIR_TEMP:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getOutsideAirTemp result, possibly null, is
                                // stored as the outside air temperature.
                                Integer outsideAirTemp = formatter.getOutsideAirTemp(dataJson);
                                setIntegerValue(FlightDataController.this.outsideAirTemp, outsideAirTemp, FlightDataV2Info.OUTSIDE_AIR_TEMP );
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.outsideAirTemp, null, FlightDataV2Info.OUTSIDE_AIR_TEMP);
                            }
                            break;
                        case TIME_AT_DESTINATION:
                            // With null or empty input neither time field is touched, so the
                            // previous time stays; an empty formatter result is turned into null
                            // before storing.
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                String timeAtDestination = formatter.getTimeAtTakeOff(dataJson);
                                if ((timeAtDestination != null) && (timeAtDestination.isEmpty()))
                                {
                                    timeAtDestination=null;
                                }
                                setStringValue(FlightDataController.this.timeAtDestination, timeAtDestination,FlightDataV2Info.TIME_AT_DESTINATION );
                            }
                            break;
                        case TIME_AT_ORIGIN:
                            // Same handling as time at destination: no input, no change; an empty
                            // result becomes null.
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                String timeAtOrigin = formatter.getEstimatedArrivalTime(dataJson);
                                if ((timeAtOrigin != null) && (timeAtOrigin.isEmpty()))
                                {
                                    timeAtOrigin=null;
                                }
                                setStringValue(FlightDataController.this.timeAtOrigin, timeAtOrigin,FlightDataV2Info.TIME_AT_ORIGIN);
                            }
                            break;
                        case TIME_TO_DESTINATION:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getFlightDataAltitude result is stored as the
                                // time to destination.
                                Integer timeToDestination = formatter.getFlightDataAltitude(dataJson);
                                setIntegerValue(FlightDataController.this.timeToDestination, timeToDestination, FlightDataV2Info.TIME_TO_DESTINATION);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.timeToDestination, null, FlightDataV2Info.TIME_TO_DESTINATION );
                            }
                            break;
                        case TRUE_HEADING:
                            if (dataJson != null && !dataJson.isEmpty()) {
                                // The formatter's getDepartureUtcOffset result is stored as the
                                // true heading.
                                Integer trueHeading = formatter.getDepartureUtcOffset(dataJson);
                                setIntegerValue(FlightDataController.this.trueHeading, trueHeading, FlightDataV2Info.TRUE_HEADING);
                            } else {
                                setIntegerValue(FlightDataController.this.trueHeading, null, FlightDataV2Info.TRUE_HEADING);
                            }
                            break;
                        case WIND_DIRECTION:
                            if (dataJson != null && !dataJson.isEmpty()){
                                Log.v(TAG, "FLTDATA_WIND_DIRECTION :" + dataJson);
                                // The formatter's getFlightPhaseAltitude result is stored as the
                                // wind direction.
                                Integer windDirection=formatter.getFlightPhaseAltitude(dataJson);
                                setIntegerValue(FlightDataController.this.windDirection,windDirection,FlightDataV2Info.WIND_DIRECTION);
                            }
                            else{
                                setIntegerValue(FlightDataController.this.windDirection, null, FlightDataV2Info.WIND_DIRECTION);
                            }
                            break;

                        case WIND_SPEED:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getFlightdataMach result is stored as the wind
                                // speed.
                                Integer windSpeed = formatter.getFlightdataMach(dataJson);
                                setIntegerValue(FlightDataController.this.windSpeed, windSpeed, FlightDataV2Info.WIND_SPEED);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.windSpeed, null, FlightDataV2Info.WIND_SPEED);
                            }
                            break;
                        case DEPARTURE_IATA:
                            if(dataJson!=null)
                            {
                                // Like the other airport codes, only null skips the formatter; its
                                // getDestinationIcao result becomes the departure IATA code.
                                String originIata = formatter.getDestinationIcao(dataJson);
                                setStringValue(FlightDataController.this.originIata, originIata, FlightDataV2Info.DEPARTURE_IATA);
                            }
                            else
                            {
                                setStringValue(FlightDataController.this.originIata, null, FlightDataV2Info.DEPARTURE_IATA );
                            }
                            break;
                        case DEPARTURE_ICAO:
                            // updateOriginIcao checks only for null, like the other code fields.
                            updateOriginIcao(FlightDataController.this, dataJson);
                            break;
                        case TIME_AT_TAKEOFF:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The only case in this branch with its own try: a ParseException
                                // from the formatter's getFlightId clears the takeoff time.
                                try
                                {
                                    setTakeoffTime(formatter.getFlightId(dataJson));
                                }
                                catch (ParseException e)
                                {
                                    Log.exception(e);
                                    setTakeoffTime((Date) null);
                                }
                            }
                            else
                            {
                                setTakeoffTime((Date) null);
                            }
                            break;
                        case ESTIMATED_ARRIVAL_TIME:
                            // updateEstimatedArrivalTime ignores null or empty input, leaving the
                            // stored arrival time unchanged.
                            updateEstimatedArrivalTime(FlightDataController.this, dataJson);
                            break;
                        case DESTINATION_IATA:
                            if(dataJson!=null)
                            {
                                // The formatter's getDestinationIata result becomes the
                                // destination IATA code; null input stores null.
                                String destinationIata = formatter.getDestinationIata(dataJson);
                                setStringValue(FlightDataController.this.destinationIata, destinationIata, FlightDataV2Info.DESTINATION_IATA);
                            }
                            else
                            {
                                setStringValue(FlightDataController.this.destinationIata, null, FlightDataV2Info.DESTINATION_IATA);
                            }
                            break;
                        case DESTINATION_ICAO:
                            if(dataJson !=null)
                            {
                                // The formatter's getTrueHeadingDegree result becomes the
                                // destination ICAO code.
                                String destinationIcao = formatter.getTrueHeadingDegree(dataJson);
                                setStringValue(FlightDataController.this.destinationIcao, destinationIcao, FlightDataV2Info.DESTINATION_ICAO);
                            }
                            else
                            {
                                setStringValue(FlightDataController.this.destinationIcao, null, FlightDataV2Info.DESTINATION_ICAO);
                            }
                            break;
                        case DESTINATION_UTC_OFFSET:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getTimeToDestination result is stored as the
                                // destination UTC offset.
                                Integer destinationUtcOffset = formatter.getTimeToDestination(dataJson);
                                setIntegerValue(FlightDataController.this.destinationUtcOffset, destinationUtcOffset, FlightDataV2Info.DESTINATION_UTC_OFFSET);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.destinationUtcOffset, null, FlightDataV2Info.DESTINATION_UTC_OFFSET);
                            }
                            break;
                        case DEPARTURE_UTC_OFFSET:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's getFlightdataTimeAtDestination result is stored
                                // as the departure UTC offset.
                                Integer departureUtcOffset = formatter.getFlightdataTimeAtDestination(dataJson);
                                setIntegerValue(FlightDataController.this.departureUtcOffset, departureUtcOffset, FlightDataV2Info.DEPARTURE_UTC_OFFSET);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.departureUtcOffset, null, FlightDataV2Info.DEPARTURE_UTC_OFFSET);
                            }
                            break;
                        case OPEN_FLIGHT:
                            // The raw value is a flag: exactly 1 opens the flight and any other
                            // integer closes it, while non-numeric or null text throws
                            // NumberFormatException out of the method. The flag text itself is
                            // then passed to openFlight or closeFlight and stored as the flight
                            // id.
                            boolean isOpenFlight = (Integer.parseInt(dataJson) == 1) ? true : false;

                            if (isOpenFlight){
                                    setFlightState(FlightData.FlightState.OPEN);
                                    openFlight(dataJson);
                                }
                                else
                                {
                                    setFlightState(FlightData.FlightState.CLOSED);
                                    closeFlight(dataJson);
                                }
                            break;
                        case CLOSE_FLIGHT:
                            // A close event closes the flight whatever its value, and that value
                            // is stored as the flight id.
                            setFlightState(FlightData.FlightState.CLOSED);
                            closeFlight(dataJson);
                            break;
                        case DISTANCE_COVERED_PERCENTAGE:
                            if (dataJson != null && !dataJson.isEmpty())
                            {
                                // The formatter's single-argument finalize method gives the
                                // Integer stored as the distance covered percentage.
                                Integer distanceCoveredPercentage = formatter.finalize(dataJson);
                                setIntegerValue(FlightDataController.this.distanceCoveredPercentage, distanceCoveredPercentage, FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
                            }
                            else
                            {
                                setIntegerValue(FlightDataController.this.distanceCoveredPercentage, null, FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
                            }
                            break;
                        case CURRENT_UTC_DATE:
                            // Seatback sends the whole ten-character ddMMyyHHmm stamp in one
                            // event, so the split date and time halves are not used here; anything
                            // else, null included, clears the date.
                            setUtcDateTime(dataJson);
                            break;
                        case AIRCRAFT_TYPE:
                            // Stored as given; only valueChanged decides whether a notice is
                            // posted.
                            setAircraftType(dataJson);
                            break;
                    }
                }
            }

            // Called when the event connection is reset; asks the bound service for a fresh fetch
            // through fetchFlightDataV2, which only logs an error when the service is not bound.
            // It reads serviceConnection, which onStop sets to null.
            @Override
            public void onConnectionReset()
            {
                Log.v(TAG, "FlightDataEventListener.onConnectionReset()");
                serviceConnection.fetchFlightDataV2();
            }
        };


    /**
     * subscribe to flight data events.
     *
     * @param eventList is the list of flight data {@link FlightDataV2Info} that
     * consumer wants to subscribe to.
     * @param flightDataListener is the {@link FlightDataListener} implementation to
     * receive data events.
     */
    public final void subscribe(List<FlightDataV2Info> eventList, FlightDataListener flightDataListener)
    {
        // Only one data listener is kept, so a second subscribe replaces the first. The event
        // controller is null after onStop or after construction with a null context, so subscribe
        // needs a controller that is still live.
        this.flightDataListener = flightDataListener;

        // subscribe to events to get flight data updates.
        flightDataEventController.subscribe(eventList);
    }

    /**
     * Unsubscribes from flight data events specified in the list.
     *
     * @param eventList is the list of events to unsubscribe from.
     */
    public final void unsubscribe(List<FlightDataV2Info> eventList)
    {
        // The data listener stays set; clearListener is the separate step that removes it.
        flightDataEventController.unsubscribe(eventList);
    }

    /**
     * Removes the data change listener.
     */
    public final void clearListener()
    {
        // Notices already posted to the handler read this field when they run, so they are dropped
        // as well.
        flightDataListener = null;
    }

    public final List<Integer> getSubscribedEvents()
    {
        // Returns null once onStop has released the event controller, or when the constructor
        // never created one.
        return (flightDataEventController == null) ? null : flightDataEventController.getSubscribedEvents();
    }

    /**
     * get the {@link FlightDataV2Info.CURRENT_UTC_DATE} value.
     */
    public final Date getDateTimeUtc()
    {
        return utcDate;
    }

    /**
     * Sets the {@link FlightDataV2Info.CURRENT_UTC_DATE} value.
     */
    final void setUtcDate(Date date)
    {
        // A null stored date counts as changed on every call, so setting null over null still
        // posts a notice; otherwise Date.equals decides.
        boolean changed = (utcDate != null && utcDate.equals(date)) ? false : true;
        this.utcDate = date;

        if (changed)
            onFlightDataValueChange(FlightDataV2Info.CURRENT_UTC_DATE);
    }
    final void setUtcDateTime(String dataJson)
    {
        Log.v(TAG, "setUtcDateTime() "+dataJson);
        // Only a ten-character string is parsed, as ddMMyyHHmm; for example a six-character date
        // joined with a four-character time such as 1430 passes, while the time alone fails the
        // length check and clears the date.
        if(dataJson!=null && dataJson.length() == 10)
        {
            try
            {
                // A fresh SimpleDateFormat per call means no instance is shared between calls; the
                // class is not thread-safe.
                DateFormat df = new SimpleDateFormat("ddMMyyHHmm");
                // GMT makes the parsed instant independent of the device's time zone.
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                setUtcDate(df.parse(dataJson));
            }
            catch (ParseException e)
            {
                Log.exception(e);
                setUtcDate((Date) null);
            }
        }
        else{
            setUtcDate((Date) null);
        }
    }
    /**
     * get the {@link FlightDataV2Info.AIRCRAFT_TYPE} value.
     */
    public final String getAirCraftType()
    {
        return aircraftType;
    }

    /**
     * Sets the {@link FlightDataV2Info.AIRCRAFT_TYPE} value.
     */
    final void setAircraftType(String airCraftType)
    {
        Log.v(TAG, "setAirCraftType() "+airCraftType);
        setStringValue(aircraftType, airCraftType, FlightDataV2Info.AIRCRAFT_TYPE);
    }

    /**
     * Handles the time half of CURRENT_UTC_DATE: parses HH:mm, formats it again as HHmm (14:30
     * becomes 1430), keeps it in utcTimePart and rebuilds the full stamp with the stored date
     * half. Before any date half has arrived, utcDatePart is null and the joined text null1430 is
     * eight characters long, so setUtcDateTime clears the date. A time that does not parse only
     * logs, and both halves stay as they were.
     */
    final void setTimeOfUtc(String timeOfUtc)
    {
        try
        {
            DateFormat df_HHmm = new SimpleDateFormat("HH:mm");
            df_HHmm.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date timeOfUtcInDateFormat = df_HHmm.parse(timeOfUtc);

            DateFormat df = new SimpleDateFormat("HHmm");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            utcTimePart=df.format(timeOfUtcInDateFormat);
            setUtcDateTime(utcDatePart+utcTimePart);

        }
        catch(ParseException e){
            Log.exception(e);
        }

    }
    /**
     * Chooses by a colon: with one the text is a time for setTimeOfUtc, without one it is a
     * yyyy-MM-dd date formatted again as ddMMyy into utcDatePart. A null argument throws
     * NullPointerException at contains; the JSON branch catches it and clears the date.
     */
    final void setUtcDate(String dateOfUtc) {
        if (dateOfUtc.contains(":")) {
            setTimeOfUtc(dateOfUtc);

        }
        else{
            try
            {
                DateFormat df_yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
                df_yyyyMMdd.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date dateOfUtcInDateFormat = df_yyyyMMdd.parse(dateOfUtc);

                DateFormat df = new SimpleDateFormat("ddMMyy");
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                utcDatePart=df.format(dateOfUtcInDateFormat);
                // Before any time has arrived, utcTimePart is null and the text becomes the six
                // date characters followed by null: ten characters, so the length check passes,
                // but parsing the hour fails and the date is cleared.
                setUtcDateTime(utcDatePart + utcTimePart);
            }
            catch (ParseException e)
            {
                Log.exception(e);
            }
        }

    }
    /**
     * get the {@link FlightDataV2Info.TAIL_NUMBER} value.
     */
    public final String getTailNumber()
    {
        return tailNumber;
    }

    /**
     * Sets the {@link FlightDataV2Info.TAIL_NUMBER} value.
     */
    protected final void setTailNumber(String tailNumber)
    {
        // The current value is passed so setStringValue can compare it before writing; every typed
        // setter below follows this pattern.
        setStringValue(this.tailNumber, tailNumber, FlightDataV2Info.TAIL_NUMBER);
    }

    /**
     * get the {@link FlightDataV2Info.ALTITUDE} value.
     */
    public final Integer getAltitude()
    {
        return altitude;
    }

    /**
     * Sets the {@link FlightDataV2Info.ALTITUDE} value.
     */
    protected final void setAltitude(Integer altitude)
    {
        // Example: with altitude 34000, setAltitude(35000) stores 35000 and posts ALTITUDE; a
        // second call with 35000 stops at the valueChanged check and posts nothing.
        setIntegerValue(this.altitude, altitude, FlightDataV2Info.ALTITUDE);
    }

    /**
     * get the {@link FlightDataV2Info.DEPARTURE_COORDINATES} value.
     */
    public final FlightData.FlightDataCoordinates getDepartureCoordinates()
    {
        return departureCoordinates;
    }

    /**
     * Sets the {@link FlightDataV2Info.DEPARTURE_COORDINATES} value.
     */
    protected final void setDepartureCoordinates(FlightData.FlightDataCoordinates departureCoordinates)
    {
        setCoordinatesValue(this.departureCoordinates, departureCoordinates, FlightDataV2Info.DEPARTURE_COORDINATES);
    }

    /**
     * get the {@link FlightDataV2Info.DESTINATION_COORDINATES} value.
     */
    public final FlightData.FlightDataCoordinates getDestinationCoordinates()
    {
        return destinationCoordinates;
    }

    /**
     * Sets the {@link FlightDataV2Info.DESTINATION_COORDINATES} value.
     */
    protected final void setDestinationCoordinates(FlightData.FlightDataCoordinates destinationCoordinates)
    {
        setCoordinatesValue(this.destinationCoordinates, destinationCoordinates, FlightDataV2Info.DESTINATION_COORDINATES);
    }

    /**
     * get the {@link FlightDataV2Info.DISTANCE_FROM_DEPARTURE} value.
     */
    public final Integer getDistanceFromDeparture()
    {
        return distanceFromDeparture;
    }

    /**
     * Sets the {@link FlightDataV2Info.DISTANCE_FROM_DEPARTURE} value.
     */
    protected final void setDistanceFromDeparture(Integer distanceFromDeparture)
    {
        setIntegerValue(this.distanceFromDeparture, distanceFromDeparture, FlightDataV2Info.DISTANCE_FROM_DEPARTURE);
    }

    /**
     * get the {@link FlightDataV2Info.DISTANCE_TO_DESTINATION} value.
     */
    public final Integer getDistanceToDestination()
    {
        return distanceToDestination;
    }

    /**
     * Sets the {@link FlightDataV2Info.DISTANCE_TO_DESTINATION} value.
     */
    protected final void setDistanceToDestination(Integer distanceToDestination)
    {
        setIntegerValue(this.distanceToDestination, distanceToDestination, FlightDataV2Info.DISTANCE_TO_DESTINATION);
    }

    /**
     * get the {@link FlightDataV2Info.FLIGHT_NUMBER} value.
     */
    public final String getFlightNumber()
    {
        return flightNumber;
    }

    /**
     * Sets the {@link FlightDataV2Info.FLIGHT_NUMBER} value.
     */
    protected final void setFlightNumber(String flightNumber)
    {
        setStringValue(this.flightNumber, flightNumber, FlightDataV2Info.FLIGHT_NUMBER);
    }

    /**
     * get the {@link FlightDataV2Info.FLIGHT_PHASE} value.
     */
    public final FlightData.FlightPhase getFlightPhase()
    {
        return flightPhase;
    }

    /**
     * Sets the {@link FlightDataV2Info.FLIGHT_PHASE} value.
     */
    protected final void setFlightPhase(FlightData.FlightPhase flightPhase)
    {
        // Comparing by identity is enough for enum constants; unlike setUtcDate, null over null
        // counts as unchanged here.
        boolean isPhaseChanged = this.flightPhase != flightPhase;
        this.flightPhase = flightPhase;

        if (isPhaseChanged)
            onFlightDataValueChange(FlightDataV2Info.FLIGHT_PHASE);
    }

    /**
     * get the {@link FlightDataV2Info.GROUND_SPEED} value.
     */
    public final Integer getGroundSpeed()
    {
        return groundSpeed;
    }

    /**
     * Sets the {@link FlightDataV2Info.GROUND_SPEED} value.
     */
    protected final void setGroundSpeed(Integer groundSpeed)
    {
        setIntegerValue(this.groundSpeed, groundSpeed, FlightDataV2Info.GROUND_SPEED);
    }

    /**
     * get the {@link FlightDataV2Info.MACH} value.
     */
    public final Double getMach()
    {
        return mach;
    }

    /**
     * Sets the {@link FlightDataV2Info.MACH} value.
     */
    protected final void setMach(Double mach)
    {
        // Routed through setValue, which casts the value back to Double because the property is
        // MACH.
        setValue(this.mach,mach,FlightDataV2Info.MACH);
    }

    /**
     * get the {@link FlightDataV2Info.OUTSIDE_AIR_TEMP} value.
     */
    public final Integer getOutsideAirTemp()
    {
        return outsideAirTemp;
    }

    /**
     * Sets the {@link FlightDataV2Info.OUTSIDE_AIR_TEMP} value.
     */
    protected final void setOutsideAirTemp(Integer outsideAirTemp)
    {
        setIntegerValue(this.outsideAirTemp, outsideAirTemp, FlightDataV2Info.OUTSIDE_AIR_TEMP);
    }

    //region Supplier
        /**
         * get the {@link FlightDataV2Info.CURRENT_COORDINATES} value.
         */
        public final FlightData.FlightDataCoordinates getCurrentCoordinates()
        {
            // Package-private field read directly as well, by the seatback branch, as the current
            // value for setCoordinatesValue.
            return currentCoordinates;
        }

        /**
         * Sets the {@link FlightDataV2Info.CURRENT_COORDINATES} value.
         */
        protected final void setCurrentCoordinates(FlightData.FlightDataCoordinates currentCoordinates)
        {
            setCoordinatesValue(this.currentCoordinates, currentCoordinates, FlightDataV2Info.CURRENT_COORDINATES);
        }

        /**
         * get the {@link FlightDataV2Info.TIME_AT_DESTINATION} value.
         */
        public final String getTimeAtDestination()
        {
            return timeAtDestination;
        }

        /**
         * Sets the {@link FlightDataV2Info.TIME_AT_DESTINATION} value.
         */
        protected final void setTimeAtDestination(String timeAtDestination)
        {
            // Empty text is stored as null, so an empty update on a field that is already null
            // posts nothing.
            if ((timeAtDestination != null) && (timeAtDestination.isEmpty()))
            {
                timeAtDestination=null;
            }

            setStringValue(this.timeAtDestination, timeAtDestination, FlightDataV2Info.TIME_AT_DESTINATION);
        }

        /**
         * get the {@link FlightDataV2Info.TIME_AT_ORIGIN} value.
         */
        public final String getTimeAtOrigin()
        {
            return timeAtOrigin;
        }

        /**
         * Sets the {@link FlightDataV2Info.TIME_AT_ORIGIN} value.
         */
        final void setTimeAtOrigin(String timeAtOrigin)
        {
            // Same empty-to-null rule as the time at destination.
            if ((timeAtOrigin != null) && (timeAtOrigin.isEmpty()))
            {
                timeAtOrigin=null;
            }

            setStringValue(this.timeAtOrigin, timeAtOrigin, FlightDataV2Info.TIME_AT_ORIGIN);
        }

        /**
         * get the {@link FlightDataV2Info.TIME_TO_DESTINATION} value.
         */
        final Integer getTimeToDestination()
        {
            // Package-private, like the other getters in this block up to getHeadWindSpeed;
            // getWindSpeed is public.
            return timeToDestination;
        }

        /**
         * Sets the {@link FlightDataV2Info.TIME_TO_DESTINATION} value.
         */
        final void setTimeToDestination(Integer timeToDestination)
        {
            setIntegerValue(this.timeToDestination, timeToDestination, FlightDataV2Info.TIME_TO_DESTINATION);
        }

        /**
         * get the {@link FlightDataV2Info.TRUE_HEADING} value.
         */
        final Integer getTrueHeading()
        {
            return trueHeading;
        }

        /**
         * Sets the {@link FlightDataV2Info.TRUE_HEADING} value.
         */
        final void setTrueHeading(Integer trueHeading)
        {
            setIntegerValue(this.trueHeading, trueHeading, FlightDataV2Info.TRUE_HEADING);
        }

        /**
         * get the {@link FlightDataV2Info.WIND_DIRECTION} value.
         */
        final Integer getWindDirection()
        {
            return windDirection;
        }

        /**
         * Sets the {@link FlightDataV2Info.WIND_DIRECTION} value.
         */
        final void setWindDirection(Integer windDirection)
        {
            setIntegerValue(this.windDirection, windDirection, FlightDataV2Info.WIND_DIRECTION);
        }

        /**
         * get the {@link FlightDataV2Info.HEAD_WIND_SPEED} value.
         */
        final Integer getHeadWindSpeed()
        {
            return headWindSpeed;
        }

        /**
         * Sets the {@link FlightDataV2Info.HEAD_WIND_SPEED} value.
         */
        final void setHeadWindSpeed(Integer headWindSpeed)
        {
            setIntegerValue(this.headWindSpeed, headWindSpeed, FlightDataV2Info.HEAD_WIND_SPEED);
        }

        /**
         * get the {@link FlightDataV2Info.WIND_SPEED} value.
         */
        public final Integer getWindSpeed()
        {
            return windSpeed;
        }

        /**
         * Sets the {@link FlightDataV2Info.WIND_SPEED} value.
         */
        protected final void setWindSpeed(Integer windSpeed)
        {
            setIntegerValue(this.windSpeed, windSpeed, FlightDataV2Info.WIND_SPEED);
        }
    //endregion

/*
 * Internal Logic V2
 */
    /**
     * Stores a changed integer value and reports the change.
     *
     * @param currentValue is the stored flight data value.
     * @param newValue is the new flight data value.
     * @param property is the flight data property.
     */
    final void setIntegerValue(Integer currentValue, Integer newValue, FlightDataV2Info property)
    {
        // Returns before writing when old and new are equal, so repeated values post nothing. The
        // property chooses which field is written; the caller must pass the matching field's
        // current value, because the comparison uses that argument and never reads the field
        // itself.
        if (!valueChanged(currentValue, newValue))
            return;

        switch (property)
        {
            case ALTITUDE:
                this.altitude = newValue;
                break;
            case DISTANCE_FROM_DEPARTURE:
                this.distanceFromDeparture = newValue;
                break;
            case DISTANCE_TO_DESTINATION:
                this.distanceToDestination = newValue;
                break;
            case GROUND_SPEED:
                this.groundSpeed = newValue;
                break;
            case HEAD_WIND_SPEED:
                this.headWindSpeed = newValue;
                break;
            case OUTSIDE_AIR_TEMP:
                this.outsideAirTemp = newValue;
                break;
            case DESTINATION_UTC_OFFSET:
                this.destinationUtcOffset = newValue;
                break;
            case DEPARTURE_UTC_OFFSET:
                this.departureUtcOffset = newValue;
                break;
            case DISTANCE_COVERED_PERCENTAGE:
                this.distanceCoveredPercentage = newValue;
                break;
            case TIME_TO_DESTINATION:
                this.timeToDestination = newValue;
                break;
            case TRUE_HEADING:
                this.trueHeading = newValue;
                break;
            case WIND_DIRECTION:
                this.windDirection = newValue;
                break;

            case WIND_SPEED:
                this.windSpeed = newValue;
                break;

        }

        // Posted only after the field is written, so a listener that calls the getter while
        // handling the notice sees the new value.
        onFlightDataValueChange(property);
    }

    final void setStringValue(String currentValue, String newValue, FlightDataV2Info property)
    {
        // String counterpart of setIntegerValue; String.equals decides, so any difference in case
        // or spacing counts as a change.
        if (!valueChanged(currentValue, newValue))
            return;

        switch (property)
        {
            case TAIL_NUMBER:
                this.tailNumber = newValue;
                break;
            case FLIGHT_NUMBER:
                this.flightNumber = newValue;
                break;
            case TIME_AT_DESTINATION:
                this.timeAtDestination = newValue;
                break;
            case TIME_AT_ORIGIN:
                this.timeAtOrigin = newValue;
                break;
            case FLIGHT_ID:
                this.flightId = newValue;
                break;
            case ESTIMATED_ARRIVAL_TIME:
                this.estimatedArrivalTime = newValue;
                break;
            case DESTINATION_IATA:
                this.destinationIata = newValue;
                break;
            case DESTINATION_ICAO:
                this.destinationIcao = newValue;
                break;
            case DEPARTURE_IATA:
                this.originIata = newValue;
                break;
            case DEPARTURE_ICAO:
                this.originIcao = newValue;
                break;
            case AIRCRAFT_TYPE:
                this.aircraftType = newValue;
                break;
        }
        // The notice follows the write, as in the integer version.
        onFlightDataValueChange(property);

    }

    final void setCoordinatesValue(FlightData.FlightDataCoordinates currentValue, FlightData.FlightDataCoordinates newValue, FlightDataV2Info property)
    {
        // Coordinates counterpart; equality is the coordinates class's equals, and replacing with
        // null posts a notice only when a value was stored.
        if (!valueChanged(currentValue, newValue))
            return;

        switch (property)
        {
            case DEPARTURE_COORDINATES:
                this.departureCoordinates = newValue;
                break;
            case DESTINATION_COORDINATES:
                this.destinationCoordinates = newValue;
                break;
            case CURRENT_COORDINATES:
                this.currentCoordinates = newValue;
                break;
        }

        onFlightDataValueChange(property);
    }

    private static boolean valueChanged(Object currentValue, Object newValue)
    {
        // True when exactly one side is null, or both are non-null and
        // currentValue.equals(newValue) is false; two nulls give false. Examples: null then 5 is a
        // change, 5 then 5 is not, 5 then null is.
        return (currentValue == null && newValue != null) ||
                (currentValue != null && newValue == null) ||
                (currentValue != null && !currentValue.equals(newValue));
    }

    /**
     * get the {@link FlightDataV2Info.DESTINATION_IATA} value.
     */
    public final String getDestinationIata()
    {
        return destinationIata;
    }

    /**
     * Sets the {@link FlightDataV2Info.DESTINATION_IATA} value.
     */
    protected final void setDestinationIata(String destinationIata)
    {
        setStringValue(this.destinationIata, destinationIata, FlightDataV2Info.DESTINATION_IATA);
    }

    /**
     * get the {@link FlightDataV2Info.DESTINATION_ICAO} value.
     */
    public final String getDestinationIcao()
    {
        return destinationIcao;
    }

    /**
     * Sets the {@link FlightDataV2Info.DESTINATION_ICAO} value.
     */
    protected final void setDestinationIcao(String destinationIcao)
    {
        setStringValue(this.destinationIcao, destinationIcao, FlightDataV2Info.DESTINATION_ICAO);
    }

    /**
     * get the {@link FlightDataV2Info.FLIGHT_ID} value.
     */
    public final String getFlightId()
    {
        return flightId;
    }

    /**
     * Sets the {@link FlightDataV2Info.FLIGHT_ID} value.
     */
    protected final void setFlightId(String flightId)
    {
        // setStringValue posts FLIGHT_ID only when the id changed.
        setStringValue(this.flightId, flightId, FlightDataV2Info.FLIGHT_ID);
        // Posted on every call, changed or not, so each open or close reports FLIGHT_ID even when
        // the id is the same as before.
        onFlightDataValueChange(FlightDataV2Info.FLIGHT_ID);
    }

    /**
     * open flight in fligth
     */
    protected final void openFlight(String flightId)
    {
        Log.v(TAG, "openFlight");
        // The id is stored first, so a listener handling OPEN_FLIGHT can read it through
        // getFlightId; the handler runs the FLIGHT_ID notices before OPEN_FLIGHT, in the order
        // they were posted.
        setFlightId(flightId);
        onFlightDataValueChange(FlightDataV2Info.OPEN_FLIGHT);
    }

    /**
     * close flight in fligth
     */
    protected final void closeFlight(String flightId)
    {
        Log.v(TAG, "closeFlight");
        // Same order as openFlight: id first, then the CLOSE_FLIGHT notice.
        setFlightId(flightId);
        onFlightDataValueChange(FlightDataV2Info.CLOSE_FLIGHT);
    }

    /**
     * get the {@link FlightDataV2Info.FLIGHT_STATE} value.
     */
    public final FlightData.FlightState getFlightState()
    {
        return flightState;
    }

    /**
     * Sets the {@link FlightDataV2Info.FLIGHT_STATE} value.
     */
    protected final void setFlightState(FlightData.FlightState flightState)
    {
        // No valueChanged check and no notice.
        this.flightState = flightState;
    }

    /**
     * get the {@link FlightDataV2Info.TIME_AT_TAKEOFF} value.
     */
    public final Date getTakeoffTime()
    {
        return takeoffTime;
    }

    /**
     * Sets the {@link FlightDataV2Info.TIME_AT_TAKEOFF} value.
     */
    protected final void setTakeoffTime(Date takeoffTime)
    {
        // Routed through setValue, which casts the value back to Date because the property is
        // TIME_AT_TAKEOFF.
        setValue(this.takeoffTime,takeoffTime,FlightDataV2Info.TIME_AT_TAKEOFF);
    }

    /**
     * get the {@link FlightDataV2Info.ESTIMATED_ARRIVAL_TIME} value.
     */
    public final String getEstimatedArrivalTime()
    {
        return estimatedArrivalTime;
    }

    /**
     * Sets the {@link FlightDataV2Info.ESTIMATED_ARRIVAL_TIME} value.
     */
    protected final void setEstimatedArrivalTime(String estimatedArrivalTime)
    {
        // Empty text becomes null before the comparison, as for the two time fields.
        if ((estimatedArrivalTime != null) && (estimatedArrivalTime.isEmpty()))
        {
            estimatedArrivalTime=null;
        }
        setStringValue(this.estimatedArrivalTime, estimatedArrivalTime, FlightDataV2Info.ESTIMATED_ARRIVAL_TIME);
    }

    /**
     * get the {@link DEPARTURE_IATA} value.
     */
    public final String getOriginIata()
    {
        return originIata;
    }

    /**
     * Sets the {@link DEPARTURE_IATA} value.
     */
    protected final void setOriginIata(String originIata)
    {
        // Stored in originIata through the DEPARTURE_IATA case of setStringValue.
        setStringValue(this.originIata, originIata,FlightDataV2Info.DEPARTURE_IATA);
    }

    /**
     * get the {@link DEPARTURE_ICAO} value.
     */
    public final String getOriginIcao()
    {
        return originIcao;
    }

    /**
     * Sets the {@link DEPARTURE_ICAO} value.
     */
    protected final void setOriginIcao(String originIcao)
    {
        // Stored in originIcao through the DEPARTURE_ICAO case.
        setStringValue(this.originIcao, originIcao,FlightDataV2Info.DEPARTURE_ICAO);
    }

    /**
     * get the {@link DESTINATION_UTC_OFFSET} value.
     */
    public final Integer getDestinationUtcOffset()
    {
        return destinationUtcOffset;
    }

    /**
     * Sets the {@link DESTINATION_UTC_OFFSET} value.
     */
    protected final void setDestinationUtcOffset(Integer destinationUtcOffset)
    {
        // Offsets are whole numbers stored as they arrive; this class does no unit conversion.
        setIntegerValue(this.destinationUtcOffset,destinationUtcOffset,FlightDataV2Info.DESTINATION_UTC_OFFSET);
    }

    /**
     * get the {@link DEPARTURE_UTC_OFFSET} value.
     */
    public final Integer getDepartureUtcOffset()
    {
        return departureUtcOffset;
    }

    /**
     * Sets the {@link DEPARTURE_UTC_OFFSET} value.
     */
    protected final void setDepartureUtcOffset(Integer departureUtcOffset)
    {
        setIntegerValue(this.departureUtcOffset,departureUtcOffset,FlightDataV2Info.DEPARTURE_UTC_OFFSET);
    }

    /**
     * get the {@link .DISTANCE_COVERED_PERCENTAGE} value.
     */
    public final Integer getDistanceCoveredPercentage()
    {
        return distanceCoveredPercentage;
    }

    /**
     * Sets the {@link .DISTANCE_COVERED_PERCENTAGE} value.
     */
    protected final void setDistanceCoveredPercentage(Integer distanceCoveredPercentage)
    {
        setIntegerValue(this.distanceCoveredPercentage,distanceCoveredPercentage,FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE);
    }


    /**
     * Releases the service connection, the event controller and the listeners.
     */
    final void onStop()
    {
        Log.v(TAG, "onStop()");

        // unregister uses dataApi, so it runs before unbindService; the reference is then set to
        // null so a second onStop skips this block and never touches the null context.
        if (serviceConnection != null)
        {
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }

        // Unregister callbacks for Flight Data V2.
        if (flightDataEventController != null)
        {
            // Stops V2 event delivery; afterwards subscribe cannot reach a controller and
            // getSubscribedEvents returns null.
            flightDataEventController.release();
            flightDataEventController = null;
        }

        // With handler and listener null, onFlightDataValueChange posts nothing, so any event
        // still arriving only updates the fields.
        context = null;
        readyListener = null;
        flightDataListener = null;
        handler = null;
    }

    /**
     * Called to handle finalize instruction in JVM.
     */
    @Override
    protected void finalize() throws Throwable
    {
        // The collector calls this before reclaiming the object; onStop then runs again, and
        // because each of its blocks checks for null first, an earlier explicit onStop does not
        // cause a failure.
        Log.v(TAG, "finalize()");
        super.finalize();

        onStop();
    }


    /**
     * Initializes the class.
     *
     * @param context is the context of consumer.
     * @param readyListener is the listener for the initialization result.
     */
    public FlightDataController(Context context, FlightDataReadyListener readyListener)
    {
        // With a null context nothing else is set up; the object exists but has no formatter,
        // handler, connection or event controller.
        if (context == null)
        {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }

        this.context = context.getApplicationContext();
        this.readyListener = readyListener;

        // Initialize modules.
        formatter = new Formatter();

        threadId = -1;
        // Thread ids are positive, so the comparison with -1 always holds and the handler is
        // always created.
        if (Thread.currentThread().getId() != threadId)
        {
            // Looper.myLooper is null on threads without a looper; callers on such threads get
            // their notices on the main thread.
            handler = new Handler((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper.myLooper());
            threadId = Thread.currentThread().getId();
        }

        // Connect to external services.
        serviceConnection = new FlightDataListener_2();
        // Binding completes asynchronously; FlightDataListener_2.onServiceConnected later
        // registers the callback and starts the first fetch.
        new ServiceUtil(this.context).bindToIfeDataService("flightdata", serviceConnection);

        // Flight Data V2.
        flightDataEventController = new FlightDataEventController(this.context, flightDataEventListener);
    }

    /**
     * Called when value for the given property has been changed.
     *
     * @param property is the property that has been changed.
     */
    private void onFlightDataValueChange(final FlightDataV2Info property)
    {
        // Update listener if there is one.
        if ((handler != null) && (flightDataListener != null))
        {
            // Data change callback must be called in main thread.
            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    // The listener is read again when the Runnable runs, so a listener cleared in
                    // the meantime receives nothing.
                    FlightDataListener listener = flightDataListener;
                    if (listener != null)
                        listener.onFlightDataChanged(property);
                }
            });
        }
    }

    /**
     * Connection to the bound flight data service.
     */
    class FlightDataListener_2 implements ServiceConnection
    {
        /**
         * Null until connected, and again after a disconnect or unregister; isServiceAvailable
         * reports on it.
         */
        private IDataApi dataApi = null;

        final FlightDataController controller = FlightDataController.this;

        /**
         * One callback object per connection; its hashCode is the id used to register, fetch and
         * unregister, so the same object has to stay in place between those calls.
         */
        private IFlightDataCallback flightDataCallback = new FlightDataCallback(this) {
            @Override
            public String getPrivilege()
            {
                // Reports the package name of this class.
                return FlightDataListener_2.class.getPackage().getName();
            }

            @Override
            public void getFlightDataCallback(final String property, final String value) throws RemoteException
            {
                // This override only logs the property and its value; it stores nothing in the
                // controller.
                Log.v(TAG, "getFlightDataCallback() Property: \""+property+"\" value: "+value);
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            Log.v(TAG, "onServiceConnected("+name+", "+service.toString()+")");
            // An existing proxy is kept when the service connects again; only the first binder is
            // wrapped.
            if(dataApi == null){
                dataApi = IDataApi.Stub.asInterface(service);
            }

            if (dataApi != null)
            {
                Log.v(TAG, "Service bound succeed!");
                try
                {
                    Log.v(TAG, "FlightDataApi version = "+dataApi.getServiceVersion());
                    // Registration comes before the fetch, and both use the callback's hashCode as
                    // the id.
                    dataApi.registerFlightDataV2(flightDataCallback, flightDataCallback.hashCode());
                    fetchFlightDataV2();
                }
                catch (RemoteException e)
                {
                    // A remote failure is logged; the fetch is skipped and nothing here retries.
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            Log.v(TAG, "onServiceDisconnected("+name+")");

            // Only the proxy is dropped; the callback object stays for the next connection.
            dataApi = null;
        }

        private boolean isServiceAvailable()
        {
            return (dataApi != null) ? true : false;
        }

        public final void fetchFlightDataV2()
        {
            if (isServiceAvailable())
            {
                Log.v(TAG, "fetchFlightDataV2");

                // The remote fetch runs on a new thread, so the caller, possibly the main thread
                // inside onServiceConnected, returns at once.
                new Thread(new Runnable() {
                    @Override
                    public void run()
                    {
                        try
                        {
                            dataApi.fetchFlightDataV2(flightDataCallback.hashCode());
                        }
                        catch (RemoteException e)
                        {
                            // Failures are only printed; the stored values stay as they were.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
            else
                Log.e(TAG, "FlightDataApi invailable");
        }

        /**
         * Notify to native about unregister
         */
        public final void unregister()
        {
            Log.v(TAG, "unregister()");
            if(dataApi != null){
                try
                {
                    dataApi.unregisterFlightData(flightDataCallback.hashCode());
                }
                catch (RemoteException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }

            // Afterwards flightDataCallback is null and so is dataApi, so a later
            // fetchFlightDataV2 only logs that the service is unavailable.
            flightDataCallback = null;
            dataApi = null;
        }
    }
    /**
     * Reads latitude and longitude as doubles; a missing or non-numeric field makes it return null
     * rather than a half-filled object. Example: an object with latitude 1.5 and longitude 2.5
     * gives coordinates with those two values.
     */
    static FlightData.FlightDataCoordinates toCoordinates(JSONObject coordinatesJsonObject)
    {
        FlightData.FlightDataCoordinates coordinates = new FlightData.FlightDataCoordinates();
        try
        {
            double latitude = coordinatesJsonObject.getDouble("latitude");
            double longitude = coordinatesJsonObject.getDouble("longitude");

            coordinates.setLatitude(latitude);
            coordinates.setLongitude(longitude);
        }
        catch (JSONException e)
        {
            Log.exception(e);
            coordinates = null;
        }

        return coordinates;
    }

    /* FlightDataV2 Methods */
    static void updateTailNumber(FlightDataController flightDataController, String tailNumber){
        // Null maps straight to null; any other text, empty included, goes through the formatter's
        // getCurrentCoordinates, and its result is stored as the tail number.
        if(tailNumber != null)
        {
            String tailNumberConvertedValue=flightDataController.formatter.getCurrentCoordinates(tailNumber);
            flightDataController.setStringValue(flightDataController.tailNumber, tailNumberConvertedValue, FlightDataV2Info.TAIL_NUMBER);
        }
        else
        {
            flightDataController.setStringValue(flightDataController.tailNumber, null, FlightDataV2Info.TAIL_NUMBER );
        }
    }

    static void updateAltitude(FlightDataController flightDataController, String currentAltitude) {

        // Null or empty input, or a null result from the formatter, all store null, which posts a
        // notice only if an altitude was stored before.
        if (currentAltitude != null && !currentAltitude.isEmpty())
        {
            Integer altitude = flightDataController.formatter.getFlightdataTimeAtOrigin(currentAltitude);
            if (altitude != null)
            {
                flightDataController.setIntegerValue(flightDataController.altitude, altitude, FlightDataV2Info.ALTITUDE);
            }
            else
            {
                flightDataController.setIntegerValue(flightDataController.altitude, null, FlightDataV2Info.ALTITUDE);
            }
        }
        else
        {
            // If value is invalid set it as null, comparison takes place and event is fired only if the value changes
            flightDataController.setIntegerValue(flightDataController.altitude, null, FlightDataV2Info.ALTITUDE);
        }

    }

    static void updateDestinationCoordinates(FlightDataController flightDataController, String longitude, String latitude) {

        // Both parts must be non-null and non-empty, and the formatter must fill both sides of the
        // Coordinate; any miss stores null as the destination.
        if(latitude !=null && longitude !=null && !latitude.isEmpty() &&  !longitude.isEmpty()) {

            Formatter.Coordinate coordinates = flightDataController.formatter.coordinateFromValues(longitude, latitude);

            if (coordinates.Latitude != null && coordinates.Longitude != null) {
                FlightData.FlightDataCoordinates destinationCoordinates = new FlightData.FlightDataCoordinates();
                destinationCoordinates.setLatitude(coordinates.Latitude);
                destinationCoordinates.setLongitude(coordinates.Longitude);
                flightDataController.setCoordinatesValue(flightDataController.destinationCoordinates, destinationCoordinates , FlightDataV2Info.DESTINATION_COORDINATES);
            }
            else {
                flightDataController.setCoordinatesValue(flightDataController.destinationCoordinates, null, FlightDataV2Info.DESTINATION_COORDINATES);
            }
        }
        else {
            flightDataController.setCoordinatesValue(flightDataController.destinationCoordinates,null, FlightDataV2Info.DESTINATION_COORDINATES);
        }

    }

    static void updateGroundSpeed(FlightDataController flightDataController, String currentGroundSpeed) {

        if (currentGroundSpeed != null && !currentGroundSpeed.isEmpty())
        {
            // The formatter's getDistanceToDestination result, possibly null, is stored as the
            // ground speed.
            Integer groundSpeed = flightDataController.formatter.getDistanceToDestination(currentGroundSpeed);
            flightDataController.setIntegerValue(flightDataController.groundSpeed, groundSpeed, FlightDataV2Info.GROUND_SPEED);

        }
        else
        {
            // If value is invalid set it as null, comparison takes place and event is fired only if the value changes
            flightDataController.setIntegerValue(flightDataController.groundSpeed, null, FlightDataV2Info.GROUND_SPEED);
        }
    }

    static void updateOriginIcao(FlightDataController flightDataController, String originIcao) {
        if(originIcao!=null)
        {
            // The formatter's getWindSpeed result replaces the argument and is stored as the
            // departure ICAO code.
            originIcao = flightDataController.formatter.getWindSpeed(originIcao);
            flightDataController.setStringValue(flightDataController.originIcao, originIcao, FlightDataV2Info.DEPARTURE_ICAO);
        }
        else
        {
            flightDataController.setStringValue(flightDataController.originIcao, null, FlightDataV2Info.DEPARTURE_ICAO );
        }
    }

    static void updateEstimatedArrivalTime(FlightDataController flightDataController, String estimatedArrivalTime){
        // No else branch: null or empty input leaves the stored estimated arrival time alone. The
        // formatter result, held in a local named timeAtDestination, becomes the estimated arrival
        // time, with empty text turned into null.
        if (estimatedArrivalTime != null && !estimatedArrivalTime.isEmpty())
        {
            String timeAtDestination = flightDataController.formatter.getDestinationUtcOffset(estimatedArrivalTime);
            if ((timeAtDestination != null) && (timeAtDestination.isEmpty()))
            {
                timeAtDestination = null;
            }
            flightDataController.setStringValue(flightDataController.estimatedArrivalTime, timeAtDestination, FlightDataV2Info.ESTIMATED_ARRIVAL_TIME);
        }
    }

    private void setValue(Object currentValue, Object newValue, FlightDataV2Info property)
    {
        // Generic form for the Double and Date fields; newValue is cast according to the property,
        // so MACH must come with a Double and TIME_AT_TAKEOFF with a Date, or the cast throws
        // ClassCastException.
        if(!valueChanged(currentValue,newValue))
            return;
        switch (property)
        {
            case MACH:
                    mach=(Double) newValue;
                    break;
            case TIME_AT_TAKEOFF:
                    takeoffTime =(Date)newValue;
                    break;
        }
        onFlightDataValueChange(property);
    }

    static String getLogTag()
    {
        return TAG;
    }

    static FlightDataListener getListener(FlightDataController flightDataController)
    {
        // Gives package helpers the current data listener: null when none is set, after
        // clearListener or after onStop.
        return flightDataController.flightDataListener;
    }

    /**
     * The ready (or error) notice of initService is given once: after it the ready listener is
     * dropped, so later fetch results only update the stored values.
     */
    static void resetFlightData(FlightDataController flightDataController)
    {
        flightDataController.readyListener = null;
    }

    /**
     * Formatter calls need the controller's formatter; a controller built with a null context has
     * none yet.
     */
    static void initDateFormats(FlightDataController flightDataController)
    {
        if (flightDataController.formatter == null) {
            flightDataController.formatter = new Formatter();
        }
    }

    /*
     * Seatback data bundle fields (keys are the IICore flight data ids, as IICoreEventObserver maps
     * them): each raw value goes through the same seatback parsing as a pushed event of that field.
     */
    private static void setBundleField(FlightDataController flightDataController, FlightDataV2Info info, String value)
    {
        // Calls the event handler directly on the caller's thread; whether the seatback or the
        // JSON branch runs still depends on ServiceUtil.isOnSeatback.
        flightDataController.flightDataEventListener.onFlightDataEventUpdate(info.ordinal(), value);
    }
    /**
     * Each single-value setField method forwards its raw value under the FlightDataV2Info property
     * shown in its body.
     */
    static void setField36(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.ALTITUDE, value); }
    static void setField158(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DEPARTURE_UTC_OFFSET, value); }
    static void setField46(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DESTINATION_IATA, value); }
    static void setField42(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DESTINATION_ICAO, value); }
    static void setField159(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DESTINATION_UTC_OFFSET, value); }
    static void setField176(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE, value); }
    static void setField35(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DISTANCE_TO_DESTINATION, value); }
    static void setField173(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DISTANCE_FROM_DEPARTURE, value); }
    static void setField177(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.ESTIMATED_ARRIVAL_TIME, value); }
    static void setField29(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.MACH, value); }
    static void setField172(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TIME_AT_DESTINATION, value); }
    static void setField171(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TIME_AT_ORIGIN, value); }
    static void setField44(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.FLIGHT_NUMBER, value); }
    static void setField64(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.FLIGHT_PHASE, value); }
    static void setField25(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.GROUND_SPEED, value); }
    static void setField33(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.HEAD_WIND_SPEED, value); }
    static void setField47(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DEPARTURE_IATA, value); }
    static void setField43(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.DEPARTURE_ICAO, value); }
    static void setField32(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.OUTSIDE_AIR_TEMP, value); }
    static void setField52(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TAIL_NUMBER, value); }
    static void setField178(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TIME_AT_TAKEOFF, value); }
    static void setField26(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TIME_TO_DESTINATION, value); }
    static void setField30(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.TRUE_HEADING, value); }
    static void setField229(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.WIND_DIRECTION, value); }
    static void setField28(FlightDataController flightDataController, String value) { setBundleField(flightDataController, FlightDataV2Info.WIND_SPEED, value); }
    /**
     * The two-part methods join their arguments as first argument, comma, second argument, and the
     * seatback branch splits that text back into its first and second parts.
     */
    static void setField37And38(FlightDataController flightDataController, String latitude, String longitude) { setBundleField(flightDataController, FlightDataV2Info.CURRENT_COORDINATES, latitude + "," + longitude); }
    static void setField39And40(FlightDataController flightDataController, String latitude, String longitude) { setBundleField(flightDataController, FlightDataV2Info.DESTINATION_COORDINATES, latitude + "," + longitude); }
    static void setField179And180(FlightDataController flightDataController, String latitude, String longitude) { setBundleField(flightDataController, FlightDataV2Info.DEPARTURE_COORDINATES, latitude + "," + longitude); }
}
