/*
 * Wraps one analytics event together with its request type for a Parcel. writeToParcel writes the
 * type's integer id and then the nested AnalyticsFilterParcelable, and CREATOR rebuilds both
 * through the Parcel constructor, reading in that same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analytics request: its RequestType and event.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class AnalyticsRequestParcelable implements Parcelable {
    private RequestType requestType;
    private AnalyticsFilterParcelable analyticsFilterParcelable;

    public AnalyticsRequestParcelable(RequestType requestType, AnalyticsFilterParcelable analyticsFilterParcelable) {
        this.requestType = requestType;
        this.analyticsFilterParcelable = analyticsFilterParcelable;
    }

    protected AnalyticsRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        // readParcelable first reads the class name that writeParcelable stored, and it needs this
        // class loader to find AnalyticsFilterParcelable's CREATOR. A null event reads back as
        // null.
        this.analyticsFilterParcelable = in.readParcelable(AnalyticsFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public AnalyticsFilterParcelable getAnalyticsFilterParcelable() { return analyticsFilterParcelable; }

    public void setAnalyticsFilterParcelable(AnalyticsFilterParcelable analyticsFilterParcelable) { this.analyticsFilterParcelable = analyticsFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 so that the id slot is always there for the reader.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        // Passing flags through writes the nested event under the same write flags as the object
        // that holds it.
        dest.writeParcelable(analyticsFilterParcelable, flags);
    }

    @Override
    public String toString() {
        return "AnalyticsRequestParcelable{" + "requestType=" + requestType + ", analyticsFilterParcelable=" + analyticsFilterParcelable + "}";
    }

    public static final Creator<AnalyticsRequestParcelable> CREATOR = new Creator<AnalyticsRequestParcelable>() {
        @Override
        public AnalyticsRequestParcelable createFromParcel(Parcel in) { return new AnalyticsRequestParcelable(in); }

        @Override
        public AnalyticsRequestParcelable[] newArray(int size) { return new AnalyticsRequestParcelable[size]; }
    };
}
