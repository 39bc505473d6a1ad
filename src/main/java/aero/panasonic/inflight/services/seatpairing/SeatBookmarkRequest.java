/*
 * Turns bookmark retrieve and push calls into sync remote messages, sent through the controller of
 * the shared SeatPairingV1. The outcomes are mapped to bookmark listener callbacks. Each path
 * reports through its three message callbacks, or at once with ERROR_INTERNAL when sendSyncMessage
 * returns STATUS_INTERNAL_ERROR.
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
import java.util.List;

/**
 * Bookmark exchange with the paired seat behind SeatBookmarkV1: retrieving is a getProperty of
 * "bookmarks", pushing a setProperty of the bookmark list (with the append flag and the extra
 * parameters).
 */
class SeatBookmarkRequest {
    private static final String KEY_BOOKMARKS = "bookmarks";
    private final SeatPairingV1 seatPairing;

    SeatBookmarkRequest(SeatPairingV1 seatPairing) {
        this.seatPairing = seatPairing;
    }

    void sendRetrieveBookmarksFromSeatCmd(JSONObject extraParams, final SeatBookmarkV1.OnBookmarksRetrieveListener listener) {
        String payload = RCMessageBuilder.buildGetProperty(KEY_BOOKMARKS, extraParams).toString();
        SeatMediaRemoteController.Status status = seatPairing.getSeatPairingController().sendSyncMessage(payload,
                new SeatController.SyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                JSONObject args = responseJson.optJSONObject(RCMessage.JsonKey.ARGS);
                // The list is read from the response's args object when there is one, and
                // otherwise from the top level. If no bookmarks array is found, the loop runs zero
                // times and success is reported with an empty list.
                JSONArray array = args != null ? args.optJSONArray(KEY_BOOKMARKS) : responseJson.optJSONArray(KEY_BOOKMARKS);
                List<SeatBookmarkV1.Bookmark> bookmarks = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so a reply of [{...}, 5,
                    // {...}] yields two bookmarks.
                    if (item != null) bookmarks.add(new SeatBookmarkV1.Bookmark(item));
                }
                if (listener != null) listener.onBookmarksRetrieveSuccess(bookmarks);
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                if (listener != null) listener.onSeatBookmarkCommandSendError(Error.fromDataError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                // Fault codes sent by the seat go through Error.fromErrorCode, while send errors
                // above go through Error.fromDataError.
                if (listener != null) listener.onSeatBookmarkCommandSendError(Error.fromErrorCode(errorCode));
            }
        });
        // Only STATUS_INTERNAL_ERROR is answered here; with any other status the listener hears
        // only through the callbacks.
        if (status == SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR && listener != null) {
            listener.onSeatBookmarkCommandSendError(Error.ERROR_INTERNAL);
        }
    }

    void sendPushBookmarksToSeatCmd(List<SeatBookmarkV1.Bookmark> bookmarks, JSONObject extraParams, boolean append,
                                    final SeatBookmarkV1.OnBookmarksPushListener listener) {
        // Example data for two bookmarks with append true and no extras:
        // {"bookmarks":[b1,b2],"append":true}; the extras key appears only when extraParams is
        // non-null.
        JSONObject data = new JSONObject();
        JSONArray array = new JSONArray();
        // A null list is sent as an empty bookmarks array rather than being refused.
        if (bookmarks != null) {
            for (SeatBookmarkV1.Bookmark bookmark : bookmarks) array.put(bookmark.toJson());
        }
        try {
            data.put(KEY_BOOKMARKS, array);
            data.put("append", append);
            if (extraParams != null) data.put("extras", extraParams);
        } catch (JSONException e) {
            // A failed put is only logged, and the message is still sent with whatever keys data
            // already holds.
            Log.exception(e);
        }
        String payload = RCMessageBuilder.buildSetProperty(data).toString();
        SeatMediaRemoteController.Status status = seatPairing.getSeatPairingController().sendSyncMessage(payload,
                new SeatController.SyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                // The seat's reply body is not used; any success is reported as a plain success.
                if (listener != null) listener.onSeatBookmarkCommandSendSuccess();
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                if (listener != null) listener.onSeatBookmarkCommandSendError(Error.fromDataError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                if (listener != null) listener.onSeatBookmarkCommandSendError(Error.fromErrorCode(errorCode));
            }
        });
        if (status == SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR && listener != null) {
            listener.onSeatBookmarkCommandSendError(Error.ERROR_INTERNAL);
        }
    }
}
