/*
 * Defines the error, handset-key, key-event-error and media-type enums, listener interfaces and
 * content-type strings used with the seat remote-control calls. Error, KeyEventError and MediaType
 * convert to and from their ordinal position, not the number given in their constructors.
 * SeatRemoteAdapter also uses Error's message texts as the answers it hands to blocked callers.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;

/**
 * Public facade. Every call is forwarded to a SeatRemoteControlRequest delegate created in the
 * constructor.
 */
public class SeatRemoteControlV1 {

    private final String TAG = SeatRemoteControlV1.class.getSimpleName();
    private SeatRemoteControlRequest delegate = null;


    public SeatRemoteControlV1(Context context) {
        delegate = new SeatRemoteControlRequest();
    }


    public SeatRemoteControlV1() {
        delegate = new SeatRemoteControlRequest();
    }


    /**
     * A null pairing is only logged, so the delegate keeps whatever session object it had before.
     */
    public void setSeatPairingSessionObject(SeatPairingV1 seatPairing) {
        if (seatPairing != null) {
            delegate.setSeatPairingSessionObject(seatPairing);
        } else {
            Log.e(TAG, "SeatPairingV1 object is not set or null.");
        }
    }

    public void setSeatMediaRemoteControllerChangedListener(
            SeatMediaRemoteControllerChangedListener listener) {
        delegate.setSeatMediaRemoteControllerChangedListener(listener);
    }

    public void setSeatRemoteControllerInfoChangedListener(SeatRemoteControllerInfoChangedListener remoteControllerInfoChangedListener) {
        delegate.setSeatRemoteControllerInfoChangedListener(remoteControllerInfoChangedListener);
    }

    public SeatMediaRemoteController.Status launchMedia(String contentId, String contentType, String offset, SeatMediaRemoteControlAttribute attribute, SeatRemoteControlListener listener) {
        return delegate.launchMedia(contentId, contentType, offset, attribute, listener);
    }

    /**
     * Single-press form that sends the key with a count of 1.
     */
    public SeatMediaRemoteController.Status sendHandsetKey(HandsetKey key, SeatRemoteControlListener listener) {
        return delegate.sendHandsetKey(key, 1, listener);
    }

    public SeatMediaRemoteController.Status sendHandsetKey(HandsetKey key, int count, SeatRemoteControlListener listener) {
        return delegate.sendHandsetKey(key, count, listener);
    }

    public void setKeyEventErrorListener(SeatKeyEventErrorListener keyEventErrorListener) {
        delegate.setKeyEventErrorListener(keyEventErrorListener);
    }

    public ArrayList<SeatMediaRemoteController> getSeatMediaRemoteControllers() {
        return delegate.getSeatMediaRemoteControllers();
    }

    public SeatMediaRemoteController.Status loadSeatPreferences(SeatRemoteControlSeatPreferences seatPreferences, SeatRemoteControlListener seatRemoteControlListener) {
        return delegate.loadSeatPreferences(seatPreferences, seatRemoteControlListener);
    }

    public void setScreenBrightness(long param) {
        delegate.setScreenBrightness(param);
    }

    /**
     * Each error carries a code from 1500 upward, but getErrorId and
     * getSeatMediaRemoteControlErrorById work with the ordinal instead.
     */
    public enum Error {
        ERROR_UNKNOWN(1500),
        ERROR_BAD_REQUEST(1501),
        ERROR_INTERNAL(1502),
        ERROR_TIMEOUT(1503),
        ERROR_BAD_RESPONSE(1504),
        ERROR_SERVICE_NOT_FOUND(1505),
        ERROR_NOT_PAIRED(1506),
        ERROR_PA_IN_PROGRESS(1507);

        private int value;

        Error(int value) {
            this.value = value;
        }

        /**
         * Indexes values() by ordinal: 1 gives ERROR_BAD_REQUEST, while the code 1501 is out of
         * range and throws ArrayIndexOutOfBoundsException.
         */
        public static Error getSeatMediaRemoteControlErrorById(int index) {
            return Error.values()[index];
        }

