package aero.panasonic.inflight.services.ifeservice.aidl;

import aero.panasonic.inflight.services.systemevents.SystemV1Events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One system event pushed by IfeService to ISystemEventCallback.onSystemEvent; the concrete
 * class (PA, decompression, weight on wheels, network) carries the event's state.
 */
public abstract class EventDetail implements Parcelable {
    public SystemV1Events myEventId;

    protected EventDetail(SystemV1Events eventId) {
        this.myEventId = eventId;
    }

    protected EventDetail(Parcel in) {
        int id = in.readInt();
        this.myEventId = id < 0 ? null : SystemV1Events.values()[id];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(myEventId == null ? -1 : myEventId.ordinal());
    }
}
