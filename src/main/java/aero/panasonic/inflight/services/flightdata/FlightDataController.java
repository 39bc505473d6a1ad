package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a helper class to provide easy access to the
 * Flight Data. FlightDataController is responsible to bind and
 * connect to the Flight Data Service.
 */
class FlightDataController {
    /**
     * The controller holds the last value received for every flight data field and posts one
     * FlightDataNotifier to the handler for each field whose value actually changed.
     */
    private static final String TAG = FlightDataController.class.getSimpleName();

    /**
     * Callbacks run on the looper thread captured by the constructor, never on the binder or
     * worker threads that produce the values.
     */
    public interface FlightDataListener {
        /**
         * This method is called whenever a particular flight data is updated.
         *
         * @param event - the flight data event that has changed.
         */
        void onFlightDataChanged(FlightDataV1Info event);
    }


    /**
     * The ready listener is cleared after the first posted ready or error callback runs, so later
     * full fetches do not repeat it.
     */
    public interface FlightDataReadyListener {
        /**
         * This method is called when FlightData Client library is fully bound to
         * underlying flight data Service Module
         */
        void onFlightDataReady();

        void onFlightDataError();
    }


    private FlightDataEventController   eventController;
    private FlightDataConnection        connection;
    private FlightDataListener          listener;
    private FlightDataReadyListener     readyListener;
    private Context     context;
    /**
     * Every listener callback goes through this handler. It is null after onStop, and from then on
     * all notifications are dropped.
     */
    private Handler    handler;
    /**
     * Starts at -1 in the constructor so the thread check there always passes and the handler is
     * always created.
     */
    private long        ownerThreadId;
    //
    // Flight Data.
    //
    private String  tailNumber = "";
    private String  dateTimeUtc = ""; // Gets the Utc flight time.
    /**
     * Integer.MIN_VALUE marks a numeric value that has not been received. A full fetch stores the
     * same value for any missing key, so a key absent from a later response resets the field to
     * it.
     */
    private int     altitude = Integer.MIN_VALUE;
    /**
     * Coordinates start as a default FlightDataCoordinate. A full fetch replaces them only when
     * the matching JSON object is present.
     */
    private FlightDataCoordinate originCoordinates = new FlightDataCoordinate();
    private FlightDataCoordinate destinationCoordinates = new FlightDataCoordinate();
    private int     distanceToOrigin = Integer.MIN_VALUE;
    private int     distanceToDestination = Integer.MIN_VALUE;
    private String  flightNumber = "";
    private FlightDataV1.FlightPhase   flightPhase = FlightDataV1.FlightPhase.UNKNOWN_PHASE;
    private int     groundSpeed = Integer.MIN_VALUE;
    /**
     * Starts at 0.0, but a full response without flight_speed_mach stores (double)
     * Integer.MIN_VALUE, which is -2147483648.0.
     */
    private double  mach = 0.0;
    private int     outsideAirTemp = Integer.MIN_VALUE;
    private FlightDataCoordinate currentCoordinates = new FlightDataCoordinate();
    private String  timeAtDestination = "";
    private String  timeAtOrigin = "";
    private int     timeToDestination = Integer.MIN_VALUE;
    private int     trueHeading = Integer.MIN_VALUE;
    private int     windDirection = Integer.MIN_VALUE;
    private int     windSpeed = Integer.MIN_VALUE;
    private int     headWindSpeed = Integer.MIN_VALUE;
    private String  departureIata = "";
    private String  departureIcao = "";
    private int     destinationUtcOffset = Integer.MIN_VALUE;
    private int     departureUtcOffset = Integer.MIN_VALUE;
    private String  timeAtTakeOff = "";
    private String  estimatedArrivalTime = "";
    private String  destinationIata = "";
    private String  destinationIcao = "";
    private String  flightId = "";
    private String  flightState = "";
    /**
     * Starts at 0, but a full response without distance_covered_percentage stores
     * Integer.MIN_VALUE.
     */
    private int     distanceCoveredPercentage = 0;
    private String  aircraftType = "";

