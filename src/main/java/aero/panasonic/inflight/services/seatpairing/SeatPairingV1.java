package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;

import android.content.Context;

import java.util.List;

/**
 * SeatPairingV1 provides the APIs to manage the pairing of the device with a
 * seatback monitor.
 *
 */
public class SeatPairingV1 {

    public static final String TAG = "SeatParing";
    /**
     * Passed as this module's version to the compatibility check in initService.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    private Context context = null;
    private SeatController seatController;
    private SeatRemoteAdapter seatRemoteAdapter;
    private SeatRemoteMediaQueueV1 seatRemoteMediaQueue;
    private FavoritesTransferV1 favoritesTransfer;
    private SeatPropertyTransferV1 userPrefsTransfer;
    private SeatBookmarkV1 seatBookmark;
    private SeatLoginV1 seatLogin;
    private SeatTransactionV1 seatTransaction;
    private PairingStatusInfo pairingStatusInfo;

    /**
     * Every construction registers a new SEAT adapter with the shared RemoteSyncAdapterManager;
     * finalize below does not unregister it.
     */
    public SeatPairingV1(Context appContext) {
        this.context = appContext;
        seatController = new SeatController(context);
        seatRemoteAdapter = new SeatRemoteAdapter(this, RemoteSyncAdapterManager.GroupName.BOOKMARKS);
        RemoteSyncAdapterManager.getInstance().registerAdapter(RemoteSyncAdapterManager.Type.SEAT, seatRemoteAdapter);
    }

    /**
     * Creates the {@link SeatPairingV1} module if the service is compatible. On success,
     * the callback's onInitServiceComplete is called with the initialized SeatPairingV1 object.
     *
     * @param appContext Application context reference
     * @param initListener Callback implemented by Application code, notified when the module is created.
     * @param inFlightRef InFlight instance used for the compatibility check; a new one is created if null.
     */
    public static void initService(final Context appContext, final IInFlightCallback initListener, InFlight inFlightRef) {
        String serviceName = InFlightServices.SEATPAIRING_V1_SERVICE.getServiceName();
        // A null inFlightRef is replaced by a fresh InFlight, so callers may pass null.
        if (inFlightRef == null) {
            inFlightRef = new InFlight();
        }

        // When the check fails, nothing is created and the listener is not called here;
        // checkCompatibility also receives the listener.
        if (inFlightRef.checkCompatibility(appContext, serviceName, SeatPairingV1.SDK_VERSION, initListener)) {
            // The application context is kept rather than the one passed in, so the module does
            // not hold on to an Activity. appContext must be non-null here or this throws
            // NullPointerException.
            SeatPairingV1 seatParingObj = new SeatPairingV1(appContext .getApplicationContext());

            // With a null listener the module is still built, but it is never handed to anyone.
            if(initListener != null) {
                initListener.onInitServiceComplete(seatParingObj, serviceName);
            }
        }
    }

    /**
     * Provides the SeatController
     */
    protected SeatController getSeatPairingController() {
        return seatController;
    }

    /**
     * Checks pairing status
     * @return true if device is paired with the seat back monitor, false otherwise
     */
    public boolean isPaired() {
        return seatController.isPaired();
    }

    /**
     * Gets the status of whether device is paired with the seat back monitor
     *
     * @return PairStatus of PAIRED if paired with a seat back monitor,
     *                     NOT_PAIRED if not paired
     *                     PAIR_STATUS_UNKNOWN otherwise
     */
    public PairStatus getPairStatus() {
        return seatController.getPairStatus();
    }

    /**
     * Initiates pairing with a seatback monitor.
     *
     * @param seatNumber - seat number of the physical seat to which the device wants to pair
     * @param deviceId - unique device Id
     * @param pairingClasses - classes supported by the device
     * @param listener Listener which gets a call back when Pairing mode is received.
     * @return Status for the pairing request
     */
    public Status initiatePairingWithSeatNumber(String seatNumber,
            String deviceId, String pairingClasses,
            SeatInitiatePairingCompleteListener listener) {
        return seatController.initiatePairingWithSeatNumber(seatNumber,
                deviceId, pairingClasses, listener);
    }

    /**
     * Pairs with a seat back monitor
     * @param passcode The passcode
     * @param seatClass seat class to pair with
     * @param seatNumber seat number to pair with
     * @param deviceId The unique device Id
     * @param listener The listener which gets a call back when pairing is complete
     * @return Status for the pairing request
     */
    public Status pairWithPasscode(String passcode, String seatClass,
            String seatNumber, String deviceId,
            SeatPairingCompleteListener listener) {
        // An already-paired device is refused up front with INVALID_PARAMS. The controller is not
        // called and the listener never fires.
        if (seatController.isPaired()) {
            return Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        } else {
            return seatController.pairWithPasscode(passcode, seatClass, seatNumber, deviceId, listener);
        }
    }

