/*
 * Sends favorites operations to the paired seat and receives the seat's favorites events. Each
 * request method passes an operation name to send, which puts the items and options into an
 * argument object and builds a favorites control message. The message goes through the seat
 * pairing controller with a listener that turns success, send errors and seat error codes into
 * FavoritesTransferListener calls. Because the constructor registers this object with the
 * controller, onEventFromSeat gets incoming events and forwards add, remove and get_all to the
 * from-seat listener.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Favorites exchange with the paired seat behind FavoritesTransferV1: each call is a
 * favoritesListControl request (operation add/load/get_all/remove/clear with the items and the
 * options); favorites events the seat sends (favoritesListEvent) go to the seat-side listener.
 */
class FavoritesTransferRequest implements SeatController.FavoritesTransferSeatControllListener {
    private static final String TAG = "FavoritesTransfer";
    private final SeatPairingV1 seatPairing;
    private FavoritesTransferV1.FavoritesTransferRequestFromSeatListener fromSeatListener;

    FavoritesTransferRequest(SeatPairingV1 seatPairing) {
        this.seatPairing = seatPairing;
        // Registration happens in the constructor, so events can arrive before a from-seat
        // listener is set; they are dropped until one is.
        seatPairing.getSeatPairingController().setFavoritesListener(this);
    }

    void requestAddItemsToSeat(JSONArray items, JSONObject options, FavoritesTransferV1.FavoritesTransferListener listener) {
        send("add", items, options, listener);
    }

    void requestLoadItemsToSeat(JSONArray items, JSONObject options, FavoritesTransferV1.FavoritesTransferListener listener) {
        send("load", items, options, listener);
    }

    void requestAllItemsFromSeat(JSONObject options, FavoritesTransferV1.FavoritesTransferListener listener) {
        // get_all and clear send no items, so the arguments hold only the options, or nothing when
        // options is null.
        send("get_all", null, options, listener);
    }

    void requestRemoveItemsFromSeat(JSONArray items, JSONObject options, FavoritesTransferV1.FavoritesTransferListener listener) {
        send("remove", items, options, listener);
    }

    void requestClearItemsFromSeat(JSONObject options, FavoritesTransferV1.FavoritesTransferListener listener) {
        send("clear", null, options, listener);
    }

    void setFavoritesTransferRequestFromSeatListener(FavoritesTransferV1.FavoritesTransferRequestFromSeatListener listener) {
        this.fromSeatListener = listener;
    }

    private void send(String operation, JSONArray items, JSONObject options,
                      final FavoritesTransferV1.FavoritesTransferListener listener) {
        JSONObject args = new JSONObject();
        try {
            if (items != null) args.put("items", items);
            if (options != null) args.put("options", options);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        String payload = RCMessageBuilder.buildFavoritesControl(operation, args).toString();
        SeatMediaRemoteController.Status status = seatPairing.getSeatPairingController().sendSyncMessage(payload,
                new SeatController.SyncRemoteControlMessageListener() {
                    public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                        if (listener != null) listener.onFavoritesTransferSuccess(responseJson);
                    }

                    public void onSeatRemoteControlCommandSendError(DataError error) {
                        if (listener != null) listener.onFavoritesTransferError(Error.fromDataError(error));
                    }

                    // Error codes in the seat's reply go through fromErrorCode, so 4000 becomes
                    // ERROR_BAD_REQUEST, while transport failures above go through fromDataError.
                    public void onSeatRemoteControlCommandDataError(int errorCode) {
                        if (listener != null) listener.onFavoritesTransferError(Error.fromErrorCode(errorCode));
                    }
                });
        // An internal-error status from the send is reported as ERROR_INTERNAL right away; other
        // statuses leave reporting to the callbacks.
        if (status == SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR && listener != null) {
            listener.onFavoritesTransferError(Error.ERROR_INTERNAL);
        }
    }

    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status) {
    }

    public void onEventFromSeat(JSONObject args) {
        // Events are ignored while no from-seat listener is set or when the event has no
        // arguments.
        if (fromSeatListener == null || args == null) return;
        String operation = args.optString("operation");
        JSONObject operationArgs = args.optJSONObject("operation_args");
        // For add and remove, missing operation_args or items are passed as an empty array, and
        // get_all gets an empty object, so the listener never sees null. For example,
        // {"operation":"add"} calls the add method with []. Any other operation, such as load or
        // clear, is ignored.
        JSONArray items = operationArgs != null ? operationArgs.optJSONArray("items") : null;
        if ("add".equals(operation)) {
            fromSeatListener.onFavoritesTransferRequestAddItemReceived(items != null ? items : new JSONArray());
        } else if ("remove".equals(operation)) {
            fromSeatListener.onFavoritesTransferRequestRemoveItemReceived(items != null ? items : new JSONArray());
        } else if ("get_all".equals(operation)) {
            fromSeatListener.onFavoritesTransferRequestFetchAllReceived(operationArgs != null ? operationArgs : new JSONObject());
        }
    }

    public void onConnectionReset() {
    }
}
