/*
 * Carries a programme-guide request across a binder call: a main RequestType, an optional sub
 * RequestType, a Bundle of parameters and an optional EPGFilterParcelable. Four constructors cover
 * type only, type with parameters, type with sub-type and parameters, and type with a filter.
 * writeToParcel sends the two type ids (-1 for null), the Bundle and the nested filter. The Parcel
 * constructor behind CREATOR reads them back in that order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A programme-guide (EPG) request: its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class EPGRequestParcelable implements Parcelable {
    private RequestType requestType;
    private RequestType subRequestType;
    /**
     * Empty by default, which the filter constructor also keeps. Only the Bundle-taking
     * constructors replace it, possibly with null.
     */
    private Bundle params = new Bundle();
    /**
     * Null unless the filter constructor or setter is used. A null filter is still written and
     * comes back as null.
     */
    private EPGFilterParcelable ePGFilterParcelable;

    public EPGRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public EPGRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public EPGRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    /**
     * Builds a search request. The sub-type stays null and is sent as -1.
     */
    public EPGRequestParcelable(RequestType requestType, EPGFilterParcelable ePGFilterParcelable) {
        this.requestType = requestType;
        this.ePGFilterParcelable = ePGFilterParcelable;
    }

    protected EPGRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
        // The filter is read with EPGFilterParcelable's class loader, so the nested object is
        // rebuilt through that class's CREATOR.
        this.ePGFilterParcelable = in.readParcelable(EPGFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public RequestType getSubRequestType() { return subRequestType; }

    public void setSubRequestType(RequestType subRequestType) { this.subRequestType = subRequestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    public EPGFilterParcelable getEPGFilterParcelable() { return ePGFilterParcelable; }

    public void setEPGFilterParcelable(EPGFilterParcelable ePGFilterParcelable) { this.ePGFilterParcelable = ePGFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
        dest.writeParcelable(ePGFilterParcelable, flags);
    }

    @Override
    public String toString() {
        return "EPGRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + ", ePGFilterParcelable=" + ePGFilterParcelable + "}";
    }

    public static final Creator<EPGRequestParcelable> CREATOR = new Creator<EPGRequestParcelable>() {
        @Override
        public EPGRequestParcelable createFromParcel(Parcel in) { return new EPGRequestParcelable(in); }

        @Override
        public EPGRequestParcelable[] newArray(int size) { return new EPGRequestParcelable[size]; }
    };
}
