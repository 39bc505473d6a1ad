package aero.panasonic.inflight.services.mediaplayer;

/** An image asset of a player skin; its URL may be relative to the skin's baseUrl. */
class ImageAsset extends BaseAsset {
    private String url;

    /** The image URL. */
    String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }
}
