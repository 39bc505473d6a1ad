package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessage;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONObject;

/**
 * The seat-service capabilities of the current pairing.
 * getInstance(controller) gives the holder of the pairing, requestCapabilities(listener) asks the
 * seat for its capabilities and tells the listener once they are known;
 * getCurrent() gives the current holder (null when none) and clear() drops it when the pairing
 * ends.
 */
final class SeatServiceCapabilities {
    private static SeatServiceCapabilities current;

    private final SeatController controller;
    private JSONObject capabilities;

    private SeatServiceCapabilities(SeatController controller) {
        this.controller = controller;
    }

    static synchronized SeatServiceCapabilities getInstance(SeatController controller) {
        if (current == null || current.controller != controller) {
            current = new SeatServiceCapabilities(controller);
        }
        return current;
    }

    static synchronized SeatServiceCapabilities getCurrent() {
        return current;
    }

    static synchronized void clear() {
        current = null;
    }

    /** The capabilities the seat reported, or null before they arrive. */
    JSONObject getCapabilities() {
        return capabilities;
    }

    void requestCapabilities(final SeatController.SeatServiceCapabilitiesReceivedListener listener) {
        String payload = RCMessageBuilder.buildRequest(RCMessage.MethodName.GET_SEAT_SERVICE_CAPABILITIES,
                new JSONObject()).toString();
        controller.getSeatServiceCapability(payload, new SeatController.SyncRemoteControlMessageListener() {
            public void onSeatRemoteControlCommandSendSuccess(JSONObject responseJson) {
                capabilities = responseJson;
                listener.onSeatServiceCapabilitiesReceived();
            }

            public void onSeatRemoteControlCommandSendError(DataError error) {
                // the pairing stands without known capabilities
                Log.e("SeatController", "seat service capabilities: " + error);
                listener.onSeatServiceCapabilitiesReceived();
            }

            public void onSeatRemoteControlCommandDataError(int errorCode) {
                Log.e("SeatController", "seat service capabilities: code " + errorCode);
                listener.onSeatServiceCapabilitiesReceived();
            }
        });
    }
}
