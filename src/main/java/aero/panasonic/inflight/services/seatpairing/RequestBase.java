package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

/**
 * Base of every request SeatController queues.
 * getRequestType() gives the request type that picks the service call, executeAsync() hands the
 * request to the controller, onResponse(Bundle) takes the service's answer and
 * onError(DataError) its error, both on the controller's request thread.
 */
abstract class RequestBase<L> {
    protected final SeatController controller;
    protected final L listener;
    private final RequestType requestType;

    RequestBase(SeatController controller, RequestType requestType, L listener) {
        this.controller = controller;
        this.requestType = requestType;
        this.listener = listener;
    }

    final RequestType getRequestType() {
        return requestType;
    }

    final void executeAsync() {
        controller.executeRequest(this);
    }

    /** The answer's JSON text as the service sends it ("data_response"), or "". */
    static String responseText(Bundle response) {
        if (response == null) {
            return "";
        }
        String text = response.getString("data_response");
        return text == null ? "" : text;
    }

    /** The pairing error a DataError of the service stands for. */
    static SeatPairingV1.Error pairingError(DataError error) {
        if (error == null) {
            return SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
        }
        switch (error) {
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return SeatPairingV1.Error.SEAT_PAIRING_ERROR_BAD_REQUEST;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                return SeatPairingV1.Error.SEAT_PAIRING_ERROR_SERVICE_NOT_FOUND;
            case DATA_ERROR_TIMEOUT:
                return SeatPairingV1.Error.SEAT_PAIRING_ERROR_SEAT_TIMEOUT;
            default:
                return SeatPairingV1.Error.SEAT_PAIRING_ERROR_UNKNOWN;
        }
    }

    abstract void onResponse(Bundle response);

    abstract void onError(DataError error);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + requestType + "]";
    }
}
