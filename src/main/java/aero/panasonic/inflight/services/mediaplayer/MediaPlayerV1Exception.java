package aero.panasonic.inflight.services.mediaplayer;

/** Error raised by MediaPlayerV1 and its MediaController for invalid calls or player states. */
public class MediaPlayerV1Exception extends Exception {
    public MediaPlayerV1Exception(String message) {
        super(message);
    }
}
