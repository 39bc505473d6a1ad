/*
 * Builds async remote messages for handset keys, media launch and seat properties, and tracks the
 * seat's media players from its event updates. Nothing works until setSeatPairingSessionObject
 * supplies the controller and registers this object for events; before that, send returns
 * STATUS_NOT_PAIRED and the key-event listener is dropped. Each now_playing entry updates or
 * creates one SeatMediaRemoteController, matched by its target id, and losing the pairing empties
 * the list. The changed listener hears of added or removed controllers, and the info listener of
 * each updated player.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * Seat remote control behind SeatRemoteControlV1: handset keys (controlHID), launching media
 * (launchMedia), seat preferences and brightness (setProperty) go to the paired seat as remote
 * messages; the seat's now_playing events keep one SeatMediaRemoteController per seat player up to
 * date.
 */
class SeatRemoteControlRequest implements SeatController.SeatRemoteControlEventUpdate {
    private static final String TAG = "SeatRemoteControl";
    private SeatPairingV1 seatPairing;
    private SeatController controller;
    /**
     * The list is shared live with callers of getSeatMediaRemoteControllers and with both
     * listeners, and event updates and unpairing change it in place.
     */
    private final ArrayList<SeatMediaRemoteController> remoteControllers = new ArrayList<>();
    private SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener changedListener;
    private SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener infoChangedListener;

    void setSeatPairingSessionObject(SeatPairingV1 seatPairing) {
        this.seatPairing = seatPairing;
        this.controller = seatPairing.getSeatPairingController();
        // Registers this object so that the controller delivers pairing changes and remote-control
        // event updates to it.
        controller.setRemoteControlListener(this);
    }

    void setSeatMediaRemoteControllerChangedListener(SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener listener) {
        this.changedListener = listener;
    }

    void setSeatRemoteControllerInfoChangedListener(SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener listener) {
        this.infoChangedListener = listener;
    }

    void setKeyEventErrorListener(SeatRemoteControlV1.SeatKeyEventErrorListener listener) {
        // Before a session object is set there is no controller, so the listener is dropped.
        if (controller != null) controller.setKeyEventErrorListener(listener);
    }

    ArrayList<SeatMediaRemoteController> getSeatMediaRemoteControllers() {
        return remoteControllers;
    }

    SeatMediaRemoteController.Status launchMedia(String contentId, String contentType, String offset,
                                                 SeatMediaRemoteControlAttribute attribute,
                                                 SeatRemoteControlV1.SeatRemoteControlListener listener) {
        // The content id is the only required argument; a null or empty id is refused before any
        // message is built.
        if (contentId == null || contentId.isEmpty()) {
            return SeatMediaRemoteController.Status.STATUS_INVALID_PARAMS;
        }
        JSONObject args = new JSONObject();
        try {
            args.put("mid", contentId);
            if (contentType != null) args.put("content_type", contentType);
            if (offset != null) args.put("offset", offset);
            if (attribute != null) {
                // A negative start offset counts as not given and is left out, while 0 is sent.
                if (attribute.getStartOffset() >= 0) args.put("start_offset", attribute.getStartOffset());
                if (attribute.getSoundTrack() != null) args.put("soundtrack", attribute.getSoundTrack());
                if (attribute.getSubtitle() != null) args.put("subtitle", attribute.getSubtitle());
                if (attribute.getCategoryId() != null) args.put("cid", attribute.getCategoryId());
                // The media type is sent as its enum name in lower case; a constant named VIDEO,
                // for example, would go out as "video".
                if (attribute.getMediaType() != null) args.put("media_type", attribute.getMediaType().name().toLowerCase());
            }
        } catch (JSONException e) {
            return SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR;
        }
        return send(RCMessageBuilder.buildLaunchMedia(args), listener);
    }

