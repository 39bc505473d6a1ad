/*
 * Holds one remote-control message as an envelope of type, version, methodname, args and an
 * optional fault, and converts it to and from JSONObject. Nested classes collect the method names,
 * args names, JSON keys and event names used across the package. The JSON constructor parses
 * incoming messages and unpacks compressed args, toJSON rebuilds the outgoing form, and the is*
 * checks classify a message by its type or methodname.
 */
package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RCMessage {
    public static final String CURRENT_VERSION = "2.0";

    public static class Args {
        public static final String NOW_PLAYING = "now_playing";
        public static final String PERSONALIZED_MSG = "personalized_message";
        public static final String REMOTE_MEDIA_QUEUE = "remote_media_queue";
    }

    /**
     * Wire method names, compared case-insensitively by the is* checks; the protected ones are
     * visible only inside this package.
     */
    public static class MethodName {
        protected static final String FAV_LIST_CNTRL = "favoritesListControl";
        protected static final String CNTRL_MEDIA = "controlMedia";
        public static final String SET_VOLUME = "volumeSet";
        protected static final String CONTROL_HID = "controlHID";
        protected static final String LAUNCH_MEDIA = "launchMedia";
        protected static final String SET_PROPERTY = "setProperty";
        protected static final String GET_PROPERTY = "getProperty";
        protected static final String FAV_LIST_EVENT = "favoritesListEvent";
        protected static final String MEDIA_QUEUE_EVENT = "mediaQueueEvent";
        protected static final String MEDIA_QUEUE_CNTRL = "mediaQueueControl";
        public static final String SEAT_LOGIN_EVENT = "seatLoginEvent";
        public static final String GET_SEAT_SERVICE_CAPABILITIES = "getSeatServiceCapabilities";
    }

    public static class JsonKey {
        public static final String FAULT = "fault";
        public static final String COMPRESSION = "compression";
        public static final String VERSION = "version";
        public static final String METHOD_NAME = "methodname";
        public static final String TYPE = "type";
        public static final String ARGS = "args";
    }

    public static class EventName {
        public static final String SEAT_LOGIN_STATE_CHANGED = "seat_login_state_changed";
    }

    public String type;
    public String version = CURRENT_VERSION;
    public String methodName;
    public JSONObject args;
    public JSONObject fault;

    /**
     * Every field is taken from the caller, so version here replaces the CURRENT_VERSION default.
     */
    public RCMessage(String type, String version, String methodName,
                     JSONObject args) {

        this.type = type;
        this.version = version;
        this.methodName = methodName;
        this.args = args;
    }

    /**
     * optString returns an empty string for a missing key, so type and methodName are never null
     * after parsing and the is* checks can be called safely; a missing version becomes empty, not
     * CURRENT_VERSION.
     */
    public RCMessage(JSONObject jobj) throws JSONException {
        type = jobj.optString(JsonKey.TYPE);
        methodName = jobj.optString(JsonKey.METHOD_NAME);
        version = jobj.optString(JsonKey.VERSION);

        //a check to see if the incoming JSONObject's args is compressed or not.
        try {
            // When compression is true, args arrives as a string that Utils.uncompress turns back
            // into JSON text; a missing args key or bad JSON throws JSONException out of this
            // constructor, while an IOException is only logged and leaves args null.
            if (jobj.optBoolean(JsonKey.COMPRESSION, false)) {
                args = new JSONObject(Utils.uncompress(jobj
                        .getString(JsonKey.ARGS)));

            } else {
                // optJSONObject yields null when args is absent or not an object.
                args = jobj.optJSONObject(JsonKey.ARGS);

            }
        } catch (IOException e) {
            Log.exception(e);
        }

        // fault is read only for the jsonwsp/fault type, matched case-insensitively; for any other
        // type it stays null.
        if (type.equalsIgnoreCase("jsonwsp/fault")) {
            fault = jobj.optJSONObject(JsonKey.FAULT);
        }
    }

    /**
     * Writes the same four keys as RCMessageBuilder.buildMessage, but version comes from this
     * object; with org.json a null args removes the key rather than writing null.
     */
    public JSONObject toJSON() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(JsonKey.TYPE, type);
            jobj.put(JsonKey.VERSION, version);
            jobj.put(JsonKey.METHOD_NAME, methodName.toString());
            jobj.put(JsonKey.ARGS, args);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return jobj;
    }

    public boolean isFaultResponse() {
        return type.equalsIgnoreCase("jsonwsp/fault");
    }

    public boolean isSetProperty() {
        return methodName.equalsIgnoreCase(MethodName.SET_PROPERTY);
    }

    public boolean isMediaQueueEvent() {
        return methodName.equalsIgnoreCase(MethodName.MEDIA_QUEUE_EVENT);
    }

    public boolean isFavListEvent() {
        return methodName.equalsIgnoreCase(MethodName.FAV_LIST_EVENT);
    }

    public boolean isSeatLoginEvent() {
        return methodName.equalsIgnoreCase(MethodName.SEAT_LOGIN_EVENT);
    }

}
