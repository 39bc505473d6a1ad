package aero.panasonic.inflight.services.seatpairing;

import java.util.Iterator;

import org.json.JSONObject;

/////////////////////////
// SeatPropertyTransferV1 (User Preference) class sends seat properties to the IFE//
/////////////////////////
public class SeatPropertyTransferV1 {

    public static final String KEY_USER_PROFILE = "user_profile";
    public static final String KEY_USER_PREFERENCES = "user_preferences";
    public static final String KEY_PERSONALIZED_DISPLAY_MESSAGE = "display_message";

    /**
     * Allowed keys checked by isValidKey. A new property key must be added here as well as
     * declared above.
     */
    private String[] keys = new String[]{ KEY_PERSONALIZED_DISPLAY_MESSAGE, KEY_USER_PREFERENCES, KEY_USER_PROFILE  };
    private SeatPropertyTransferRequest transfer;


    /**
     * Package-private; instances are obtained through SeatPairingV1.getUserPrefsTransfer.
     */
    SeatPropertyTransferV1(SeatPairingV1 client) {
        this.transfer = new SeatPropertyTransferRequest(client);
    }

    /**
     * Sends a request to set seat properties on the IFE
     *
     * @param prefObject
     *            object with one or more keys; all keys must be one of
     *            KEY_PERSONALIZED_DISPLAY_MESSAGE, KEY_USER_PREFERENCES or
     *            KEY_USER_PROFILE
     * @param uprefsListener
     *            The call back listener to be notified when the transfer
     *            has completed
     * @return seat pairing status of the data transfer
     */

    public SeatPairingV1.Status sendRequestToSetSeatProperty(JSONObject prefObject, SeatPropertyTransferListener uprefsListener) {

        // Every key must be allowed. The first unknown key returns INVALID_PARAMS, nothing is
        // sent, and the listener is not called. An empty object passes and is still sent. A null
        // prefObject throws NullPointerException.
        Iterator<String> iterator = prefObject.keys();

        while(iterator.hasNext()){
            String key = iterator.next();
            if (!isValidKey(key)) {
               return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
            }
        }

        this.transfer.sendRequestToSetSeatProperty(prefObject, uprefsListener);
        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }


    /**
     * Exact, case-sensitive match.
     */
    private boolean isValidKey(String key) {
        for (String validKey : this.keys)
            if (validKey.equals(key))
                return true;
        return false;
    }
    /**
     * The listener to instantiate in order to pass to sendRequestToSetSeatProperty
     */
    public interface SeatPropertyTransferListener {

        /**
         * Callback to notify that the seat property transfer completed
         * successfully
         */
        public void onSeatPropertyTransferSuccess();

        /**
         * Callback to notify that the seat property transfer completed
         * with errors
         *
         * @param error
         */
        public void onSeaPropertyTransferError(Error error);
    }
}
