/*
 * Builds a pair-with-passcode call for the seat service and applies its answer. The constructor
 * packs the arguments into a Bundle inside a SeatPairingRequestParcelable, which toParcelable
 * hands out. onResponse parses the answer's JSON and writes the seat id, pairing id, seat class
 * and PAIRED status into the controller's shared pairingState. Only after that does it tell the
 * listener, so the listener already sees the new state.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Pair-with-passcode request. A successful answer carries the seat and pairing ids; the
 * controller's pairing state becomes PAIRED.
 */
class PairWithPasscodeRequest extends RequestBase<SeatPairingV1.SeatPairingCompleteListener> {
    private final SeatPairingRequestParcelable parcelable;

    /** The arguments in the order SeatPairingV1.pairWithPasscode hands them on through SeatController. */
    PairWithPasscodeRequest(SeatController controller, String seatClass, String passcode, String seatNumber,
                 String deviceId, SeatPairingV1.SeatPairingCompleteListener listener) {
        super(controller, RequestType.REQUEST_INITIATE_PAIRING_WITH_PASSCODE, listener);
        Bundle params = new Bundle();
        // seat_number is always put, even when it is null; the other three keys are left out when
        // null.
        params.putString("seat_number", seatNumber);
        if (passcode != null) params.putString("passcode", passcode);
        if (seatClass != null) params.putString("seat_class", seatClass);
        if (deviceId != null) params.putString("device_id", deviceId);
        parcelable = new SeatPairingRequestParcelable(RequestType.REQUEST_INITIATE_PAIRING_WITH_PASSCODE, params);
    }

    SeatPairingRequestParcelable toParcelable() {
        return parcelable;
    }

    @Override
    void onResponse(Bundle response) {
        JSONObject answer;
        try {
            answer = new JSONObject(responseText(response));
        } catch (Exception e) {
            if (listener != null) listener.onSeatPairingError(SeatPairingV1.Error.SEAT_PARING_ERROR_BAD_RESPONSE);
            return;
        }
        SeatController.PairingState state = controller.pairingState;
        // With no pairingState the listener is still told that pairing completed.
        if (state != null) {
            // Missing keys fall back to the request: no seat_id gives the parcelable's
            // seat_number, no seat_class gives its seat_class or "", and no pairing_id gives "".
            state.setSeatId(answer.optString("seat_id", parcelable.getParams().getString("seat_number")));
            state.setPairingId(answer.optString("pairing_id", ""));
            state.setSeatClass(answer.optString("seat_class", parcelable.getParams().getString("seat_class", "")));
            state.setPaired(true);
            state.setPairStatus(SeatPairingV1.PairStatus.PAIRED);
        }
        if (listener != null) listener.onSeatPairingComplete();
    }

    @Override
    void onError(DataError error) {
        // pairingError turns DATA_ERROR_TIMEOUT into SEAT_PAIRING_ERROR_SEAT_TIMEOUT, for example,
        // and turns null or unmapped errors into SEAT_PAIRING_ERROR_UNKNOWN.
        if (listener != null) listener.onSeatPairingError(pairingError(error));
    }
}
