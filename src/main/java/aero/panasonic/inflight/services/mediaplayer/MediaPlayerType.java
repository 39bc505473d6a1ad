package aero.panasonic.inflight.services.mediaplayer;

/**
 * Kind of media a MediaPlayerV1 plays. The int code is what MediaController.setUp receives and
 * keeps in its playerType field.
 */
public enum MediaPlayerType {
    AOD(1), VOD(2), TV(3), RADIO(4);

    private final int code;

    MediaPlayerType(int code) {
        this.code = code;
    }

    public int getMediaPlayerType() {
        return code;
    }

    static MediaPlayerType fromCode(int code) {
        for (MediaPlayerType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
