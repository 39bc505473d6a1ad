/*
 * Holds the targeting values a caller can hand to the deprecated banner request, which ignores
 * them. The width and height in the constructor are dropped and the other values are stored as
 * given, dates included. Only the two date setters check their input, and they report a rejected
 * value by returning false, leaving the field as it was.
 */
package aero.panasonic.inflight.services.advertising;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BannerAttr {
    private int destinationType;
    private int languageId;
    private String originAirport;
    private String destinationAirport;
    private String startDate;
    private String endDate;

    /**
     * Constructor
     *
     * @param zoneWidth  Width of the zone; not stored
     * @param zoneHeight Height of the zone; not stored
     */
    public BannerAttr(int zoneWidth, int zoneHeight, int destinationType, int languageId,
                      String originAirport,
                      String destinationAirport, String startDate, String endDate) {
        this.destinationType = destinationType;
        this.languageId = languageId;
        this.originAirport = originAirport;
        this.destinationAirport = destinationAirport;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getOriginAirport() {
        return originAirport;
    }

    public void setOriginAirport(String originAirport) {
        this.originAirport = originAirport;
    }

    public String getDestinationAirport() {
        return destinationAirport;
    }

    public void setDestinationAirport(String destinationAirport) {
        this.destinationAirport = destinationAirport;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * matches() needs the whole string to be four digits, a dash, two digits, a dash and two
     * digits. It checks only that shape, not whether the numbers make a real date.
     */
    public boolean setStartDate(String s) {
        Pattern p = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        Matcher m = p.matcher(s);
        if (!m.matches()) {
            return false;
        }
        this.startDate = s;
        return true;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean setEndDate(String s) {
        Pattern p = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        // A null end date is rejected with false before the matcher is built, and the stored value
        // stays as it was.
        if (s == null) {
            return false;
        }
        Matcher m = p.matcher(s);
        if (!m.matches()) {
            return false;
        }
        this.endDate = s;
        return true;
    }
}
