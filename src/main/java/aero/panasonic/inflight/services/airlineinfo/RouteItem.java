/*
 * Holds one route result: a flight number plus departure and arrival Airport values, each with an
 * IATA code and airport and city names in string-keyed maps. Setters are protected, so code
 * outside this package and subclasses can only read the values, though the maps returned by the
 * getters are the stored maps themselves. toString renders the whole item, airports included, for
 * logging.
 */
package aero.panasonic.inflight.services.airlineinfo;

import java.util.HashMap;
import java.util.Map;

public class RouteItem {

    private Airport mDepartureAirport;
    private Airport mArrivalAirport;
    private String mFlightNumber;

    /**
     * Both airports start empty rather than null, so toString works on an item whose airports were
     * never set.
     */
    RouteItem() {
        mDepartureAirport = new Airport();
        mArrivalAirport = new Airport();
    }

    public Airport getDepartureAirport() {
        return mDepartureAirport;
    }

    protected void setDepartureAirport(final Airport mDepartureAirport) {
        this.mDepartureAirport = mDepartureAirport;
    }

    public Airport getArrivalAirport() {
        return mArrivalAirport;
    }

    protected void setArrivalAirport(final Airport mArrivalAirport) {
        this.mArrivalAirport = mArrivalAirport;
    }

    public String getFlightNumber() {
        return mFlightNumber;
    }

    protected void setFlightNumber(final String mFlightNumber) {
        this.mFlightNumber = mFlightNumber;
    }

    @Override
    public String toString() {
        return "Flight Number: " + mFlightNumber +
                ", Departure Airport: " + mDepartureAirport.toString() +
                ", Arrival Airport: " + mArrivalAirport.toString();
    }

    public static class Airport {

        private String iataCode;
        private Map<String, String> airportName = new HashMap<>();
        private Map<String, String> cityName = new HashMap<>();

        Airport() {

        }

        /**
         * The maps are stored as given, not copied; a null map is accepted and prints as {}.
         */
        Airport(String iataCode, Map<String, String> name, Map<String, String> city) {
            this.iataCode = iataCode;
            airportName = name;
            cityName = city;
        }

        public String getIataCode() {
            return iataCode;
        }

        protected void setIataCode(String iataCode) {
            this.iataCode = iataCode;
        }

        public Map<String, String> getAirportName() {
            return airportName;
        }

        protected void setAirportName(Map<String, String> airportName) {
            this.airportName = airportName;
        }

        public Map<String, String> getCityName() {
            return cityName;
        }

        protected void setCityName(Map<String, String> cityName) {
            this.cityName = cityName;
        }

        /**
         * Builds key:value pairs each followed by a comma, so a map holding en=X gives "{en:X,}",
         * while null or empty gives "{}". Pair order follows the map's iteration order, which for
         * a HashMap is unspecified.
         */
        private static String mapToString(Map<String,String> map) {
            String str = "{";
            if (map == null || map.isEmpty()) {
                // map is null or empty, do nothing
            } else {
                for (String key : map.keySet()) {
                    str += key + ":" + map.get(key) + ",";
                }
            }
            str += "}";
            return str;
        }

        @Override
        public String toString() {
            return "[ IATA code: " + iataCode + ", airportName: " + mapToString(airportName) +
                    ", cityName: " + mapToString(cityName) + "]";
        }
    }

}
