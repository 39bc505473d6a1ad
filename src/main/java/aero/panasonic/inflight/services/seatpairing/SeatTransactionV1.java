package aero.panasonic.inflight.services.seatpairing;

import org.json.JSONObject;

/**
 * Wrapper that sends transaction requests through one SeatTransactionRequest built from the
 * pairing. None of the calls returns a result, and results reach the listener.
 */
public class SeatTransactionV1{

    /*******************
     * Interface Listeners
     *******************/
    public interface onTransactionsPullListener {
        void onTransactionPullSuccess(String key, JSONObject result);

    }

    public interface onTransactionsPushListener extends SeatPairingV1.SeatParingListener {
        void onTransactionPushSuccess(String key, JSONObject result);
    }

    private SeatTransactionRequest transfer;

    public SeatTransactionV1(SeatPairingV1 pairing){
        transfer = new SeatTransactionRequest(pairing);
    }

    public void sendPullTransactions(String key, JSONObject params, onTransactionsPullListener listener) {
        // Push and pull use the same sendTransactions call. The listener type passed is what tells
        // them apart.
        transfer.sendTransactions(key,params,listener);
    }

    public void sendPushTransactions(String key, JSONObject params, onTransactionsPushListener listener) {
        transfer.sendTransactions(key,params,listener);
    }

    public void sendGetTransactionStatus(String key, JSONObject params, onTransactionsPullListener listener) {
        transfer.sendGetTransactionStatus(key,params,listener);
    }

    public void sendPullSnapshot(String key, JSONObject params, onTransactionsPullListener listener) {
        transfer.sendPullSnapshot(key,params, listener);
    }
}
