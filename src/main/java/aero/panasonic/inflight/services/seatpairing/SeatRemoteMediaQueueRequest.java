/*
 * Drives the seat's remote media queue and keeps a local copy of its state. Editing commands go
 * through update as sync requests whose reply body reaches the listener; playback commands go
 * through control as async requests. Both return true only for STATUS_QUEUED. Local state changes
 * only from the seat: onSetProperty and onEventFromSeat feed applyState, which compares each key
 * with the stored value and calls the matching listener on a change. Losing the pairing clears the
 * items and the active flag, and index-based commands are checked against the last state received.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;
import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The seat's remote media queue behind SeatRemoteMediaQueueV1. Commands are mediaQueueControl
 * requests (operation + operation_args) or launchMedia; the queue state (items, index, codes,
 * modes, playback state) is kept from the remote_media_queue property and the mediaQueueEvent events the
 * seat sends, and changes are told to the listeners.
 */
class SeatRemoteMediaQueueRequest implements SeatController.RemoteMediaQueueSeatControllListener {
    private final SeatPairingV1 pairing;
    /**
     * The list is replaced in place whenever a state carries an items array, and getItems hands it
     * out live.
     */
    private final ArrayList<MediaQueueItem> items = new ArrayList<>();
    /**
     * -1 means there is no current item; the index stays -1 until a state carries current_index,
     * and unpairing resets it.
     */
    private int currentIndex = -1;
    /**
     * Wall-clock milliseconds of the last state applied; 0 means no state yet.
     */
    private long lastUpdated = 0;
    private String subtitle = "";
    private String soundtrack = "";
    private SeatRemoteMediaQueueV1.RepeatModeType repeatMode = SeatRemoteMediaQueueV1.RepeatModeType.NONE;
    private boolean shuffleMode = false;
    private boolean active = false;
    private boolean hasNext = false;
    private boolean hasPrev = false;
    private SeatRemoteMediaQueueV1.PlaybackState playbackState = SeatRemoteMediaQueueV1.PlaybackState.UNKNOWN;

    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueIndexChangeListener indexListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueChangeListener changeListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackStateChangeListener playbackStateListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSubtitleChangeListener subtitleListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueActiveStatusChangeListener activeListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSoundtrackChangeListener soundtrackListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueShuffleModeChangeListener shuffleListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueRepeatModeChangeListener repeatListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueueHasNextPrevChangeListener hasNextPrevListener;
    private SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackEndedListener endedListener;

    SeatRemoteMediaQueueRequest(SeatPairingV1 pairing) {
        this.pairing = pairing;
        // Registers this object so that the controller forwards queue events, setProperty calls
        // and pairing changes to it.
        pairing.getSeatPairingController().setMediaQueueListener(this);
    }

    // ---- commands ----

    boolean loadMediaQueue(List<MediaQueueRequestItem> list, int startIndex, SeatRemoteMediaQueueV1.RepeatModeType repeat,
                           boolean shuffle, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        // startIndex must name an item of the new list: for three items, 0 to 2 pass and 3 is
        // refused without sending anything.
        if (list == null || list.isEmpty() || startIndex < 0 || startIndex >= list.size()) return false;
        JSONObject args = new JSONObject();
        try {
            args.put("items", toJson(list));
            args.put("start_index", startIndex);
            // A null repeat mode is sent as NONE, in lower case like every mode name sent.
            args.put("repeat_mode", (repeat == null ? SeatRemoteMediaQueueV1.RepeatModeType.NONE : repeat).name().toLowerCase());
            args.put("shuffle_mode", shuffle);
        } catch (JSONException e) {
            return false;
        }
        return update(RCMessageBuilder.buildQueueControl("load", args), listener);
    }

    boolean launchMedia(List<MediaQueueRequestItem> list, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        if (list == null || list.isEmpty()) return false;
        JSONObject args = new JSONObject();
        try {
            JSONObject queue = new JSONObject();
            queue.put("items", toJson(list));
            // Unlike load, the items are nested under remote_media_queue, and no start index or
            // modes are sent.
            args.put(RCMessage.Args.REMOTE_MEDIA_QUEUE, queue);
        } catch (JSONException e) {
            return false;
        }
        return update(RCMessageBuilder.buildLaunchMedia(args), listener);
    }

