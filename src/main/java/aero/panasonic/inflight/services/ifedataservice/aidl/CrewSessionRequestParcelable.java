/*
 * Carries a crew session request across a binder call: a main RequestType, an optional sub
 * RequestType, a Bundle of parameters and a second Bundle held as sessionFilterParcelable. No
 * constructor sets that second Bundle, so it stays null unless setSessionFilterParcelable is
 * called. writeToParcel sends the two type ids (-1 for null), then both Bundles. The Parcel
 * constructor behind CREATOR reads them in the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A crew session (authentication) request: its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class CrewSessionRequestParcelable implements Parcelable {
    private RequestType requestType;
    private RequestType subRequestType;
    /**
     * Empty by default for the one-argument constructor. The other constructors replace it with
     * the caller's Bundle.
     */
    private Bundle params = new Bundle();
    /**
     * Despite its name this is a plain Bundle, written and read with writeBundle and readBundle
     * rather than as a nested Parcelable.
     */
    private Bundle sessionFilterParcelable;

    public CrewSessionRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public CrewSessionRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public CrewSessionRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    protected CrewSessionRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
        // Read after params because it was written after params. A null session Bundle written by
        // the sender comes back as null.
        this.sessionFilterParcelable = in.readBundle(getClass().getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public RequestType getSubRequestType() { return subRequestType; }

    public void setSubRequestType(RequestType subRequestType) { this.subRequestType = subRequestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    public Bundle getSessionFilterParcelable() { return sessionFilterParcelable; }

    public void setSessionFilterParcelable(Bundle sessionFilterParcelable) { this.sessionFilterParcelable = sessionFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each null type becomes -1, so the reader always finds four values in a fixed order.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
        dest.writeBundle(sessionFilterParcelable);
    }

    @Override
    public String toString() {
        return "CrewSessionRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + ", sessionFilterParcelable=" + sessionFilterParcelable + "}";
    }

    public static final Creator<CrewSessionRequestParcelable> CREATOR = new Creator<CrewSessionRequestParcelable>() {
        @Override
        public CrewSessionRequestParcelable createFromParcel(Parcel in) { return new CrewSessionRequestParcelable(in); }

        @Override
        public CrewSessionRequestParcelable[] newArray(int size) { return new CrewSessionRequestParcelable[size]; }
    };
}
