/*
 * Each entry method picks a remote method name and hands the key, the optional parameters and one
 * listener to send. send wraps them as {"key", "params"} arguments, builds the request with
 * RCMessageBuilder and sends it synchronously through the pairing's controller. A success answer
 * is unwrapped and passed to the listener that was given, while failures are only logged, so the
 * listener hears nothing on error.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transaction exchange with the paired seat, for SeatTransactionV1: push or pull transactions,
 * transaction status and snapshot, each a sync remote request carrying the key and the parameters;
 * the seat's answer goes to the listener with the key.
 */
class SeatTransactionRequest {
    private static final String TAG = "SeatTransaction";
    private final SeatPairingV1 pairing;

    SeatTransactionRequest(SeatPairingV1 pairing) {
        this.pairing = pairing;
    }

    /**
     * The overloads differ only by listener type: a pull listener selects pullTransactions and a
     * push listener selects pushTransactions.
     */
    void sendTransactions(String key, JSONObject params, SeatTransactionV1.onTransactionsPullListener listener) {
        send("pullTransactions", key, params, listener, null);
    }

    void sendTransactions(String key, JSONObject params, SeatTransactionV1.onTransactionsPushListener listener) {
        send("pushTransactions", key, params, null, listener);
    }

    void sendGetTransactionStatus(String key, JSONObject params, SeatTransactionV1.onTransactionsPullListener listener) {
        send("getTransactionStatus", key, params, listener, null);
    }

    void sendPullSnapshot(String key, JSONObject params, SeatTransactionV1.onTransactionsPullListener listener) {
        send("pullSnapshot", key, params, listener, null);
    }

    /**
     * Every caller here passes one of pull and push as null, so a success reaches only one
     * listener kind.
     */
    private void send(String method, final String key, JSONObject params,
                      final SeatTransactionV1.onTransactionsPullListener pull,
                      final SeatTransactionV1.onTransactionsPushListener push) {
        JSONObject args = new JSONObject();
        try {
            args.put("key", key);
            // A null params leaves the "params" key out instead of sending it.
            if (params != null) args.put("params", params);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            // A JSON failure ends the request after the log, and no listener is called.
            return;
        }
        String payload = RCMessageBuilder.buildRequest(method, args).toString();
        pairing.getSeatPairingController().sendSyncMessage(payload, new SeatController.SyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                // The result is the answer's "args" object when present and otherwise the whole
                // answer; for example, {"args":{"n":2}} gives {"n":2}.
                JSONObject result = responseJson.optJSONObject("args");
                if (result == null) result = responseJson;
                if (pull != null) pull.onTransactionPullSuccess(key, result);
                if (push != null) push.onTransactionPushSuccess(key, result);
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                Log.e(TAG, key + ": " + error);
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                Log.e(TAG, key + ": seat error " + errorCode);
            }
        });
    }
}
