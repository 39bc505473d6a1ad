/*
 * Connects an app to the seat pairing data service over a bound IDataApi interface, and turns
 * pairing, unpairing, pair-status and remote-control requests into Messages handled on a
 * background HandlerThread. executeRequest holds requests in queuedRequests until
 * onServiceConnected registers the ISeatCallback. After that, RequestThread packs each request
 * into a Message, and RequestHandler makes the service call and stores the returned ID in
 * pendingRequests. The service answers on a binder thread through ISeatCallback, which removes
 * that entry under the SeatController monitor and posts the request back to the same handler,
 * where onResponse or onError runs. Seat events from SeatEventController are parsed from JSON and
 * routed to the registered listeners, and NFC tags reported by NfcData are read by an AsyncTask
 * and fed into passcode pairing.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.nfc.NfcReadActivity;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered in the constructor as an Observer of the NfcData singleton, so update() runs whenever
 * that observable reports a tag or an error.
 */
class SeatController implements Observer {
    /**
     * Set to true only in onServiceConnected and never reset. executeRequest reads it to decide
     * whether a request goes straight to the handler or waits in queuedRequests.
     */
    private boolean serviceBound = false;
    /**
     * Application context taken in the constructor. It is used for binding, starting the NFC
     * activity and the stop-listening broadcasts, so it outlives any single activity.
     */
    private Context appContext;

    /**
     * Returns null once onStop has run, because onStop clears pairingState.
     */
    protected final PairingState getPairingState() {
        return this.pairingState;
    }

