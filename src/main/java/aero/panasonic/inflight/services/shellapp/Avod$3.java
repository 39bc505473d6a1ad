/*
 * Takes media player event broadcasts for the owning Avod and drops any whose player id is not a
 * key of owner.sendCrewCartRequest. Each remaining event goes to
 * owner.updateFileUploadProgress.onDispatchEvent with the player id, the event name and either a
 * null payload or a JSONObject copied from the intent's event-data bundle. Some events also change
 * owner state. PLAYING runs a queued seek, READY applies a queued viewport update, and
 * LOADED_META_DATA caches subtitle and soundtrack maps per player. STOP, PLAYLIST_END, ERROR,
 * FULL_SCREEN_CHANGE and REMOVE call writeViewportPosition for players whose CrewCartBaseRequest
 * entry reports "vod" or "tv". All state lives in owner fields, so this receiver relies on the
 * owner having filled them before the matching event arrives.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerFullScreenType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1ErrorCodes;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receiver bound to one Avod instance; apart from that reference it keeps no state, so every
 * branch reads and writes the owner's fields directly.
 */
final class Avod$3
        extends BroadcastReceiver {
    /**
     * The Avod whose maps, flags and dispatcher every branch below uses.
     */
    final Avod owner;

    Avod$3(Avod owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
        // The instance id says which of the owner's players sent the event; it keys every
        // per-player map used below.
        String playerId = intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());
        Log.i(Avod.updateFileUploadFailure, "SDK Event in ShellApp Received " + eventName);
        Log.i(Avod.updateFileUploadFailure, "SDK Intent Id in ShellApp Received " + playerId);
        // Only players registered as keys of sendCrewCartRequest are handled. Once REMOVE takes a
        // player out of that map, later events from the same id stop here.
        if (!this.owner.sendCrewCartRequest.keySet().contains(playerId)) return;
        // PAUSE and the other plain notifications (SEEKING, SEEKED, SEEK_COMPLETE, STALLED,
        // LOAD_START, CAN_PLAY, ENDED and so on) carry no event data, so they are forwarded with a
        // null payload.
        if (eventName.equals(MediaPlayerV1Events.PAUSE.toString())) {
            this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
            return;
        }
        if (eventName.equals(MediaPlayerV1Events.PLAYING.toString())) {
            this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
            // The queued seek runs only while getServerEventSet is true and only for the player
            // named in getCrewEventsById, compared ignoring case. A PLAYING event from any other
            // player just gets the dispatch above.
            if (!this.owner.getServerEventSet || !playerId.equalsIgnoreCase(this.owner.getCrewEventsById)) return;
            this.owner.clearPendingSeek();
            Log.v(Avod.updateFileUploadFailure, "Calling pending seek() api. Playerid: " + this.owner.getCrewEventsById + ", seekTime: " + this.owner.UpdateCrewCartRequest);
            Avod avod = this.owner;
            // The seek target and time are read from the owner after clearPendingSeek has run, so
            // that call has to leave getCrewEventsById and UpdateCrewCartRequest intact for the
            // seek to reach the intended player.
            avod.seek(avod.getCrewEventsById, this.owner.UpdateCrewCartRequest);

        } else {
            if (eventName.equals(MediaPlayerV1Events.SEEKING.toString())) {
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.SEEKED.toString())) {
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.STALLED.toString())) {
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                return;
            }
            // DURATION_CHANGE, TIME_UPDATE, PLAYLIST_CHANGE, PLAYLIST_INDEX_CHANGE and the mode
            // and track change events each overwrite owner.getMethod. That field therefore holds
            // the bundle of whichever of these events arrived last.
            if (eventName.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
                Avod avod = this.owner;
                // This bundle is kept in owner.getMethod.
                avod.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                JSONObject data = new JSONObject();
                // Bundle.getLong gives 0 when the key is absent, so a missing duration is
                // forwarded as 0. If put fails, the trace is printed and the event is still
                // dispatched with an empty payload.
                try {
                    data.put(InFlightIntentExtras.DURATION.getKeyName(), this.owner.getMethod.getLong(InFlightIntentExtras.DURATION.getKeyName()));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.TIME_UPDATE.toString())) {
                Avod avod2 = this.owner;
                avod2.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                JSONObject data = new JSONObject();

                try {
                    // The current time is copied under the same key it was read from; an absent
                    // key yields 0.
                    data.put(InFlightIntentExtras.CURRENT_TIME.getKeyName(), this.owner.getMethod.getLong(InFlightIntentExtras.CURRENT_TIME.getKeyName()));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
                Avod avod2 = this.owner;
                avod2.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                // The string list is copied into an array and then into a JSONArray, keeping its
                // order. For a list of "a", "b", "c", size is 3 and the payload maps the PLAYLIST
                // key to ["a","b","c"].
                ArrayList<String> arrayList = this.owner.getMethod.getStringArrayList(InFlightIntentExtras.PLAYLIST.getKeyName());
                String[] stringArray = new String[arrayList.size()];
                // size equals both the array length and the list length, so the second loop visits
                // exactly the entries filled by the first.
                int size = stringArray.length;
                for (int i = 0; i < arrayList.size(); ++i) {
                    stringArray[i] = arrayList.get(i);
                }
                Log.v(Avod.updateFileUploadFailure, "PlaylistInfo size: " + size);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < size; ++i) {
                    jsonArray.put(stringArray[i]);
                }
                JSONObject data = new JSONObject();
                try {
                    data.put(InFlightIntentExtras.PLAYLIST.getKeyName(), jsonArray);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
                // Only players whose CrewCartBaseRequest entry reports "vod" or "tv", in any case,
                // are unregistered and get writeViewportPosition(false); other types only get the
                // dispatch. The entry is used without a null check, so every handled player id
                // needs one in CrewCartBaseRequest.
                if (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") ||
                        ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv")) {
                    this.owner.unregisterCrewCartReceivedListener(playerId);
                    this.owner.writeViewportPosition(false);
                }
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.READY.toString())) {
                // Pending owner callbacks are cleared before the READY dispatch.
                this.owner.removeAllCallbacks();
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                // A queued viewport update is applied only when onCrewCartsReceived is set,
                // EmptyCrewCartRequest names this player ignoring case, and CrewEvents is present.
                if (!this.owner.onCrewCartsReceived || !this.owner.EmptyCrewCartRequest.equalsIgnoreCase(playerId) || this.owner.CrewEvents == null) return;
                this.owner.retireCrewCartRequest();
                Avod avod = this.owner;
                // retireCrewCartRequest runs first, and then the stored CrewEvents, the position
                // converted from owner.Constants, and getCrewEventsId are passed to updateViewport
                // for this player.
                avod.updateViewport(playerId, this.owner.CrewEvents, Avod.ViewportPosition.getViewportPosition(this.owner.Constants), this.owner.getCrewEventsId);
                return;
            }
            // STOP is handled by the else branch at the end of the method; every other name
            // continues through the checks below.
            if (!eventName.equals(MediaPlayerV1Events.STOP.toString())) {
                if (eventName.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
                    this.owner.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // Bundle.getInt gives 0 when the key is absent, so a missing index is reported
                    // as index 0.
                    Integer currentIndex = this.owner.getMethod.getInt(InFlightIntentExtras.CURRENT_INDEX.getKeyName());
                    Log.v(Avod.updateFileUploadFailure, "Current index:" + currentIndex.toString());
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.CURRENT_INDEX.getKeyName(), currentIndex);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                // ERROR forwards the numeric code. For "vod" or "tv" players it then calls
                // writeViewportPosition(false), but unlike STOP and PLAYLIST_END it does not
                // unregister the player's listener.
                if (eventName.equals(MediaPlayerV1Events.ERROR.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    int code = eventData.getInt(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName());
                    // The description is logged with the numeric code appended directly after it.
                    Log.v(Avod.updateFileUploadFailure, MediaPlayerV1ErrorCodes.getDescription(code) + code);
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName(), code);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    if (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") ||
                            ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv")) {
                        this.owner.writeViewportPosition(false);
                    }
                    return;
                }
                // WARNING builds the same code payload as ERROR but leaves the viewport and
                // listeners unchanged.
                if (eventName.equals(MediaPlayerV1Events.WARNING.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    int code = eventData.getInt(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName());
                    Log.v(Avod.updateFileUploadFailure, MediaPlayerV1ErrorCodes.getDescription(code) + code);
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName(), code);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.LOAD_START.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.LOADED_DATA.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.LOADED_META_DATA.toString())) {
                    // The dispatch happens before the metadata is read, so listeners are told even
                    // when no metadata follows.
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    if (eventData == null) return;
                    // The metadata parcelable is read under the key "internal1"; a missing bundle
                    // or parcelable ends the branch after the dispatch.
                    SortedMediaMetaData metaData = (SortedMediaMetaData) eventData.getParcelable("internal1");
                    if (metaData == null) return;
                    LinkedHashMap<String, String> tracks = (LinkedHashMap) metaData.getMetaDataSubtitle();
                    if (tracks != null) {
                        // Subtitle tracks are kept per player in unregisterCrewCartCallback, and a
                        // later LOADED_META_DATA for the same player replaces the earlier map.
                        this.owner.unregisterCrewCartCallback.put(playerId, tracks);
                    }
                    // The tracks variable is reused for the soundtrack map, which is stored in
                    // setCrewCartReceivedListener. A null subtitle map does not prevent this step.
                    if ((tracks = (LinkedHashMap) metaData.getMetaDataSoundTrack()) == null) return;
                    this.owner.setCrewCartReceivedListener.put(playerId, tracks);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.CAN_PLAY.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.PLAY.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.WAITING.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.BUFFERING.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.EMPTIED.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                // Declared here for the direct-load path of the REMOVE branch.
                Avod avod;
                // The full-screen state changes the viewport only for "vod" or "tv" players.
                // FULL_SCREEN calls handleFullScreenEvents and then writeViewportPosition(true),
                // while NORMAL calls writeViewportPosition(false). Other states or player types
                // are only forwarded, and every state, including unrecognised ones, is dispatched.
                if (eventName.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    Log.i(Avod.updateFileUploadFailure, "Player id and player type: " + playerId + " , " + ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException());
                    String displayState = eventData.getString(InFlightIntentExtras.DISPLAY_STATE.getKeyName());
                    // Display states are compared with the MediaPlayerFullScreenType strings
                    // ignoring case.
                    if (displayState.equalsIgnoreCase(MediaPlayerFullScreenType.FULL_SCREEN.getScreenType())) {
                        if (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") ||
                                ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv")) {
                            Log.i(Avod.updateFileUploadFailure, "change oreination after requestFullScreen()");
                            this.owner.handleFullScreenEvents();
                            this.owner.writeViewportPosition(true);
                        }
                    } else if (displayState.equalsIgnoreCase(MediaPlayerFullScreenType.NORMAL.getScreenType()) &&
                            (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") ||
                                    ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv"))) {
                        this.owner.writeViewportPosition(false);
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.DISPLAY_STATE.getKeyName(), displayState);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.REMOVE.toString())) {
                    // REMOVE works in this order: dispatch, reset "vod"/"tv" players, notify
                    // registerCrewCartCallback, drop the player, then possibly load queued
                    // content.
                    Log.v(Avod.updateFileUploadFailure, "MediaPlayerV1Events.REMOVE");
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    if (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") || ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv")) {
                        this.owner.unregisterCrewCartReceivedListener(playerId);
                        this.owner.writeViewportPosition(false);
                    }
                    if (this.owner.registerCrewCartCallback != null) {
                        this.owner.registerCrewCartCallback.newWidevineInstance();
                    }
                    // Removing the id makes later events from this player fail the membership
                    // check at the start of onReceive.
                    this.owner.sendCrewCartRequest.remove(playerId);
                    // When the last tracked player is removed, playlistRemoveItemByMediaURI is
                    // unregistered from the LocalBroadcastManager of owner.addToQueue and
                    // CrewCartBlockingQueue is called.
                    if (this.owner.sendCrewCartRequest.isEmpty()) {
                        Log.d(Avod.updateFileUploadFailure, "Unregistering listener ");
                        LocalBroadcastManager.getInstance(this.owner.addToQueue).unregisterReceiver(this.owner.playlistRemoveItemByMediaURI);
                        this.owner.CrewCartBlockingQueue();
                    }
                    this.owner.getEvent();
                    // A queued load runs only when getRequestPath is set after getEvent has run;
                    // it uses the content stored under the id in Constants$Keys.
                    if (!this.owner.getRequestPath) return;
                    Log.d(Avod.updateFileUploadFailure, "Executing load after REMOVE event: " + this.owner.Constants$Keys);
                    this.owner.registerPlayReceivedListener();
                    if (this.owner.CrewCartBaseRequest.get(this.owner.Constants$Keys) != null) {
                        // Captured as final so the posted Runnable loads the entry looked up now,
                        // even if the map changes before the Runnable runs.
                        final getContentDuration contentDuration = (getContentDuration) this.owner.CrewCartBaseRequest.get(this.owner.Constants$Keys);
                        if (this.owner.CrewCartService != null) {
                            // Load the queued content on the service handler's thread
                            this.owner.CrewCartService.post(new Runnable(){
                                @Override
                                public final void run() {
                                    Avod$3.this.owner.load(contentDuration, Avod$3.this.owner.CrewCartService);
                                }
                            });
                        } else {
                            avod = this.owner;
                            // CrewCartService is null on this path, so load runs immediately on
                            // the receiver's thread with a null handler.
                            avod.load(contentDuration, this.owner.CrewCartService);
                        }
                        // The key is reset only when an entry was found; if the lookup gave null,
                        // Constants$Keys keeps its value.
                        this.owner.Constants$Keys = "";
                    }
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.VOLUME_CHANGE.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.ENDED.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
                    // Reads from this intent's bundle, kept in owner.getMethod.
                    this.owner.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // Bundle.getInt gives 0 when the repeat mode key is absent, and that 0 is
                    // forwarded.
                    int repeatMode = this.owner.getMethod.getInt(InFlightIntentExtras.REPEAT_MODE.getKeyName());
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.REPEAT_MODE.getKeyName(), repeatMode);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.PLAYLIST_SHUFFLE_MODE_CHANGE.toString())) {
                    // Reads from this intent's bundle. Bundle.getBoolean gives false when the key is
                    // absent.
                    this.owner.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    boolean shuffleMode = this.owner.getMethod.getBoolean(InFlightIntentExtras.SHUFFLE_MODE.getKeyName());
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.SHUFFLE_MODE.getKeyName(), shuffleMode);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.SUBTITLE_CHANGE.toString())) {
                    // Reads from this intent's bundle.
                    this.owner.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // Bundle.getString gives null for an absent key, and JSONObject.put with a
                    // null value stores nothing. A missing subtitle therefore reaches listeners as
                    // an empty payload object.
                    String subtitle = this.owner.getMethod.getString(InFlightIntentExtras.EVENT_DATA_MEDIA_SUBTITLE.getKeyName());
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.EVENT_DATA_MEDIA_SUBTITLE.getKeyName(), subtitle);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
                    // Reads from this intent's bundle.
                    this.owner.getMethod = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // As with subtitles, a missing soundtrack string leaves the payload empty.
                    String soundtrack = this.owner.getMethod.getString(InFlightIntentExtras.EVENT_DATA_MEDIA_SOUNDTRACK.getKeyName());
                    JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.EVENT_DATA_MEDIA_SOUNDTRACK.getKeyName(), soundtrack);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
                    return;
                }
                if (eventName.equals(MediaPlayerV1Events.SEEK_DELAY_CHANGE.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // An absent SEEK_RANGE_INFO entry reads as 0 delay.
                    long l = eventData.getLong(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName());
                    Log.v(Avod.updateFileUploadFailure, "delay: " + l);
                    JSONObject data = new JSONObject();
                    try {
                        // Unlike the other payloads, the value is stored under the literal key
                        // "delay" rather than the extras key it was read from.
                        data.put("delay", l);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, data);
                }
            } else {
                // STOP resets "vod" or "tv" players (unregister, then
                // writeViewportPosition(false)) before listeners hear of it, the same order
                // PLAYLIST_END uses, whereas REMOVE dispatches first.
                if (((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("vod") ||
                        ((getContentDuration) this.owner.CrewCartBaseRequest.get(playerId)).KeysExpiredException().equalsIgnoreCase("tv")) {
                    this.owner.unregisterCrewCartReceivedListener(playerId);
                    this.owner.writeViewportPosition(false);
                }
                this.owner.updateFileUploadProgress.onDispatchEvent(playerId, eventName, null);
            }
        }
    }
}
