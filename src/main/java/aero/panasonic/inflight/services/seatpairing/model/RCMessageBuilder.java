/*
 * Static helpers that build outgoing remote-control messages straight as JSONObject, without
 * creating an RCMessage. Every builder ends in buildMessage, which adds type, CURRENT_VERSION,
 * methodname and args; buildRequest and buildPropertySync fix the type, and the named builders fix
 * the method and shape args. Queue and favourites controls wrap their arguments as operation and
 * operation_args, while media and volume controls use value and target.
 */
package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RCMessageBuilder {
    /**
     * A JSONException is logged and the partly filled object is returned; a null method throws
     * NullPointerException, which is not caught, and a null args leaves the args key out.
     */
    public static JSONObject buildMessage(String type, String method, JSONObject args) {
        JSONObject jobj = new JSONObject();

        try {
            jobj.put("type", type);
            jobj.put("version", RCMessage.CURRENT_VERSION);
            jobj.put("methodname", method.toString());
            jobj.put("args", args);
        }
        catch (JSONException e) {
            Log.exception(e);
        }

        return jobj;
    }

    public static JSONObject buildRequest(String method, JSONObject args) {
        return buildMessage("jsonwsp/request", method, args);
    }

    public static JSONObject buildPropertySync(String method, JSONObject args) {
        return buildMessage("jsonwsp/propertySync", method, args);
    }

    public static JSONObject buildGetProperty(String key) {
        return buildGetProperty(key, null);
    }

    /**
     * Example: buildGetProperty with key now_playing and no extras gives type
     * jsonwsp/propertySync, version 2.0, methodname getProperty and args holding only name
     * now_playing; extras is added only when non-null.
     */
    public static JSONObject buildGetProperty(String key, JSONObject extras) {
        JSONObject obj = new JSONObject();
        try {

            obj.put("name", key);
            if (extras != null) {
                obj.put("extras", extras);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }

        return buildPropertySync(RCMessage.MethodName.GET_PROPERTY, obj);
    }

    /**
     * data becomes args unchanged, so the caller supplies the full property payload.
     */
    public static JSONObject buildSetProperty(JSONObject data) {
        return buildPropertySync(RCMessage.MethodName.SET_PROPERTY, data);
    }

    /**
     * Example: operation op with null operationArgs sends methodname mediaQueueControl with args
     * holding only operation op.
     */
    public static JSONObject buildQueueControl(String operation, JSONObject operationArgs) {
        return buildRequest(RCMessage.MethodName.MEDIA_QUEUE_CNTRL, createOperation(operation, operationArgs));
    }

    public static JSONObject buildLaunchMedia(JSONObject remoteMediaQueueRequest) {
        return buildRequest(RCMessage.MethodName.LAUNCH_MEDIA, remoteMediaQueueRequest);
    }

    public static JSONObject buildControlHID(JSONObject remoteMediaQueueRequest) {
        return buildRequest(RCMessage.MethodName.CONTROL_HID, remoteMediaQueueRequest);
    }

    public static JSONObject buildControlMedia(JSONObject controlMediaInfo) {
        return buildRequest(RCMessage.MethodName.CNTRL_MEDIA, controlMediaInfo);
    }

    /**
     * Args are value and target; a null target makes put remove the key, so it is left out.
     */
    public static JSONObject buildControlMedia(String operation, String target) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("value", operation);
            obj.put("target", target);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return buildControlMedia(obj);
    }

    /**
     * Same as the two-string form plus value_args, which is left out when operationArgs is null.
     */
    public static JSONObject buildControlMedia(String operation, JSONObject operationArgs, String target) {
        JSONObject obj=new JSONObject();
        try {
            obj.put("value", operation);
            obj.put("target", target);
            obj.put("value_args", operationArgs);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return buildControlMedia(obj);
    }

    /**
     * operation_args is written only when non-null; on JSONException the error is logged and
     * whatever was already put is returned.
     */
    public static JSONObject createOperation(String operation, JSONObject operationArgs) {
        JSONObject newobj = new JSONObject();

        try {
            newobj.put("operation", operation);
            if (operationArgs != null) {
                newobj.put("operation_args", operationArgs);
            }
        } catch (JSONException e) {
            Log.e("SeatParing", "error while building json object in RemoteControlMEssage.createOperation(): " + e.toString());
        }

        return newobj;
    }


    /**
     * Same value and target shape as controlMedia, but sent under methodname volumeSet.
     */
    public static JSONObject buildSetVolume(String value, String target) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("value", value);
            obj.put("target", target);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return RCMessageBuilder.buildRequest(RCMessage.MethodName.SET_VOLUME, obj);

    }

    /**
     * Same operation envelope as buildQueueControl, sent under methodname favoritesListControl.
     */
    public static JSONObject buildFavoritesControl(String operation, JSONObject operationArgs) {
        return buildRequest(RCMessage.MethodName.FAV_LIST_CNTRL, createOperation(operation, operationArgs));
    }
}
