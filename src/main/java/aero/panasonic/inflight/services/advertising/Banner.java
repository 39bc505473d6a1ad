package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/**
 * A wrapper that defines the content and corresponding attributes
 */
public class Banner {

    /**
     * The URL pointing the user to when clicked on the banner.
     */
    private String clickThroughUrl;

    /**
     * The type of content that is being transferred.
     */
    private String contentType;

    /**
     * The URL where the content is located.
     */
    private String contentUrl;

    /**
     * The destination of the click-through.
     */
    private String destination;

    /**
     * The type defines the destination of the clickthrough of the banner.
     */
    private DestinationType destinationType;

    /**
     * The target of this banner (Blank, Parent, Self, Stop).
     */
    private Target target;

    /**
     * Internal use
     */
    Banner(JSONObject json) {
        json.optInt("ad_id", -1);
        // Matched by name, not by number; a missing or unrecognised name gives None.
        this.destinationType = DestinationType.getByName(json.optString("destination_type"));
        this.destination = json.optString("destination");
        this.clickThroughUrl = json.optString("click_through_url");
        this.contentType = json.optString("content_type");
        this.contentUrl = json.optString("content_url");
        // An unrecognised target gives Blank.
        this.target = Target.getByName(json.optString("target"));
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    /**
     * Fields read with optString hold "" rather than null when the key is absent.
     */
    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDestination() {
        return destination;
    }

    public DestinationType getDestinationType() {
        return destinationType;
    }

    public Target getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return Banner.class.getSimpleName() + "{" +
                "clickThroughUrl: " + getClickThroughUrl() +
                ", contentType: " + getContentType() +
                ", contentUrl: " + getContentUrl() +
                ", destination: " + getDestination() +
                ", destinationType: " + getDestinationType() +
                ", target: " + getTarget() +
                "}";
    }
}