    /**
     * API is used to start detecting NFC Tag.
     *
     * @param seatClass
     * @param seatNumber
     */
    public Status startListeningforNfcPairing(String seatClass,
            String seatNumber) {
        // Same already-paired guard as pairWithPasscode; NFC listening is not started in that
        // case.
        if (seatController.isPaired()) {
            return Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        } else {
            return seatController.startListeningforNfcPairing(seatClass,
                    seatNumber);
        }
    }

    /**
     * Stops detecting NFC tag.
     */
    public void stopListeningforNfcPairing() {
        // Delegates to the controller with no paired check, so it may be called in any pairing
        // state.
        seatController.stopNfcListening();
    }

    /**
     * Sets the listener notified about the result of NFC pairing
     *
     * @param nfcListener NfcPairingCompleteListener instance
     */
    public void setNfcPairingCompleteListener(
            NfcPairingCompleteListener nfcListener) {
        seatController.setNfcPairingCompleteListener(nfcListener);

    }

    /**
     * Sends a request to bring up the Device passcode on the IFE.
     *
     * @return Status for the Pairing request.
     */
    public Status showPasscodeOnSeat(
            SeatShowPasscodeCompleteListener showPassCodeListener) {
        // A paired device gets INVALID_PARAMS and showPassCodeListener is never called.
        if (this.seatController.isPaired()) {
            return Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        } else {
            // The request is built with the MANUAL mode name. The method then returns QUEUED
            // whatever executeAsync does.
            new SwitchPairModeRequest(this.seatController,
                    PairingMode.MANUAL.getName(), showPassCodeListener)
                    .executeAsync();
        }
        return Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * Unpairs from the seat back monitor
     *
     *
     */
    public Status unpairFromSeat(SeatUnPairingCompleteListener listener) {
        return seatController.unpairFromSeat(listener);
    }

    /**
     * Sets the listener called when the pairing status changes.
     * @param paringStatusChanged
     */
    public void setSeatPairingStatusChangedListener(SeatPairingStatusChangedListener paringStatusChanged) {
        seatController.setStatusChangedListener(paringStatusChanged);
    }
    /**
     * Sets the listener called when a Pair Request is rejected.
     * @param pairRequestRejected
     */
    public void setSeatPairingInitiatePairRejectedListener(SeatPairingInitiatePairRejectedListener pairRequestRejected) {
        seatController.setPairRejectedListener(pairRequestRejected);

    }

    /**
     * Runs only when the garbage collector reclaims this object, so when the controller is stopped
     * is not predictable. The null check covers an object whose constructor threw before
     * seatController was assigned.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (null != seatController) {
            seatController.onStop();
        }
    }

    public interface SeatUnPairingCompleteListener extends SeatParingListener {
        /**
         * Called when an unpairing completed successfully
         *
         */
        public void onSeatUnPairingComplete();

        /**
         * Called when an error occurred when unpairing
         * @param error
         */
        public void onSeatUnpairError(Error error);

    }

    /**
     * Implementers must provide both completion callbacks, with and without the list of pairing
     * modes.
     */
    public interface SeatInitiatePairingCompleteListener extends
            SeatParingListener {
        /**
         * Called when initiating a pairing has completed successfully
         */
        public void onSeatInitiatePairingComplete(
                List<PairingMode> seatmodeArrayList);

        /**
         * Called when initiating a pairing has completed
         */
        public void onSeatInitiatePairingComplete();

        /**
         * Called when an error occurs when initiating a pairing
         *
         *
         */
        public void onSeatPairingError(Error error);
    }

    public interface SeatPairingCompleteListener extends SeatParingListener {
        /**
         * Called pairing has completed successfully
         */
        public void onSeatPairingComplete();

        /**
         * Called when an error occurs when pairing
         */
        public void onSeatPairingError(Error error);
    }

    public interface SeatPairingStatusChangedListener extends SeatParingListener{
        /**
         * Called when a seat pairing status is changed
         */
        public void onSeatPairingStatusChange();

    }

    public interface SeatPairingInitiatePairRejectedListener
            extends SeatParingListener {
        /**
         * Called when a seat pairing status is changed to pair_rejected.
         *
         * @param seatNumber
         */
        public void onSeatPairingInitiatePairRejected(String seatNumber);

    }

    public interface NfcPairingCompleteListener extends SeatParingListener {
        /**
         * Called when NFC pairing has completed successfully
         */
        public void onNfcPairingComplete();

