package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * AdLoggerRequestParcelable: its RequestType and named parameters.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class AdLoggerRequestParcelable implements Parcelable {
    private RequestType requestType;
    private Bundle params = new Bundle();

    public AdLoggerRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public AdLoggerRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    protected AdLoggerRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeBundle(params);
    }

    @Override
    public String toString() {
        return "AdLoggerRequestParcelable{" + "requestType=" + requestType + ", params=" + params + "}";
    }

    public static final Creator<AdLoggerRequestParcelable> CREATOR = new Creator<AdLoggerRequestParcelable>() {
        @Override
        public AdLoggerRequestParcelable createFromParcel(Parcel in) { return new AdLoggerRequestParcelable(in); }

        @Override
        public AdLoggerRequestParcelable[] newArray(int size) { return new AdLoggerRequestParcelable[size]; }
    };
}
