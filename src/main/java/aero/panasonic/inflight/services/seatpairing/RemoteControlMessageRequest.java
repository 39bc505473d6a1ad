/*
 * Carries one remote-control payload to the paired seat and turns the answer into exactly one
 * listener callback: a send error, a fault code or a success.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Remote-control message to the paired seat: async, sync or seat-service-capability, by its
 * request type. getPayload() gives the JSON payload.
 * An answer with a "fault" is a data error with the fault's code.
 */
class RemoteControlMessageRequest extends RequestBase<SeatController.RemoteControlMessageListener> {
    private final String payload;

    RemoteControlMessageRequest(SeatController controller, String payload, RequestType requestType,
                                SeatController.RemoteControlMessageListener listener) {
        super(controller, requestType, listener);
        this.payload = payload;
    }

    String getPayload() {
        return payload;
    }

    @Override
    void onResponse(Bundle response) {
        // With no listener the answer is not even parsed.
        if (listener == null) return;
        JSONObject answer;
        try {
            String text = responseText(response);
            // Unlike the pairing answer, an empty answer counts as success with an empty object;
            // only text that fails to parse is reported, as DATA_ERROR_UNKNOWN_ERROR.
            answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (Exception e) {
            listener.onSeatRemoteControlCommandSendError(DataError.DATA_ERROR_UNKNOWN_ERROR);
            return;
        }
        // Example: {"fault":{"code":4000}} gives onSeatRemoteControlCommandDataError(4000), and a
        // fault without a code gives 0.
        JSONObject fault = answer.optJSONObject("fault");
        // With no fault, a sync listener gets the whole answer object and an async one a bare
        // success; a listener of neither kind gets no call at all.
        if (fault != null) {
            listener.onSeatRemoteControlCommandDataError(fault.optInt("code"));
        } else if (listener instanceof SeatController.SyncRemoteControlMessageListener) {
            ((SeatController.SyncRemoteControlMessageListener) listener).onSeatRemoteControlCommandSendSuccess(answer);
        } else if (listener instanceof SeatController.AsyncRemoteControlMessageListener) {
            ((SeatController.AsyncRemoteControlMessageListener) listener).onSeatRemoteControlCommandSendSuccess();
        }
    }

    @Override
    void onError(DataError error) {
        if (listener != null) listener.onSeatRemoteControlCommandSendError(error);
    }
}
