/*
 * Sends a seat-pairing request through a Parcel and rebuilds it on the receiving side. The request
 * is a main RequestType, an optional sub-type and a Bundle of named parameters. Constructors and
 * setters fill these fields. writeToParcel then writes the two types as integer ids (-1 when null)
 * followed by the Bundle. The protected Parcel constructor behind CREATOR reads them back in that
 * order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A seat-pairing request (pair, pair with passcode, unpair, status): its RequestType, the sub-request it stands for where it has one, and its named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class SeatPairingRequestParcelable implements Parcelable {
    private RequestType requestType;
    /**
     * Stays null unless the three-argument constructor or setSubRequestType supplies it, and is
     * then written as -1.
     */
    private RequestType subRequestType;
    /**
     * Initialised empty so the type-only constructor still carries a Bundle; the other
     * constructors overwrite it with what they receive, null included.
     */
    private Bundle params = new Bundle();

    public SeatPairingRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public SeatPairingRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    public SeatPairingRequestParcelable(RequestType requestType, RequestType subRequestType, Bundle params) {
        this.requestType = requestType;
        this.subRequestType = subRequestType;
        this.params = params;
    }

    /**
     * Reads two ints and then a Bundle, matching writeToParcel; any change to one side must be
     * made to the other.
     */
    protected SeatPairingRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.subRequestType = RequestType.getRequestTypeById(in.readInt());
        // The class's own loader unmarshals any custom objects stored in the parameters.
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

    /**
     * Example: with a type, a sub-type and params holding two entries, this writes both ids and
     * then that two-entry Bundle.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeInt(subRequestType == null ? -1 : subRequestType.getRequestTypeId());
        dest.writeBundle(params);
    }

    @Override
    public String toString() {
        return "SeatPairingRequestParcelable{" + "requestType=" + requestType + ", subRequestType=" + subRequestType + ", params=" + params + "}";
    }

    /**
     * The framework looks this up by the exact name CREATOR, so it must not be renamed.
     */
    public static final Creator<SeatPairingRequestParcelable> CREATOR = new Creator<SeatPairingRequestParcelable>() {
        @Override
        public SeatPairingRequestParcelable createFromParcel(Parcel in) { return new SeatPairingRequestParcelable(in); }

        @Override
        public SeatPairingRequestParcelable[] newArray(int size) { return new SeatPairingRequestParcelable[size]; }
    };
}
