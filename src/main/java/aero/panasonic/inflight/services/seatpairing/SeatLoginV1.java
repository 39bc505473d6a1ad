package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;

/**
 * The Class SeatLoginV1.
 */
public class SeatLoginV1 {

    /**
     * Every public call forwards to this request, which is built from the SeatPairingV1 passed in.
     */
    private SeatLoginRequest request;

    /**
     * Package-private, so instances are created only inside this package.
     */
    SeatLoginV1(SeatPairingV1 seatPairing) {
        request = new SeatLoginRequest(seatPairing);
    }

    /**
     * This method is used to send login with credentials to a seat.
     *
     * @param seatLoginAttr contains the list of attributes that the user wants to verify
     * @param listener The SeatRemoteListener {@link OnSeatLoginListener}
     */
    public void loginSeatWithCredentials(SeatLoginAttr seatLoginAttr, OnSeatLoginListener listener) {
        request.loginSeatWithCredentials(seatLoginAttr, listener);
    }

    /**
     * Sets the on seat login state changed listener.
     *
     * @param listener the new on seat login state changed listener
     */
    public void setOnSeatLoginStateChangedListener(OnSeatLoginStateChangedListener listener) {
        request.setOnSeatLoginStateChangedListener(listener);
    }

    /**
     * Gets the seat login state.
     *
     * @param seatLoginAttr contains the list of attributes that the user wants to verify
     * @param listener The SeatRemoteListener {@link OnSeatLoginStateChangedListener}
     */
    public void getSeatLoginState(SeatLoginAttr seatLoginAttr, OnSeatLoginStateChangedListener listener) {
        // The result is reported through the listener, not returned.
        request.getSeatLoginState(seatLoginAttr, listener);
    }

    /**
     * The listener interface for receiving seat login results.
     */
    public interface OnSeatLoginListener {
        /**
         * On seat login success.
         */
        void onSeatLoginSuccess();

        /**
         * On seat login error.
         *
         * @param error the error
         */
        void onSeatLoginError(SeatLoginError error);
    }

    /**
     * The listener interface for receiving seat login state events.
     */
    public interface OnSeatLoginStateChangedListener extends OnSeatLoginListener {
        /**
         * Called with the seat login status.
         *
         * @param seatLoginStatus the seat login status
         */
        void onSeatLoginStateReceived(SeatLoginStatus seatLoginStatus);
    }

    /**
     * The Enum SeatLoginError.
     */
    public enum SeatLoginError {

        /**
         * General server side error.
         */
        // general server side error
        ERROR_UNKNOWN(1500),
        /**
         * Bad request. Parameters missing / incorrect.
         */
        // bad request. Parameters missing / incorrect.
        ERROR_BAD_REQUEST(1501),
        /**
         * Internal error.
         */
        // internal error
        ERROR_INTERNAL_ERROR(1502),
        /**
         * Failed to connect to Pairing Server.
         */
        // Failed to connect to Pairing Server
        ERROR_CONNECTION_ERROR(1503),
        /**
         * Seat not responding appropriately.
         */
        // Seat not responding appropriately
        ERROR_BAD_RESPONSE(1504),
        /**
         * Seat Service not found.
         */
        ERROR_SERVICE_NOT_FOUND(1505),

        /**
         * Public Announcement occurring on seat.
         */
        ERROR_SEAT_PA_IN_PROGRESS(1506),

        /**
         * Device is not paired.
         */
        ERROR_NOT_PAIRED(1600),

        /**
         * Request has been rejected by Seat
         */
        ERROR_REJECTED(1701);

        /** The value. */
        private int value;

        /**
         * Instantiates a new seat login error.
         *
         * @param value
         *            the value
         */
        SeatLoginError(int value) {
            // The number here is separate from the id used by getErrorId and
            // getSeatLoginErrorById, which work on ordinals.
            this.value = value;
        }

