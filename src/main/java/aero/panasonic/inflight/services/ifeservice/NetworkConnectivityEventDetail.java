/*
 * Event detail for the LOCAL_NETWORK_AVAILABILITY system event: a boolean saying whether the local
 * network is up, parceled after the EventDetail fields.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;

/** System event detail: local network availability. */
public class NetworkConnectivityEventDetail extends EventDetail {
    private final boolean state;

    public NetworkConnectivityEventDetail(boolean state) {
        // The event kind is fixed, so every instance describes network availability.
        super(SystemV1Events.LOCAL_NETWORK_AVAILABILITY);
        this.state = state;
    }

    protected NetworkConnectivityEventDetail(Parcel in) {
        super(in);
        // Reads back the int writeToParcel stores; 0 means false and anything else true.
        this.state = in.readInt() != 0;
    }

    public boolean getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans travel as ints 1 or 0; base fields must go first to match the parcel
        // constructor.
        dest.writeInt(state ? 1 : 0);
    }

    public static final Creator<NetworkConnectivityEventDetail> CREATOR = new Creator<NetworkConnectivityEventDetail>() {
        @Override
        public NetworkConnectivityEventDetail createFromParcel(Parcel in) {
            return new NetworkConnectivityEventDetail(in);
        }

        @Override
        public NetworkConnectivityEventDetail[] newArray(int size) {
            return new NetworkConnectivityEventDetail[size];
        }
    };
}
