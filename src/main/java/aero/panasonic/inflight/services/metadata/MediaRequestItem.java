package aero.panasonic.inflight.services.metadata;

/**
 * This contains a mediaUri and Parent MediaUri.
 */
public final class MediaRequestItem {

    /**
     * mediaUri.
     */
    private String mediaUri;

    /**
     * parent mediaUri.
     */
    private String parentMediaUri;

    /**
     * default constructor.
     */
    public MediaRequestItem() {

    }

    /**
     * param constructor.
     * @param mediaUri to be set.
     * @param parentMediaUri to be set.
     */
    public MediaRequestItem(final String mediaUri, final String parentMediaUri) {
        // Neither value is checked, so either may be null. The default constructor leaves both
        // null.
        this.mediaUri = mediaUri;
        this.parentMediaUri = parentMediaUri;
    }

    /**
     * gets the MediaUri.
     * @return String MediaUri.
     */
    public String getMediaUri() {
        return mediaUri;
    }

    /**
     * sets the MediaUri.
     * @param mediaUri media Uri.
     */
    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    /**
     * gets the ParentMediaUri.
     * @return String ParentMediaUri.
     */
    public String getParentMediaUri() {
        // Null when never set, which the default constructor allows.
        return parentMediaUri;
    }

    /**
     * sets the ParentMediaUri.
     * @param parentMediaUri parent media Uri.
     */
    public void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }
}
