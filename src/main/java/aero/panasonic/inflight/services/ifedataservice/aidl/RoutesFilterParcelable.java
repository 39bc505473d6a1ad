/*
 * Holds the search terms of a routes lookup and moves them across processes as a Parcel. The terms
 * are a language, a flight number, departure and arrival codes, and a ground flag. writeToParcel
 * writes the four strings and then the int, in that order. The protected Parcel constructor reads
 * them back in the same order, and CREATOR builds instances through it.
 * RoutesInfoRequestParcelable carries one of these as a nested parcelable.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter of an airline routes request; ground is 1 for the ground server.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class RoutesFilterParcelable implements Parcelable {
    private String language;
    private String flightNumber;
    private String departureIataCode;
    private String arrivalIataCode;
    /**
     * Stored and sent as an int with no range check, so whatever value the caller sets reaches the
     * other side unchanged.
     */
    private int ground;

    public RoutesFilterParcelable(String language, String flightNumber, String departureIataCode, String arrivalIataCode, int ground) {
        this.language = language;
        this.flightNumber = flightNumber;
        this.departureIataCode = departureIataCode;
        this.arrivalIataCode = arrivalIataCode;
        this.ground = ground;
    }

    /**
     * Fields come back in write order; a new field must take the same position on both sides, or
     * every later value shifts.
     */
    protected RoutesFilterParcelable(Parcel in) {
        // readString returns null for a string written as null, so unset fields arrive as null
        // rather than as empty strings.
        this.language = in.readString();
        this.flightNumber = in.readString();
        this.departureIataCode = in.readString();
        this.arrivalIataCode = in.readString();
        this.ground = in.readInt();
    }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public String getFlightNumber() { return flightNumber; }

    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }

    public String getDepartureIataCode() { return departureIataCode; }

    public void setDepartureIataCode(String departureIataCode) { this.departureIataCode = departureIataCode; }

    public String getArrivalIataCode() { return arrivalIataCode; }

    public void setArrivalIataCode(String arrivalIataCode) { this.arrivalIataCode = arrivalIataCode; }

    /**
     * Returns the raw int, not a boolean, so a caller must compare it itself, for example
     * getIsGround() == 1.
     */
    public int getIsGround() { return ground; }

    public void setGround(int ground) { this.ground = ground; }

    /**
     * 0, because only strings and an int are written and no special contents are flagged.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Example: ("en", null, "LAX", "JFK", 1) is written as en, a null string, LAX, JFK, then the
     * int 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(flightNumber);
        dest.writeString(departureIataCode);
        dest.writeString(arrivalIataCode);
        dest.writeInt(ground);
    }

    @Override
    public String toString() {
        return "RoutesFilterParcelable{" + "language=" + language + ", flightNumber=" + flightNumber + ", departureIataCode=" + departureIataCode + ", arrivalIataCode=" + arrivalIataCode + ", ground=" + ground + "}";
    }

    /**
     * The framework finds this field by the name CREATOR when reading the class from a Parcel, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<RoutesFilterParcelable> CREATOR = new Creator<RoutesFilterParcelable>() {
        @Override
        public RoutesFilterParcelable createFromParcel(Parcel in) { return new RoutesFilterParcelable(in); }

        @Override
        public RoutesFilterParcelable[] newArray(int size) { return new RoutesFilterParcelable[size]; }
    };
}