    SeatMediaRemoteController.Status sendHandsetKey(SeatRemoteControlV1.HandsetKey key, int count,
                                                    SeatRemoteControlV1.SeatRemoteControlListener listener) {
        // No key, or a count below 1, is refused; otherwise the key value and the count are sent
        // as given.
        if (key == null || count < 1) {
            return SeatMediaRemoteController.Status.STATUS_INVALID_PARAMS;
        }
        JSONObject args = new JSONObject();
        try {
            args.put("key", key.getValue());
            args.put("count", count);
        } catch (JSONException e) {
            return SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR;
        }
        return send(RCMessageBuilder.buildControlHID(args), listener);
    }

    SeatMediaRemoteController.Status loadSeatPreferences(SeatRemoteControlSeatPreferences preferences,
                                                         SeatRemoteControlV1.SeatRemoteControlListener listener) {
        if (preferences == null) {
            return SeatMediaRemoteController.Status.STATUS_INVALID_PARAMS;
        }
        JSONObject data = new JSONObject();
        try {
            // Only the personalized display message is taken from the preferences.
            data.put(RCMessage.Args.PERSONALIZED_MSG, preferences.getPersonalizedDisplayMessage());
        } catch (JSONException e) {
            return SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR;
        }
        return send(RCMessageBuilder.buildSetProperty(data), listener);
    }

    /**
     * No listener is given and the returned status is discarded; if the put fails, nothing is
     * sent.
     */
    void setScreenBrightness(long value) {
        JSONObject data = new JSONObject();
        try {
            data.put("brightness", value);
        } catch (JSONException e) {
            return;
        }
        send(RCMessageBuilder.buildSetProperty(data), null);
    }

    private SeatMediaRemoteController.Status send(JSONObject message,
                                                  final SeatRemoteControlV1.SeatRemoteControlListener listener) {
        // This is the path taken before setSeatPairingSessionObject has been called.
        if (controller == null) {
            Log.e(TAG, "SeatPairingV1 object is not set");
            return SeatMediaRemoteController.Status.STATUS_NOT_PAIRED;
        }
        // The status from sendAsyncMessage goes back to the caller unchanged; the outcome of the
        // send arrives later through these callbacks.
        return controller.sendAsyncMessage(message.toString(), new SeatController.AsyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess() {
                if (listener != null) listener.onSeatRemoteControlCommandSendSuccess();
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                if (listener != null) listener.onSeatRemoteControlCommandSendError(remoteError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                if (listener == null) return;
                // Seat fault code 4000 becomes ERROR_BAD_REQUEST and 4001 becomes ERROR_INTERNAL;
                // any other code is ERROR_UNKNOWN.
                listener.onSeatRemoteControlCommandSendError(errorCode == 4000 ? SeatRemoteControlV1.Error.ERROR_BAD_REQUEST
                        : errorCode == 4001 ? SeatRemoteControlV1.Error.ERROR_INTERNAL : SeatRemoteControlV1.Error.ERROR_UNKNOWN);
            }
        });
    }