    /**
     * Receives every pair status change through notifyPairStatus. It also gets set-property args
     * that carry remote_media_queue (when now_playing is absent) and the args of media queue
     * events from the seat.
     */
    protected interface RemoteMediaQueueSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status);

        void onEventFromSeat(JSONObject args);

        void onSetProperty(JSONObject args);
    }

    /**
     * The seat event listener passes favorites list events here. notifyPairStatus calls
     * onConnectionReset on every status change.
     */
    protected interface FavoritesTransferSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status);

        void onEventFromSeat(JSONObject args);

        void onConnectionReset();
    }

    protected interface UserPrefsTransferSeatControllListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status);

        void onEventFromSeat(JSONObject args);
    }

    /**
     * notifyPairStatus delivers the PairStatus overload. onSeatRemoteControlEventUpdate receives
     * set-property args that contain now_playing.
     */
    protected interface SeatRemoteControlEventUpdate {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status);

        void onSeatPairingStatusChanged(boolean paired);

        void onSeatRemoteControlEventUpdate(JSONObject args);
    }

    /**
     * Passed to SeatServiceCapabilities.requestCapabilities when the status becomes PAIRED. Its
     * callback is what finally notifies listeners of that PAIRED status.
     */
    protected interface SeatServiceCapabilitiesReceivedListener {
        void onSeatServiceCapabilitiesReceived();
    }

    /**
     * Login events from the seat go to onLoginEventFromSeat. Like the favorites listener, it is
     * told only onConnectionReset when the pair status changes, not the status itself.
     */
    protected interface SeatLoginChangedSeatControlListener {
        void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status);

        void onLoginEventFromSeat(JSONObject args);

        void onConnectionReset();
    }

    /**
     * Each listener field holds one listener: a new call replaces the previous one and null
     * removes it. Every dispatch site checks for null before calling.
     */
    protected final void setRemoteControlListener(SeatRemoteControlEventUpdate listener) {
        this.remoteControlListener = listener;
    }

    public final void setMediaQueueListener(RemoteMediaQueueSeatControllListener listener) {
        this.mediaQueueListener = listener;
    }

    public final void setFavoritesListener(FavoritesTransferSeatControllListener listener) {
        this.favoritesListener = listener;
    }

    public final void setSeatLoginListener(SeatLoginChangedSeatControlListener listener) {
        this.seatLoginListener = listener;
    }

    /**
     * Runs on the RequestThread's looper and is created in onLooperPrepared. It does the blocking
     * IDataApi calls off the caller's thread and also delivers service answers, so a request's
     * onResponse and onError always run on this thread.
     */
    private static final class RequestHandler extends Handler {
        private SeatController.SeatServiceConnection connection;

        public RequestHandler(Looper looper, SeatController.SeatServiceConnection connection) {
            super(looper);
            this.connection = connection;
        }

        /**
         * Message.what carries the ordinal of one of these values. handleMessage maps it back with
         * values(), so a what outside 0..3 would throw ArrayIndexOutOfBoundsException.
         */
        public enum MessageId {
            sendPairingMessage,
            sendControlMessage,
            notifyResponse,
            notifyError,
        }

        /**
         * Send messages start a service call. Notify messages finish a request that ISeatCallback
         * took out of pendingRequests.
         */
        public final void handleMessage(Message message) {
            Log.v("SeatController", new StringBuilder().append("handleMessage() ")
                    .append(message.toString())
                    .toString());
            SeatController.RequestHandler.MessageId messageId = MessageId.values()[message.what];
            Bundle bundle = message.getData();
            // Every Message built by RequestThread carries its RequestBase in obj.
            RequestBase request = (RequestBase) message.obj;
            String requestId = null;
            switch (messageId) {
                case sendPairingMessage:
                    Log.v("SeatController", "sendPairingMessage");
                    if (request != null) {
                        SeatController.SeatServiceConnection connection = this.connection;
                        // Put under "RequestParcelable" by sendRequestToHandler for the five
                        // pairing-type requests: initiate, passcode, unpair, pair status and
                        // switch mode.
                        SeatPairingRequestParcelable requestParcelable =
                                                                         (SeatPairingRequestParcelable) bundle
                                                                                 .getParcelable("RequestParcelable");

                        Log.v("SeatController", new StringBuilder().append("Request ")
                                .append(request)
                                .append("Request Parcelable ")
                                .append(requestParcelable)
                                .append("mSeatPairingDataApi ")
                                .append(connection.controller.dataApi)
                                .append("mSeatConnection ")
                                .append(connection.controller.serviceConnection)
                                .toString());
                        // Both the parcelable and a connected service interface are required.
                        // Otherwise nothing is sent and the request gets a server error.
                        if ((requestParcelable != null) && (connection.controller.dataApi != null)) {
                            Log.v("SeatController", new StringBuilder().append("Request ")
                                    .append(request)
                                    .append("Request Parcelable ")
                                    .append(requestParcelable)
                                    .toString());
                            try {
                                // Held until the ID is stored, so an answer that the service sends
                                // before this call returns waits for its entry in ISeatCallback.
                                synchronized (connection.controller) {
                                    // clientId is the same value registered with
                                    // registerSeatPairing, which tells the service which callback
                                    // gets the answer.
                                    requestId =
                                              connection.controller.dataApi
                                                      .initiateSeatPairing(requestParcelable, connection.controller.clientId);
                                    Log.d("SeatController", new StringBuilder().append("RequestId received ")
                                            .append(requestId)
                                            .toString());
                                    // The service answers through ISeatCallback with this ID.
                                    // That entry is removed there and the request is posted back
                                    // to this handler.
                                    connection.controller.pendingRequests.put(requestId, request);
                                }
                            } catch (RemoteException localRemoteException1) {
                                // Both the stack trace and the message are logged before the
                                // request fails.
                                Log.exception(localRemoteException1);
                                Log.e("SeatController", localRemoteException1.toString());
                                // Nothing was stored in pendingRequests, so no answer will come.
                                request.onError(DataError.DATA_ERROR_SERVER_ERROR);
                            }
                        } else {
                            Log.e("SeatController", "Request is null");
                            request.onError(DataError.DATA_ERROR_SERVER_ERROR);
                        }
                    }
                    break;
                case sendControlMessage:
                    Log.v("SeatController", "sendControlMessage");
                    if (request != null) {
                        // Put by sendRequestToHandler from RemoteControlMessageRequest.getPayload
                        // for the async, sync and capability request types.
                        String messagePayload = bundle.getString("messagePayload");

                        // Held like sendPairingMessage, so an early answer finds its stored ID.
                        synchronized (this.connection.controller) {
                            // sendRemoteMessage makes the service call and stores the returned ID
                            // in pendingRequests.
                            this.connection.sendRemoteMessage(request, messagePayload);
                        }
                    }
                    break;
                case notifyResponse:
                    Log.d("SeatController", "handleMessage NotifyResponse");
                    // The service's own Bundle from onSeatDataSuccess arrives nested under
                    // "RESPONSE". notifyResponse has already dropped null requests, so the null
                    // check here is a second guard.
                    Bundle responseBundle = (Bundle) bundle.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onResponse(responseBundle);
                    }
                    break;
                case notifyError:
                    Log.e("SeatController", "handleMessage NotifyError");
                    if (request != null) {
                        // The int from onSeatDataError is turned back into a DataError. Only the
                        // ID reaches the request.
                        request.onError(DataError.getDataErrorById(bundle.getInt("ERROR_ID")));
                    }
                    break;
            }
        }
    }

    /**
     * Receives the outcome of the NFC path: tag-level errors from update and NfcReadTask, and the
     * pairing result through the wrapper listener built in pairWithNfcPayload.
     */
    private SeatPairingV1.NfcPairingCompleteListener nfcPairingListener;

    public final void setNfcPairingCompleteListener(SeatPairingV1.NfcPairingCompleteListener listener) {
        this.nfcPairingListener = listener;
    }

    /**
     * Returns NFC_UNAVAILABLE without starting anything when the device has no adapter or NFC is
     * off. Otherwise it stores the seat number and passcode for pairWithNfcPayload and opens
     * NfcReadActivity, and the result reaches this controller through update().
     */
    public final SeatPairingV1.Status startListeningforNfcPairing(String seatNumber, String passCode) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.appContext);
        if ((nfcAdapter == null) || (!nfcAdapter.isEnabled())) {
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_NFC_UNAVAILABLE;
        }
        // These two values are overwritten on every call, so only the latest call's values are
        // used when a tag arrives.
        this.nfcSeatNumber = seatNumber;
        this.nfcPasscode = passCode;
        Intent intent = new Intent(this.appContext, NfcReadActivity.class);
        // Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting from an application context
        intent.addFlags(268435456);
        this.appContext.startActivity(intent);
        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * The same broadcast action is also sent by update on an NFC error, by NfcReadTask after each
     * read, and by onStop.
     */
    public final void stopNfcListening() {
        // The Intent has no component or package set, so any registered receiver for this action
        // gets it.
        Intent localIntent = new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC");
        this.appContext.sendBroadcast(localIntent);
    }

    /**
     * Positionally, the tag text fills pairWithPasscode's seatNumber, an empty string fills its
     * passcode, and the values stored by startListeningforNfcPairing fill its flightId and cardId
     * slots. The returned Status is discarded, so an INVALID_PARAMS result reaches no listener.
     */
    public final void pairWithNfcPayload(String nfcPayload) {
        pairWithPasscode(nfcPayload, "",
                this.nfcSeatNumber,
                this.nfcPasscode,
                new SeatPairingV1.SeatPairingCompleteListener() {

                    // Forwards to nfcPairingListener, which is read when the callback fires, not
                    // when the request is built, so a listener replaced in between gets the
                    // result.
                    public final void onSeatPairingError(SeatPairingV1.Error error) {
                        if (SeatController.this.nfcPairingListener != null) {
                            SeatController.this.nfcPairingListener.onNfcPairingError(error);
                        }
                    }

                    public final void onSeatPairingComplete() {
                        if (SeatController.this.nfcPairingListener != null) {
                            SeatController.this.nfcPairingListener.onNfcPairingComplete();
                        }
                    }
                });
    }

    /**
     * Only the seat number is checked. flightId and cardId go through as given, and the pairing
     * outcome arrives through the listener after QUEUED is returned.
     */
    final SeatPairingV1.Status initiatePairingWithSeatNumber(String seatNumber, String flightId, String cardId,
                                                                                   SeatPairingV1.SeatInitiatePairingCompleteListener listener) {
        if ((seatNumber == null) || (seatNumber.isEmpty())) {
            Log.e("SeatController", "Seat Number missing in pair request");
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        }
        Log.i("SeatController", "Processing Initiate Seat Pairing request");
        // Holds PairingMode names as strings. It stays empty when NFC is absent or off, which
        // tells the service that only the default mode is supported.
        List supportedPairingModes = new ArrayList();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.appContext);
        if ((nfcAdapter != null) && (nfcAdapter.isEnabled())) {
            supportedPairingModes.add(SeatPairingV1.PairingMode.NFC.name());
        }
        InitiatePairingRequest initiatePairingRequest = new InitiatePairingRequest(this,
                seatNumber,
                flightId,
                cardId,
                supportedPairingModes,
                listener);

        initiatePairingRequest.executeAsync();
        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * Background-priority HandlerThread that owns the RequestHandler. Its three post methods
     * buffer Messages in pendingMessages while the handler is still null and forward them directly
     * afterwards.
     */
    private static class RequestThread extends HandlerThread {
        private static final String TAG = RequestThread.class.getSimpleName();
        /**
         * Only touched while handler is null, and drained in onLooperPrepared in first-in,
         * first-out order.
         */
        private List<Message> pendingMessages;
        private SeatController.RequestHandler handler = null;
        private SeatController.SeatServiceConnection connection;

        public RequestThread(SeatController.SeatServiceConnection connection) {
            super(new StringBuilder().append(TAG)
                    .append(".HandlerThread")
                    .toString(), Process.THREAD_PRIORITY_BACKGROUND);
            this.connection = connection;
            this.pendingMessages = new ArrayList();
        }

        /**
         * synchronized on the thread object, like onLooperPrepared, so a request posted while the
         * looper starts is either buffered before the drain or sent to the new handler. For
         * example, an UnpairRequest gets its parcelable under "RequestParcelable" and what =
         * sendPairingMessage.
         */
        protected final synchronized void sendRequestToHandler(RequestBase<?> request) {
            Log.v(TAG, new StringBuilder().append("sendRequestToHandler() ")
                    .append(request.toString())
                    .toString());
            Message message = new Message();

            message.obj = request;
            Bundle bundle = new Bundle();
            RequestType requestType = request.getRequestType();

            // Decides what goes into the Bundle. The request object itself always travels in
            // message.obj.
            switch (requestType) {
                case REQUEST_INITIATE_PAIRING:
                    bundle.putParcelable("RequestParcelable",
                            ((InitiatePairingRequest) request).toParcelable());
                    break;
                case REQUEST_INITIATE_PAIRING_WITH_PASSCODE:
                    bundle.putParcelable("RequestParcelable",
                            ((PairWithPasscodeRequest) request)
                                    .toParcelable());
                    break;
                case REQUEST_UNPAIR:
                    bundle.putParcelable("RequestParcelable",
                            ((UnpairRequest) request).toParcelable());
                    break;
                case REQUEST_PED_PAIR_STATUS:
                    bundle.putParcelable("RequestParcelable",
                            ((PairStatusRequest) request).toParcelable());
                    break;
                case REQUEST_SWITCH_PAIR_MODE:
                    bundle.putParcelable("RequestParcelable", ((SwitchPairModeRequest) request).toParcelable());
                    break;
                // All three remote types are RemoteControlMessageRequest instances, since
                // sendRequest builds that class for each of them. Only the payload string is
                // needed here.
                case REQUEST_REMOTE_MESSAGE_ASYNC:
                case REQUEST_REMOTE_MESSAGE_SYNC:
                case REQUEST_GET_SEATSERVICE_CAPABILITY:
                    bundle.putString("messagePayload", ((RemoteControlMessageRequest) request).getPayload());
                    break;
                // A request of any other type is dropped here without an error callback, so its
                // listener never hears back.
                default:
                    return;
            }
            message.setData(bundle);
            // Only RemoteControlMessageRequest goes through sendRemoteMessage. Every other packed
            // type goes through initiateSeatPairing with its parcelable.
            if ((request instanceof RemoteControlMessageRequest)) {
                message.what = SeatController.RequestHandler.MessageId.sendControlMessage.ordinal();
            } else {
                message.what = SeatController.RequestHandler.MessageId.sendPairingMessage.ordinal();
            }
            if (this.handler != null) {
                this.handler.sendMessage(message);
            } else {
                this.pendingMessages.add(message);
            }
        }

        /**
         * Called from the ISeatCallback binder thread while it holds the SeatController monitor. A
         * null request means the ID was unknown or already answered, so the response is dropped.
         */
        public final void notifyResponse(RequestBase<?> request, Bundle message) {
            Log.d(TAG, "notifyResponse()");
            if (request == null) {
                Log.d(TAG, "Request is null");
                return;
            }
            Message localMessage = new Message();
            localMessage.obj = request;
            Bundle bundle = new Bundle();

            // Wrapped in a new Bundle so the service's Bundle does not mix with keys the handler
            // reads.
            bundle.putParcelable("RESPONSE", message);
            localMessage.setData(bundle);
            localMessage.what = SeatController.RequestHandler.MessageId.notifyResponse.ordinal();
            if (this.handler != null) {
                this.handler.sendMessage(localMessage);
            } else {
                this.pendingMessages.add(localMessage);
            }
        }

        /**
         * Same path as notifyResponse. A null request is dropped without logging anything.
         */
        public final void notifyError(RequestBase<?> request, int errorId,
                                                         String errorMsg) {
            Log.d(TAG, "notifyError()");

            if (request == null) {
                return;
            }
            Message localMessage = new Message();

            localMessage.obj = request;
            Bundle bundle = new Bundle();

            bundle.putInt("ERROR_ID", errorId);
            bundle.putString("ERROR_MSG", errorMsg);
            localMessage.setData(bundle);
            localMessage.what = SeatController.RequestHandler.MessageId.notifyError.ordinal();
            if (this.handler != null) {
                this.handler.sendMessage(localMessage);
            } else {
                this.pendingMessages.add(localMessage);
            }
        }

        /**
         * Runs on the new thread before its loop starts, so getLooper() is ready and the handler
         * is bound to this thread.
         */
        protected synchronized void onLooperPrepared() {
            super.onLooperPrepared();

            this.handler =
                         new SeatController.RequestHandler(getLooper(), this.connection);
            // Deliver messages queued before the looper was ready
            while (!this.pendingMessages.isEmpty()) {
                // Forwarding in list order keeps requests in the order they were made before the
                // handler existed.
                this.handler.sendMessage(this.pendingMessages.remove(0));
            }
        }

        /**
         * Called by onStop before quit(). Any request or answer still queued for the handler is
         * removed, so its listener gets no callback. Clearing the handler sends later posts back
         * into pendingMessages.
         */
        public final void clearPendingMessages() {
            if (this.handler != null) {
                this.handler.removeMessages(SeatController.RequestHandler.MessageId.sendPairingMessage.ordinal());
                this.handler.removeMessages(SeatController.RequestHandler.MessageId.sendControlMessage.ordinal());
                this.handler.removeMessages(SeatController.RequestHandler.MessageId.notifyResponse.ordinal());
                this.handler.removeMessages(SeatController.RequestHandler.MessageId.notifyError.ordinal());
                this.handler = null;
            }
        }
    }

    /**
     * Links a service-issued request ID to the waiting request. The handler thread adds entries
     * and binder threads remove them, both under the SeatController monitor. onStop sets it to
     * null.
     */
    private Map<String, RequestBase<?>> pendingRequests = new HashMap();
    /**
     * Set to hashCode() in the constructor and passed with registration, every request and
     * unregistration, so the service can route answers to this instance's callback.
     */
    private int clientId = 0;
    /**
     * Assigned in onServiceConnected and cleared in onServiceDisconnected. RequestHandler and
     * sendRemoteMessage read it on the handler thread and fail the request while it is null.
     */
    private IDataApi dataApi = null;
    private SeatController.RequestThread requestThread;
    /**
     * Requests made before serviceBound became true. onServiceConnected sends them on and clears
     * the list.
     */
    private List<RequestBase<?>> queuedRequests;
    private SeatController.SeatServiceConnection serviceConnection;
    private SeatEventController seatEventController;
    /**
     * Created in the constructor and set to null by onStop. Several methods check it for null
     * before use.
     */
    protected PairingState pairingState;
    /**
     * Seat number and passcode kept between startListeningforNfcPairing and the tag read that
     * triggers pairWithNfcPayload.
     */
    private String nfcSeatNumber;
    private String nfcPasscode;
    private SeatPairingV1.SeatPairingStatusChangedListener statusChangedListener;
    private SeatPairingV1.SeatPairingInitiatePairRejectedListener pairRejectedListener;
    private SeatRemoteControlV1.SeatKeyEventErrorListener keyEventErrorListener;
    private SeatRemoteControlEventUpdate remoteControlListener;
    private RemoteMediaQueueSeatControllListener mediaQueueListener;
    private FavoritesTransferSeatControllListener favoritesListener;
    private SeatLoginChangedSeatControlListener seatLoginListener;
    private SeatEventController.SeatEventListener seatEventListener;



    /**
     * Depends on the paired flag set through setPaired, not on pairStatus, so a PAIRED status
     * alone does not make this true. sendRequest uses it to allow or refuse remote messages.
     */
    final boolean isPaired() {
        return (this.pairingState != null) && (this.pairingState.isPaired());
    }

    /**
     * Returns PAIR_STATUS_UNKNOWN until setPairStatus or reset changes the status.
     */
    final SeatPairingV1.PairStatus getPairStatus() {
        return this.pairingState.getPairStatus();
    }

    public final void setPairRejectedListener(SeatPairingV1.SeatPairingInitiatePairRejectedListener listener) {
        this.pairRejectedListener = listener;
    }

    public final void setStatusChangedListener(SeatPairingV1.SeatPairingStatusChangedListener listener) {
        this.statusChangedListener = listener;
    }

    protected final void setKeyEventErrorListener(SeatRemoteControlV1.SeatKeyEventErrorListener listener) {
        this.keyEventErrorListener = listener;
    }

    /**
     * The seat id stored here is the target of every remote-control message in sendRemoteMessage,
     * and unpairFromSeat sends it as the seat to unpair. pairStatus and the paired flag are set
     * separately and can differ.
     */
    final class PairingState {
        private String pairingId;
        private String seatId;
        private boolean paired = false;
        private SeatPairingV1.PairStatus pairStatus = SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN;

        PairingState() {
        }

        protected final String getSeatId() {
            return this.seatId;
        }

        protected final void setSeatId(String seatId) {
            this.seatId = seatId;
        }

        protected final String getPairingId() {
            return this.pairingId;
        }

        public final void setPairingId(String pairingId) {
            this.pairingId = pairingId;
        }

        public final boolean isPaired() {
            return this.paired;
        }

        public final SeatPairingV1.PairStatus getPairStatus() {
            return this.pairStatus;
        }

        /**
         * A PAIRED status is announced only after the seat service capabilities arrive. Any other
         * status clears cached capabilities and is announced at once. The paired flag is not
         * changed here.
         */
        protected final void setPairStatus(final SeatPairingV1.PairStatus pairStatus) {
            Log.d("SeatController", new StringBuilder().append("setPairStatus() to ")
                    .append(pairStatus.name())
                    .toString());
            this.pairStatus = pairStatus;
            if (pairStatus == SeatPairingV1.PairStatus.PAIRED) {
                // The callback reads pairStatus when it fires, not when it was set. If the status
                // changed to NOT_PAIRED before the capabilities arrived, that newer value is
                // reported again.
                final PairingState mPairingState = this;
                // Notify listeners only once the seat service capabilities are known
                SeatServiceCapabilities.getInstance(SeatController.this)
                        .requestCapabilities(new SeatServiceCapabilitiesReceivedListener() {
                    public final void onSeatServiceCapabilitiesReceived() {
                        Log.v("SeatController", "onSeatServiceCapabilitiesReceived()");

                        mPairingState.notifyPairStatus(mPairingState.pairStatus);
                    }
                });
            } else {
                Log.v("SeatController", "Notify pair status: Unpair()");
                // Cached capabilities are cleared only when some exist.
                if (SeatServiceCapabilities.getCurrent() != null) {
                    SeatServiceCapabilities.getCurrent();
                    SeatServiceCapabilities.clear();
                }
                notifyPairStatus(this.pairStatus);
            }
        }

        /**
         * Listeners are called in a fixed order: remote control, media queue, status-changed,
         * login, favorites. The status-changed listener gets no argument, and the login and
         * favorites listeners get onConnectionReset instead of the status.
         */
        protected final void notifyPairStatus(SeatPairingV1.PairStatus pairStatus) {
            if (SeatController.this.remoteControlListener != null) {
                Log.v("SeatController", "Call remote control pair status");
                SeatController.this.remoteControlListener.onSeatPairingStatusChanged(pairStatus);
            }
            if (SeatController.this.mediaQueueListener != null) {
                SeatController.this.mediaQueueListener.onSeatPairingStatusChanged(pairStatus);
            }
            if (SeatController.this.statusChangedListener != null) {
                SeatController.this.statusChangedListener.onSeatPairingStatusChange();
            }
            if (SeatController.this.seatLoginListener != null) {
                SeatController.this.seatLoginListener.onConnectionReset();
            }
            if (SeatController.this.favoritesListener != null) {
                SeatController.this.favoritesListener.onConnectionReset();
            }
        }

        /**
         * Separate from pairStatus. isPaired and sendRequest depend only on this flag.
         */
        protected final void setPaired(boolean paired) {
            this.paired = paired;
        }

        /**
         * Called on an UNPAIR_NOTIFY event. Unlike setPairStatus, it also clears the paired flag
         * and both ids, and it notifies listeners every time, even when the state was already
         * NOT_PAIRED.
         */
        protected final void reset() {
            this.paired = false;
            this.pairingId = "";
            this.seatId = "";
            this.pairStatus = SeatPairingV1.PairStatus.NOT_PAIRED;
            if (SeatServiceCapabilities.getCurrent() != null) {
                SeatServiceCapabilities.getCurrent();
                SeatServiceCapabilities.clear();
            }
            notifyPairStatus(this.pairStatus);
        }
        /**
         * Stored and returned as given. No shown code reads it here.
         */
        private String seatClass;
        public final void setSeatClass(String seatClass) {this.seatClass = seatClass;}
        public final String getSeatClass() {return this.seatClass;}
    }

    /**
     * Binds the controller to the service and carries the callback stub. The controller field lets
     * the static RequestHandler reach this SeatController's dataApi, clientId, pendingRequests and
     * monitor.
     */
    private class SeatServiceConnection implements ServiceConnection {
        final SeatController controller = SeatController.this;
        /**
         * Registered with the service in onServiceConnected under clientId. The service reports
         * the end of every request through one of these two methods, keyed by the ID that the send
         * call returned.
         */
        private ISeatCallback seatCallback = new ISeatCallback.Stub() {
            public void onSeatDataError(String requestId, int errorId, String errorMessage) throws RemoteException {
                // Runs on a binder thread. The request is removed by ID and re-posted to the
                // request thread. An unknown or repeated ID gives null, which notifyError ignores.
                // The lock waits for a request thread that is still storing this ID.
                synchronized (SeatController.this) {
                    SeatController.this.requestThread.notifyError(SeatController.this.pendingRequests.remove(requestId),
                                                                       errorId,
                                                                       errorMessage);
                }
            }

            // Same locking and removal as onSeatDataError, but the service's Bundle goes to
            // notifyResponse.
            public void onSeatDataSuccess(String requestId, Bundle message) throws RemoteException {
                synchronized (SeatController.this) {
                    SeatController.this.requestThread.notifyResponse(SeatController.this.pendingRequests.remove(requestId),
                                                                          message);
                }
            }
        };

        /**
         * Runs on the handler thread while holding the SeatController monitor, so the put below
         * finishes before any ISeatCallback method can look up the new ID. A null request returns
         * with no callback.
         */
        void sendRemoteMessage(RequestBase<?> request, String payload) {
            // Without a service interface the message is not sent and the request gets a server
            // error.
            if (request == null) {
                return;
            }
            if (SeatController.this.dataApi == null) {
                request.onError(DataError.DATA_ERROR_SERVER_ERROR);
                return;
            }
            try {
                String requestId = "";

                // The request type picks the service call. Any type other than sync or capability
                // is sent as an asynchronous remote-control message. All three calls target the
                // seat stored in pairingState (the service's tableName) and carry the payload as
                // its message.
                if (request.getRequestType() == RequestType.REQUEST_REMOTE_MESSAGE_SYNC) {
                    requestId = SeatController.this.dataApi.sendRemoteControlMessageSync(SeatController.this.pairingState.getSeatId(),
                            payload, SeatController.this.clientId);
                } else if (request.getRequestType() == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY) {
                    requestId = SeatController.this.dataApi.sendGetSeatServiceCapabilityMessage(SeatController.this.pairingState.getSeatId(),
                            payload, SeatController.this.clientId);
                } else {
                    requestId = SeatController.this.dataApi.sendRemoteControlMessage(SeatController.this.pairingState.getSeatId(),
                            payload, SeatController.this.clientId);
                }
                // If the service reuses an ID that is still pending, the older request is replaced
                // and never hears back.
                SeatController.this.pendingRequests.put(requestId, request);
            } catch (RemoteException localRemoteException) {
                Log.exception(localRemoteException);
                Log.e("SeatController", localRemoteException.toString());
                request.onError(DataError.DATA_ERROR_SERVER_ERROR);
            }
        }

        /**
         * An existing dataApi is kept, so only the first interface obtained is used. The callback
         * is registered before queued requests are sent, so their answers already have a receiver.
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v("SeatController", new StringBuilder().append("onServiceConnected(")
                    .append(name)
                    .append(", ")
                    .append(service.toString())
                    .append(")")
                    .toString());
            if (SeatController.this.dataApi == null) {
                SeatController.this.dataApi = IDataApi.Stub.asInterface(service);
            }
            if (SeatController.this.dataApi != null) {
                Log.v("SeatController", "Service bound succeed!");
                try {
                    Log.v("SeatController", new StringBuilder().append("SeatPairingApi version = ")
                            .append(SeatController.this.dataApi.getServiceVersion())
                            .toString());
                    // If this or getServiceVersion throws, the loop is skipped and queuedRequests
                    // keeps its entries. serviceBound is still set to true below.
                    SeatController.this.dataApi.registerSeatPairing(SeatController.this.clientId, this.seatCallback);
                    // Send the requests that were made before the service was bound
                    for (RequestBase<?> request : SeatController.this.queuedRequests) {
                        SeatController.this.requestThread.sendRequestToHandler(request);
                    }
                    SeatController.this.queuedRequests.clear();
                } catch (RemoteException localRemoteException) {
                    Log.exception(localRemoteException);
                    Log.e("SeatController", localRemoteException.toString());
                }
                SeatController.this.serviceBound = true;
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.v("SeatController", new StringBuilder().append("onServiceDisconnected(")
                    .append(name)
                    .append(")")
                    .toString());
            // serviceBound stays true, so later requests still reach the handler. There, service
            // calls are skipped while dataApi is null and the request gets a server error.
            SeatController.this.dataApi = null;
        }
    }

    /**
     * Reads the tag on a background thread and returns the pairing text or null. onPostExecute
     * then runs on the main thread, either starting pairing or reporting NFC_DATA_ERROR.
     */
    private final class NfcReadTask extends AsyncTask {
        private NfcReadTask() {
        }

        protected final Object doInBackground(Object[] params) {
            // params is the one-element Tag array built in update().
            Tag nfcTag = ((Tag[]) params)[0];
            Ndef ndef = Ndef.get(nfcTag);
            if (ndef == null) {
                return null;
            }
            // Uses the NDEF message cached when the tag was discovered, so the tag is not
            // connected to or read again. Null is returned for tags without NDEF content.
            NdefMessage cachedMessage = ndef.getCachedNdefMessage();
            if (cachedMessage == null) {
                return null;
            }
            // Only the first record is checked. Any later records are ignored.
            NdefRecord localNdefRecord = cachedMessage.getRecords()[0];
            Log.v("SeatController", new StringBuilder().append("Record Tnf=")
                    .append(localNdefRecord.getTnf())
                    .toString());
            // Only well-known (TNF_WELL_KNOWN) records are accepted
            if (localNdefRecord.getTnf() != 1) {
                Log.e("SeatController", "Invalid Tnf");
                return null;
            }
            // The ID bytes are decoded with the platform default charset and must equal the fixed
            // pairing ID exactly.
            String recordId = new String(localNdefRecord.getId());
            if (!"aero.inflightpanasonic.ca.pairing".equals(recordId)) {
                Log.e("SeatController", new StringBuilder().append("Invalid NDEF ID: ")
                        .append(localNdefRecord.getId())
                        .toString());
                return null;
            }
            return readText(localNdefRecord);
        }

        /**
         * A null result from doInBackground, whatever its cause, becomes a single NFC_DATA_ERROR
         * for the listener.
         */
        protected final void onPostExecute(Object result) {
            String readContent = (String) result;
            SeatPairingV1.Error errorToSend = null;
            if (readContent != null) {
                Log.v("SeatController", new StringBuilder().append("Read content: ").append(readContent).toString());
            } else {
                errorToSend = SeatPairingV1.Error.NFC_DATA_ERROR;
                readContent = "";
            }
            if (errorToSend == null) {
                if (readContent != null) {
                    SeatController.this.pairWithNfcPayload(readContent);
                }
            } else if (SeatController.this.nfcPairingListener != null) {
                SeatController.this.nfcPairingListener.onNfcPairingError(errorToSend);
            }
            // Runs after both success and error, so each tag read ends the listening session.
            SeatController.this.stopNfcListening();
        }

        // Text record payload: status byte (encoding flag and language code length), language code, text
        private String readText(NdefRecord record) {
            Log.v("SeatController", "readText");
            byte[] payload = record.getPayload();
            if (payload == null) {
                Log.d("SeatController", "payload NULL");
                return null;
            }
            if (payload.length <= 0) {
                Log.d("SeatController", "payload empty");
                return null;
            }
            String payloadEncoding = (payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16";

            int languageCodeLength = payload[0] & 0x3F;
            String payloadStr = null;
            try {
                payloadStr = new String(payload, payloadEncoding);
            } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                return null;
            }
            // At least one text character must follow the language code. For example, a language
            // code length of 2 with a decoded length of 3 leaves nothing, so null is returned.
            if (payloadStr.length() <= languageCodeLength + 1) {
                Log.d("SeatController", new StringBuilder().append("payloadStr.length=")
                        .append(payloadStr.length())
                        .append("; languageCodeLength=")
                        .append(languageCodeLength)
                        .toString());
                return null;
            }
            return payloadStr.substring(languageCodeLength + 1);
        }
    }

    /**
     * Runs each time NfcData reports a change. An error goes to the NFC listener, followed by the
     * stop broadcast, and both happen only when a listener is set. A tag starts a new NfcReadTask.
     */
    public void update(Observable observable, Object obj) {
        Log.d("SeatController", "update since NfcData change");
        // Only NfcData is registered as an observable here, so the cast matches what the
        // constructor sets up.
        NfcData nfcData = (NfcData) observable;
        if (!(nfcData.getError() == null)) {
            if (this.nfcPairingListener != null) {
                this.nfcPairingListener.onNfcPairingError(nfcData.getError());
                Intent localIntent = new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC");

                this.appContext.sendBroadcast(localIntent);
            }
        } else {
            new NfcReadTask().execute(new Tag[]{nfcData.getTag()});
        }
    }

    /**
     * Only seatNumber is required. passcode, flightId and cardId may be null or empty and are
     * passed to PairWithPasscodeRequest unchanged.
     */
    final SeatPairingV1.Status pairWithPasscode(String seatNumber, String passcode, String flightId,
                                                           String cardId,
                                                           SeatPairingV1.SeatPairingCompleteListener listener) {
        if ((seatNumber == null) || (seatNumber.isEmpty())) {
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
        }
        PairWithPasscodeRequest pairWithPasscodeRequest = new PairWithPasscodeRequest(this,
                passcode,
                seatNumber,
                flightId,
                cardId,
                listener);

        pairWithPasscodeRequest.executeAsync();

        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * The event listener is built before the context check, so a null context leaves only that
     * field set. requestThread stays null, and executeRequest then drops every request.
     */
    public SeatController(Context context) {
        // An event is a JSON envelope whose "message" field is itself a JSON string with "id" and
        // "type". For example, a message of {"id":"7","type":"unpair_notify"} becomes
        // UNPAIR_NOTIFY and resets pairingState.
        this.seatEventListener = new SeatEventController.SeatEventListener() {
            public final void onSeatEventUpdate(int eventId, String eventData) {
                if (eventData == null) {
                    return;
                }
                try {
                    JSONObject eventJson = new JSONObject(eventData);
                    String message = eventJson.optString("message");
                    // optString returns "" for a missing key, so the empty check also covers an
                    // envelope without a message.
                    if ((message == null) || (message.isEmpty())) {
                        Log.e("SeatController", "Message received is empty");
                        return;
                    }
                    eventJson.optString("message_digest");
                    JSONObject messageJson = new JSONObject(message);
                    String messageId = messageJson.optString("id");
                    String messageType = messageJson.optString("type");
                    // optString returns "" rather than null for a missing id or type, so such a
                    // message passes this check. An empty type then matches no branch below.
                    if ((messageId == null) || (messageType == null)) {
                        return;
                    }
                    // Upper-casing makes the type match case-insensitive. Types other than these
                    // three are ignored.
                    String upperType = messageType.toUpperCase();
                    if ("REMOTE_MESSAGE".equals(upperType)) {
                        onRemoteMessage(messageJson);
                    } else if ("UNPAIR_NOTIFY".equals(upperType)) {
                        SeatController.this.pairingState.reset();
                    } else if ("REJECT_INITIATE_PAIR".equals(upperType)) {
                        String seatNumber = messageJson.optString("seat_number", "");
                        if (SeatController.this.pairRejectedListener != null) {
                            SeatController.this.pairRejectedListener.onSeatPairingInitiatePairRejected(seatNumber);
                        }
                    }
                } catch (JSONException localJSONException) {
                    Log.exception(localJSONException);
                }
            }

            // "payload" holds a JSON string that becomes an RCMessage. The message then goes to
            // exactly one handler, checked in this order: fault, set-property, media queue,
            // favorites list, seat login.
            private void onRemoteMessage(JSONObject messageJson) {
                JSONObject payloadJson = null;
                try {
                    Log.d("SeatController", new StringBuilder().append("Remote Control Message Rec.: ")
                            .append(messageJson.getString("payload"))
                            .toString());
                } catch (JSONException localJSONException) {
                    Log.e("SeatController", new StringBuilder().append("Remote Control Message Rec.: ")
                            .append(messageJson.toString())
                            .toString());
                    Log.exception(localJSONException);
                }
                // has() is checked after the log attempt, so a message without a payload logs the
                // whole message and the exception before returning here.
                if (!messageJson.has("payload")) {
                    Log.e("SeatController", "Remote Control Message payload empty");
                    return;
                }
                try {
                    payloadJson = new JSONObject(messageJson.getString("payload"));
                } catch (JSONException localJSONException) {
                    Log.exception(localJSONException);
                }
                RCMessage rcMessage;
                try {
                    rcMessage = new RCMessage(payloadJson);
                } catch (JSONException localJSONException) {
                    Log.e("SeatController",
                            "Failed parsing Remote Control Message, please check that it contains all req fields");
                    Log.exception(localJSONException);
                    return;
                }
                // Faults never reach the property or event listeners. Any fault other than the
                // dropped-key code ends here without a callback.
                if (rcMessage.isFaultResponse()) {
                    JSONObject fault = rcMessage.fault;
                    // Fault code 4008: the seat dropped the key event
                    if ((SeatController.this.keyEventErrorListener != null) && fault.has("code")
                            && (fault.optString("code").equals("4008") || (fault.optInt("code") == 4008))) {
                        SeatController.this.keyEventErrorListener
                                .onKeyEventError(SeatRemoteControlV1.KeyEventError.ERROR_KEY_EVENT_DROPPED);
                    }
                    return;
                }
                if (rcMessage.isSetProperty()) {
                    JSONObject args = rcMessage.args;
                    // now_playing is checked first, so args that hold both keys go only to the
                    // remote control listener.
                    if (args.has("now_playing")) {
                        if (SeatController.this.remoteControlListener != null) {
                            SeatController.this.remoteControlListener.onSeatRemoteControlEventUpdate(args);
                        }
                    } else if (args.has("remote_media_queue") && (SeatController.this.mediaQueueListener != null)) {
                        SeatController.this.mediaQueueListener.onSetProperty(args);
                    }
                    return;
                }
                if (rcMessage.isMediaQueueEvent()) {
                    if (SeatController.this.mediaQueueListener != null) {
                        SeatController.this.mediaQueueListener.onEventFromSeat(rcMessage.args);
                    }
                } else if (rcMessage.isFavListEvent()) {
                    if (SeatController.this.favoritesListener != null) {
                        SeatController.this.favoritesListener.onEventFromSeat(rcMessage.args);
                    }
                } else if (rcMessage.isSeatLoginEvent()) {
                    if (SeatController.this.seatLoginListener != null) {
                        SeatController.this.seatLoginListener.onLoginEventFromSeat(rcMessage.args);
                    }
                }
            }

            // Asks the service for the current pair status again after a seat connection reset.
            // The check skips this once onStop has cleared pairingState.
            public final void onConnectionReset() {
                Log.v("SeatController", "seatController.onConnectionReset()");
                if (SeatController.this.pairingState != null) {
                    SeatController.this.executeRequest(new PairStatusRequest(SeatController.this));
                }
            }
        };
        if (context == null) {
            Log.e("SeatController", "Context is null. Please provide valid context");
            return;
        }
        // The application context is kept, so the controller holds no reference to a short-lived
        // activity.
        this.appContext = context.getApplicationContext();
        // hashCode() is the default identity hash unless a subclass overrides it, which gives each
        // controller instance its own client ID.
        SeatController.this.clientId = hashCode();
        SeatController.this.queuedRequests = new ArrayList();
        SeatController.this.serviceConnection = new SeatController.SeatServiceConnection();
        // The thread starts at once so its looper and handler are ready. Anything sent earlier
        // waits in pendingMessages.
        SeatController.this.requestThread = new SeatController.RequestThread(serviceConnection);
        SeatController.this.requestThread.start();
        // Created before SeatEventController, so events that reset pairingState find it in place.
        SeatController.this.pairingState = new SeatController.PairingState();
        SeatController.this.seatEventController =
                                                new SeatEventController(this.appContext, seatEventListener);
        SeatController.this.serviceConnection = new SeatController.SeatServiceConnection();
        // Both intents carry data=seatpairing for the IfeDataService class. The remote one targets
        // the fixed seatback package and the local one targets this app's own package.
        Intent remoteServiceIntent = new Intent();
        remoteServiceIntent.putExtra("data", "seatpairing");
        remoteServiceIntent.setComponent(new ComponentName("aero.panasonic.inflight.app.seatback",
                "aero.panasonic.inflight.services.service.IfeDataService"));
        Intent localServiceIntent = new Intent("aero.panasonic.inflight.local.service");

        localServiceIntent.putExtra("data", "seatpairing");
        localServiceIntent.setComponent(new ComponentName(this.appContext.getPackageName(),
                "aero.panasonic.inflight.services.service.IfeDataService"));
        // 73 = BIND_AUTO_CREATE | BIND_ABOVE_CLIENT | BIND_IMPORTANT; the local service is the fallback
        if (this.appContext.bindService(remoteServiceIntent,
                SeatController.this.serviceConnection,
                73)) {
            Log.v("SeatController", "bind to remote service");
        } else if (this.appContext.bindService(localServiceIntent,
                SeatController.this.serviceConnection,
                73)) {
            Log.v("SeatController", "bind to local service");
        } else {
            Log.e("SeatController", "bind error");
        }
        // serviceBound is still false here, so this status query waits in queuedRequests until
        // onServiceConnected sends it.
        if (SeatController.this.pairingState != null) {
            executeRequest(new PairStatusRequest(SeatController.this));
        }
        NfcData.getInstance().addObserver(SeatController.this);
    }

    /**
     * Drops the request with only a log when requestThread is null, which happens after onStop or
     * when the constructor got a null context. No listener is told.
     */
    final void executeRequest(RequestBase<?> request) {
        Log.d("SeatController", "executeRequest()");
        SeatController.RequestThread requestThread = this.requestThread;
        if (requestThread == null) {
            Log.e("SeatController", "Request Handler Thread is not created.");
            return;
        }
        // Before the service binds, requests are queued instead of posted, because the handler
        // would fail them while dataApi is null.
        if (this.serviceBound) {
            requestThread.sendRequestToHandler(request);
            return;
        }
        // Held until the service connection is established
        this.queuedRequests.add(request);
    }

    /**
     * NOT_PAIRED is returned only after onStop has cleared pairingState. A controller that never
     * paired still sends the unpair with its empty or null seat id.
     */
    final SeatPairingV1.Status unpairFromSeat(SeatPairingV1.SeatUnPairingCompleteListener listener) {
        if (SeatController.this.pairingState == null) {
            return SeatPairingV1.Status.SEAT_PAIRING_RESULT_NOT_PAIRED;
        }
        String seatId = SeatController.this.pairingState.getSeatId();

        UnpairRequest unpairRequest =
                                                         new UnpairRequest(SeatController.this,
                                                                 seatId,
                                                                 listener);
        unpairRequest.executeAsync();
        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    /**
     * The three wrappers differ only in the RequestType, which picks the service call in
     * sendRemoteMessage. Sync and capability requests expect a JSON response, and async expects
     * only success.
     */
    protected final SeatMediaRemoteController.Status sendSyncMessage(String payload, SyncRemoteControlMessageListener listener) {
        return sendRequest(payload, RequestType.REQUEST_REMOTE_MESSAGE_SYNC, listener);
    }

    protected final SeatMediaRemoteController.Status sendAsyncMessage(String payload, AsyncRemoteControlMessageListener listener) {
        return sendRequest(payload, RequestType.REQUEST_REMOTE_MESSAGE_ASYNC, listener);
    }

    protected final SeatMediaRemoteController.Status getSeatServiceCapability(String payload, SyncRemoteControlMessageListener listener) {
        return sendRequest(payload, RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY, listener);
    }

    /**
     * Refuses to send unless isPaired() is true, and then tells the listener DATA_ERROR_NOT_PAIRED
     * as well as returning NOT_PAIRED. The payload must parse as a JSON object.
     */
    private SeatMediaRemoteController.Status sendRequest(String payload, RequestType requestType, RemoteControlMessageListener listener) {
        SeatMediaRemoteController.Status status;
        if (isPaired()) {
            try {
                Log.d("SeatController", new StringBuilder().append("**GET STRING**Remote Control Message Rec.: ")
                        .append(payload)
                        .toString());
                // The JSONObject built for the pretty-printed log throws on a payload that is not
                // JSON. That exception makes the catch below return INTERNAL_ERROR, nothing is
                // sent and no listener is called.
                Log.d("SeatController", new StringBuilder().append("* sending RMC message: ")
                        .append(new JSONObject(payload).toString(4))
                        .toString());
                RemoteControlMessageRequest remoteControlMessageRequest =
                                           new RemoteControlMessageRequest(SeatController.this, payload, requestType, listener);

                remoteControlMessageRequest.executeAsync();

                status = SeatMediaRemoteController.Status.STATUS_QUEUED;
            } catch (Exception localException) {
                Log.exception(localException);
                status = SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR;
            }
        } else {
            if (listener != null) {
                listener.onSeatRemoteControlCommandSendError(DataError.DATA_ERROR_NOT_PAIRED);
            }
            status = SeatMediaRemoteController.Status.STATUS_NOT_PAIRED;
        }
        return status;
    }

    /**
     * The request thread is stopped before unbinding, so no queued message reaches the service
     * afterwards. Unregistering comes before unbindService so the service drops this client's
     * callback.
     */
    final void onStop() {
        Log.v("SeatController", "SeatController stopped");
        if (SeatController.this.requestThread != null) {
            // clearPendingMessages must run before quit(), while the handler still exists, for its
            // queued messages to be removed.
            SeatController.this.requestThread.clearPendingMessages();
            SeatController.this.requestThread.quit();
            SeatController.this.requestThread = null;
        }
        if (SeatController.this.serviceConnection != null) {
            Log.v("SeatController", "unregister()");
            if (SeatController.this.dataApi != null) {
                try {
                    SeatController.this.dataApi.unregisterSeatPairing(SeatController.this.clientId);
                } catch (RemoteException localRemoteException) {
                    Log.exception(localRemoteException);
                    Log.e("SeatController", localRemoteException.toString());
                }
            }
            this.appContext.unbindService(SeatController.this.serviceConnection);
            SeatController.this.serviceConnection = null;
            // Clearing pairingState makes isPaired false and makes unpairFromSeat return
            // NOT_PAIRED from now on.
            SeatController.this.pairingState = null;
            SeatController.this.pendingRequests = null;
        }
        if (SeatController.this.seatEventController != null) {
            SeatController.this.seatEventController.onStop();
            SeatController.this.seatEventController = null;
            SeatController.this.remoteControlListener = null;
        }
        SeatController.this.pairRejectedListener = null;
        SeatController.this.statusChangedListener = null;
        // Sent whether or not NFC listening was started, so an open NfcReadActivity is asked to
        // stop.
        Intent localIntent = new Intent("aero.panasonic.inflight.services.seatpairing.STOP_LISTEN_TO_NFC");
        this.appContext.sendBroadcast(localIntent);
    }

    /**
     * Runs onStop when the controller is collected. The null checks inside onStop mean a second
     * call skips the parts already torn down and only repeats the broadcast and the listener
     * resets.
     */
    protected void finalize()
            throws Throwable {
        super.finalize();
        onStop();
    }

    /**
     * Listener for async sends, where success carries no data.
     */
    interface AsyncRemoteControlMessageListener extends RemoteControlMessageListener {
        void onSeatRemoteControlCommandSendSuccess();
    }

    /**
     * Listener for sync and capability requests, where success carries the seat's JSON response.
     */
    interface SyncRemoteControlMessageListener extends RemoteControlMessageListener {
        void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson);
    }

    /**
     * sendRequest calls onSeatRemoteControlCommandSendError with DATA_ERROR_NOT_PAIRED when the
     * device is not paired.
     */
    interface RemoteControlMessageListener {
        void onSeatRemoteControlCommandSendError(DataError error);

        void onSeatRemoteControlCommandDataError(int errorCode);
    }
}
