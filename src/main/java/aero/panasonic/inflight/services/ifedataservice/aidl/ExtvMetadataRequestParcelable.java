/*
 * Carries a live-TV metadata request across a binder call: a main RequestType, an optional sub
 * RequestType and a Bundle of parameters. Callers pick a constructor by how much they supply.
 * writeToParcel flattens the types to int ids (-1 for null) before the Bundle, and CREATOR
 * rebuilds the object through the Parcel constructor, reading in the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live-TV (EXTV) metadata request: its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class ExtvMetadataRequestParcelable implements Parcelable {
    private RequestType requestType;
    private RequestType subRequestType;
    /**
     * Defaults to empty, so a request made with only a type still sends a Bundle. setParams or the
     * Bundle-taking constructors may replace it with null.
     */
    private Bundle params = new Bundle();

    public ExtvMetadataRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public ExtvMetadataRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public ExtvMetadataRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    /**
     * The sequence here (type id, sub-type id, Bundle) is the wire layout shared with
     * writeToParcel, so change both together.
     */
    protected ExtvMetadataRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        // Passing this class's loader lets Parcelable values inside the Bundle be resolved when
        // they are read from it.
        this.params = in.readBundle(getClass().getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public RequestType getSubRequestType() { return subRequestType; }

    public void setSubRequestType(RequestType subRequestType) { this.subRequestType = subRequestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        // With no sub-request this writes -1, so the receiver looks up -1 in getRequestTypeById.
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
    }

    @Override
    public String toString() {
        return "ExtvMetadataRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + "}";
    }

    public static final Creator<ExtvMetadataRequestParcelable> CREATOR = new Creator<ExtvMetadataRequestParcelable>() {
        @Override
        public ExtvMetadataRequestParcelable createFromParcel(Parcel in) { return new ExtvMetadataRequestParcelable(in); }

        @Override
        public ExtvMetadataRequestParcelable[] newArray(int size) { return new ExtvMetadataRequestParcelable[size]; }
    };
}
