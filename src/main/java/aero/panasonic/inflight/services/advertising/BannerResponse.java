/*
 * Holds the banner fields given to BannerListener by the deprecated request. That path fills it
 * through the no-argument constructor and the setters and never sets adId, which stays null there.
 */
package aero.panasonic.inflight.services.advertising;

public class BannerResponse {

    private String adId;
    /**
     * Filled with a DestinationType ordinal in the deprecated path, for example 1 for Url.
     */
    private int destType;
    private String destination;
    private String contentType;
    private String contentUrl;
    /**
     * Filled in that path with an underscore-prefixed lowercase name such as "_blank".
     */
    private String target;

    public BannerResponse() {
    }

    public BannerResponse(String adId, int destType, String destination, String contentType,
                          String contentUrl, String target) {
        this.adId = adId;
        this.destType = destType;
        this.destination = destination;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
        this.target = target;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getDestType() {
        return destType;
    }

    public void setDestType(int destType) {
        this.destType = destType;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