    private static SeatRemoteControlV1.Error remoteError(DataError error) {
        if (error == null) return SeatRemoteControlV1.Error.ERROR_UNKNOWN;
        switch (error) {
            case DATA_ERROR_NOT_PAIRED: return SeatRemoteControlV1.Error.ERROR_NOT_PAIRED;
            // Server, network, no-connection, forbidden and timeout errors all reach the caller as
            // ERROR_TIMEOUT.
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_TIMEOUT: return SeatRemoteControlV1.Error.ERROR_TIMEOUT;
            case DATA_ERROR_REQUIRED_FIELD_MISSING: return SeatRemoteControlV1.Error.ERROR_BAD_REQUEST;
            case DATA_ERROR_SERVICE_NOT_FOUND: return SeatRemoteControlV1.Error.ERROR_SERVICE_NOT_FOUND;
            default: return SeatRemoteControlV1.Error.ERROR_UNKNOWN;
        }
    }

    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status) {
        // Any status other than PAIRED drops every player controller.
        if (status != SeatPairingV1.PairStatus.PAIRED) clearControllers();
    }

    public void onSeatPairingStatusChanged(boolean paired) {
        if (!paired) clearControllers();
    }

    private void clearControllers() {
        // The changed listener is told only when there was something to remove, and it receives
        // the now-empty live list.
        if (remoteControllers.isEmpty()) return;
        remoteControllers.clear();
        if (changedListener != null) changedListener.onSeatMediaRemoteControllerChanged(remoteControllers);
    }

    /** now_playing: one object, or an array, per seat player, keyed by its "target" id. */
    public void onSeatRemoteControlEventUpdate(JSONObject args) {
        // Updates that arrive before the session object is set are dropped, since new controllers
        // need the SeatPairingV1.
        if (args == null || seatPairing == null) return;
        Object nowPlaying = args.opt(RCMessage.Args.NOW_PLAYING);
        // A single now_playing object is wrapped into a one-element array so that both forms go
        // through the same loop; a missing value or one of another type gives an empty array and
        // no updates.
        JSONArray players = nowPlaying instanceof JSONArray ? (JSONArray) nowPlaying : new JSONArray();
        if (nowPlaying instanceof JSONObject) players.put(nowPlaying);
        boolean listChanged = false;
        for (int i = 0; i < players.length(); i++) {
            JSONObject player = players.optJSONObject(i);
            if (player == null) continue;
            // An entry without a target gets the id "", which matches or creates a controller like
            // any other id.
            String id = player.optString("target", "");
            int position = -1;
            for (int j = 0; j < remoteControllers.size(); j++) {
                if (id.equals(remoteControllers.get(j).getSeatPlayerInfo().getRemoteControllerId())) position = j;
            }
            if (position < 0) {
                // A new target gets a fresh controller appended at the end of the list; the update
                // below sets its id.
                remoteControllers.add(new SeatMediaRemoteController(seatPairing));
                position = remoteControllers.size() - 1;
                listChanged = true;
            }
            SeatMediaRemoteController remote = remoteControllers.get(position);
            update(remote.getSeatPlayerInfo(), id, player);
            // The info listener fires for every player entry, new or not. It gets the controller's
            // position in the list and a device_status that defaults to 0.
            if (infoChangedListener != null) {
                infoChangedListener.onSeatMediaRemoteControllerInfoChanged(remote, position, player.optInt("device_status", 0));
            }
        }
        // The list listener fires at most once per event, and only when a controller was added.
        if (listChanged && changedListener != null) {
            changedListener.onSeatMediaRemoteControllerChanged(remoteControllers);
        }
    }

    /**
     * Each field keeps its current value when the entry lacks that key, so
     * {"target":"a","volume":0.5} changes only the volume, besides the id and the timestamp.
     */
    private static void update(SeatMediaRemoteController.SeatMediaPlayerInfo info, String id, JSONObject player) {
        info.setRemoteControllerId(id);
        info.setMediaUri(player.optString("mid", info.getMediaUri()));
        info.setGlobalUri(player.optString("global_uri", info.getGlobalUri()));
        info.setParentMediaUri(player.optString("parent_media_uri", info.getParentMediaUri()));
        info.setMediaElapsedTime((float) player.optDouble("elapsed_time", info.getMediaElapsedTime()));
        info.setVolume((float) player.optDouble("volume", info.getVolume()));
        info.setDuration(player.optInt("duration", info.getDuration()));
        info.setSubtitle(player.optString("subtitle", info.getSubtitle()));
        info.setSoundTrack(player.optString("soundtrack", info.getSoundTrack()));
        info.setContentType(player.optString("content_type", info.getContentType()));
        // The state is matched by name with "STATE_" put in front and case ignored, so "paused"
        // selects a constant STATE_PAUSED if the enum has one. With no match the previous state
        // stays.
        String state = player.optString("state", "");
        for (SeatMediaRemoteController.MediaPlaybackState s : SeatMediaRemoteController.MediaPlaybackState.values()) {
            if (s.name().equalsIgnoreCase("STATE_" + state)) info.setMediaPlaybackState(s);
        }
        // The timestamp is renewed on every update, even one that changes no field.
        info.setTimeLastUpdated(new Date());
    }
}
