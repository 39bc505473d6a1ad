/*
 * Holds one video banner read from the advertising service's JSON answer: the video's URL and
 * content type, the click-through URL and the destination, and the target. Every field is set once
 * in the constructor and only read afterwards.
 */
package aero.panasonic.inflight.services.advertising;

import org.json.JSONObject;

/** A video banner of an advertising zone: the video to play and where a tap leads. */
public class VideoBanner {
    private final String clickThroughUrl;
    private final String contentType;
    private final String contentUrl;
    private final String destination;
    private final DestinationType destinationType;
    private final Target target;

    /**
     * Reads snake_case keys with optString, so a missing key gives "" rather than null for the
     * four string fields; the two enums come from getByName applied to that same string, so their
     * value for an absent key is whatever getByName returns for "".
     */
    VideoBanner(JSONObject json) {
        this.destinationType = DestinationType.getByName(json.optString("destination_type"));
        this.destination = json.optString("destination");
        this.clickThroughUrl = json.optString("click_through_url");
        this.contentType = json.optString("content_type");
        this.contentUrl = json.optString("content_url");
        this.target = Target.getByName(json.optString("target"));
    }

    public String getClickThroughUrl() { return clickThroughUrl; }

    public String getContentType() { return contentType; }

    public String getContentUrl() { return contentUrl; }

    public String getDestination() { return destination; }

    public DestinationType getDestinationType() { return destinationType; }

    public Target getTarget() { return target; }

    @Override
    public String toString() {
        // Shows only the content URL, content type and destination; clickThroughUrl,
        // destinationType and target are left out.
        return "VideoBanner{contentUrl=" + contentUrl + ", contentType=" + contentType + ", destination=" + destination + "}";
    }
}
