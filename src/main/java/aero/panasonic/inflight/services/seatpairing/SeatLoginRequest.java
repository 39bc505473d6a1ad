/*
 * Sends login and login-state requests to the paired seat and reports seat login status to
 * listeners. Both requests go through send, which builds a named request from the credentials and
 * waits for a sync reply. The state listener set through setOnSeatLoginStateChangedListener also
 * receives login events forwarded by the controller, and an unknown status on connection reset.
 * The listener given to getSeatLoginState gets only its one reply.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;

import org.json.JSONObject;

/**
 * Seat login behind SeatLoginV1: login and login-state queries are sync remote requests carrying
 * the hashed credentials of SeatLoginAttr; seat_login_state_changed events of the seat
 * (seatLoginEvent) go to the state listener.
 */
class SeatLoginRequest implements SeatController.SeatLoginChangedSeatControlListener {
    private final SeatPairingV1 seatPairing;
    private SeatLoginV1.OnSeatLoginStateChangedListener stateListener;

    SeatLoginRequest(SeatPairingV1 seatPairing) {
        this.seatPairing = seatPairing;
        // Registering in the constructor is what lets the controller call onLoginEventFromSeat and
        // onConnectionReset on this object.
        seatPairing.getSeatPairingController().setSeatLoginListener(this);
    }

    void loginSeatWithCredentials(SeatLoginAttr attr, final SeatLoginV1.OnSeatLoginListener listener) {
        send("seatLogin", attr, listener, null);
    }

    void setOnSeatLoginStateChangedListener(SeatLoginV1.OnSeatLoginStateChangedListener listener) {
        this.stateListener = listener;
    }

    void getSeatLoginState(SeatLoginAttr attr, SeatLoginV1.OnSeatLoginStateChangedListener listener) {
        // The same listener serves both as the error listener and as the state reply, so it gets
        // either one status or one error.
        send("getSeatLoginState", attr, listener, listener);
    }

    private void send(String method, SeatLoginAttr attr, final SeatLoginV1.OnSeatLoginListener listener,
                      final SeatLoginV1.OnSeatLoginStateChangedListener stateReply) {
        // Without credentials the request goes out with an empty args object.
        JSONObject args = attr != null ? attr.toJson() : new JSONObject();
        String payload = RCMessageBuilder.buildRequest(method, args).toString();
        SeatMediaRemoteController.Status status = seatPairing.getSeatPairingController().sendSyncMessage(payload,
                new SeatController.SyncRemoteControlMessageListener() {
                    public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                        // A state reply takes precedence: for getSeatLoginState the status is read
                        // from the response's args, and onSeatLoginSuccess is not called.
                        if (stateReply != null) {
                            stateReply.onSeatLoginStateReceived(status(responseJson.optJSONObject(RCMessage.JsonKey.ARGS)));
                        } else if (listener != null) {
                            listener.onSeatLoginSuccess();
                        }
                    }

                    public void onSeatRemoteControlCommandSendError(DataError error) {
                        if (listener != null) {
                            // A not-paired send error is mapped here directly; every other error
                            // goes through SeatLoginError.fromDataError.
                            listener.onSeatLoginError(error == DataError.DATA_ERROR_NOT_PAIRED
                                    ? SeatLoginV1.SeatLoginError.ERROR_NOT_PAIRED
                                    : SeatLoginV1.SeatLoginError.fromDataError(error));
                        }
                    }

                    public void onSeatRemoteControlCommandDataError(int errorCode) {
                        if (listener != null) listener.onSeatLoginError(SeatLoginV1.SeatLoginError.fromApiError(errorCode));
                    }
                });
        // Only STATUS_INTERNAL_ERROR is reported at once; any other status leaves the outcome to
        // the callbacks.
        if (status == SeatMediaRemoteController.Status.STATUS_INTERNAL_ERROR && listener != null) {
            listener.onSeatLoginError(SeatLoginV1.SeatLoginError.ERROR_INTERNAL_ERROR);
        }
    }

    private static SeatLoginV1.SeatLoginStatus status(JSONObject args) {
        // A missing args object or logged_in key gives STATUS_UNKNOWN, so {"logged_in":false}
        // yields STATUS_NOT_LOGGED_IN but {} yields STATUS_UNKNOWN.
        if (args == null || !args.has("logged_in")) {
            return SeatLoginV1.SeatLoginStatus.STATUS_UNKNOWN;
        }
        return args.optBoolean("logged_in") ? SeatLoginV1.SeatLoginStatus.STATUS_LOGGED_IN
                : SeatLoginV1.SeatLoginStatus.STATUS_NOT_LOGGED_IN;
    }

    public void onSeatPairingStatusChanged(SeatPairingV1.PairStatus status) {
    }

    public void onLoginEventFromSeat(JSONObject args) {
        // Events with any other name are ignored, and so is every event while no state listener is
        // set.
        if (stateListener != null && args != null
                && RCMessage.EventName.SEAT_LOGIN_STATE_CHANGED.equals(args.optString("name"))) {
            stateListener.onSeatLoginStateReceived(status(args.optJSONObject("value_args")));
        }
    }

    public void onConnectionReset() {
        // After a connection reset the login state can no longer be known, so the state listener
        // gets STATUS_UNKNOWN.
        if (stateListener != null) stateListener.onSeatLoginStateReceived(SeatLoginV1.SeatLoginStatus.STATUS_UNKNOWN);
    }
}