        /**
         * Gets the seat error message.
         *
         * @param error
         *            the error
         * @return the error message
         */
        public static String getErrorMessage(SeatLoginError error) {
            // A null error throws NullPointerException at the switch.
            switch (error) {
                case ERROR_UNKNOWN:
                    return "General server side error.";
                case ERROR_BAD_REQUEST:
                    return "Bad request. Parameters missing / incorrect";
                case ERROR_INTERNAL_ERROR:
                    return "Internal error";
                case ERROR_SERVICE_NOT_FOUND:
                    return "General server side error.";
                case ERROR_CONNECTION_ERROR:
                    return "Failed to connect to Pairing Server";
                case ERROR_BAD_RESPONSE:
                    return "Seat not responding appropriately";
                case ERROR_SEAT_PA_IN_PROGRESS:
                    return "Public Announcement in progress";
                case ERROR_NOT_PAIRED:
                    return "Device is not paired.";
                case ERROR_REJECTED:
                    return "Request has been rejected by Seat";
                default:
                    return "Error code not found.";
            }
        }

        /**
         * Get Seat Login Error based on Error Id value provided.
         *
         * @param errorId
         *            the error id
         */
        public static SeatLoginError getSeatLoginErrorById(int errorId) {
            // The id is the ordinal, matching getErrorId: 0 gives ERROR_UNKNOWN and 7 gives
            // ERROR_NOT_PAIRED. Ids outside 0 to 8, including 1500, throw
            // ArrayIndexOutOfBoundsException.
            return SeatLoginError.values()[errorId];
        }

        /**
         * Returns the error id.
         *
         * @return the int
         */
        public final int getErrorId() {
            // Returns the position in the enum, not the constructor value, so ERROR_NOT_PAIRED
            // gives 7 rather than 1600. This round-trips through getSeatLoginErrorById.
            return this.ordinal();
        }

        /**
         * Server, network, no-connection, forbidden and timeout failures all become
         * ERROR_CONNECTION_ERROR. A missing field becomes ERROR_BAD_REQUEST, and any unlisted
         * DataError becomes ERROR_UNKNOWN. A null argument throws NullPointerException.
         */
        protected static SeatLoginError fromDataError(DataError dataError) {
            SeatLoginError error;
            switch (dataError) {
                case DATA_ERROR_SERVER_ERROR:
                case DATA_ERROR_NETWORK_ERROR:
                case DATA_ERROR_NO_CONNECTION_ERROR:
                case DATA_ERROR_ACCESS_FORBIDDEN:
                case DATA_ERROR_TIMEOUT:
                    error = SeatLoginError.ERROR_CONNECTION_ERROR;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    error = SeatLoginError.ERROR_BAD_REQUEST;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    error = SeatLoginError.ERROR_SERVICE_NOT_FOUND;
                    break;
                default:
                    error = SeatLoginError.ERROR_UNKNOWN;
                    break;
            }
            return error;
        }

        /**
         * 401 and 4000 both map to ERROR_BAD_REQUEST and 4001 maps to ERROR_INTERNAL_ERROR. Every
         * other code, including success codes, maps to ERROR_UNKNOWN.
         */
        public static SeatLoginError fromApiError(int result) {
            SeatLoginError seatLoginError;
            switch (result) {
                case 401:
                    seatLoginError = SeatLoginError.ERROR_BAD_REQUEST;
                    break;

                case 4000:
                    seatLoginError = SeatLoginError.ERROR_BAD_REQUEST;
                    break;

                case 4001:
                    seatLoginError = SeatLoginError.ERROR_INTERNAL_ERROR;
                    break;

                default:
                    seatLoginError = SeatLoginError.ERROR_UNKNOWN;
                    break;
            }
            return seatLoginError;
        }
    }

    /** The Enum SeatLoginStatus. */
    public enum SeatLoginStatus {

        /** The status unknown. */
        STATUS_UNKNOWN,
        /** The status not logged in. */
        STATUS_NOT_LOGGED_IN,
        /** The status logged in. */
        STATUS_LOGGED_IN
    }

}