    /*
     * Receives single flight data event updates from the event controller.
     */
    private FlightDataEventController.FlightDataEventListener eventListener =
            new FlightDataEventController.FlightDataEventListener() {
        // Handles one pushed value. data is a JSON object whose param1 holds the value as a
        // string. event is used directly as an index into FlightDataV1Info.values(), so it must be
        // a valid ordinal. Example: the ALTITUDE ordinal with {"param1":"35000"} sets altitude to
        // 35000.
        @Override
        public final void onFlightDataEventUpdate(int event, String data) {
            Log.i(TAG, "onFlightDataEventUpdate(" + event + ", " + data + ")");
            try {
                JSONObject jsonObj = new JSONObject(data);
                String value = "";
                if (jsonObj.has("param1")) {
                    value = jsonObj.optString("param1", "");
                } else if (event != FlightDataV1Info.OPEN_FLIGHT.ordinal()
                        && event != FlightDataV1Info.CLOSE_FLIGHT.ordinal()) {
                    Log.e(TAG, "json data doesn't contain field : param1, data=" + data);
                    // Rewriting the event sends this update down the FLIGHTDATA_ERROR branch, so
                    // the listener hears of the malformed data instead of a field getting an empty
                    // value.
                    event = FlightDataV1Info.FLIGHTDATA_ERROR.ordinal();
                } else {
                    // Open and close flight events carry the flight id instead.
                    value = jsonObj.optString("flight_id", "");
                }
                switch (FlightDataV1Info.values()[event]) {
                    case TAIL_NUMBER:
                        setTailNumber(value);
                        break;
                    case ALTITUDE:
                        // value must be a plain decimal integer such as "35000". Integer.parseInt
                        // rejects "35000.0" and the empty string.
                        setAltitude(Integer.parseInt(value));
                        break;
                    case DEPARTURE_COORDINATES:
                        // Anything before the first '{' is dropped, so "pos={...}" parses from the
                        // brace. value must contain a '{', because indexOf returns -1 otherwise.
                        setOriginCoordinates(toCoordinate(new JSONObject(value.substring(value.indexOf('{')))));
                        break;
                    case DESTINATION_COORDINATES:
                        setDestinationCoordinates(toCoordinate(new JSONObject(value.substring(value.indexOf('{')))));
                        break;
                    case DISTANCE_FROM_DEPARTURE:
                        setDistanceToOrigin(Integer.parseInt(value));
                        break;
                    case DISTANCE_TO_DESTINATION:
                        setDistanceToDestination(Integer.parseInt(value));
                        break;
                    case FLIGHT_NUMBER:
                        setFlightNumber(value);
                        break;
                    case FLIGHT_PHASE:
                        try {
                            // Upper-casing lets lowercase phase names match the enum constants.
                            // Unlike the full fetch, no trim is applied, so surrounding spaces
                            // lead to UNKNOWN_PHASE.
                            setFlightPhase(FlightDataV1.FlightPhase.valueOf(value.toUpperCase()));
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "illegal Flight Phase: " + value);
                            setFlightPhase(FlightDataV1.FlightPhase.UNKNOWN_PHASE);
                        }
                        break;
                    case GROUND_SPEED:
                        setGroundSpeed(Integer.parseInt(value));
                        break;
                    case HEAD_WIND_SPEED:
                        setHeadWindSpeed(Integer.parseInt(value));
                        break;
                    case MACH:
                        // parseDouble accepts decimal text such as "0.82".
                        setMach(Double.parseDouble(value));
                        break;
                    case OUTSIDE_AIR_TEMP:
                        setOutsideAirTemp(Integer.parseInt(value));
                        break;
                    case CURRENT_COORDINATES:
                        setCurrentCoordinates(toCoordinate(new JSONObject(value.substring(value.indexOf('{')))));
                        break;
                    case TIME_AT_DESTINATION:
                        setTimeAtDestination(value);
                        break;
                    case TIME_AT_ORIGIN:
                        setTimeAtOrigin(value);
                        break;
                    case TIME_TO_DESTINATION:
                        setTimeToDestination(Integer.parseInt(value));
                        break;
                    case TRUE_HEADING:
                        setTrueHeadingDegree(Integer.parseInt(value));
                        break;
                    case WIND_DIRECTION:
                        setWindDirection(Integer.parseInt(value));
                        break;
                    case WIND_SPEED:
                        setWindSpeed(Integer.parseInt(value));
                        break;
                    case DEPARTURE_IATA:
                        setDepartureIata(value);
                        break;
                    case DEPARTURE_ICAO:
                        setDepartureIcao(value);
                        break;
                    case TIME_AT_TAKEOFF:
                        setTimeAtTakeOff(value);
                        break;
                    case ESTIMATED_ARRIVAL_TIME:
                        setEstimatedArrivalTime(value);
                        break;
                    case DESTINATION_IATA:
                        setDestinationIata(value);
                        break;
                    case DESTINATION_ICAO:
                        setDestinationIcao(value);
                        break;
                    case DESTINATION_UTC_OFFSET:
                        setDestinationUtcOffset(Integer.parseInt(value));
                        break;
                    case DEPARTURE_UTC_OFFSET:
                        setDepartureUtcOffset(Integer.parseInt(value));
                        break;
                    case OPEN_FLIGHT:
                        // The state is stored before the OPEN_FLIGHT notification is posted, so a
                        // listener reading getFlightState during that callback sees "open".
                        setFlightState("open");
                        setOpenFlight(value);
                        break;
                    case CLOSE_FLIGHT:
                        // The state is stored before the CLOSE_FLIGHT notification is posted, so
                        // the listener sees "close".
                        setFlightState("close");
                        setCloseFlight(value);
                        break;
                    case DISTANCE_COVERED_PERCENTAGE:
                        setDistanceCoveredPercentage(Integer.parseInt(value));
                        break;
                    case CURRENT_UTC_DATE:
                        setDateTimeUtc(value);
                        break;
                    case FLIGHTDATA_ERROR:
                        // The error is always posted when a listener is set. No stored field
                        // changes.
                        notifyChange(FlightDataV1Info.FLIGHTDATA_ERROR);
                        break;
                    case AIRCRAFT_TYPE:
                        setAircraftType(value);
                        break;
                    // Events without a setter here, such as FLIGHT_ID, are ignored.
                    default:
                        break;
                }
            } catch (JSONException e) {
                // Covers both the outer data object and the nested coordinate objects.
                Log.e(TAG, e.toString());
                notifyChange(FlightDataV1Info.FLIGHTDATA_ERROR);
            }
        }

