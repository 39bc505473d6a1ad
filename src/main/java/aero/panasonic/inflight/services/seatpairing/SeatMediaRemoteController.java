/*
 * Turns media remote-control requests for a paired seat into JSON messages and hands them to the
 * seat controller obtained from the pairing object. Most send methods build a jsonwsp/request
 * string and pass it to sendCommand. That string holds a methodname and an args object with a
 * value and the target remote controller id from the shared player info. sendCommand returns the
 * controller's status, or STATUS_NOT_PAIRED when there is no controller. Results that arrive later
 * pass through a private adapter, which maps seat-level data errors and numeric reply codes onto
 * this class's Error enum before calling the public listener. The same player info also feeds
 * bookmark creation.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatMediaRemoteController {
    private static final String TAG = SeatMediaRemoteController.class.getSimpleName();

    /**
     * Null when built with the no-argument constructor. sendCommand checks it and returns
     * STATUS_NOT_PAIRED instead of sending.
     */
    private SeatController seatController;
    /**
     * Read by every message builder for the target id and by createBookmark, so it must be set
     * before any send. setSeatPlayerInfo can replace it.
     */
    private SeatMediaPlayerInfo mediaPlayerInfo;

    /**
     * Values placed in the args.value field. toString gives the wire name, so ACTION_STEP_FORWARD
     * goes out as stepForward.
     */
    private enum Action {
        ACTION_PLAY("play"),
        ACTION_PAUSE("pause"),
        ACTION_STOP("stop"),
        ACTION_PREVIOUS("previous"),
        ACTION_NEXT("next"),
        ACTION_STEP_FORWARD("stepForward"),
        ACTION_STEP_BACKWARD("stepBackward"),
        ACTION_VOLUMN_UP("up"),
        ACTION_VOLUMN_DOWN("down"),
        ACTION_SET_SUBTITLE("setSubtitle"),
        ACTION_SET_SOUNDTRACK("setSoundTrack");

        private String mActionName;
        private static final Action[] ACTIONS = {ACTION_PLAY, ACTION_PAUSE, ACTION_STOP, ACTION_PREVIOUS,
                ACTION_NEXT, ACTION_STEP_FORWARD, ACTION_STEP_BACKWARD, ACTION_VOLUMN_UP, ACTION_VOLUMN_DOWN, ACTION_SET_SUBTITLE, ACTION_SET_SOUNDTRACK};

        Action(String name) {
            mActionName = name;
        }

        @Override()
        public final String toString() {
            return mActionName;
        }
    }

    /**
     * Wire names for the methodname field. Volume up and down both go out as volumeStep, and the
     * Action value carries the direction.
     */
    private enum MethodName {
        METHOD_NAME_CONTROL_MEDIA("controlMedia"),
        METHOD_NAME_CONTROL_VOLUMN("volumeStep"),
        METHOD_NAME_CONTROL_SUBTITLE("setSubtitle"),
        METHOD_NAME_CONTROL_SOUNDTRACK("setSoundtrack");
        private String mMethodName;

        MethodName(String method) {
            mMethodName = method;
        }

        @Override()
        public final String toString() {
            return mMethodName;
        }
    }

    /**
     * Immediate result of a send call, separate from the later outcome delivered to the listener.
     */
    public enum Status {
        STATUS_QUEUED,
        STATUS_NOT_PAIRED,
        STATUS_INVALID_PARAMS,
        STATUS_INTERNAL_ERROR
    }

    /**
     * Mutable snapshot of the seat player, with mostly protected setters so code in this package
     * or subclasses updates it. Strings start empty rather than null, so messages and bookmarks
     * carry empty ids and uris before the first update. timeLastUpdated starts null.
     */
    public class SeatMediaPlayerInfo {
        private String globalUri = "";
        private String mediaUri = "";
        private String parentMediaUri = "";
        /**
         * Starts as stopped until an update says otherwise.
         */
        private MediaPlaybackState mediaPlaybackState = MediaPlaybackState.STATE_STOPPED;
        /**
         * Kept as a float. createBookmark truncates it to a long, so 12.9 becomes 12.
         */
        private float elapsedTime;
        private float volume;
        private String remoteControllerId = "";
        private Date timeLastUpdated;
        private int duration;

        private String subtitle = "";
        private String soundTrack = "";
        /**
         * Starts at the DEFAULT media type until the package sets a real one.
         */
        private SeatRemoteControlV1.MediaType mediatype = SeatRemoteControlV1.MediaType.DEFAULT;
        private String contentType = "";

        public String getMediaUri() {
            return mediaUri;
        }

        protected void setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
        }

        public String getParentMediaUri() {
            return parentMediaUri;
        }

        protected void setParentMediaUri(String parentUri) {
            this.parentMediaUri = parentUri;
        }

        public String getGlobalUri() {
            return globalUri;
        }

        protected void setGlobalUri(String globalUri) {
            this.globalUri = globalUri;
        }

        public MediaPlaybackState getMediaPlaybackState() {
            return mediaPlaybackState;
        }

        protected void setMediaPlaybackState(MediaPlaybackState mediaPlaybackState) {
            this.mediaPlaybackState = mediaPlaybackState;
        }

        public float getMediaElapsedTime() {
            return elapsedTime;
        }

        protected void setMediaElapsedTime(float mediaElapsedTime) {
            this.elapsedTime = mediaElapsedTime;
        }

        public float getVolume() {
            return volume;
        }

        protected void setVolume(float volume) {
            this.volume = volume;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * Unlike the other setters this one is public, so any caller can change the duration.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }


        public String getRemoteControllerId() {
            return remoteControllerId;
        }

        protected void setRemoteControllerId(String remoteControllerId) {
            this.remoteControllerId = remoteControllerId;
        }

        public Date getTimeLastUpdated() {
            return timeLastUpdated;
        }

        protected void setTimeLastUpdated(Date timeLastUpdated) {
            this.timeLastUpdated = timeLastUpdated;
        }

        public String getSoundTrack() {
            return soundTrack;
        }

        protected void setSoundTrack(String soundTrack) {
            this.soundTrack = soundTrack;
        }

        public String getSubtitle() {
            return subtitle;
        }

        protected void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public SeatRemoteControlV1.MediaType getMediatype() {
            return mediatype;
        }

        protected void setMediatype(SeatRemoteControlV1.MediaType mediatype) {
            this.mediatype = mediatype;
        }

        public String getContentType() {
            return contentType;
        }

        protected void setContentType(String contentType) {
            this.contentType = contentType;
        }

        @Override
        public String toString() {
            if (("SeatMediaPlayerInfo{" + this.getRemoteControllerId() + ", " + this.getMediaUri()
                    + ", " + this.getParentMediaUri() + ", " + this.getGlobalUri() + ", "
                    + this.getMediatype()) != null) {
                return this.getMediatype().name();
            }
            if (("null for MediaType, " + this.getMediaPlaybackState()) != null) {
                return this.getMediaPlaybackState().name();
            }
            return "null for MediaPlaybackState, " + this.getContentType() + ", "
                    + this.getMediaElapsedTime() + ", " + this.getVolume() + "}";
        }
    }

    public enum MediaPlaybackState {
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_STOPPED,
        STATE_SEEKING_FORWARD,
        STATE_SEEKING_BACKWARD
    }

    /*
     * Action error
     */
    public enum Error {
        ERROR_UNKNOWN(3000), // General server side error
        ERROR_BAD_REQUEST(3001), // Bad request. Parameters missing / incorrect
        ERROR_INTERNAL(3002), // Invalid auth token
        ERROR_TIMEOUT(3003), // Server timed out while waiting for
        // confirmation from Seat
        ERROR_SERVICE_NOT_FOUND(3004); // Pairing Service not found

        private int value;

        private Error(int number) {
            this.value = number;
        }

        /**
         * Returns the fixed text for each constant. A null argument makes the switch throw
         * NullPointerException rather than reach the default branch.
         */
        public static String getErrorMessage(Error errorType) {
            switch (errorType) {
                case ERROR_INTERNAL:
                    return "Invalid auth token";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Pairing Service not found";
                case ERROR_TIMEOUT:
                    return "Server timed out while waiting for confirmation from Seat";
                case ERROR_BAD_REQUEST:
                    return "Bad request. Parameters missing / incorrect";
                case ERROR_UNKNOWN:
                    return "General server side error";
                default:
                    return "Error code not found.";
            }
        }

        public final int getErrorId() {
            return ordinal();
        }

        /**
         * Indexes values() directly, so index 1 gives ERROR_BAD_REQUEST and any index outside 0 to
         * 4 throws ArrayIndexOutOfBoundsException.
         */
        public static Error getSeatMediaRemoteControlErrorById(int index) {
            return Error.values()[index];
        }
    }

    /*
     * Listener
     */
    public interface SeatMediaRemoteControlListener extends SeatPairingV1.SeatParingListener {
        public void onSeatMediaRemoteControlCommandSendSuccess();

        public void onSeatMediaRemoteControlCommandSendError(Error e);
    }

    /*
     * Maps seat controller callbacks to the public listener
     */
    protected class PrivateSeatMediaRemoteControlListener implements
            SeatController.AsyncRemoteControlMessageListener {
        /**
         * May be null. Each callback checks it, and the result is then dropped without any report.
         */
        private SeatMediaRemoteControlListener listener;

        protected PrivateSeatMediaRemoteControlListener(SeatMediaRemoteControlListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void onSeatRemoteControlCommandSendSuccess() {
            if (listener != null) {
                listener.onSeatMediaRemoteControlCommandSendSuccess();
            }
        }

        @Override
        public void onSeatRemoteControlCommandSendError(DataError e) {
            Error error;
            switch (e) {
                case DATA_ERROR_SERVER_ERROR:
                case DATA_ERROR_NETWORK_ERROR:
                case DATA_ERROR_NO_CONNECTION_ERROR:
                case DATA_ERROR_ACCESS_FORBIDDEN:
                case DATA_ERROR_TIMEOUT:
                    error = Error.ERROR_TIMEOUT;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    error = Error.ERROR_BAD_REQUEST;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    error = Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                default:
                    error = Error.ERROR_UNKNOWN;
                    break;
            }
            if (listener != null) {
                listener.onSeatMediaRemoteControlCommandSendError(error);
            }
        }

        @Override
        public void onSeatRemoteControlCommandDataError(int errorCode) {
            Error error;
            switch (errorCode) {
                case 4000:
                    error = Error.ERROR_BAD_REQUEST;
                    break;
                case 4001:
                    error = Error.ERROR_INTERNAL;
                    break;
                default:
                    error = Error.ERROR_UNKNOWN;
                    break;
            }
            if (listener != null) {
                listener.onSeatMediaRemoteControlCommandSendError(error);
            }
        }
    }

    /**
     * Takes the controller from the pairing object, which must be non-null here, and starts with a
     * fresh player info whose strings are all empty.
     */
    public SeatMediaRemoteController(SeatPairingV1 seatPairing) {
        this.seatController = seatPairing.getSeatPairingController();
        mediaPlayerInfo = new SeatMediaPlayerInfo();
    }

    /**
     * Leaves both the controller and the player info null. The builders read the player info
     * before sendCommand runs, so setSeatPlayerInfo is needed before any send can reach the
     * not-paired check.
     */
    public SeatMediaRemoteController() {
    }

    /**
     * Wraps the listener in a new adapter for each command, so each reply reaches the listener
     * given with that command. An empty string from a failed build is still passed to the
     * controller.
     */
    private Status sendCommand(String command, SeatMediaRemoteControlListener listener) {
        if (seatController != null) {
            return seatController
                    .sendAsyncMessage(command, new PrivateSeatMediaRemoteControlListener(
                            listener));
        } else {
            Log.v(TAG, "SeatController is null");
            return Status.STATUS_NOT_PAIRED;
        }

    }

    public SeatMediaPlayerInfo getSeatPlayerInfo() {

        return mediaPlayerInfo;

    }

    protected void setSeatPlayerInfo(SeatMediaPlayerInfo mediaPlayerInfo) {
        this.mediaPlayerInfo = mediaPlayerInfo;
    }

    /**
     * Produces type jsonwsp/request, version 2.0 and methodname, plus args holding value and
     * target. For play, methodname is controlMedia and value is play, with the current remote
     * controller id as target. On JSONException it logs and returns the empty string.
     */
    private String buildControlMessage(MethodName methodname, Action action) {


        String message = "";
        try {

            JSONObject json = new JSONObject();
            json.put("type", "jsonwsp/request");
            json.put("version", "2.0");
            json.put("methodname", methodname.toString());

            JSONObject args = new JSONObject();
            args.put("value", action.toString());
            args.put("target", mediaPlayerInfo.getRemoteControllerId());

            json.put("args", args);
            message = json.toString();

        } catch (final JSONException e) {
            Log.e(TAG, e.toString() + "\n\t\tformat controlMedia json string error" + action.toString());
        }
        return message;
    }

    /**
     * Same envelope as buildControlMessage plus args.step. For example, sendVolumeStepUpCmd(5,
     * listener) yields methodname volumeStep, value up and step 5.
     */
    private String buildStepMessage(MethodName methodname, Action action, long stepValue) {


        String message = "";
        try {

            JSONObject json = new JSONObject();
            json.put("type", "jsonwsp/request");
            json.put("version", "2.0");
            json.put("methodname", methodname.toString());

            JSONObject args = new JSONObject();
            args.put("value", action.toString());
            args.put("target", mediaPlayerInfo.getRemoteControllerId());
            args.put("step", stepValue);

            json.put("args", args);
            message = json.toString();

        } catch (final JSONException e) {
            Log.e(TAG, e.toString() + "\n\t\tformat controlMedia json string error" + action.toString());
        }
        return message;
    }

    /**
     * Puts a string from the caller into args.value, such as a subtitle or soundtrack code. With
     * org.json, putting a null value removes the key, so a null code sends args with only the
     * target.
     */
    private String buildValueMessage(MethodName methodname, String value) {


        String message = "";
        try {

            JSONObject json = new JSONObject();
            json.put("type", "jsonwsp/request");
            json.put("version", "2.0");
            json.put("methodname", methodname.toString());

            JSONObject args = new JSONObject();
            args.put("value", value);
            args.put("target", mediaPlayerInfo.getRemoteControllerId());

            json.put("args", args);
            message = json.toString();

        } catch (final JSONException e) {
            Log.e(TAG, e.toString() + "\n\t\tformat controlMedia json string error" + value);
        }

        return message;
    }

    /**
     * Copies uri, parent uri, truncated elapsed time, subtitle and soundtrack into a new bookmark.
     * The exception is thrown only when the player info is null, as after the no-argument
     * constructor, whatever the player's contents.
     */
    public SeatBookmarkV1.Bookmark createBookmark() throws Exception {

        SeatBookmarkV1.Bookmark seatBookmark = new SeatBookmarkV1.Bookmark();
        if (mediaPlayerInfo != null) {

            seatBookmark.setMediaUri(mediaPlayerInfo.getMediaUri());
            seatBookmark.setParentMediaUri(mediaPlayerInfo.getParentMediaUri());
            seatBookmark.setElapsedTime((long) mediaPlayerInfo.getMediaElapsedTime());
            seatBookmark.setSubtitleCode(mediaPlayerInfo.getSubtitle());
            seatBookmark.setSoundtrackCode(mediaPlayerInfo.getSoundTrack());

        } else {

            throw new Exception("No items in remote media queue, unable to create bookmark");
        }
        return seatBookmark;
    }

    /**
     * Play, pause, stop, next, previous and the two step actions all share methodname controlMedia
     * and differ only in args.value.
     */
    public Status sendPlayMediaItemCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_PLAY);
        return sendCommand(cmd, listener);
    }

    public Status sendPauseMediaItemCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_PAUSE);
        return sendCommand(cmd, listener);
    }

    public Status sendStopMediaItemCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_STOP);
        return sendCommand(cmd, listener);
    }

    public Status sendPlayNextTrackCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_NEXT);
        return sendCommand(cmd, listener);
    }


    public Status sendPlayPreviousTrackCmd(SeatMediaRemoteControlListener listener) {
        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_PREVIOUS);

        return sendCommand(cmd, listener);
    }

    /**
     * Sends the stepForward action with no step size, so how far playback moves is left to the
     * seat.
     */
    public Status sendSkipForwardCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_STEP_FORWARD);
        return sendCommand(cmd, listener);
    }


    public Status sendSkipBackwardCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_MEDIA, Action.ACTION_STEP_BACKWARD);
        return sendCommand(cmd, listener);
    }

    /**
     * Uses volumeStep without a step field, unlike sendVolumeStepUpCmd, which adds the caller's
     * step value.
     */
    public Status sendVolumeUpCmd(SeatMediaRemoteControlListener listener) {

        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_VOLUMN, Action.ACTION_VOLUMN_UP);
        return sendCommand(cmd, listener);
    }


    public Status sendVolumeDownCmd(SeatMediaRemoteControlListener listener) {
        String cmd = buildControlMessage(MethodName.METHOD_NAME_CONTROL_VOLUMN, Action.ACTION_VOLUMN_DOWN);
        return sendCommand(cmd, listener);
    }

    public Status sendVolumeCmd(long volume, SeatMediaRemoteControlListener listener) {
        if (seatController != null) {
            return Status.STATUS_QUEUED;
        } else {
            return Status.STATUS_INTERNAL_ERROR;
        }
    }

    /**
     * The long step value goes into args.step as a number, not a string, and it is not
     * range-checked here.
     */
    public Status sendVolumeStepUpCmd(long stepValue, SeatMediaRemoteControlListener listener) {
        String cmd = buildStepMessage(MethodName.METHOD_NAME_CONTROL_VOLUMN, Action.ACTION_VOLUMN_UP, stepValue);
        return sendCommand(cmd, listener);
    }


    public Status sendVolumeStepDownCmd(long stepValue, SeatMediaRemoteControlListener listener) {
        String cmd = buildStepMessage(MethodName.METHOD_NAME_CONTROL_VOLUMN, Action.ACTION_VOLUMN_DOWN, stepValue);
        return sendCommand(cmd, listener);
    }

    /**
     * Logs the code before building, so an empty or null code still shows in the log.
     */
    public Status sendSetSubtitleCmd(String subtitleCode, SeatMediaRemoteControlListener listener) {
        Log.v(TAG, "sendSetSubtitleCmd(): subtitleCode = " + subtitleCode);
        String cmd = buildValueMessage(MethodName.METHOD_NAME_CONTROL_SUBTITLE, subtitleCode);
        return sendCommand(cmd, listener);
    }

    /**
     * Named without the send prefix but sends like the others, with methodname setSoundtrack and
     * the code as args.value.
     */
    public Status setSoundTrack(String soundtrackCode, SeatMediaRemoteControlListener listener) {

        String cmd = buildValueMessage(MethodName.METHOD_NAME_CONTROL_SOUNDTRACK, soundtrackCode);
        return sendCommand(cmd, listener);
    }

    /**
     * Sends the position as a decimal string, so 90 becomes "90", inside a seekTo control message
     * that RCMessageBuilder builds with the current target id.
     */
    public Status sendSeekToCmd(int positionInSeconds, SeatMediaRemoteControlListener listener) {
        JSONObject values = new JSONObject();
        try {
            values.put("position", "" + positionInSeconds);
        } catch (JSONException e) {

        }
        String cmd = RCMessageBuilder.buildControlMedia("seekTo", values, mediaPlayerInfo.getRemoteControllerId()).toString();
        return sendCommand(cmd, listener);
    }



    /**
     * Only volumes from 0 to 100 inclusive are sent, as a decimal string. Values such as 101 or -1
     * return STATUS_INVALID_PARAMS without contacting the controller.
     */
    public Status sendSetVolumeCmd(int volume, SeatMediaRemoteControlListener listener) {
        if (volume >= 0 && volume <= 100)
        {
            String cmd = RCMessageBuilder.buildSetVolume("" + volume, mediaPlayerInfo.getRemoteControllerId()).toString();
            return sendCommand(cmd, listener);
        } else {
            return Status.STATUS_INVALID_PARAMS;
        }
    }

}
