/*
 * Passes an airport-info request through a Parcel. writeToParcel writes the request type as its
 * integer id and then the ICAO string, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads the two values back in that same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An airport-info request: the comma-separated ICAO codes asked for.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class AirportInfoRequestParcelable implements Parcelable {
    private RequestType requestType;
    /**
     * Kept as one string. It is never split or checked here, so whatever format the caller builds
     * travels unchanged.
     */
    private String icaoCode;

    public AirportInfoRequestParcelable(RequestType requestType, String icaoCode) {
        this.requestType = requestType;
        this.icaoCode = icaoCode;
    }

    protected AirportInfoRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.icaoCode = in.readString();
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public String getIcaoCode() { return icaoCode; }

    public void setIcaoCode(String icaoCode) { this.icaoCode = icaoCode; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1 so that the int slot is always present. writeString accepts
        // a null code, and it reads back as null.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeString(icaoCode);
    }

    @Override
    public String toString() {
        return "AirportInfoRequestParcelable{" + "requestType=" + requestType + ", icaoCode=" + icaoCode + "}";
    }

    public static final Creator<AirportInfoRequestParcelable> CREATOR = new Creator<AirportInfoRequestParcelable>() {
        @Override
        public AirportInfoRequestParcelable createFromParcel(Parcel in) { return new AirportInfoRequestParcelable(in); }

        @Override
        public AirportInfoRequestParcelable[] newArray(int size) { return new AirportInfoRequestParcelable[size]; }
    };
}