        /**
         * Maps each constant to fixed message text; these strings are what a caller of
         * SeatRemoteAdapter.sendRequest receives when its request fails.
         */
        public static String getErrorMessage(Error error) {
            switch (error) {
                case ERROR_UNKNOWN:
                    return "General server side error";
                case ERROR_BAD_REQUEST:
                    return "Bad request. Parameters missing / incorrect";
                case ERROR_INTERNAL:
                    return "Invalid auth token";
                case ERROR_TIMEOUT:
                    return "Server timed out while waiting for confirmation from Seat";
                case ERROR_BAD_RESPONSE:
                    return "Bad response";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Pairing Service not found";
                case ERROR_NOT_PAIRED:
                    return "Not Paired with Remote Seatback";
                case ERROR_PA_IN_PROGRESS:
                    return "Seat PA in progress. Cannot complete request";
                default:
                    return "Error code not found.";
            }
        }

        /**
         * Returns the ordinal, e.g. 1 for ERROR_BAD_REQUEST, so it round-trips with
         * getSeatMediaRemoteControlErrorById.
         */
        public final int getErrorId() {
            return ordinal();
        }
    }


    public interface SeatMediaRemoteControllerChangedListener {
        void onSeatMediaRemoteControllerChanged(ArrayList<SeatMediaRemoteController> seatMediaRemoteControllers);
    }

    public interface SeatKeyEventErrorListener {

        void onKeyEventError(KeyEventError keyEventError);
    }

    public interface SeatRemoteControllerInfoChangedListener {

        void onSeatMediaRemoteControllerInfoChanged(SeatMediaRemoteController seatMediaRemoteController, int positionValue, int deviceStatusValue);
    }

    /**
     * Key codes are not contiguous; getValue returns the number given to each constant, e.g. 21
     * for VOLUME_UP and 30 for HOME.
     */
    public enum HandsetKey {

        UP(0),
        DOWN(1),
        LEFT(2),
        RIGHT(3),
        VOLUME_UP(21),
        VOLUME_DOWN(22),
        READING_LIGHT(23),
        BRIGHTNESS_UP(26),
        BRIGHTNESS_DOWN(27),
        HOME(30),
        BACK(31),
        ENTER(32);

        private int value;

        HandsetKey(int v) {
            value = v;
        }

        public final int getValue() {
            return value;
        }

    }


    /**
     * Extends the pairing listener, so implementers also receive its callbacks besides the send
     * success or error.
     */
    public interface SeatRemoteControlListener extends SeatPairingV1.SeatParingListener {
        void onSeatRemoteControlCommandSendSuccess();

        void onSeatRemoteControlCommandSendError(Error error);
    }


    /**
     * Plain String constants rather than an enum, so the compiler does not restrict a content type
     * to these values.
     */
    public static final class LaunchMediaContentType {

        public static final String Bundle = "bundle";
        public static final String Ebook = "ebook";
        public static final String Album = "album";
        public static final String Track = "track";
        public static final String AlbumAudioBook = "album_audio_book";
        public static final String TrackAudioBookChapter = "track_audio_book_chapter";
        public static final String Trailer = "trailer";
        public static final String Movie = "movie";
        public static final String TVSeries = "tvseries";
        public static final String TVSeason = "tvseason";
        public static final String TVEpisode = "tvepisode";
        public static final String TVChannel = "tvchannel";
    }


    /**
     * Its one constant has ordinal 0, which getErrorId returns and getKeyEventErrorById expects;
     * neither method uses the 1400 code.
     */
    public enum KeyEventError {
        ERROR_KEY_EVENT_DROPPED(1400);

        private int value;

        KeyEventError(int value) {
            this.value = value;
        }

        public static KeyEventError getKeyEventErrorById(int index) {
            return KeyEventError.values()[index];
        }

        public static String getErrorMessage(KeyEventError error) {
            switch (error) {
                case ERROR_KEY_EVENT_DROPPED:
                    return "Input key buffer reached limit";
                default:
                    return "Error code not found.";
            }
        }

        public final int getErrorId() {
            return ordinal();
        }
    }

    /**
     * Ids are ordinals from DEFAULT 0 to AUDIOAGGREGATE 4; getMediaTypeById throws
     * ArrayIndexOutOfBoundsException for anything outside that range.
     */
    public enum MediaType {
        DEFAULT,
        VIDEO,
        VIDEOAGGREGATE,
        AUDIO,
        AUDIOAGGREGATE;

        public final int getMediaTypeId() {
            return ordinal();
        }

        public static MediaType getMediaTypeById(int index) {
            return MediaType.values()[index];
        }
    }
}
