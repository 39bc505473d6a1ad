/*
 * Wraps the pairing mode under "pairing_mode" in a parcelable of type REQUEST_SWITCH_PAIR_MODE,
 * built once in the constructor. A reply becomes the listener's completion, and any error of any
 * kind becomes SHOW_PASSCODE_ERROR.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

/**
 * Switch-pair-mode request: with the manual mode the seat shows the device passcode.
 */
class SwitchPairModeRequest extends RequestBase<SeatPairingV1.SeatShowPasscodeCompleteListener> {
    private final SeatPairingRequestParcelable parcelable;

    SwitchPairModeRequest(SeatController controller, String pairingMode, SeatPairingV1.SeatShowPasscodeCompleteListener listener) {
        super(controller, RequestType.REQUEST_SWITCH_PAIR_MODE, listener);
        Bundle params = new Bundle();
        params.putString("pairing_mode", pairingMode);
        parcelable = new SeatPairingRequestParcelable(RequestType.REQUEST_SWITCH_PAIR_MODE, params);
    }

    /**
     * Returns the same parcelable on every call.
     */
    SeatPairingRequestParcelable toParcelable() {
        return parcelable;
    }

    @Override
    void onResponse(Bundle response) {
        // The response bundle is not read, and a null listener is skipped.
        if (listener != null) listener.onSeatShowPasscodeComplete();
    }

    @Override
    void onError(DataError error) {
        if (listener != null) listener.onSeatShowPasscodeError(SeatPairingV1.Error.SHOW_PASSCODE_ERROR);
    }
}
