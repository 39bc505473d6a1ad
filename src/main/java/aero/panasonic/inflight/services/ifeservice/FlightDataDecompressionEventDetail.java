/*
 * Event detail for the DECOMPRESSION system event: a single boolean that travels in a parcel after
 * the fields EventDetail writes.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;

/** System event detail: cabin decompression state (true = decompressed). */
public class FlightDataDecompressionEventDetail extends EventDetail {
    private final boolean state;

    public FlightDataDecompressionEventDetail(boolean state) {
        // The event kind is fixed here, so callers only supply the state.
        super(SystemV1Events.DECOMPRESSION);
        this.state = state;
    }

    protected FlightDataDecompressionEventDetail(Parcel in) {
        super(in);
        // Base fields are read first to mirror writeToParcel; any nonzero int reads as true.
        this.state = in.readInt() != 0;
    }

    public boolean getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans go as 1 or 0 because an int is what the parcel constructor reads back.
        dest.writeInt(state ? 1 : 0);
    }

    public static final Creator<FlightDataDecompressionEventDetail> CREATOR = new Creator<FlightDataDecompressionEventDetail>() {
        @Override
        public FlightDataDecompressionEventDetail createFromParcel(Parcel in) {
            return new FlightDataDecompressionEventDetail(in);
        }

        @Override
        public FlightDataDecompressionEventDetail[] newArray(int size) {
            return new FlightDataDecompressionEventDetail[size];
        }
    };
}
