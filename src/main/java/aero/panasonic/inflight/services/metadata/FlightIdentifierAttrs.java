package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * FlightIdentifierAttrs class which deals with Flight Identifier Attributes.
 */
public class FlightIdentifierAttrs {

    /**
     * Merely a log tag.
     */
    private static final String TAG = "FlightIdentifierAttrs";

    /**
     * Attributes used to identify the flight.
     */
    private String travelDate = "";
    /**
     * All fields start as "", but the constructors and setters store null as given.
     */
    private String origin = "";
    private String destination = "";
    private String aircraftTailNumber = "";
    private String aircraftFlightNumber = "";
    private String aircraftFlightType = "";
    /**
     * The sub type is set only through setAircraftSubType. Neither constructor sets it and
     * toString leaves it out.
     */
    private String aircraftFlightSubType = "";

    /**
     * Constructor.
     * @param _travelDate - a date string formated in  "yyyyMMdd", Strongly recommended format.
     * @param _origin - an origin string
     * @param _destination - a destination string
     * @param _tailNumber - a tailNumber string
     * @param _flightNumber - a flightNumber string
     * @param _aircraftType - a aircraftFlightType string
     */
    public FlightIdentifierAttrs(String _travelDate, String _origin,
                                    String _destination, String _tailNumber,
                                    String _flightNumber, String _aircraftType) {
        // The date string is stored unchecked, so any format, or null, is accepted.
        this.travelDate = _travelDate;
        this.origin = _origin;
        this.destination = _destination;
        this.aircraftTailNumber = _tailNumber;
        this.aircraftFlightNumber = _flightNumber;
        this.aircraftFlightType = _aircraftType;
    }

    /**
     * Constructor.
     * @param _travelDate - a Date object, which converted to String with format "yyyyMMdd"
     * @param _origin - an origin string
     * @param _destination - a destination string
     * @param _tailNumber - a tailNumber string
     * @param _flightNumber - a flightNumber string
     * @param _aircraftType - a aircraftFlightType string
     */
    public FlightIdentifierAttrs(Date _travelDate, String _origin,
                                    String _destination, String _tailNumber,
                                    String _flightNumber, String _aircraftType) {
        // A null Date leaves travelDate at "", so isAvailable() returns false.
        setTravelDate(_travelDate);
        this.origin = _origin;
        this.destination = _destination;
        this.aircraftTailNumber = _tailNumber;
        this.aircraftFlightNumber = _flightNumber;
        this.aircraftFlightType = _aircraftType;
    }

    /**
     * verifies attributes to determine if they are available.
     * @return boolean value.
     */
    public boolean isAvailable() {
        // Only travel date, origin, destination and tail number must be non-null and non-empty.
        // Flight number and type are not checked, and whitespace-only values still count as
        // available.
        return (this.travelDate != null && !this.travelDate.equals("")
                && this.origin != null && !this.origin.equals("")
                && this.destination != null && !this.destination.equals("")
                && this.aircraftTailNumber != null && !this.aircraftTailNumber.equals(""));
    }

    /**
     * @param _travelDate - a date string formated in  "yyyyMMdd", Strongly recommended format.
     */
    public void setTravelDate(String _travelDate) {
        this.travelDate = _travelDate;
    }

    /**
     * @param _travelDate - a Date object, which converted to String with format "yyyyMMdd"
     */
    public void setTravelDate(Date _travelDate) {
        // A null Date is ignored and the previous value kept, whereas the String overload stores
        // null.
        if (_travelDate != null) {
            // A local formatter per call avoids sharing a SimpleDateFormat across threads. It uses
            // the default time zone, so the same instant can give a different day on devices with
            // different zones.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            this.travelDate = simpleDateFormat.format(_travelDate);
            Log.v(TAG, "TravelDate: " + this.travelDate);
        }
    }

    /**
     * sets the origin.
     * @param origin an origin string
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * sets the destination.
     * @param destination a destination string
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * gets the aircraft TailNumber.
     * @return the tailNumber string
     */
    public String getAircraftTailNumber() {
        return aircraftTailNumber;
    }

    /**
     * sets the aircraftTailNumber.
     * @param aircraftTailNumber string value
     */
    public void setAircraftTailNumber(String aircraftTailNumber) {
        this.aircraftTailNumber = aircraftTailNumber;
    }

    /**
     * sets the aircraft FlightNumber.
     * @param aircraftFlightNumber a flightNumber string
     */
    public void setAircraftFlightNumber(String aircraftFlightNumber) {
        this.aircraftFlightNumber = aircraftFlightNumber;
    }

    /**
     * sets the aircraftFlightType.
     * @param type - a aircraftFlightType string
     */
    public void setAircraftType(String type) {
        this.aircraftFlightType = type;
    }

    /**
     * gets the aircraft FlightType.
     * @return aircraftFlightType string value
     */
    public String getAircraftFlightType() {
        return this.aircraftFlightType;
    }

    /**
     * sets the Aircraft Sub Type.
     * @param subType subType string
     */
    public void setAircraftSubType(String subType) {
        this.aircraftFlightSubType = subType;
    }

    /**
     * gets the Aircraft Flight Sub Type.
     * @return String aircraftFlightSubType
     */
    public String getAircraftFlightSubType() {
        return this.aircraftFlightSubType;
    }

    /**
     * gets the travel date.
     * @return - travel date string
     */
    public String getTravelDate() {
        return travelDate;
    }

    /**
     * gets the origin.
     * @return - origin string
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * gets the destination.
     * @return - destination string
     */
    public String getDestination() {
        return destination;
    }

    /**
     * gets the AircraftFlightNumber.
     * @return String value
     */
    public String getAircraftFlightNumber() {
        return aircraftFlightNumber;
    }

    /**
     * Prints the details of FlightIdentifierAttrs.
     * @return String details of FlightIdentifierAttrs
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields print as "null". The sub type is not included.
        sb.append("FlightIdentifierAttrs{").append(travelDate);
        sb.append(", ").append(origin);
        sb.append(", ").append(destination);
        sb.append(", ").append(aircraftTailNumber);
        sb.append(", ").append(aircraftFlightNumber);
        sb.append(", ").append(aircraftFlightType);
        sb.append("}");
        return sb.toString();
    }
}