        /**
         * Called when an error occurs during NFC pairing
         */
        public void onNfcPairingError(Error error);
    }

    public interface SeatShowPasscodeCompleteListener extends SeatParingListener {
        /**
         * Called when showing passcode on seat back monitor completed
         * successfully
         *
         */
        public void onSeatShowPasscodeComplete();

        /**
         * Called when an error occurred when showing passcode
         *
         * @param error
         */
        public void onSeatShowPasscodeError(Error error);
    }

    /**
     * Package-private, so code outside this package cannot implement or receive it.
     */
    interface SeatPairingModeChangeddListener extends SeatParingListener {
        public void onSeatPairingModeChanged(PairingMode mPairingMode);
    }

    /**
     * Marker interface with no methods; it only groups the listener types.
     */
    interface SeatParingListener {

    }

    /**
     * INVALID_PARAMS is also what the pairing calls return when the device is already paired, not
     * only for bad arguments.
     */
    public enum Status {
        SEAT_PARING_RESULT_QUEUED, SEAT_PAIRING_RESULT_NOT_PAIRED, SEAT_PAIRING_RESULT_INVALID_PARAMS, SEAT_PAIRING_RESULT_NFC_UNAVAILABLE;
    }

    public enum PairStatus {
        PAIRED, NOT_PAIRED, PAIR_STATUS_UNKNOWN
    }

    public enum PairingMode {
        MANUAL("manual"), NFC("nfc");

        String name;

        private PairingMode(String str) {
            name = str;
        }

        /**
         * Declaration position, so MANUAL is 0 and NFC is 1. Reordering the constants changes the
         * ids.
         */
        public final int getId() {
            return ordinal();
        }

        public final String getName() {
            return name;
        }

        /**
         * Matches the lower-case names ignoring case, so "NFC" gives NFC. Unknown text or null
         * input returns null rather than throwing, so callers must check the result.
         */
        public static PairingMode fromString(String str) {
            for (PairingMode e : values()) {
                if (e.name.equalsIgnoreCase(str)) {
                    return e;
                }
            }
            return null;
        }
    }

    /**
     * All Seat pairing Errors.
     */
    public enum Error {

        /**
         * The numbers in parentheses are stored in value and grouped by operation: 12xx pairing,
         * 13xx unpairing, 14xx initiate pairing, then 16xx and 17xx for mode switch, passcode and
         * NFC.
         */
        SEAT_PAIRING_ERROR_UNKNOWN(1200),

        SEAT_PAIRING_ERROR_BAD_REQUEST(1201),

        SEAT_PAIRING_ERROR_INVALID_PASSCODE(1202),

        SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED(1203),

        SEAT_PAIRING_ERROR_SEAT_TIMEOUT(1204),

        SEAT_PAIRING_ERROR_SEAT_NOT_RESPONDING(1205),

        SEAT_PAIRING_ERROR_SEAT_REJECTED_PAIRING_REQUEST(1206),

        SEAT_PAIRING_ERROR_SEAT_BAD_RESPONSE(1207),

        SEAT_PAIRING_ERROR_INTERNAL(1208),

        /*
         * Pairing Bad Response.
         */
        SEAT_PARING_ERROR_BAD_RESPONSE(1209),

        SEAT_PAIRING_ERROR_SERVICE_NOT_FOUND(1210),

        SEAT_PAIRING_ERROR_SEAT_IN_USE(1211),

        SEAT_PAIRING_ERROR_TEMPORARILIY_BLOCKED(1212),

        /*
         * Unpairing errors.
         */
        SEAT_UNPAIRING_ERROR_UNKNOWN(1300),

        SEAT_UNPAIRING_ERROR_BAD_REQUEST(1301),

        SEAT_UNPAIRING_ERROR_INTERNAL_ERROR(1302),

        SEAT_UNPAIRING_ERROR_UNPAIR_FAILED(1303),

        SEAT_UNPAIRING_ERROR_CONNECTION_ERROR(1304),

        SEAT_UNPAIRING_ERROR_BAD_RESPONSE(1305),

        SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND(1306),

        /*
         * Initiate pairing errors.
         */
        SEAT_INITIATE_PAIRING_ERROR_UNKNOWN(1400),

        SEAT_INITIATE_PAIRING_ERROR_BAD_REQUEST(1401),

        SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED(1402),

        SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS(1403),

        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND(1404),

        SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE(1405),

        SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT(1406),

        SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING(1407),

        SEAT_INITIATE_PAIRING_ERROR_SEAT_BAD_RESPONSE(1408),

