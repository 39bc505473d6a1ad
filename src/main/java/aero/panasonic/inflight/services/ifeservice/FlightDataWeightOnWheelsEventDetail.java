/*
 * Event detail for the WEIGHT_ON_WHEELS system event: the aircraft-reported state as an int,
 * parceled after the EventDetail fields.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;

/** System event detail: weight-on-wheels state as the aircraft reports it. */
public class FlightDataWeightOnWheelsEventDetail extends EventDetail {
    private final int state;

    public FlightDataWeightOnWheelsEventDetail(int state) {
        super(SystemV1Events.WEIGHT_ON_WHEELS);
        // No range check: whatever int the caller passes is what subscribers receive.
        this.state = state;
    }

    protected FlightDataWeightOnWheelsEventDetail(Parcel in) {
        super(in);
        // Reads the state only after the base class has read its fields, the same order
        // writeToParcel uses.
        this.state = in.readInt();
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; changing this order breaks the parcel constructor.
        dest.writeInt(state);
    }

    public static final Creator<FlightDataWeightOnWheelsEventDetail> CREATOR = new Creator<FlightDataWeightOnWheelsEventDetail>() {
        @Override
        public FlightDataWeightOnWheelsEventDetail createFromParcel(Parcel in) {
            return new FlightDataWeightOnWheelsEventDetail(in);
        }

        @Override
        public FlightDataWeightOnWheelsEventDetail[] newArray(int size) {
            return new FlightDataWeightOnWheelsEventDetail[size];
        }
    };
}
