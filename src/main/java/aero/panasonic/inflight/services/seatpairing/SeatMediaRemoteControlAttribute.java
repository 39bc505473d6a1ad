/*
 * Plain mutable holder of options for seat media playback: start offset, soundtrack, subtitle,
 * category id and media type, with no validation in any setter.
 */
package aero.panasonic.inflight.services.seatpairing;

public class SeatMediaRemoteControlAttribute {
    private float startOffset = -1.0f;   // start offset of the media, -1 when not set
    private String soundTrack;
    private String subtitle;
    private String categoryId;
    /**
     * The media type accessors are protected, so only this package and subclasses can read or set
     * it.
     */
    private SeatRemoteControlV1.MediaType mediaType;

    public float getStartOffset() {
        return startOffset;
    }

    /**
     * Any float is accepted, including negatives, and -1 stays the value until this is called.
     */
    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    public String getSoundTrack() {
        return soundTrack;
    }

    public void setSoundTrack(String soundTrack) {
        this.soundTrack = soundTrack;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    protected SeatRemoteControlV1.MediaType getMediaType() {
        return mediaType;
    }

    protected void setMediaType(SeatRemoteControlV1.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