        SEAT_INITIATE_PAIRING_ERROR_CONNECTION_ERROR(1409),

        SEAT_INITIATE_PAIRING_ERROR_BAD_RESPONSE(1410),

        SEAT_INITIATE_PAIRING_ERROR_SERVICE_NOT_FOUND(1411),

        SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED(1412),

        SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS(1413),

        SEAT_SWITCH_MODE_ERROR_BAD_REQUEST(1600),

        SEAT_COULD_NOT_BE_SWITCHED_ERROR(1701),

        SHOW_PASSCODE_ERROR(1702),

        NFC_CANCELED(1703),

        NFC_DATA_ERROR(1704)
        ;

        /**
         * Returns the declaration position, not the stored number. SEAT_PAIRING_ERROR_UNKNOWN
         * gives 0, not 1200, and NFC_DATA_ERROR gives 38. Adding or reordering constants shifts
         * these ids for both this and getSeatPairingErrorById.
         */
        public final int getErrorId() {
            return ordinal();
        }

        private int value;

        private Error(final int val) {
            value = val;
        }

        /**
         * A null error throws NullPointerException from the switch. Constants without a case, such
         * as SHOW_PASSCODE_ERROR, get the default text.
         */
        public static String getErrorMessage(Error error) {
            switch (error) {

            case SEAT_PAIRING_ERROR_UNKNOWN:
                return "Request has failed due to an unknown error.";

            case SEAT_PAIRING_ERROR_BAD_REQUEST:
                return "Request has failed due to missing or incorrect parameters.";

            case SEAT_PAIRING_ERROR_INVALID_PASSCODE:
                return "Request has failed due to an invalid passcode.";

            case SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
                return "Request has failed due to the device being paired with another seatback monitor.";

            case SEAT_PAIRING_ERROR_SEAT_TIMEOUT:
                return "Request has failed due to the seatback monitor timing out.";

            case SEAT_PAIRING_ERROR_SEAT_NOT_RESPONDING:
                return "Request has failed due to the seatback monitor not responding.";

            case SEAT_PAIRING_ERROR_SEAT_REJECTED_PAIRING_REQUEST:
                return "Request has failed due to the seatback monitor rejecting the pairing request.";

            case SEAT_PAIRING_ERROR_SEAT_BAD_RESPONSE:
                return " Request has failed due to the seatback monitor returning an unexpected response.";

            case SEAT_PAIRING_ERROR_INTERNAL:
                return "Request has failed due to an invalid auth ID.";

            case SEAT_PARING_ERROR_BAD_RESPONSE:
                return "Request has failed because the server returned an unexpected response.";

            case SEAT_PAIRING_ERROR_SEAT_IN_USE:
                return "Request has failed due to the seatback monitor being in the process of pairing with another device.";

            case SEAT_PAIRING_ERROR_TEMPORARILIY_BLOCKED:
                return "Request has failed due to the device being temporarily blocked by too many pairing attempts.";

            case SEAT_PAIRING_ERROR_SERVICE_NOT_FOUND:
                return "Request has failed due to the service not found.";

            case SEAT_UNPAIRING_ERROR_UNKNOWN:
                return "Request has failed due to an unknown error.";

            case SEAT_UNPAIRING_ERROR_BAD_REQUEST:
                return "Request has failed due to missing or incorrect parameters.";

            case SEAT_UNPAIRING_ERROR_INTERNAL_ERROR:
                return "Request has failed due an internal error, such as invalid auth token";
            case SEAT_UNPAIRING_ERROR_UNPAIR_FAILED:
                return "Request has failed. Please request again.";
            case SEAT_UNPAIRING_ERROR_CONNECTION_ERROR:
                return "Request has failed due to a connecion error.";
            case SEAT_UNPAIRING_ERROR_BAD_RESPONSE:
                return "Request has failed due to an invalid response.";
            case SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND:
                return "Request has failed due to the service not found.";

            case SEAT_INITIATE_PAIRING_ERROR_UNKNOWN:
                return "Request has failed due to an unknown error.";

            case SEAT_INITIATE_PAIRING_ERROR_BAD_REQUEST:
                return "Request has failed due to missing or invalid parameters.";

            case SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
                return "Request has failed due to the device currently being paired with another seatback monitor.";

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT:
                return "Request has failed due to the seatback monitor timing out.";

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING:
                return "Request has failed due to the seatback monitor not responding.";

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_BAD_RESPONSE:
                return "Request has failed due to the seatback monitor returning an unexpected response.";

            case SEAT_INITIATE_PAIRING_ERROR_CONNECTION_ERROR:
                return "Request has failed due to a connection error.";

            case SEAT_INITIATE_PAIRING_ERROR_BAD_RESPONSE:
                return "Request has failed due to an unexpected response from the server.";

            case SEAT_INITIATE_PAIRING_ERROR_SERVICE_NOT_FOUND:
                return "Request has failed due to the unavailability of the service.";

            case SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS:
                return "Request has failed due to a passenger announcement in progress.";

            case SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED:
                return "Request has failed due to the device being temporarily blocked by too many pairing attempts.";

            case SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS:
                return "Request has failed due to the device being pairing with another seatback monitor.";

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE:
                return "Request has failed due to the seatback monitor being in the process of pairing with another device.";

            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND:
                return "Request has failed due to the seat number not found.";

            case SEAT_SWITCH_MODE_ERROR_BAD_REQUEST:
                return "Request has failed due to a switch mode invalid request.";

            case SEAT_COULD_NOT_BE_SWITCHED_ERROR:
                return "Request has failed due to a switch mode could not be switched.";

            case NFC_CANCELED:
                return "Request has failed due to stop detecting NFC.";

            case NFC_DATA_ERROR:
                return "Request has failed due to invalid data read through NFC";
            default:
                return "Error code not found.";

            }
        }

