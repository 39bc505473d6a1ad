package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Flight Data service provides access to live flight data. This includes data such as geolocation, flight altitude and speed,
 * and estimated time to arrival.
 * <p>
 * You create a new Flight Data service object using
 * {@link #initService(Context, IInFlightCallback, InFlight)}. Once the Flight Data service is ready,
 * you can use its methods.
 */
public class FlightData
{
    private static final String TAG = FlightData.class.getSimpleName();

    /**
     * The version of the SDK.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    private Context context = null;
    private FlightDataController controller;
    private FlightDataReadyListener readyListener;
    /**
     * Replaced by each subscribe and cleared by unsubscribe once nothing remains subscribed.
     * Controller callbacks read it at delivery time.
     */
    private FlightDataListener listener;


    /**
     * The <code>FlightDataListener</code> interface defines a method for notifying when a subscribed flight data piece has changed.
     * <p>
     * Implement this interface and set the <code>FlightDataListener</code> instance as your subscriber when
     * calling {@link FlightData#subscribe(ArrayList, FlightDataListener)}.
     * When a subscribed flight data piece has changed, the callback method will be called with the new flight data piece. Note that
     * you only get notified for subscribed flight data pieces that have changed.
     */
    public interface FlightDataListener
    {
        /**
         * Notifies the client that a subscribed flight data piece has changed.
         * @param dataInfo The flight data item that has changed.
         */
        void onFlightDataChanged(FlightData flightDataInstance, FlightDataInfo dataInfo);
        void onFlightDataError(String error);
    }

    /**
     * Used by initService to turn controller readiness into the public IInFlightCallback result.
     */
    interface FlightDataReadyListener
    {
        void onFlightDataReady(FlightData flightDataInstance);
        void onFlightDataError(FlightData flightDataInstance);
    }

    /**
     * @hide
     */
    private FlightData(final Context context,
                       final FlightDataReadyListener readyListener) {
        this.context = context;
        this.readyListener = readyListener;
        // Inside the anonymous callback, this would name the callback object, so the outer
        // instance is captured as self.
        final FlightData self = this;

        controller = new FlightDataController(this.context, new FlightDataController.FlightDataReadyListener() {
            @Override
            public void onFlightDataReady() {
                // Both callbacks read the field when they fire rather than the constructor
                // argument.
                self.readyListener.onFlightDataReady(self);
            }

            @Override
            public void onFlightDataError() {
                self.readyListener.onFlightDataError(self);
            }
        });


    }

    /**
     * Creates the <code>FlightData</code> service.
     * Calls {@link IInFlightCallback#onInitServiceComplete(Object, String)} or {@link IInFlightCallback#onInitServiceFailed(String, aero.panasonic.inflight.services.InFlight.Error)}
     * upon completion with either the requested instance or error details if the instance could not be created.
     *
     * <b>Example 1: Successfully initialize the FlightData service</b>
     * <pre>
     * {@code
     *
     *
     *              IInFlightCallback callback = new IInFlightCallback() {
     *
     *              @Override
     *              public void onInitServiceComplete(Object serviceInstance, String serviceName) {
     *
     *                  final FlightData flightData = (FlightData) serviceInstance;
     *
     *              }
     *
     *              @Override
     *              public void onInitServiceFailed(String serviceName, InFlight.Error error) {}
     *
     *          };
     *
     *          FlightData.initService(this, callback, null);
     *
     *      }
     * }
     * </pre>
     *
     * <b>Example 2: Create with an existing InFlight instance</b>
     * <pre>
     * {@code
     *
     *              // Lets say we have created an InFlight instance
     *              final InFlight inflight = new InFlight();
     *
     *              // Then we pass the existing instance.
     *              FlightData.initService(this, callback, inflight);
     *
     *      }
     * }
     * </pre>
     *
     * @param context  Context.
     * @param callback Implement {@link IInFlightCallback} to get the onInitServiceComplete() or onInitServiceFailed().
     * @param inflight Can be set to null, otherwise an existing {@link InFlight} can be used.
     */
    public static void initService(final Context context, final IInFlightCallback callback, InFlight inflight)
    {
        final String serviceName = InFlightServices.FLIGHTDATA_V2_SERVICE.getServiceName();
        // A null InFlight is replaced by a new one, so the compatibility check always has an
        // instance.
        if (inflight == null) {
            inflight = new InFlight();
        }
        // When this returns false, nothing is created and this method makes no callback itself;
        // checkCompatibility is handed the callback.
        if (!inflight.checkCompatibility(context, serviceName, FlightData.SDK_VERSION, callback)) {
            // Can't initialize based on incompatible onboard system and mobile sdk versions.
            return;
        }
        // Storing the application context rather than the one passed in means a passed Activity is
        // not retained. The new instance is not kept here and reaches the caller only through
        // onInitServiceComplete.
        new FlightData(context.getApplicationContext(), new FlightDataReadyListener() {
            @Override
            public void onFlightDataReady(FlightData flightDataInstance) {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onInitServiceComplete(flightDataInstance, serviceName);
                }
            }

            @Override
            public void onFlightDataError(FlightData flightDataInstance) {
                if (callback != null) {
                    // Any controller failure is reported as ERROR_SERVICE_INTERNAL; the
                    // controller's cause is not passed on.
                    callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_INTERNAL);
                }
            }
        });

    }

    /**
     * Subscribes to flight data information updates. A subscriber must implement an instance of the
     * {@link aero.panasonic.inflight.services.flightdata.v2.FlightData.FlightDataListener} interface
     * and pass to <code>subscribe</code>. After that, the {@link aero.panasonic.inflight.services.flightdata.v2.FlightData.FlightDataListener#onFlightDataChanged(FlightData, FlightDataInfo)}
     * is called for your listener.
     * @param infos The flight data information types for which update notifications are to be received.
     * @param listener Your subscriber that got notified for any data change.
     */
    public void subscribe(ArrayList<FlightDataInfo> infos, FlightDataListener listener) {
        // The listener is stored on the instance, not captured in the callback. A later subscribe
        // therefore replaces the listener for callbacks registered by earlier subscriptions too.
        this.listener = listener;
        final ArrayList<FlightDataV2Info> v2Infos = toV2Infos(infos);
        final FlightData self = this;
        // Each call registers a new controller callback for the converted list.
        controller.subscribe(v2Infos, new FlightDataController.FlightDataListener() {
            @Override
            public void onFlightDataChanged(FlightDataV2Info v2Info) {
                Log.d(TAG, "FlightDataController.FlightDataListener  onFlightDataChanged :"+v2Info.name());
                FlightDataInfo v1Info = toV1Info(v2Info);
                // v2 items with no case in toV1Info map to null and are not delivered. A listener
                // cleared by unsubscribe also stops delivery here.
                if(v1Info != null && FlightData.this.listener != null){
                    FlightData.this.listener.onFlightDataChanged(self, v1Info);
                }
            }

            @Override
            public void onFlightDataError(String error) {
                // The controller's error string is passed through unchanged.
                if(FlightData.this.listener != null) {
                    FlightData.this.listener.onFlightDataError(error);
                }
            }
        });

    }

    private static ArrayList<FlightDataV2Info> toV2Infos(
            ArrayList<FlightDataInfo> infos) {
        ArrayList<FlightDataV2Info> v2Infos = new ArrayList<>();

        // A null list throws NullPointerException here. FLIGHT_STATE expands to both OPEN_FLIGHT
        // and CLOSE_FLIGHT so that either v2 event reaches the subscriber.
        for(FlightDataInfo info: infos){
            if(info.equals(FlightDataInfo.FLIGHT_STATE)) {
                v2Infos.add(FlightDataV2Info.OPEN_FLIGHT);
                v2Infos.add(FlightDataV2Info.CLOSE_FLIGHT);
            } else {
                // Constants with no case in toV2Info add FLIGHTDATA_ERROR to the list rather than
                // being skipped.
                v2Infos.add(toV2Info(info));
            }
        }
        return v2Infos;
    }

    private static FlightDataV2Info toV2Info(FlightDataInfo v1Info) {
        switch (v1Info){
            case ALTITUDE: return FlightDataV2Info.ALTITUDE;
            case CURRENT_COORDINATES: return FlightDataV2Info.CURRENT_COORDINATES;
            case DEPARTURE_COORDINATES: return FlightDataV2Info.DEPARTURE_COORDINATES;
            case DESTINATION_COORDINATES: return FlightDataV2Info.DESTINATION_COORDINATES;
            case DISTANCE_FROM_DEPARTURE: return FlightDataV2Info.DISTANCE_FROM_DEPARTURE;
            case DISTANCE_TO_DESTINATION: return FlightDataV2Info.DISTANCE_TO_DESTINATION;
            case FLIGHT_NUMBER: return FlightDataV2Info.FLIGHT_NUMBER;
            case FLIGHT_PHASE: return FlightDataV2Info.FLIGHT_PHASE;
            case GROUND_SPEED: return FlightDataV2Info.GROUND_SPEED;
            case HEAD_WIND_SPEED: return FlightDataV2Info.HEAD_WIND_SPEED;
            case OUTSIDE_AIR_TEMP: return FlightDataV2Info.OUTSIDE_AIR_TEMP;
            case TAIL_NUMBER: return FlightDataV2Info.TAIL_NUMBER;
            case TIME_AT_DESTINATION: return FlightDataV2Info.TIME_AT_DESTINATION;
            case TIME_AT_ORIGIN: return FlightDataV2Info.TIME_AT_ORIGIN;
            case TIME_TO_DESTINATION: return FlightDataV2Info.TIME_TO_DESTINATION;
            case TRUE_HEADING: return FlightDataV2Info.TRUE_HEADING;
            case WIND_DIRECTION: return FlightDataV2Info.WIND_DIRECTION;
            case WIND_SPEED: return FlightDataV2Info.WIND_SPEED;
            case DEPARTURE_IATA: return FlightDataV2Info.DEPARTURE_IATA;
            case DEPARTURE_ICAO: return FlightDataV2Info.DEPARTURE_ICAO;
            case TIME_AT_TAKEOFF: return FlightDataV2Info.TIME_AT_TAKEOFF;
            case ESTIMATED_ARRIVAL_TIME: return FlightDataV2Info.ESTIMATED_ARRIVAL_TIME;
            case DESTINATION_IATA: return FlightDataV2Info.DESTINATION_IATA;
            case DESTINATION_ICAO: return FlightDataV2Info.DESTINATION_ICAO;
            case DESTINATION_UTC_OFFSET: return FlightDataV2Info.DESTINATION_UTC_OFFSET;
            case DEPARTURE_UTC_OFFSET: return FlightDataV2Info.DEPARTURE_UTC_OFFSET;
            case FLIGHT_ID: return FlightDataV2Info.FLIGHT_ID;
            case DISTANCE_COVERED_PERCENTAGE: return FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE;
            case CURRENT_UTC_DATE: return FlightDataV2Info.CURRENT_UTC_DATE;
            // The v1 FLIGHT_SPEED constant is carried as MACH in v2, matching the mach unit read
            // by getFlightSpeed.
            case FLIGHT_SPEED: return FlightDataV2Info.MACH;
            // Not reached from toV2Infos, which handles FLIGHT_STATE before calling here.
            case FLIGHT_STATE: return FlightDataV2Info.OPEN_FLIGHT;
            case AIRCRAFT_TYPE: return FlightDataV2Info.AIRCRAFT_TYPE;
            default: return FlightDataV2Info.FLIGHTDATA_ERROR;
        }

    }

    /**
     * Stops to receive updates of the passed flight data info about previous subscription.
     * @param infos The flight data information types to unsubscribe.
     */
    public void unsubscribe(final ArrayList<FlightDataInfo> infos) {
        // Uses the same expansion as subscribe, so unsubscribing FLIGHT_STATE removes both the
        // open and close items.
        final ArrayList<FlightDataV2Info> v2Infos = toV2Infos(infos);
        controller.unsubscribe(v2Infos);
        // The listener is dropped and the controller released only when the controller reports no
        // remaining subscriptions, either null or empty. A partial unsubscribe keeps both.
        List<Integer> subscriptions = controller.getSubscribedEvents();
        if (subscriptions == null || subscriptions.size() == 0) {
            this.listener = null;
            controller.clearListener();
        }

    }

    /**
     * Gets the available tail number of the aircraft.
     * @return The tail number or null if still not available.
     */
    public String getTailNumber() {
        return controller.getTailNumber();
    }

    public Date getDateTimeUtc() {
        return controller.getDateTimeUtc();
    }

    public String getAirCraftType() {
        return controller.getAirCraftType();
    }

    /**
     * The <code>Altitude</code> class represents the current altitude of the aircraft that this app is deployed on.
     */
    public static class Altitude {

        private int feet;
        private int meters;

        Altitude(int feet) {
            // Negative feet leaves both fields at 0.
            if(feet >= 0){
                this.feet = feet;
                // Meters are rounded to five significant digits, so typical altitudes pass
                // unchanged: 35000 feet gives 10668 meters.
                this.meters = roundToSignificant((int) Math.round(feet * 0.3048), 5);
            }
        }

        /**
         * Gets the altitude, in feet, of the aircraft that this app is deployed on.
         *
         * @return The altitude in feet.
         */
        public int getFeet() {
            return feet;
        }

        /**
         * Gets the altitude, in meters, of the aircraft that this app is deployed on.
         *
         * @return The altitude in meters.
         */
        public int getMeters() {
            return meters;
        }

    }

    /**
     * Gets the altitude of the aircraft that this app is deployed on.
     *
     * @return The aircraft altitude or null if still not available.
     */
    public Altitude getAltitude() {
        Number altitudeInFeet = controller.getAltitude();
        if(altitudeInFeet != null) {
            // intValue truncates any fractional feet toward zero before conversion.
            return new Altitude(altitudeInFeet.intValue());
        } else {
            return null;
        }
    }

    /**
     * The <code>FlightDataCoordinates</code> class represents a pair of geo coordinates, latitude and longitude.
     */
    public static class FlightDataCoordinates {
        private Double latitude = null;
        private Double longitude = null;

        /**
         * Gets the latitude.
         *
         * @return The latitude.
         */
        public double getLatitude() {
            // Unboxes the field, so calling this before a latitude is set throws
            // NullPointerException.
            return latitude;
        }

        /**
         * @hide
         */
        protected void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        /**
         * Gets the longitude.
         *
         * @return The longitude.
         */
        public double getLongitude() {
            // Unboxes the field, so calling this before a longitude is set throws
            // NullPointerException.
            return longitude;
        }

        /**
         * @hide
         */
        protected void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            long temp;
            // Because of unboxing, hashing an instance with an unset coordinate throws
            // NullPointerException.
            temp = Double.doubleToLongBits(latitude);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(longitude);
            result = prime * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            if (obj == null)
                return false;

            if (getClass() != obj.getClass())
                return false;

            // An instance with an unset coordinate is unequal to every other instance. It still
            // equals itself through the identity check above.
            if (latitude == null || longitude == null) {
                return false;
            }

            FlightDataCoordinates other = (FlightDataCoordinates) obj;
            // Comparing bit patterns makes NaN equal to NaN and 0.0 different from -0.0, matching
            // hashCode.
            if (Double.doubleToLongBits(latitude) != Double
                    .doubleToLongBits(other.latitude))
                return false;
            if (Double.doubleToLongBits(longitude) != Double
                    .doubleToLongBits(other.longitude))
                return false;

            return true;
        }

    }


    /**
     * Gets the departure airport coordinates.
     *
     * @return The departure airport coordinates or null if still not available.
     */
    public FlightDataCoordinates getDepartureCoordinates() {
        return controller.getDepartureCoordinates();
    }

    /**
     * Gets the destination airport coordinates.
     *
     * @return The destination airport coordinates or null if still not available.
     */
    public FlightDataCoordinates getDestinationCoordinates() {
        return controller.getDestinationCoordinates();
    }

    /**
     * The <code>Distance</code> class represents the current distance of the aircraft that this app is deployed on.
     */
    public static class Distance {
        private int nauticalMiles;
        private int miles;
        private int kilometers;


        Distance(int nauticalMiles)
        {
            // Negative input leaves all three fields at 0. Example: 1000 nautical miles gives 1151
            // miles and 1852 kilometers.
            if(nauticalMiles >= 0) {
                this.nauticalMiles = nauticalMiles;
                this.miles = roundToSignificant((int)Math.round(nauticalMiles*1.15078), 5);
                this.kilometers = roundToSignificant((int) Math.round(nauticalMiles*1.852), 5);
            }
        }

        /**
         * Gets the distance, in miles, of the aircraft that this app is deployed on.
         *
         * @return The distance in miles.
         */
        public int getMiles() {
            return miles;
        }

        /**
         * Gets the distance, in kilometers, of the aircraft that this app is deployed on.
         *
         * @return The distance in kilometers.
         */
        public int getKilometers() {
            return kilometers;
        }

        /**
         * Gets the distance, in nautical miles, of the aircraft that this app is deployed on.
         *
         * @return The distance in nautical miles.
         */
        public int getNauticalMiles() {
            return nauticalMiles;
        }

    }

    /**
     * Gets the current airplane coordinates.
     *
     * @return The current airplane coordinates or null if still not available.
     */
    public FlightDataCoordinates getCurrentCoordinates() {
        return controller.getCurrentCoordinates();
    }

    

    /**
     * Gets the calculated distance from departure.
     *
     * @return The distance from departure or null if still not available.
     */
    public Distance getDistanceFromDeparture() {
        Number distanceInNauticalMiles = controller.getDistanceFromDeparture();
        if (distanceInNauticalMiles != null) {
            return new Distance(distanceInNauticalMiles.intValue());
        } else {
            return null;
        }

    }

    /**
     * Gets the calculated distance to destination.
     *
     * @return The distance to destination or null if still not available.
     */
    public Distance getDistanceToDestination() {
        Number distanceInNauticalMiles = controller.getDistanceToDestination();
        if (distanceInNauticalMiles != null) {
            return new Distance(distanceInNauticalMiles.intValue());
        } else {
            return null;
        }
    }

    /**
     * Gets the flight number as provided by the airline.<br>
     * <br>
     * For example, "AA 1234".
     *
     * @return The flight number or null if still not available.
     */
    public String getFlightNumber() {
        return controller.getFlightNumber();
    }

    /**
     * Gets the current flight phase.
     *
     * @return The flight phase or null if still not available.
     */
    public FlightPhase getFlightPhase() {
        return controller.getFlightPhase();
    }

    /**
     * The <code>FlightState</code> enum represents the possible flight states for the current flight.
     */
    public enum FlightState {
        /**
         * The current flight is active.
         */
        OPEN("open"),

        /**
         * The current flight has ended or not in use.
         */
        CLOSED("closed");

        /**
         * @hide
         */
        private String mFsLiteral;
        /**
         * @hide
         */
        FlightState(final String fsLiteral)
        {
            this.mFsLiteral = fsLiteral;
        }

        /**
         * @hide
         */
        @Override
        final public String toString()
        {
            // Returns the lowercase literal, "open" or "closed"; use name() for the constant name.
            return mFsLiteral;
        }
    }

    /**
     * Gets the current flight state.
     *
     * @return The flight state or null if still not available.
     */
    public FlightState getFlightState() {
        return controller.getFlightState();
    }

    /**
     * Gets an identifier for the current flight.
     *
     * @return An identifier for the current flight.
     */
    public String getFlightId() {
        return controller.getFlightId();
    }

    /**
     * Gets the percentage of distance covered with respect to the total distance to the destination.
     *
     * @return The current distance covered percentage or null if still not available.
     */
    public Integer getDistanceCoveredPercentage() {
        return controller.getDistanceCoveredPercentage();
    }

    /**
     * The <code>Speed</code> class represents the various possible speeds measurements of the aircraft.
     */
    public static class Speed {
        private int milesPerHour;
        private double mach;

        private int knots;
        private int kilometersPerHour;

        Speed(double speed, Unit unit) {
            // Zero or negative speed returns early, so every getter then reports 0.
            if(speed <= 0){
                return;
            }
            // A null unit throws NullPointerException from the switch.
            switch (unit) {
                case KNOT: {
                    this.knots = (int) Math.round(speed);
                    // Example for 480 knots: mach 0.72576 becomes 0.726, mph 552.48 becomes 552,
                    // and km/h 888.96 becomes 889.
                    this.mach = roundToThreeSignificant(0.001512*speed);
                    this.milesPerHour = roundToSignificant((int) Math.round(1.151 * speed), 3);
                    this.kilometersPerHour = roundToSignificant((int) Math.round(speed * 1.852), 3);
                    break;
                }
                case MACH: {
                    // The given mach value is stored without rounding; only the derived units are
                    // rounded. Mach 0.85 gives 562 knots, 647 mph and 1040 km/h, since 1041 is
                    // rounded to three digits.
                    this.mach = speed;
                    this.knots = roundToSignificant((int) Math.round(speed*661.5), 3);
                    this.milesPerHour = roundToSignificant((int) Math.round(speed * 761.2), 3);
                    this.kilometersPerHour = roundToSignificant((int) Math.round(speed * 1225), 3);
                    break;
                }

            }
        }

        /**
         * Gets the airplane speed in miles per hour.
         *
         * @return The airplane speed in miles per hour.
         */
        public int getMilesPerHour() {
            return Math.round(milesPerHour);
        }

        /**
         * Gets the airplane speed in kilometers per hour.
         *
         * @return The airplane speed in kilometers per hour.
         */
        public int getKilometersPerHour() {
            return Math.round(kilometersPerHour);
        }

        /**
         * Gets the airplane speed in knots.
         *
         * @return The airplane speed in knots.
         */
        public int getKnots() {
            return Math.round(knots);
        }

        /**
         * Gets the airplane speed in mach.
         *
         * @return The airplane speed in mach.
         */
        public double getMach() {
            return mach;
        }

        /**
         * The <code>Unit</code> enum defines the possible units for the speed measurements.
         */
        public static enum Unit {
            /**
             * Speed in knots.
             */
            KNOT,

            /**
             * Speed in mach.
             */
            MACH

        };
    }

    /**
     * Gets the current speed of the aircraft relative to the ground.
     *
     * @return The ground speed or null if still not available.
     */
    public Speed getGroundSpeed() {
        Number groundSpeedInKnots = controller.getGroundSpeed();
        if (groundSpeedInKnots != null) {
            // intValue drops any fraction of a knot before conversion; the head wind and wind
            // speed getters do the same.
            return new Speed(groundSpeedInKnots.intValue(), Speed.Unit.KNOT);
        } else {
            return null;
        }
    }

    /**
     * Gets the head wind speed of the aircraft.
     *
     * @return The head wind speed or null if still not available.
     */
    public Speed getHeadWindSpeed() {
        Number headWindSpeedInKnots = controller.getHeadWindSpeed();
        if (headWindSpeedInKnots != null) {
            return new Speed(headWindSpeedInKnots.intValue(), Speed.Unit.KNOT);
        } else {
            return null;
        }
    }

    /**
     * Gets the mach number of the aircraft.
     *
     * @return The mach number or null if still not available.
     */
    public Speed getFlightSpeed() {
        Number flightSpeedInMach = controller.getMach();
        if (flightSpeedInMach != null) {
            // doubleValue keeps the fractional mach, which intValue would cut to 0 for any speed
            // below mach 1.
            return new Speed(flightSpeedInMach.doubleValue(), Speed.Unit.MACH);
        } else {
            return null;
        }
    }

    /**
     * The <code>Temperature</code> class represents various temperature measurements that are related to flight.
     */
    static public class Temperature {
        private int celsius;
        private int fahrenheit;

        Temperature(int degreesCelsius)
        {
            // There is no range check here, so negative Celsius is converted as is. -56 C gives
            // -68.8, stored as -69 F. 57 C gives 134.6, which rounds to 135 and then to two
            // significant digits, 140 F.
            this.celsius = degreesCelsius;
            double degreesFahrenheit = ((double) degreesCelsius * 1.8) + 32;
            this.fahrenheit = roundToSignificant((int) Math.round(degreesFahrenheit), 2);
        }

        /**
         * Gets the temperature in degrees Fahrenheit.
         *
         * @return The temperature in degrees Fahrenheit.
         */
        public int getDegreesFahrenheit() {
            return fahrenheit;
        }

        /**
         * Gets the temperature in degrees Celsius.
         *
         * @return The temperature in degrees Celsius.
         */
        public int getDegreesCelsius() {
            return celsius;
        }

    }


    /**
     * Gets the outside air temperature.
     *
     * @return The outside air temperature or null if still not available.
     */
    public Temperature getOutsideAirTemp() {
        Number outsideAirTempInCelsius = controller.getOutsideAirTemp();
        if (outsideAirTempInCelsius != null) {
            return new Temperature(outsideAirTempInCelsius.intValue());
        } else {
            return null;
        }
    }

    /**
     * Gets the time at origin according to the airport's time zone.
     *
     * @return The time at origin according to the airport's time zone or null if still not available.
     *
     */
    public String getTimeAtOrigin() {
        return controller.getTimeAtOrigin();
    }
    /**
     * Gets the estimated time of arrival according to the airport's time zone.
     *
     * @return The estimated time of arrival according to the airport's time zone or null if still not available.
     *
     */
    public String getEstimatedArrivalTime() {
        return controller.getEstimatedArrivalTime();
    }
    /**
     * Gets the time at destination according to the airport's time zone.
     *
     * @return The time at destination according to the airport's time zone or null if still not available.
     *
     */
    public String getTimeAtDestination() {
        return controller.getTimeAtDestination();
    }

    /**
     * Gets the time at takeoff.
     *
     * @return The time at takeoff or null if still not available.
     */
    public Date getTimeAtTakeoff() {
        return controller.getTakeoffTime();
    }

    /**
     * Gets the time left to destination.
     *
     * @return The time to destination or null if still not available.
     */
    public Integer getTimeToDestination() {
        return controller.getTimeToDestination();
    }

    /**
     * Gets the true heading in degrees.
     *
     * @return The true heading or null if still not available.
     */
    public Integer getTrueHeading() {
        return controller.getTrueHeading();
    }

    /**
     * Gets the wind direction in degrees.
     *
     * @return The wind direction or null if still not available.
     */
    public Integer getWindDirection() {
        return controller.getWindDirection();
    }

    /**
     * Gets the wind speed in knots.
     *
     * @return The wind speed or null if still not available.
     */
    public Speed getWindSpeed() {
        Number windSpeedInKnots = controller.getWindSpeed();
        if (windSpeedInKnots != null) {
            return new Speed(windSpeedInKnots.intValue(), Speed.Unit.KNOT);
        } else {
            return null;
        }
    }

    /**
     * Gets the IATA destination code.
     *
     * @return The IATA destination code or null if still not available.
     */
    public String getDestinationIata() {
        return controller.getDestinationIata();
    }

    /**
     * Gets the ICAO destination code.
     *
     * @return The ICAO destination code or null if still not available.
     */
    public String getDestinationIcao() {
        return controller.getDestinationIcao();
    }

    /**
     * Gets the IATA origin code.
     *
     * @return The IATA origin code or null if still not available.
     */
    public String getDepartureIata() {
        return controller.getOriginIata();
    }

    /**
     * Gets the ICAO origin code.
     *
     * @return The ICAO origin code or null if still not available.
     */
    public String getDepartureIcao() {
        return controller.getOriginIcao();
    }

    /**
     * Gets the time-zone difference from UTC of the destination airport.
     */
    public Integer getDestinationUtcOffset() {
        return controller.getDestinationUtcOffset();
    }

    /**
     * Gets the time-zone difference from UTC of the origin airport.
     */
    public Integer getDepartureUtcOffset() {
        return controller.getDepartureUtcOffset();
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        Log.v(TAG, "finalize()");
        // Runs when the instance is garbage collected. controller can be null if construction
        // failed before it was assigned.
        if (null != controller) controller.onStop();

        context = null;
        controller = null;
        readyListener = null;
        listener = null;

    }

    static FlightDataInfo toV1Info(FlightDataV2Info v2Info) {
        FlightDataInfo v1Info = null;
        // A null v2Info throws NullPointerException. Constants without a case leave the result
        // null.
        switch(v2Info){
            case ALTITUDE:
                v1Info = FlightDataInfo.ALTITUDE;
                break;
            case CURRENT_COORDINATES:
                v1Info = FlightDataInfo.CURRENT_COORDINATES;
                break;
            case DEPARTURE_COORDINATES:
                v1Info = FlightDataInfo.DEPARTURE_COORDINATES;
                break;
            case DESTINATION_COORDINATES:
                v1Info = FlightDataInfo.DESTINATION_COORDINATES;
                break;
            case DISTANCE_FROM_DEPARTURE:
                v1Info = FlightDataInfo.DISTANCE_FROM_DEPARTURE;
                break;
            case DISTANCE_TO_DESTINATION:
                v1Info = FlightDataInfo.DISTANCE_TO_DESTINATION;
                break;
            case FLIGHT_NUMBER:
                v1Info = FlightDataInfo.FLIGHT_NUMBER;
                break;
            case FLIGHT_PHASE:
                v1Info = FlightDataInfo.FLIGHT_PHASE;
                break;
            case GROUND_SPEED:
                v1Info = FlightDataInfo.GROUND_SPEED;
                break;
            case HEAD_WIND_SPEED:
                v1Info = FlightDataInfo.HEAD_WIND_SPEED;
                break;
            case MACH:
                v1Info = FlightDataInfo.FLIGHT_SPEED;
                break;
            case OUTSIDE_AIR_TEMP:
                v1Info = FlightDataInfo.OUTSIDE_AIR_TEMP;
                break;
            case TAIL_NUMBER:
                v1Info = FlightDataInfo.TAIL_NUMBER;
                break;
            case TIME_AT_DESTINATION:
                v1Info = FlightDataInfo.TIME_AT_DESTINATION;
                break;
            case TIME_AT_ORIGIN:
                v1Info = FlightDataInfo.TIME_AT_ORIGIN;
                break;
            case TIME_TO_DESTINATION:
                v1Info = FlightDataInfo.TIME_TO_DESTINATION;
                break;
            case TRUE_HEADING:
                v1Info = FlightDataInfo.TRUE_HEADING;
                break;
            case WIND_DIRECTION:
                v1Info = FlightDataInfo.WIND_DIRECTION;
                break;
            case WIND_SPEED:
                v1Info = FlightDataInfo.WIND_SPEED;
                break;
            case DEPARTURE_IATA:
                v1Info = FlightDataInfo.DEPARTURE_IATA;
                break;
            case DEPARTURE_ICAO:
                v1Info = FlightDataInfo.DEPARTURE_ICAO;
                break;
            case TIME_AT_TAKEOFF:
                v1Info = FlightDataInfo.TIME_AT_TAKEOFF;
                break;
            case ESTIMATED_ARRIVAL_TIME:
                v1Info = FlightDataInfo.ESTIMATED_ARRIVAL_TIME;
                break;
            case DESTINATION_IATA:
                v1Info = FlightDataInfo.DESTINATION_IATA;
                break;
            case DESTINATION_ICAO:
                v1Info = FlightDataInfo.DESTINATION_ICAO;
                break;
            case DESTINATION_UTC_OFFSET:
                v1Info = FlightDataInfo.DESTINATION_UTC_OFFSET;
                break;
            case DEPARTURE_UTC_OFFSET:
                v1Info = FlightDataInfo.DEPARTURE_UTC_OFFSET;
                break;
            case FLIGHT_ID:
                v1Info = FlightDataInfo.FLIGHT_ID;
                break;
            // Both open and close events are reported as FLIGHT_STATE, reversing the split made in
            // toV2Infos.
            case OPEN_FLIGHT:
            case CLOSE_FLIGHT:
                v1Info = FlightDataInfo.FLIGHT_STATE;
                break;
            case DISTANCE_COVERED_PERCENTAGE:
                v1Info = FlightDataInfo.DISTANCE_COVERED_PERCENTAGE;
                break;
            case CURRENT_UTC_DATE:
                v1Info = FlightDataInfo.CURRENT_UTC_DATE;
                break;
            case AIRCRAFT_TYPE:
                v1Info = FlightDataInfo.AIRCRAFT_TYPE;
                break;


        }
        return v1Info;
    }

    /**
     * The <code>FlightPhase</code> enum represents the possible phases of the current flight.
     */
    public enum FlightPhase {
        /**
         * Unknown flight phase.
         */
        UNKNOWN_PHASE(0),

        /**
         * Power-up flight phase.
         */
        POWER_UP(1),

        /**
         * Engines-start flight phase.
         */
        ENGINES_START(2),

        /**
         * Take-off-power flight phase.
         */
        TAKE_OFF_POWER(3),

        /**
         * Accelerating flight phase.
         */
        ACCELERATING(4),

        /**
         * Take-off flight phase.
         */
        LIFT_OFF(5),

        /**
         * Climb flight phase.
         */
        CLIMB(6),

        /**
         * Cruising flight phase.
         */
        CRUISING(7),

        /**
         * Descending flight phase.
         */
        DESCENDING(8),

        /**
         * Approach flight phase.
         */
        APPROACH(9),

        /**
         * Go-around flight phase.
         */
        GO_AROUND(10),

        /**
         * Flare flight phase.
         */
        FLARE(11),

        /**
         * Touchdown flight phase.
         */
        TOUCHDOWN(12),

        /**
         * Taxi-to-stop flight phase.
         */
        TAXI_TO_STOP(13),

        /**
         * Engines-stop flight phase.
         */
        ENGINES_STOP(14),

        /**
         * Maintenance phase.
         */
        MAINTENANCE(15);


        private int phaseIndex = 0;

        FlightPhase(int index) {
            this.phaseIndex = index;
        }

        /**
         * Looks up by phaseIndex, not ordinal, so constants may be reordered as long as each keeps
         * a unique index. An index with no match returns UNKNOWN_PHASE rather than null.
         */
        static public FlightPhase getPhase(int index){
            FlightPhase[] phases = FlightPhase.values();
            for(FlightPhase phase: phases){
                if(phase.phaseIndex == index) {
                    return phase;
                }
            }
            return UNKNOWN_PHASE;
        }
    }

    // Rounds the number, keeping its sign, to the given count of significant digits
    static int roundToSignificant(int number, int significantDigits)
    {
        //We first get number of digits
        String str_number = "";
        str_number+=Math.abs(number);
        // A number with no more digits than significantDigits is returned unchanged. The digit
        // count uses the absolute value, so negatives keep their sign.
        if(str_number.length()>significantDigits) {
            //we get roundFactor
            double roundFactor = Math.pow(10, str_number.length() - significantDigits);
            double somePart = number/roundFactor;
            // Example with three digits: 1041 has four digits, so roundFactor is 10, 104.1 rounds
            // to 104 and the result is 1040. Math.round rounds halves upward, so 135 becomes 140
            // but -135 becomes -130.
            number = (int) (Math.round(somePart)*Math.round(roundFactor));
        }
        return number;
    }
    /**
     * Rounds to three significant digits for values of 1 and above, and to three decimal places
     * below 1.
     */
    static double roundToThreeSignificant(double number)
    {
        // The digit count comes from the value rounded to an integer. For example, 1.0584 rounds
        // to 1, which has one digit, so the value is scaled by 100 and the result is 1.06.
        int absRoundValueLength = String.valueOf(Math.abs(Math.round(number))).length();
        int power = 3;
        // Below 1 no integer digits are counted. So 0.72576 becomes 0.726, and 0.0456 becomes
        // 0.046.
        if(number < 1){
            absRoundValueLength = 0;
        }
        power -= absRoundValueLength;
        double multiplier = Math.pow(10, power);
        number *= multiplier;
        return ((double)Math.round(number))/multiplier;

    }


}
