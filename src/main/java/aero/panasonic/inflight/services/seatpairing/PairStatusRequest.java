/*
 * Asks for this device's pair status with an empty parameter bundle. The answer is written into
 * the controller's pairing state as seat id, pairing id, seat class, paired flag and status, and
 * failures mark the status unknown.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Pair-status request of this device, sent when the controller binds and when the seat announces
 * a change; the answer sets the pairing state.
 */
class PairStatusRequest extends RequestBase<Void> {
    private final SeatPairingRequestParcelable parcelable =
            new SeatPairingRequestParcelable(RequestType.REQUEST_PED_PAIR_STATUS, new Bundle());

    PairStatusRequest(SeatController controller) {
        // No listener is passed; the results only change controller.pairingState.
        super(controller, RequestType.REQUEST_PED_PAIR_STATUS, null);
    }

    SeatPairingRequestParcelable toParcelable() {
        return parcelable;
    }

    @Override
    void onResponse(Bundle response) {
        SeatController.PairingState state = controller.pairingState;
        if (state == null) return;
        try {
            JSONObject answer = new JSONObject(responseText(response));
            // Missing fields default to false and empty strings, so an answer of {} gives
            // NOT_PAIRED with empty ids.
            boolean paired = answer.optBoolean("paired", false);
            state.setSeatId(answer.optString("seat_id", ""));
            state.setPairingId(answer.optString("pairing_id", ""));
            state.setSeatClass(answer.optString("seat_class", ""));
            state.setPaired(paired);
            state.setPairStatus(paired ? SeatPairingV1.PairStatus.PAIRED : SeatPairingV1.PairStatus.NOT_PAIRED);
        } catch (Exception e) {
            state.setPairStatus(SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN);
        }
    }

    @Override
    void onError(DataError error) {
        // Any transport error marks the status unknown and leaves the other fields as they were.
        if (controller.pairingState != null) {
            controller.pairingState.setPairStatus(SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN);
        }
    }
}
