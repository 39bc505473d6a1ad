/*
 * Starts pairing with a seat. The constructor packs the seat number, the optional device id and
 * pairing classes, and the supported modes into one parcelable. onResponse reads the pairing_modes
 * listed in the answer into PairingMode values before completing the listener, and errors are
 * mapped by pairingError.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Initiate-pairing request: asks the seat with this number to show a passcode; the answer lists
 * the pairing modes the seat offers.
 */
class InitiatePairingRequest extends RequestBase<SeatPairingV1.SeatInitiatePairingCompleteListener> {
    private final SeatPairingRequestParcelable parcelable;

    /** The arguments of SeatPairingV1.initiatePairingWithSeatNumber, handed on through SeatController. */
    InitiatePairingRequest(SeatController controller, String seatNumber, String deviceId, String pairingClasses,
                  List supportedPairingModes, SeatPairingV1.SeatInitiatePairingCompleteListener listener) {
        super(controller, RequestType.REQUEST_INITIATE_PAIRING, listener);
        Bundle params = new Bundle();
        params.putString("seat_number", seatNumber);
        if (deviceId != null) params.putString("device_id", deviceId);
        if (pairingClasses != null) params.putString("pairing_classes", pairingClasses);
        // supportedPairingModes must be non-null, because the ArrayList copy throws on null.
        params.putStringArrayList("pairing_modes", new ArrayList<String>(supportedPairingModes));
        // Built once, so toParcelable returns the same object every time.
        parcelable = new SeatPairingRequestParcelable(RequestType.REQUEST_INITIATE_PAIRING, params);
    }

    SeatPairingRequestParcelable toParcelable() {
        return parcelable;
    }

    @Override
    void onResponse(Bundle response) {
        if (listener == null) return;
        List<SeatPairingV1.PairingMode> modes = new ArrayList<>();
        try {
            // An answer that is not a JSON object, or that lacks pairing_modes, leaves the list
            // empty. Names match PairingMode names ignoring case, and unknown names are skipped.
            JSONArray array = new JSONObject(responseText(response)).optJSONArray("pairing_modes");
            for (int i = 0; array != null && i < array.length(); i++) {
                for (SeatPairingV1.PairingMode mode : SeatPairingV1.PairingMode.values()) {
                    if (mode.getName().equalsIgnoreCase(array.optString(i))) modes.add(mode);
                }
            }
        } catch (Exception e) {
            // an answer without a mode list is a plain completion
        }
        // An empty list calls the no-argument completion. Otherwise the modes are passed on; for
        // example, one matching name and one unknown name give a one-element list.
        if (modes.isEmpty()) {
            listener.onSeatInitiatePairingComplete();
        } else {
            listener.onSeatInitiatePairingComplete(modes);
        }
    }

    @Override
    void onError(DataError error) {
        if (listener != null) listener.onSeatPairingError(pairingError(error));
    }
}