    boolean addItems(List<MediaQueueRequestItem> list, int index, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        // Only a negative index is refused here; the index is not checked against the local queue
        // length.
        if (list == null || list.isEmpty() || index < 0) return false;
        JSONObject args = new JSONObject();
        try {
            args.put("items", toJson(list));
            args.put("index", index);
        } catch (JSONException e) {
            return false;
        }
        return update(RCMessageBuilder.buildQueueControl("add", args), listener);
    }

    boolean removeItems(List<String> ids, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        if (ids == null || ids.isEmpty()) return false;
        JSONObject args = new JSONObject();
        try {
            args.put("ids", new JSONArray(ids));
        } catch (JSONException e) {
            return false;
        }
        return update(RCMessageBuilder.buildQueueControl("remove", args), listener);
    }

    boolean removeItemAtIndex(int index, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        // The index is resolved to a queue id through the local items, so it refers to the queue
        // as last received from the seat.
        if (index < 0 || index >= items.size()) return false;
        List<String> ids = new ArrayList<>();
        ids.add(items.get(index).queueId);
        return removeItems(ids, listener);
    }

    boolean emptyQueue(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        // The empty command, like pause, stop, next and previous, carries no operation args.
        return update(RCMessageBuilder.buildQueueControl("empty", null), listener);
    }

    boolean pause(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("pause", null, listener);
    }

    /** play, from the given media URI when it is not empty */
    boolean play(String mediaUri, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("play", mediaUri == null || mediaUri.isEmpty() ? null : single("mid", mediaUri), listener);
    }

    boolean stop(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("stop", null, listener);
    }

    boolean setSubtitleCode(String code, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        // A null code is sent as "" rather than being left out.
        return control("set_subtitle", single("subtitle", code == null ? "" : code), listener);
    }

    boolean setSoundtrackCode(String code, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("set_soundtrack", single("soundtrack", code == null ? "" : code), listener);
    }

    boolean setRepeatMode(SeatRemoteMediaQueueV1.RepeatModeType mode, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        // UNKNOWN is refused as a mode to set, and so is null.
        if (mode == null || mode == SeatRemoteMediaQueueV1.RepeatModeType.UNKNOWN) return false;
        return control("set_repeat_mode", single("repeat_mode", mode.name().toLowerCase()), listener);
    }

    boolean setShuffleMode(boolean enabled, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        JSONObject args = new JSONObject();
        try {
            args.put("shuffle_mode", enabled);
        } catch (JSONException e) {
            return false;
        }
        return control("set_shuffle_mode", args, listener);
    }

    boolean jumpToIndex(int index, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        // The index is bounded by the local item count, so while the local copy is empty every
        // index is refused.
        if (index < 0 || index >= items.size()) return false;
        JSONObject args = new JSONObject();
        try {
            args.put("index", index);
        } catch (JSONException e) {
            return false;
        }
        return control("jump_to_index", args, listener);
    }

    boolean jumpToNext(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("next", null, listener);
    }

    boolean jumpToPrev(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        return control("previous", null, listener);
    }

    // ---- state ----

    ArrayList<MediaQueueItem> getItems() {
        // The live list is returned, and the next state carrying items replaces its contents.
        return items;
    }

    long getLastUpdated() {
        return lastUpdated;
    }

    int getCurrentIndex() {
        return currentIndex;
    }

    MediaQueueItem getCurrentQueueItem() {
        // Returns null while the index is -1 or past the local items, for example before the first
        // state or after unpairing.
        return currentIndex >= 0 && currentIndex < items.size() ? items.get(currentIndex) : null;
    }

    String getSubtitleCode() {
        return subtitle;
    }

    String getSoundtrack() {
        return soundtrack;
    }

    SeatRemoteMediaQueueV1.RepeatModeType getRepeatMode() {
        return repeatMode;
    }

    boolean getShuffleMode() {
        return shuffleMode;
    }

    int getQueueItemCount() {
        return items.size();
    }

    boolean isActive() {
        return active;
    }

    SeatRemoteMediaQueueV1.PlaybackState getPlaybackState() {
        return playbackState;
    }

    boolean hasNext() {
        return hasNext;
    }

    boolean hasPrev() {
        return hasPrev;
    }

