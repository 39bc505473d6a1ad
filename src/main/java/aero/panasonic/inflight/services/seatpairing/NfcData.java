/*
 * Process-wide observable holder for the latest NFC Tag and SeatPairingV1.Error: setData stores
 * both and notifies observers, which then read them through the getters.
 */
package aero.panasonic.inflight.services.seatpairing;

import android.nfc.Tag;

import java.util.Observable;

public class NfcData extends Observable {

    private static NfcData instance;

    private Tag tag;
    private SeatPairingV1.Error error;

    public static NfcData getInstance() {
        if (instance == null) {
            instance = new NfcData();
        }

        return instance;
    }

    public void setData(Tag tag, SeatPairingV1.Error error) {
        this.tag = tag;
        this.error = error;
        // Observable.notifyObservers does nothing unless the changed flag is set first.
        setChanged();
        notifyObservers();
    }

    public SeatPairingV1.Error getError() {
        return error;
    }

    public Tag getTag() {
        return tag;
    }
}
