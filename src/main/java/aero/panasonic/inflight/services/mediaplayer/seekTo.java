package aero.panasonic.inflight.services.mediaplayer;

/** An image asset of a player skin; its URL may be relative to the skin's baseUrl. */
class seekTo extends BaseAsset {
    private String url;

    /** The image URL. */
    String getPeriodByUid() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }
}