    /**
     * Each setter replaces the previous listener, and null stops that kind of notification, since
     * every call site checks for null.
     */
    void setSeatRemoteMediaQueueIndexChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueIndexChangeListener l) { indexListener = l; }
    void setSeatRemoteMediaQueueChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueChangeListener l) { changeListener = l; }
    void setSeatRemoteMediaQueuePlaybackStateChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackStateChangeListener l) { playbackStateListener = l; }
    void setRemoteMediaQueueSubtitleChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSubtitleChangeListener l) { subtitleListener = l; }
    void setRemoteMediaQueueActiveStatusChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueActiveStatusChangeListener l) { activeListener = l; }
    void setRemoteMediaQueueSoundtrackChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSoundtrackChangeListener l) { soundtrackListener = l; }
    void setRemoteMediaQueueShuffleModeChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueShuffleModeChangeListener l) { shuffleListener = l; }
    void setRemoteMediaQueueRepeatModeChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueRepeatModeChangeListener l) { repeatListener = l; }
    void setRemoteMediaQueueHasNextPrevChangeListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueHasNextPrevChangeListener l) { hasNextPrevListener = l; }
    void setSeatRemoteMediaQueuePlaybackEndedListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackEndedListener l) { endedListener = l; }

    // ---- seat side ----

    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status) {
        // Nothing happens when the queue is already inactive and empty, so repeated non-PAIRED
        // updates notify only once. Subtitle, soundtrack, modes, hasNext/hasPrev and playback
        // state keep their last values.
        if (status != SeatPairingV1.PairStatus.PAIRED && (active || !items.isEmpty())) {
            items.clear();
            currentIndex = -1;
            active = false;
            // The active listener is told before the change listener.
            if (activeListener != null) activeListener.onSeatRemoteMediaQueueActiveStatusChanged(false);
            if (changeListener != null) changeListener.onSeatRemoteMediaQueueChanged();
        }
    }

    /** mediaQueueEvent: a state update, or playback_ended with the media URI. */
    public void onEventFromSeat(JSONObject args) {
        if (args == null) return;
        // A playback_ended event is not a state update and leaves the stored state as it is.
        if ("playback_ended".equals(args.optString("name"))) {
            if (endedListener != null) {
                JSONObject valueArgs = args.optJSONObject("value_args");
                // The ended media is read from value_args.mid, and "" is passed when value_args is
                // missing.
                endedListener.onSeatRemoteMediaQueuePlaybackEnded(valueArgs != null ? valueArgs.optString("mid") : "");
            }
            return;
        }
        JSONObject state = args.optJSONObject(RCMessage.Args.REMOTE_MEDIA_QUEUE);
        // The state may be nested under remote_media_queue, or it may be the event args
        // themselves.
        applyState(state != null ? state : args);
    }

    /** setProperty from the seat with remote_media_queue: the whole queue state. */
    public void onSetProperty(JSONObject args) {
        // A setProperty without a remote_media_queue object is ignored, since applyState returns
        // on null.
        if (args != null) applyState(args.optJSONObject(RCMessage.Args.REMOTE_MEDIA_QUEUE));
    }

    private void applyState(JSONObject state) {
        if (state == null) return;
        // The timestamp moves on with every non-null state, even one that changes nothing.
        lastUpdated = System.currentTimeMillis();
        JSONArray list = state.optJSONArray("items");
        // Items are replaced only when the state has an items array. The change listener fires on
        // every replacement, even with identical items, and before the index listener below, so
        // that listener already sees the new list.
        if (list != null) {
            items.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Entries that are not objects are dropped, which shifts the positions of the
                // items after them.
                if (item != null) items.add(new MediaQueueItem(item));
            }
            if (changeListener != null) changeListener.onSeatRemoteMediaQueueChanged();
        }
        // Only a present key counts: a state without current_index keeps the old index, while a
        // non-numeric value gives -1.
        if (state.has("current_index")) {
            int index = state.optInt("current_index", -1);
            if (index != currentIndex) {
                currentIndex = index;
                if (indexListener != null) indexListener.onSeatRemoteMediaQueueIndexChanged(index);
            }
        }
        // Each field from here on is applied only when its key is present and its value differs,
        // so its listener fires only on a real change.
        if (state.has("subtitle") && !state.optString("subtitle").equals(subtitle)) {
            subtitle = state.optString("subtitle");
            if (subtitleListener != null) subtitleListener.onSeatRemoteMediaQueueSubtitleChanged(subtitle);
        }
        if (state.has("soundtrack") && !state.optString("soundtrack").equals(soundtrack)) {
            soundtrack = state.optString("soundtrack");
            if (soundtrackListener != null) soundtrackListener.onSeatRemoteMediaQueueSoundtrackChanged(soundtrack);
        }
        if (state.has("repeat_mode")) {
            SeatRemoteMediaQueueV1.RepeatModeType mode;
            try {
                // A repeat-mode string that fromString rejects with IllegalArgumentException is
                // stored as UNKNOWN.
                mode = SeatRemoteMediaQueueV1.RepeatModeType.fromString(state.optString("repeat_mode"));
            } catch (IllegalArgumentException e) {
                mode = SeatRemoteMediaQueueV1.RepeatModeType.UNKNOWN;
            }
            if (mode != repeatMode) {
                repeatMode = mode;
                if (repeatListener != null) repeatListener.onSeatRemoteMediaQueueRepeatModeChanged(mode);
            }
        }
        if (state.has("shuffle_mode") && state.optBoolean("shuffle_mode") != shuffleMode) {
            shuffleMode = state.optBoolean("shuffle_mode");
            if (shuffleListener != null) shuffleListener.onSeatRemoteMediaQueueShuffleModeChanged(shuffleMode);
        }
        if (state.has("active") && state.optBoolean("active") != active) {
            active = state.optBoolean("active");
            if (activeListener != null) activeListener.onSeatRemoteMediaQueueActiveStatusChanged(active);
        }
        if (state.has("playback_state")) {
            SeatRemoteMediaQueueV1.PlaybackState ps = SeatRemoteMediaQueueV1.PlaybackState.fromString(state.optString("playback_state"));
            if (ps != playbackState) {
                playbackState = ps;
                if (playbackStateListener != null) playbackStateListener.onSeatRemoteMediaQueuePlaybackStateChanged(ps);
            }
        }
        // Either key alone is enough, and the missing one keeps its stored value. If both were
        // false, {"has_next":true} gives one callback with (true, false).
        if (state.has("has_next") || state.has("has_prev")) {
            boolean next = state.optBoolean("has_next", hasNext);
            boolean prev = state.optBoolean("has_prev", hasPrev);
            if (next != hasNext || prev != hasPrev) {
                hasNext = next;
                hasPrev = prev;
                if (hasNextPrevListener != null) hasNextPrevListener.onSeatRemoteMediaQueueHasNextPrevChanged(next, prev);
            }
        }
    }

    // ---- sending ----

    private static JSONArray toJson(List<MediaQueueRequestItem> list) {
        JSONArray array = new JSONArray();
        // Each request item is serialized by its own toJson, in list order.
        for (MediaQueueRequestItem item : list) array.put(item.toJson());
        return array;
    }

    private static JSONObject single(String key, String value) {
        JSONObject o = new JSONObject();
        try {
            o.put(key, value);
        } catch (JSONException e) {
            // fixed key
        }
        return o;
    }

    private boolean control(String operation, JSONObject args, final SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener) {
        // buildQueueControl wraps the operation name and its args, which may be null.
        String payload = RCMessageBuilder.buildQueueControl(operation, args).toString();
        // true means only that the controller queued the message; the seat's answer arrives later
        // through these callbacks.
        return pairing.getSeatPairingController().sendAsyncMessage(payload, new SeatController.AsyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess() {
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendSuccess();
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error.fromDataError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                // Seat fault codes are mapped through Error.fromErrorCode, and send errors above
                // through Error.fromDataError.
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error.fromErrorCode(errorCode));
            }
        }) == SeatMediaRemoteController.Status.STATUS_QUEUED;
    }

    private boolean update(JSONObject message, final SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener) {
        // Sync sending lets the update listener receive the seat's reply body on success; the
        // boolean result again means only STATUS_QUEUED.
        return pairing.getSeatPairingController().sendSyncMessage(message.toString(), new SeatController.SyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendSuccess(responseJson);
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error.fromDataError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                if (listener != null) listener.onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error.fromErrorCode(errorCode));
            }
        }) == SeatMediaRemoteController.Status.STATUS_QUEUED;
    }
}
