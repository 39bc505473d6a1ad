/*
 * Sends the seat ID under "seat_id" in a parcelable of type REQUEST_UNPAIR, built once in the
 * constructor. On a reply the controller's pairing state is reset before the listener hears of
 * completion, and errors are mapped onto the unpairing error codes.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

/**
 * Unpair request. On success the controller's pairing state is reset, which tells every listener
 * NOT_PAIRED.
 */
class UnpairRequest extends RequestBase<SeatPairingV1.SeatUnPairingCompleteListener> {
    private final SeatPairingRequestParcelable parcelable;

    UnpairRequest(SeatController controller, String seatId, SeatPairingV1.SeatUnPairingCompleteListener listener) {
        super(controller, RequestType.REQUEST_UNPAIR, listener);
        Bundle params = new Bundle();
        params.putString("seat_id", seatId);
        parcelable = new SeatPairingRequestParcelable(RequestType.REQUEST_UNPAIR, params);
    }

    SeatPairingRequestParcelable toParcelable() {
        return parcelable;
    }

    @Override
    void onResponse(Bundle response) {
        // The reset runs before the listener callback, so the state is already reset when the
        // listener is called; a null pairing state is skipped.
        if (controller.pairingState != null) controller.pairingState.reset();
        if (listener != null) listener.onSeatUnPairingComplete();
    }

    @Override
    void onError(DataError error) {
        if (listener == null) return;
        SeatPairingV1.Error e;
        // A null error is treated as unknown, because switching on a null enum would throw. For
        // example, DATA_ERROR_NO_CONNECTION_ERROR becomes SEAT_UNPAIRING_ERROR_CONNECTION_ERROR,
        // and any unlisted error becomes SEAT_UNPAIRING_ERROR_UNKNOWN.
        switch (error == null ? DataError.DATA_ERROR_UNKNOWN_ERROR : error) {
            case DATA_ERROR_REQUIRED_FIELD_MISSING: e = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_BAD_REQUEST; break;
            case DATA_ERROR_SERVICE_NOT_FOUND: e = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND; break;
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR: e = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_CONNECTION_ERROR; break;
            default: e = SeatPairingV1.Error.SEAT_UNPAIRING_ERROR_UNKNOWN;
        }
        listener.onSeatUnpairError(e);
    }
}
