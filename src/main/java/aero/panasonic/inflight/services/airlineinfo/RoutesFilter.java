/*
 * Collects optional route query criteria (language, flight number, departure and arrival IATA
 * codes and a ground-mode flag) and converts them into the RoutesFilterParcelable sent with a
 * request.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesFilterParcelable;

public class RoutesFilter {

    private String language;
    private String flightNumber;
    private String departureIataCode;
    private String arrivalIataCode;
    /**
     * Ground mode stays on unless setGroundMode(false) is called.
     */
    private boolean groundMode = true;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getDepartureIataCode() {
        return departureIataCode;
    }

    public void setDepartureIataCode(String departureIataCode) {
        this.departureIataCode = departureIataCode;
    }

    public String getArrivalIataCode() {
        return arrivalIataCode;
    }

    public void setArrivalIataCode(String arrivalIataCode) {
        this.arrivalIataCode = arrivalIataCode;
    }

    /**
     * Unset string fields are passed as null; ground mode becomes the int 1 when true and 0 when
     * false.
     */
    protected RoutesFilterParcelable toParcelable() {
        return new RoutesFilterParcelable(
                this.language,
                this.flightNumber,
                this.departureIataCode,
                this.arrivalIataCode,
                groundMode ? 1 : 0);
    }

    public void setGroundMode(boolean groundMode) {
        this.groundMode = groundMode;
    }


}
