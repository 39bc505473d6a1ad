package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/**
 * Full-screen ad parsed from the service's JSON reply.
 */
public class Interstitial {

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
     * The interstitial display duration in seconds
     */
    private int displayDuration;

    /**
     * The target of this banner (Blank, Parent, Self, Stop).
     */
    private Target target;

    /**
     * optString gives "" rather than null when a key is missing.
     */
    Interstitial(JSONObject json) {
        json.optInt("ad_id", -1);
        // Unlike Banner, the destination type here is read as a number and mapped by declaration
        // index. A missing value gives 0, which is None.
        this.destinationType = DestinationType.getById(json.optInt("destination_type", 0));
        this.destination = json.optString("destination");
        this.clickThroughUrl = json.optString("click_through_url");
        this.contentType = json.optString("content_type");
        this.contentUrl = json.optString("content_url");
        // An unrecognised target gives Blank.
        this.target = Target.getByName(json.optString("target"));
        // When display_duration_sec is absent, 60 seconds is used.
        this.displayDuration = json.optInt("display_duration_sec", 60);
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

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

    public int getDisplayDuration() {
        return displayDuration;
    }

    public Target getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return Interstitial.class.getSimpleName() + "{" +
                "clickThroughUrl: " + getClickThroughUrl() +
                ", contentType: " + getContentType() +
                ", contentUrl: " + getContentUrl() +
                ", destination: " + getDestination() +
                ", destinationType: " + getDestinationType() +
                ", target: " + getTarget() +
                ", displayDuration: " + getDisplayDuration() +
                "}";
    }
}