        /**
         * Returns the error at the given ordinal position.
         *
         * @param id
         * @return error object
         */
        public static Error getSeatPairingErrorById(final int id) {
            // id is an ordinal as returned by getErrorId, not a 1200-style code. Anything outside
            // 0..38 throws ArrayIndexOutOfBoundsException.
            return values()[id];
        }

    }

    /**
     * Non-static inner class, so each instance keeps a reference to its SeatPairingV1. The field
     * initialisers are only defaults; the constructor overwrites all three.
     */
    public class PairingStatusInfo {
        private String seatNumber = "";
        private PairStatus pairStatus = PairStatus.PAIR_STATUS_UNKNOWN;
        private String seatClass = "";

        PairingStatusInfo(SeatController.PairingState irPairingStatus) {
            this.pairStatus = irPairingStatus.getPairStatus();
            this.seatNumber = irPairingStatus.getSeatId();
            this.seatClass = irPairingStatus.getSeatClass();
        }

        public String getmSeatNumber() {
            return seatNumber;
        }

        public PairStatus getmPairStatus() {
            return pairStatus;
        }

        public String getSeatClass() {
            return seatClass;
        }

        /**
         * Pull fresh data from controller
         */
        final void update(SeatController.PairingState recvdPairingStatusInfo) {
            this.pairStatus = recvdPairingStatusInfo.getPairStatus();
            this.seatNumber = recvdPairingStatusInfo.getSeatId();
            this.seatClass = recvdPairingStatusInfo.getSeatClass();
        }
    }

    /**
     * Gets the pairing status information
     * @return The pairing status information
     */
    public PairingStatusInfo getPairingStatusInfo() {
        // A single instance is reused. Each call refreshes it in place from the controller, so a
        // reference obtained earlier also changes on later calls.
        if (pairingStatusInfo == null) {
            pairingStatusInfo = new PairingStatusInfo(seatController.pairingState);
        } else {
            pairingStatusInfo.update(seatController.pairingState);
        }
        return pairingStatusInfo;
    }

    /**
     * Created on first use and then reused for this SeatPairingV1. The getters below follow the
     * same pattern.
     */
    public SeatRemoteMediaQueueV1 getSeatRemoteMediaQueue() {
        if (seatRemoteMediaQueue == null) {
            seatRemoteMediaQueue = new SeatRemoteMediaQueueV1(this);
        }
        return seatRemoteMediaQueue;
    }

    public FavoritesTransferV1 getFavoritesTransfer() {
        if (favoritesTransfer == null) {
            favoritesTransfer = new FavoritesTransferV1(this);
        }
        return favoritesTransfer;
    }


    public SeatPropertyTransferV1 getUserPrefsTransfer() {
        if (userPrefsTransfer == null) {
            userPrefsTransfer = new SeatPropertyTransferV1(this);
        }
        return userPrefsTransfer;
    }

    public SeatBookmarkV1 getSeatBookmark() {
        if (seatBookmark == null) {
            seatBookmark = new SeatBookmarkV1(this);
        }
        return seatBookmark;
    }

    public SeatTransactionV1 getSeatTransacionV1() {
        if (seatTransaction == null) {
            seatTransaction = new SeatTransactionV1(this);
        }
        return seatTransaction;
    }


    public SeatLoginV1 getSeatLogin() {
        if (seatLogin == null) {
            seatLogin = new SeatLoginV1(this);
        }
        return seatLogin;
    }
}
