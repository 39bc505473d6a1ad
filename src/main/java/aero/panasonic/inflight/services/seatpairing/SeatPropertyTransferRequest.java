/*
 * Wraps the caller's properties object in a setProperty message and sends it as a sync remote
 * request through the shared controller. Success and both kinds of error are passed on to the
 * transfer listener.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;

import org.json.JSONObject;

/**
 * Sends seat properties (user preferences/profile, display message) to the paired seat as a
 * setProperty remote message, for SeatPropertyTransferV1.
 */
class SeatPropertyTransferRequest {
    private final SeatPairingV1 client;

    SeatPropertyTransferRequest(SeatPairingV1 client) {
        this.client = client;
    }

    void sendRequestToSetSeatProperty(JSONObject properties, final SeatPropertyTransferV1.SeatPropertyTransferListener listener) {
        String payload = RCMessageBuilder.buildSetProperty(properties).toString();
        // The status that sendSyncMessage returns is not examined, so the listener hears only
        // through the three callbacks below.
        client.getSeatPairingController().sendSyncMessage(payload, new SeatController.SyncRemoteControlMessageListener() {
            // The seat's reply body is not passed on.
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                if (listener != null) listener.onSeatPropertyTransferSuccess();
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                // Send errors are mapped through Error.fromDataError, and fault codes from the
                // seat through Error.fromErrorCode.
                if (listener != null) listener.onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error.fromDataError(error));
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                if (listener != null) listener.onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error.fromErrorCode(errorCode));
            }
        });
    }
}
