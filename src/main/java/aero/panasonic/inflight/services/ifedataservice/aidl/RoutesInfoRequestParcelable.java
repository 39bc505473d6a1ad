/*
 * Moves a routes request between processes. It holds a main RequestType, an optional sub-type, a
 * Bundle of parameters and an optional RoutesFilterParcelable. Four constructors cover the type
 * alone, the type with parameters, the type with a sub-type and parameters, and the type with a
 * filter. Each leaves the fields it does not take at their defaults: null sub-type and filter, and
 * an empty Bundle. writeToParcel emits the type id, sub-type id, Bundle and filter in that order,
 * and the protected Parcel constructor, reached through CREATOR, reads them in the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An airline routes request: its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class RoutesInfoRequestParcelable implements Parcelable {
    private RequestType requestType;
    private RequestType subRequestType;
    /**
     * Empty by default, so constructors that take no parameters, the filter one included, still
     * send a Bundle.
     */
    private Bundle params = new Bundle();
    /**
     * Null unless the filter constructor or the setter supplies it; a null filter is written as
     * null and read back as null.
     */
    private RoutesFilterParcelable routesFilterParcelable;

    public RoutesInfoRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public RoutesInfoRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public RoutesInfoRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    /**
     * Describes the request by a filter instead of Bundle parameters; subRequestType stays null
     * and is written as -1.
     */
    public RoutesInfoRequestParcelable(RequestType requestType, RoutesFilterParcelable routesFilterParcelable) {
        this.requestType = requestType;
        this.routesFilterParcelable = routesFilterParcelable;
    }

    /**
     * Order must mirror writeToParcel, so both ints come first, then the Bundle, then the filter;
     * reading the filter before the Bundle would misparse the data.
     */
    protected RoutesInfoRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
        // RoutesFilterParcelable's own class loader lets the framework resolve the nested class by
        // the name written with it.
        this.routesFilterParcelable = in.readParcelable(RoutesFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public RequestType getSubRequestType() { return subRequestType; }

    public void setSubRequestType(RequestType subRequestType) { this.subRequestType = subRequestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    public RoutesFilterParcelable getRoutesFilterParcelable() { return routesFilterParcelable; }

    public void setRoutesFilterParcelable(RoutesFilterParcelable routesFilterParcelable) { this.routesFilterParcelable = routesFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    /**
     * Example: with the type set and no sub-type or filter, this writes the type id, -1, an empty
     * Bundle and a null parcelable; the write flags are passed on to the nested filter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
        dest.writeParcelable(routesFilterParcelable, flags);
    }

    @Override
    public String toString() {
        return "RoutesInfoRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + ", routesFilterParcelable=" + routesFilterParcelable + "}";
    }

    /**
     * Named CREATOR because the framework looks the field up by that name when it unparcels this
     * class.
     */
    public static final Creator<RoutesInfoRequestParcelable> CREATOR = new Creator<RoutesInfoRequestParcelable>() {
        @Override
        public RoutesInfoRequestParcelable createFromParcel(Parcel in) { return new RoutesInfoRequestParcelable(in); }

        @Override
        public RoutesInfoRequestParcelable[] newArray(int size) { return new RoutesInfoRequestParcelable[size]; }
    };
}
