/*
 * Event detail for the PA system event: one int state appended after the EventDetail parcel
 * fields.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;

/** System event detail: PA announcement state (1 = announcement on, 0 = off). */
public class FlightDataPAEventDetail extends EventDetail {
    private final int state;

    public FlightDataPAEventDetail(int state) {
        // Fixes the event kind to PA; the state is stored unchecked, so values other than 0 and 1
        // pass through as they are.
        super(SystemV1Events.PA);
        this.state = state;
    }

    protected FlightDataPAEventDetail(Parcel in) {
        super(in);
        // Must follow super(in) so the base fields are consumed first, matching writeToParcel.
        this.state = in.readInt();
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
    }

    public static final Creator<FlightDataPAEventDetail> CREATOR = new Creator<FlightDataPAEventDetail>() {
        @Override
        public FlightDataPAEventDetail createFromParcel(Parcel in) {
            return new FlightDataPAEventDetail(in);
        }

        @Override
        public FlightDataPAEventDetail[] newArray(int size) {
            return new FlightDataPAEventDetail[size];
        }
    };
}