        @Override
        public final void onConnectionReset() {
            Log.v(TAG, "FlightDataEventListener.onConnectionReset()");
            // After a reset, every field is reloaded from a full fetch, not left waiting for
            // individual updates.
            connection.fetchFlightData();
        }
    };


    /**
     * Constructor method of class FlightDataController. Any instance of
     * the class FlightDataController is created by using the constructor.
     *
     * @param context  - Context.
     * @param listener - the flight data ready listener that will receive updates.
     */
    public FlightDataController(Context context,
                                FlightDataReadyListener listener) {

        // With a null context nothing is bound, and connection, eventController and handler all
        // stay null.
        if (context == null) {
            Log.e(TAG, "Context is null. Please provide valid context");
            return;
        }

        // Keeps the application context, which lives as long as the process, so binding and
        // unbinding do not depend on the caller's lifecycle.
        this.context = context.getApplicationContext();

        // Initialize all the member variables.
        this.readyListener = listener;
        ownerThreadId = -1;

        // Create a local handler to post data to the customer code.
        if (Thread.currentThread().getId() != ownerThreadId) {
            ownerThreadId = Thread.currentThread().getId();
            // Callbacks go to the constructing thread's looper. A thread without a looper falls
            // back to the main looper.
            handler = new Handler((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper.myLooper());
        }

        // Bind to the FlightData Service.
        // Create a local Flight Data Connection object to connect to the service.
        connection = new FlightDataConnection();
        ServiceUtil service = new ServiceUtil(this.context);
        // Binding is asynchronous. Data arrives only after onServiceConnected registers the
        // callback and fetches the data.
        service.bindToIfeDataService("flightdata", connection);

        // Perform all flight data event related processing
        // in a separate controller.
        eventController = new FlightDataEventController(this.context, eventListener);
    }

    /**
     * This method is called from the calling class to subscribe for a
     * particular set of flight data events and then get the updated changes.
     *
     * @param events   - List of events to be observed for changes.
     * @param listener - Flight data listener that will receive the updates.
     */
    public final void subscribe(List<FlightDataV1Info> events,
                                FlightDataListener listener) {
        // Only one listener is kept, and a later subscribe replaces the earlier one.
        this.listener = listener;
        eventController.subscribe(events);
    }

    /**
     * This method passes a set of flight data events to the event
     * controller without changing the listener.
     *
     * @param events   - List of flight data events.
     */
    public final void unsubscribe(List<FlightDataV1Info> events) {
        // Leaves the current listener as it is.
        eventController.unsubscribe(events);
}

    /**
     * This method is called from the calling class when the flight
     * data is no longer required and should cease to be observed
     * for its changes.
     */
    public final void clearListener() {
        // Only the listener is dropped. The service binding and subscriptions remain until onStop.
        listener = null;
    }

    /**
     * Method to get a list of events on which FlightDataController
     * has subscribed
     *
     * @return a {@link List<Integer>} of all the flight data events
     *              that the calling class has subscribed.
     */
    public final List<Integer> getFlightDataEvents() {
        // Null only when the constructor received a null context, or after onStop.
        if (eventController == null) {
            return null;
        }
        return eventController.getSubscribedEvents();
    }

    /**
     * Returns the listener that receives flight data changes.
     *
     * @return the current {@link FlightDataListener}, may be null.
     */
    final FlightDataListener getListener() {
        return listener;
    }

    /**
     * Posts a change of the given event to the listener.
     *
     * @param event - the flight data event that has changed.
     */
    private void notifyChange(FlightDataV1Info event) {
        // Notifications are dropped when no listener is set or after onStop.
        if (handler != null && listener != null) {
            handler.post(new FlightDataNotifier(this, event));
        }
    }

    /**
     * Builds a coordinate from a json object holding latitude and longitude.
     *
     * @param jsonObj - json object with the coordinate fields.
     * @return {@link FlightDataCoordinate} - the parsed coordinate.
     */
    private static FlightDataCoordinate toCoordinate(JSONObject jsonObj) {
        // A missing latitude or longitude becomes Double.NEGATIVE_INFINITY. This keeps it distinct
        // from the 0,0 that the setters use for a null coordinate.
        FlightDataCoordinate coordinate = new FlightDataCoordinate();
        coordinate.setLatitude(jsonObj.optDouble("latitude", Double.NEGATIVE_INFINITY));
        coordinate.setLongitude(jsonObj.optDouble("longitude", Double.NEGATIVE_INFINITY));
        return coordinate;
    }

    /**
     * This method gets the tail number of the aircraft.
     *
     * @return {@link String} - Tail number of the aircraft.
     */
    public final String getTailNumber() {
        return tailNumber;
    }

    /**
     * This method sets the tail number of the aircraft.
     *
     * @param tn  - Tail number of the aircraft.
     */
    protected final void setTailNumber(String tn) {
        // Null is stored as "", so a null after "" counts as no change and posts nothing.
        if(tn == null) tn = "";
        boolean response = false;
        if(this.tailNumber == null || !this.tailNumber.equals(tn)){
            response = true;
        }
        this.tailNumber = tn;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TAIL_NUMBER;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the date time utc.
     *
     * @return {@link String} - Date time utc.
     */
    public final String getDateTimeUtc() {
        return dateTimeUtc;
    }

    /**
     * This method sets the date and time utc.
     *
     * @param tn  - Flight Date time UTC.
     */
    protected final void setDateTimeUtc(String tn) {
        // Null is stored as "", so repeated nulls post nothing.
        if(tn == null) tn = "";
        boolean response = false;
        if(this.dateTimeUtc == null || !this.dateTimeUtc.equals(tn)){
            response = true;
        }
        this.dateTimeUtc = tn;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.CURRENT_UTC_DATE;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the aircraft type  of the flight.
     *
     * @return {@link String} - aircraft type.
     */
    public final String getAirCraftType() {
        return aircraftType;
    }

    /**
     * This method sets the aircrafttype of the flight.
     *
     * @param ft  - flight aircrfat type.
     */
    protected final void setAircraftType(String ft) {
         // Unlike the other setters, this stores null as given and never notifies the listener.
         // The AIRCRAFT_TYPE event only updates the value for getAirCraftType.
         this.aircraftType = ft;
    }



    /**
     * This method gets the altitude of the aircraft.
     *
     * @return int - Altitude of the aircraft.
     */
    public final int getAltitude() {
        return altitude;
    }

    /**
     * This method sets the altitude of the aircraft.
     *
     * @param a  - Altitude of the aircraft.
     */
    protected final void setAltitude(int a) {
        boolean response = false;
        // Compared by value, so repeated identical updates post nothing. Integer.MIN_VALUE counts
        // as a regular value here.
        if(this.altitude != a){
            response = true;
        }
        this.altitude = a;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.ALTITUDE;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the coordinates of the origin airport.
     *
     * @return {@link FlightDataCoordinate} - Coordinates of the origin airport.
     */
    public final FlightDataCoordinate getOriginCoordinates() {
        return originCoordinates;
    }

    /**
     * This method sets the coordinates of the origin airport.
     *
     * @param originCoordinates- GeoLocation points of the departure airport.
     */
    protected final void setOriginCoordinates(FlightDataCoordinate originCoordinates) {
        // A null coordinate is replaced with 0,0, so the field never becomes null through this
        // setter.
        if(originCoordinates == null) {
            originCoordinates = new FlightDataCoordinate();
            originCoordinates.setLatitude(0d);
            originCoordinates.setLongitude(0d);
        }

        boolean response = false;
        // Change detection depends on FlightDataCoordinate.equals.
        if(this.originCoordinates == null ||
                !this.originCoordinates.equals(originCoordinates)) {
            response = true;
        }
        this.originCoordinates = originCoordinates;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DEPARTURE_COORDINATES;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the coordinates of the destination airport.
     *
     * @return {@link FlightDataCoordinate} - Coordinates of the destination airport.
     */
    public final FlightDataCoordinate getDestinationCoordinates() {
        return destinationCoordinates;
    }

    /**
     * This method sets the coordinates of the destination airport
     *
     * @param destinationCoordinates - GeoLocation points of the Destination airport.
     */
    protected final void setDestinationCoordinates(FlightDataCoordinate destinationCoordinates) {
        // A null coordinate is replaced with 0,0, so the field never becomes null through this
        // setter.
        if(destinationCoordinates == null) {
            destinationCoordinates = new FlightDataCoordinate();
            destinationCoordinates.setLatitude(0d);
            destinationCoordinates.setLongitude(0d);
        }

        boolean response = false;
        // After the null replacement above, this reduces to an equals test against the stored
        // coordinate.
        if((this.destinationCoordinates == null && destinationCoordinates != null) ||
                (this.destinationCoordinates != null && !this.destinationCoordinates.equals(destinationCoordinates))) {
            response = true;
        }
        this.destinationCoordinates = destinationCoordinates;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DESTINATION_COORDINATES;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }



    /**
     * This method gets the distance from airplane to origin airport.
     *
     * @return int - Distance to origin airport.
     */
    public final int getDistanceToOrigin() {
        return distanceToOrigin;
    }

    /**
     * This method sets the distance from airplane to origin airport.
     *
     * @param distance  - Distance to origin airport.
     */
    protected final void setDistanceToOrigin(int distance) {
        boolean response = false;
        if(this.distanceToOrigin != distance){
            response = true;
        }
        this.distanceToOrigin = distance;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DISTANCE_FROM_DEPARTURE;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the distance from aircraft to destination airport.
     *
     * @return int - Distance to destination airport.
     */
    public final int getDistanceToDestination() {
        return distanceToDestination;
    }

    /**
     * This method sets the distance from airplane to destination airport.
     *
     * @param distance  - Distance to destination airport.
     */
    protected final void setDistanceToDestination(int distance) {
        boolean response = false;
        if(this.distanceToDestination != distance){
            response = true;
        }
        this.distanceToDestination = distance;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DISTANCE_TO_DESTINATION;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the flight number.
     *
     * @return {@link String} - Flight number.
     */
    public final String getFlightNumber() {
        return flightNumber;
    }

    /**
     * This method sets the flight nnumber.
     *
     * @param fn  - Flight Number.
     */
    protected final void setFlightNumber(String fn) {
        if(fn == null) fn = "";
        boolean response = false;
        if(this.flightNumber == null || !this.flightNumber.equals(fn)){
            response = true;
        }
        this.flightNumber = fn;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.FLIGHT_NUMBER;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the current flight phase.
     *
     * @return {@link FlightDataV1.FlightPhase} - Current Flight Phase.
     */
    public final FlightDataV1.FlightPhase getFlightPhase() {
        return flightPhase;
    }

    /**
     * This method sets the current flight phase.
     *
     * @param fp  - Current Flight Phase.
     */
    protected final void setFlightPhase(FlightDataV1.FlightPhase fp) {
        boolean response = false;
        // Enum constants compare by identity, so only a different phase posts FLIGHT_PHASE.
        if(this.flightPhase != fp){
            response = true;
        }
        this.flightPhase = fp;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.FLIGHT_PHASE;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the current ground speed.
     *
     * @return int - Current speed with respect to the ground
     *               in the direction of flight.
     */
    public final int getGroundSpeed() {
        return groundSpeed;
    }

    /**
     * This method sets the current ground speed.
     *
     * @param speed - Current speed with respect to the ground
     *                in the direction of flight.
     */
    protected final void setGroundSpeed(int speed) {
        boolean response = false;
        if(this.groundSpeed != speed){
            response = true;
        }
        this.groundSpeed = speed;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.GROUND_SPEED;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the mach of the aircraft.
     *
     * @return double - Mach No. of the aircraft.
     */
    public final double getMach() {
        return mach;
    }

    /**
     * This method sets the mach of the aircraft.
     *
     * @param mach  - Mach No. of the aircraft.
     */
    protected final void setMach(double mach) {
        boolean response = false;
        // Exact double comparison: 0.82 and 0.820000001 count as different and both notify.
        if(this.mach != mach){
            response = true;
        }
        this.mach = mach;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.MACH;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the outside air temperature.
     *
     * @return int - Outside air temperature.
     */
    public final int getOutsideAirTemp() {
        return outsideAirTemp;
    }

    /**
     * This method sets the outside air temperature.
     *
     * @param temperature  - Outside air temperature.
     */
    protected final void setOutsideAirTemp(int temperature) {
        boolean response = false;
        if(this.outsideAirTemp != temperature){
            response = true;
        }
        this.outsideAirTemp = temperature;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.OUTSIDE_AIR_TEMP;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the current coordinates of the aircraft.
     *
     * @return {@link FlightDataCoordinate} - Current coordinate of the aircraft.
     */
    public final FlightDataCoordinate getCurrentCoordinates() {
        return currentCoordinates;
    }

    /**
     * This method sets the current coordinates of the aircraft.
     *
     * @param cc  - Current coordinate of the aircraft.
     */
    protected final void setCurrentCoordinates(FlightDataCoordinate cc) {
        // A null coordinate is replaced with 0,0, so the field never becomes null through this
        // setter.
        if(cc == null) {
            cc = new FlightDataCoordinate();
            cc.setLatitude(0d);
            cc.setLongitude(0d);
        }

        boolean response = false;
        // Change detection depends on FlightDataCoordinate.equals.
        if(this.currentCoordinates == null ||
                !this.currentCoordinates.equals(cc)){
            response = true;
        }
        this.currentCoordinates = cc;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.CURRENT_COORDINATES;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the time at the destination.
     *
     * @return {@link String} - Time at the destination.
     */
    public final String getFlightdataTimeAtDestination() {
        return timeAtDestination;
    }

    /**
     *
     * This method sets the time at the destination.
     *
     * @param td- Time at the destination.
     */
    protected final void setTimeAtDestination(String td) {
        if(td == null) td = "";
        boolean response = false;
        if(this.timeAtDestination == null || !this.timeAtDestination.equals(td)){
            response = true;
        }
        this.timeAtDestination = td;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TIME_AT_DESTINATION;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the time at the origin.
     *
     * @return {@link String} - Time at the origin.
     */
    public final String getFlightdataTimeAtOrigin() {
        return timeAtOrigin;
    }

    /**
     *
     * This method sets the time at the origin.
     *
     * @param to - Time at the origin.
     */
    protected final void setTimeAtOrigin(String to) {
        if(to == null) to = "";
        boolean response = false;
        if(this.timeAtOrigin == null || !this.timeAtOrigin.equals(to)){
            response = true;
        }
        this.timeAtOrigin = to;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TIME_AT_ORIGIN;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the estimated time to destination.
     *
     * @return int - Estimated time to destination.
     */
    public final int getTimeToDestination() {
        return timeToDestination;
    }

    /**
     *
     * This method sets the estimated time to destination.
     *
     * @param ttd - Estimated Time to destination.
     */
    protected final void setTimeToDestination(int ttd) {
        boolean response = false;
        if(this.timeToDestination != ttd){
            response = true;
        }
        this.timeToDestination = ttd;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TIME_TO_DESTINATION;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the true heading of the aircraft.
     *
     * @return int - True heading of the aircraft.
     */
    public final int getTrueHeadingDegree() {
        return trueHeading;
    }

    /**
     * This method sets the true heading of the aircraft.
     *
     * @param trueHeading - True heading of the aircraft.
     */
    protected final void setTrueHeadingDegree(int trueHeading) {
        boolean response = false;
        if(this.trueHeading != trueHeading){
            response = true;
        }
        this.trueHeading = trueHeading;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TRUE_HEADING;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the wind direction.
     *
     * @return int - Wind direction.
     */
    public final int getWindDirection() {
        return windDirection;
    }

    /**
     * This method sets the wind direction.
     *
     * @param direction  - Wind direction.
     */
    protected final void setWindDirection(int direction) {
        boolean response = false;
        // Change of wind direction must cause a notify.
        if(this.windDirection != direction){
            response = true;
        }
        this.windDirection = direction;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.WIND_DIRECTION;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the speed components that represent the
     * wind velocity.
     *
     * @return int - Speed component of the wind.
     */
    public final int getHeadWindSpeed() {
        return headWindSpeed;
    }

    /**
     * This method sets the speed components that represent the
     * wind velocity.
     *
     * @param components  - Speed component of the wind.
     */
    protected final void setHeadWindSpeed(int components) {
        boolean response = false;
        // Change of wind speed must cause notify event.
        if(this.headWindSpeed != components){
            response = true;
        }
        this.headWindSpeed = components;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.HEAD_WIND_SPEED;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }

        }
    }

    /**
     * This method gets the speed of the wind.
     *
     * @return int - Speed of the wind.
     */
    public final int getWindSpeed() {
        return windSpeed;
    }

    /**
     * This method sets the speed of the wind.
     *
     * @param windSpeed  - Speed of the wind.
     */
    protected final void setWindSpeed(int windSpeed) {
        boolean response = false;
        // Change of wind speed must cause notify event.
        if(this.windSpeed != windSpeed){
            response = true;
        }
        this.windSpeed = windSpeed;
        // Notify only when there is an actual change in value.
        if(response){
            FlightDataV1Info event = FlightDataV1Info.WIND_SPEED;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }

        }
    }

    /**
     * This method gets the iata code of the destination airport.
     *
     * @return {@link String} - Iata code of destination airport.
     */
    public final String getDestinationIata() {
        return destinationIata;
    }

    /**
     * This method sets the iata code of the destination airport.
     *
     * @param destinationIata- Iata code of destination airport.
     */
    protected final void setDestinationIata(String destinationIata) {
        if(destinationIata == null) destinationIata = "";
        boolean response = false;
        if(this.destinationIata == null || !this.destinationIata.equals(destinationIata)){
            response = true;
        }
        this.destinationIata = destinationIata;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DESTINATION_IATA;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the icao code of the destination airport.
     *
     * @return {@link String} - Icao code of destination airport.
     */
    public final String getDestinationIcao() {
        return destinationIcao;
    }

    /**
     * This method sets the icao code of the destination airport.
     *
     * @param destinationIcao- Icao code of destination airport
     */
    protected final void setDestinationIcao(String destinationIcao) {
        if(destinationIcao == null) destinationIcao = "";
        boolean response = false;
        if(this.destinationIcao == null || !this.destinationIcao.equals(destinationIcao)){
            response = true;
        }
        this.destinationIcao = destinationIcao;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DESTINATION_ICAO;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }


    /**
     * This method gets the Flight Id.
     *
     * @return {@link String} - Flight Id.
     */
    public final String getFlightId() {
        return flightId;
    }


    /**
     * This method sets the Flight Id.
     *
     * @param flightId- flight Id.
     */
   protected final void setFlightId(String flightId) {
        Log.v(TAG,"setFlightId");
        if(flightId == null) flightId = "";
        boolean response = false;
        if(this.flightId == null || !this.flightId.equals(flightId)){

            response = true;
        }
        // Posts FLIGHT_ID only when the id differs from the stored one.
        this.flightId = flightId;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.FLIGHT_ID;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }


    /**
     * This method sets the Flight Id and notifies that the flight was opened.
     *
     * @param data- Flight Id of the opened flight.
     */
    protected final void setOpenFlight(String data) {
        Log.v(TAG,"openFlight");
        // FLIGHT_ID is posted first, and only if the id changed. OPEN_FLIGHT follows and is posted
        // even when the same id is opened again.
        setFlightId(data);
        FlightDataV1Info event = FlightDataV1Info.OPEN_FLIGHT;
        if (handler != null && listener != null) {
            handler.post(new FlightDataNotifier(this, event));
        }
    }

    /**
     * This method sets the Flight Id and notifies that the flight was closed.
     *
     * @param data- Flight Id of the closed flight.
     */
    protected final void setCloseFlight(String data) {
        Log.v(TAG, "closeFlight");
        // FLIGHT_ID is posted first, and only if the id changed. CLOSE_FLIGHT follows and is
        // posted on every call.
        setFlightId(data);
        FlightDataV1Info event = FlightDataV1Info.CLOSE_FLIGHT;
        if (handler != null && listener != null) {
            handler.post(new FlightDataNotifier(this, event));
        }
    }



    /**
     * This method gets the Flight state.
     *
     * @return {@link String} - Flight state.
     */
    public final String getFlightState() {
        return flightState;
    }

    /**
     * This method sets the Flight state.
     *
     * @param flightState- Flight state either open or close.
     */
    protected final void setFlightState(String flightState) {
        // Stored without notification. The OPEN_FLIGHT and CLOSE_FLIGHT events carry the state
        // change to the listener.
        this.flightState = flightState;
    }

    /**
     * This method gets the time at take off.
     *
     * @return {@link String} - time at take off.
     */
    public final String getTimeAtTakeOff() {
        return timeAtTakeOff;
    }


    /**
     * This method sets the time at take off.
     *
     * @param timeAtTakeOff- time at take off.
     */
    protected final void setTimeAtTakeOff(String timeAtTakeOff) {
        if(timeAtTakeOff == null) timeAtTakeOff = "";
        boolean response = false;
        if(this.timeAtTakeOff == null || !this.timeAtTakeOff.equals(timeAtTakeOff)){
            response = true;
        }
        this.timeAtTakeOff = timeAtTakeOff;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.TIME_AT_TAKEOFF;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the estimated arrival time.
     *
     * @return {@link String} - estimated arrival time.
     */
    public final String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    /**
     * This method sets the estimated arrival time.
     *
     * @param estimatedArrivalTime- estimated arrival time.
     */
    protected final void setEstimatedArrivalTime(String estimatedArrivalTime) {
        if(estimatedArrivalTime == null) estimatedArrivalTime = "";
        boolean response = false;
        if(this.estimatedArrivalTime == null || !this.estimatedArrivalTime.equals(estimatedArrivalTime)){
            response = true;
        }
        this.estimatedArrivalTime = estimatedArrivalTime;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.ESTIMATED_ARRIVAL_TIME;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the iata code of the departure airport.
     *
     * @return {@link String} - Iata code of departure airport.
     */
    public final String getOriginIata() {
        return departureIata;
    }

    /**
     * This method sets the iata code of the departure airport.
     *
     * @param departureIata- Iata code of departure airport.
     */
    protected final void setDepartureIata(String departureIata) {
        if(departureIata == null) departureIata = "";
        boolean response = false;
        if(this.departureIata == null || !this.departureIata.equals(departureIata)){
            response = true;
        }
        this.departureIata = departureIata;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DEPARTURE_IATA;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the icao code of the departure airport.
     *
     * @return {@link String} - Icao code of departure airport.
     */
    public final String getOriginIcao() {
        return departureIcao;
    }


    /**
     * This method sets the icao code of the departure airport.
     *
     * @param departureIcao- Icao code of departure airport.
     */
    protected final void setDepartureIcao(String departureIcao) {
        if(departureIcao == null) departureIcao = "";
        boolean response = false;
        if(this.departureIcao == null || !this.departureIcao.equals(departureIcao)){
            response = true;
        }
        this.departureIcao = departureIcao;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DEPARTURE_ICAO;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method gets the arrival airport Utc offset.
     *
     * @return int - Arrival airport Utc offset.
     */
    public final int getDestinationUtcOffset() {
        return destinationUtcOffset;
    }

    /**
     * This method gets the departure airport Utc Offset.
     *
     * @return int - departure airport Utc Offset.
     */
    public final int getDepartureUtcOffset() {
        return departureUtcOffset;
    }

    /**
     * This method sets the destination airport Utc offset.
     *
     * @param destinationUtcOffset- arrival airport Utc offset.
     */
    protected final void setDestinationUtcOffset(int destinationUtcOffset) {
        boolean response = false;
        // Offsets are compared as plain ints, so a change from Integer.MIN_VALUE to 0 notifies.
        if(this.destinationUtcOffset != destinationUtcOffset){
            response = true;
        }
        this.destinationUtcOffset = destinationUtcOffset;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DESTINATION_UTC_OFFSET;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }

    /**
     * This method sets the departure airport Utc offset.
     *
     * @param departureUtcOffset- departure airport utc offset.
     */
    protected final void setDepartureUtcOffset(int departureUtcOffset) {
        boolean response = false;
        if(this.departureUtcOffset != departureUtcOffset){
            response = true;
        }
        this.departureUtcOffset = departureUtcOffset;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DEPARTURE_UTC_OFFSET;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }


    /**
     * This method gets the Distance travelled within destination and origin .
     *
     * @return int - Distance Percentage.
     */
    public final int getDistanceCoveredPercentage() {
        return distanceCoveredPercentage;
    }


    /**
     * This method sets the Distance travelled within destination and origin .
     *
     * @param dPercentage- Distance Percentage.
     */
    protected final void setDistanceCoveredPercentage(int dPercentage) {
        boolean response = false;
        // The event path parses this value as an integer, so "42" sets 42.
        if(this.distanceCoveredPercentage != dPercentage){
            response = true;
        }
        this.distanceCoveredPercentage = dPercentage;
        if(response){
            FlightDataV1Info event = FlightDataV1Info.DISTANCE_COVERED_PERCENTAGE;
            if(handler!= null && listener!= null) {
                handler.post(new FlightDataNotifier(this, event));
            }
        }
    }


    /**
     * This method is called from within FlightDataController to
     * release the held resources in the memory before the application
     * is destroyed.
     */
    final void onStop() {
        // Every step checks or overwrites its field, so a second call, such as one from finalize
        // after an explicit onStop, does nothing harmful.
        Log.v(TAG, "onStop()");

        if (connection != null) {
            // Unregistering comes before unbinding so that the callback id is removed from the
            // service while the binder is still connected.
            connection.unregister();
            // Unbinds the same connection object that ServiceUtil bound with this context.
            context.unbindService(connection);
            connection = null;
        }

        if (eventController != null) {
            // Runs before eventController is cleared, because the reference is gone afterwards.
            eventController.release();
            eventController = null;
        }

        context = null;
        readyListener = null;
        listener = null;
        // With a null handler, every later setter call stores its value without notifying.
        handler = null;
    }

    protected void finalize() throws Throwable {
        Log.v(TAG, "finalize()");
        super.finalize();
        // Runs on the finalizer thread when the controller is collected without an earlier onStop.
        onStop();
    }

    /**
     * This class is a ServiceConnection implementation and IFlightDataCallback.Stub needed
     * to handle (un)binding service events and events coming from the service process
     */
    class FlightDataConnection implements ServiceConnection {
        /*
         * Service event callback Stub implementation.
        */
        private IFlightDataCallback callback = new IFlightDataCallback.Stub() {
            /**
             * Callback method for flight data success. Parses the complete
             * flight data set on a worker thread and reports readiness.
             * @param
             * data 
             * @throws RemoteException
             */
            @Override
            public void onFlightDataSuccess(final Bundle data) throws RemoteException {
                // Called on a binder thread. The JSON is parsed on a new worker thread so the
                // binder thread returns at once.
                final String response = data.getString("data_response");
                Log.v(TAG, "onFlightDataSuccess(): " + response);
                // A null or empty response posts nothing, and the ready listener is not called.
                if (response != null && !response.equals("")) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                // All setters below run on this worker thread. Only the listener
                                // callbacks are moved onto the handler's looper.
                                JSONObject jsonObj = new JSONObject(response);
                                // Missing scalar keys fall back to Integer.MIN_VALUE or "", so
                                // each full response replaces every scalar field, not only the
                                // ones it contains.
                                setGroundSpeed(jsonObj.optInt("ground_speed_knots", Integer.MIN_VALUE));
                                setTimeToDestination(jsonObj.optInt("time_to_destination_minutes", Integer.MIN_VALUE));
                                setWindSpeed(jsonObj.optInt("wind_speed_knots", Integer.MIN_VALUE));
                                // optDouble widens the int default, so a missing key stores
                                // -2147483648.0.
                                setMach(jsonObj.optDouble("flight_speed_mach", Integer.MIN_VALUE));
                                setTrueHeadingDegree(jsonObj.optInt("true_heading_degree", Integer.MIN_VALUE));
                                setAircraftType(jsonObj.optString("aircraft_type", ""));
                                setDateTimeUtc(jsonObj.optString("current_utc_date", ""));
                                setOutsideAirTemp(jsonObj.optInt("outside_air_temp_celsius", Integer.MIN_VALUE));
                                setHeadWindSpeed(jsonObj.optInt("head_wind_speed_knots", Integer.MIN_VALUE));
                                setDistanceToDestination(jsonObj.optInt("distance_to_destination_nautical_miles",
                                        Integer.MIN_VALUE));
                                setAltitude(jsonObj.optInt("altitude_feet", Integer.MIN_VALUE));
                                setDestinationIcao(jsonObj.optString("destination_icao", ""));
                                setDepartureIcao(jsonObj.optString("departure_icao", ""));
                                setFlightNumber(jsonObj.optString("flight_number", ""));
                                try {
                                    // Surrounding whitespace is trimmed and case is ignored, so "
                                    // cruise " matches CRUISE if that constant exists. A missing
                                    // key falls back to UNKNOWN_PHASE.
                                    setFlightPhase(FlightDataV1.FlightPhase.valueOf(jsonObj.optString("flight_phase",
                                            FlightDataV1.FlightPhase.UNKNOWN_PHASE.toString()).trim().toUpperCase()));
                                } catch (IllegalArgumentException e) {
                                    Log.e(TAG, "illegal Flight Phase: " + jsonObj.optString("flight_phase",
                                            FlightDataV1.FlightPhase.UNKNOWN_PHASE.toString()));
                                    setFlightPhase(FlightDataV1.FlightPhase.UNKNOWN_PHASE);
                                }
                                // The flight id is set before the flight state. A missing
                                // flight_state key stores "".
                                setFlightId(jsonObj.optString("flight_id", ""));
                                setFlightState(jsonObj.optString("flight_state", ""));
                                setDestinationIata(jsonObj.optString("destination_iata", ""));
                                setDepartureIata(jsonObj.optString("departure_iata", ""));
                                setTailNumber(jsonObj.optString("tail_number", ""));
                                setDepartureUtcOffset(jsonObj.optInt("departure_utc_offset_minutes", Integer.MIN_VALUE));
                                setDestinationUtcOffset(jsonObj.optInt("destination_utc_offset_minutes",
                                        Integer.MIN_VALUE));
                                setTimeAtOrigin(jsonObj.optString("time_at_origin", ""));
                                setTimeAtDestination(jsonObj.optString("time_at_destination", ""));
                                setDistanceToOrigin(jsonObj.optInt("distance_from_departure_nautical_miles",
                                        Integer.MIN_VALUE));
                                setEstimatedArrivalTime(jsonObj.optString("estimated_arrival_time_utc", ""));
                                setTimeAtTakeOff(jsonObj.optString("takeoff_time_utc", ""));
                                setWindDirection(jsonObj.optInt("wind_direction_degree", Integer.MIN_VALUE));
                                setDistanceCoveredPercentage(jsonObj.optInt("distance_covered_percentage",
                                        Integer.MIN_VALUE));
                                // Unlike the scalar fields, a missing coordinate object leaves the
                                // previous coordinate in place.
                                JSONObject current = jsonObj.optJSONObject("current_coordinates");
                                if (current != null) {
                                    setCurrentCoordinates(toCoordinate(current));
                                }
                                JSONObject departure = jsonObj.optJSONObject("departure_coordinates");
                                if (departure != null) {
                                    setOriginCoordinates(toCoordinate(departure));
                                }
                                JSONObject destination = jsonObj.optJSONObject("destination_coordinates");
                                if (destination != null) {
                                    setDestinationCoordinates(toCoordinate(destination));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e(TAG, "Parse json string error: " + response);
                                // Called directly on this worker thread, not through the handler.
                                if (readyListener != null) {
                                    readyListener.onFlightDataError();
                                }
                            }
                            Log.i(TAG, "post client with flight data ready");
                            if (readyListener != null) {
                                // readyListener is read again when the runnable runs and is then
                                // cleared, so only the first delivered ready callback reaches the
                                // client.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the handler's looper thread.
                                        if (readyListener != null) {
                                            readyListener.onFlightDataReady();
                                            readyListener = null;
                                        }
                                    }
                                });
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onFlightDataError(int errorId, String errorMessage) throws RemoteException {
                Log.e(TAG, "FlightDataConnection.onFlightDataError(), errorId=" + errorId + ", errorMessage=" + errorMessage);
                // Posted through the handler. The listener is cleared when the runnable runs, so
                // later ready or error posts skip it.
                if (readyListener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (readyListener != null) {
                                readyListener.onFlightDataError();
                                readyListener = null;
                            }
                        }
                    });
                }
                // Subscribed listeners also receive FLIGHTDATA_ERROR, separately from the ready
                // listener.
                if (handler != null && listener != null) {
                    handler.post(new FlightDataNotifier(FlightDataController.this, FlightDataV1Info.FLIGHTDATA_ERROR));
                }
            }
        };

        /**
         * Null until the service connects, and again after it disconnects or after unregister.
         * Every call to the service checks this first.
         */
        private IDataApi serviceApi = null;

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.v(TAG, "onServiceConnected(" + className + ", " + service.toString() + ")");
            // A binder interface that is already held is kept on a repeated connect.
            if (this.serviceApi == null) {
                this.serviceApi = IDataApi.Stub.asInterface(service);
            }
            if (this.serviceApi != null) {
                Log.v(TAG, "Service bound succeed!");
                try {
                    Log.v(TAG, "FlightDataApi version = " + this.serviceApi.getServiceVersion());
                    // The callback's hashCode is the id used for registering, fetching and
                    // unregistering, so the same callback object must be used for all three.
                    this.serviceApi.registerFlightData(this.callback, this.callback.hashCode());
                    // The first full data set is requested right after registration. Its arrival
                    // triggers onFlightDataReady.
                    fetchFlightData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v(TAG, "onServiceDisconnected(" + className + ")");
            // Later fetches only log an error until the service connects again.
            this.serviceApi = null;
        }

        /**
         * Method to get serviceApi.
         *
         * @return true, if is service available
         */
        private boolean isServiceAvailable() {
            return (this.serviceApi != null);
        }

        /**
         * Method to fetch flight data.
         */
        public final void fetchFlightData() {
            try {
                if (isServiceAvailable()) {
                    // The binder call runs on its own thread so that the caller, which may be the
                    // main thread, is not held while the service handles it.
                    new Thread(new Runnable() {
                        public final void run() {
                            try {
                                // The result arrives later through callback.onFlightDataSuccess,
                                // not as a return value.
                                FlightDataConnection.this.serviceApi.fetchFlightData(FlightDataConnection.this.callback.hashCode());
                            } catch (RemoteException e) {
                                Log.exception(e);
                            }
                        }
                    }).start();
                } else {
                    Log.e(TAG, "FlightDataApi invailable");
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        /**
         * This method un register flight data from service.
         */
        public final void unregister() {
            Log.v(TAG, "unregister()");
            if (this.serviceApi != null) {
                try {
                    // The id must equal the one given to registerFlightData, which is the same
                    // callback's hashCode.
                    this.serviceApi.unregisterFlightData(this.callback.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
            // After this, the connection cannot register or fetch again. A new
            // FlightDataConnection is needed.
            this.callback = null;
            this.serviceApi = null;
        }
    }
}
