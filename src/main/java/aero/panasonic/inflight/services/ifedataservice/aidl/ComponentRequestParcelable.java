/*
 * Carries one component upload request across a binder call. It holds a main RequestType, an
 * optional sub RequestType, a Bundle of parameters, a request id, a byte size and a
 * ComponentFilterParcelable listing the files. Callers build it with one of three constructors and
 * fill the rest through setters. writeToParcel then emits the six values in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order. Both types travel as
 * int ids, with -1 for a missing one.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A component upload request: its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class ComponentRequestParcelable implements Parcelable {
    private RequestType requestType;
    private RequestType subRequestType;
    /**
     * Starts as an empty Bundle so the one-argument constructor still sends a parameter set. The
     * other constructors replace it with whatever the caller passes, including null.
     */
    private Bundle params = new Bundle();
    private String requestId;
    /**
     * Stays 0 unless setRequestSizeInBytes is called, because no constructor sets it.
     */
    private long requestSizeInBytes;
    private ComponentFilterParcelable componentFilterParcelable;

    public ComponentRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public ComponentRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public ComponentRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    /**
     * Field order here must match writeToParcel exactly. A request built with only a type reads
     * back its type id, then -1 for the sub-type, then the Bundle.
     */
    protected ComponentRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
        this.requestId = in.readString();
        this.requestSizeInBytes = in.readLong();
        // The filter may have been written as null, in which case readParcelable gives null back.
        this.componentFilterParcelable = in.readParcelable(getClass().getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public RequestType getSubRequestType() { return subRequestType; }

    public void setSubRequestType(RequestType subRequestType) { this.subRequestType = subRequestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    public String getRequestId() { return requestId; }

    public void setRequestId(String requestId) { this.requestId = requestId; }

    public long getRequestSizeInBytes() { return requestSizeInBytes; }

    public void setRequestSizeInBytes(long requestSizeInBytes) { this.requestSizeInBytes = requestSizeInBytes; }

    public ComponentFilterParcelable getComponentFilterParcelable() { return componentFilterParcelable; }

    public void setComponentFilterParcelable(ComponentFilterParcelable componentFilterParcelable) { this.componentFilterParcelable = componentFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        // Writing -1 keeps the slot filled when there is no sub-request, so the following values
        // stay aligned for the reader.
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
        dest.writeString(requestId);
        dest.writeLong(requestSizeInBytes);
        dest.writeParcelable(componentFilterParcelable, flags);
    }

    @Override
    public String toString() {
        return "ComponentRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + ", requestId=" + requestId + ", requestSizeInBytes=" + requestSizeInBytes + ", componentFilterParcelable=" + componentFilterParcelable + "}";
    }

    public static final Creator<ComponentRequestParcelable> CREATOR = new Creator<ComponentRequestParcelable>() {
        @Override
        public ComponentRequestParcelable createFromParcel(Parcel in) { return new ComponentRequestParcelable(in); }

        @Override
        public ComponentRequestParcelable[] newArray(int size) { return new ComponentRequestParcelable[size]; }
    };
}
