/*
 * Carries a catalogue request's type and its CatalogFilterParcelable across a binder call. The
 * caller builds it with both values. writeToParcel flattens the type to an int id and then writes
 * the nested filter, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * the same two values in the same order. The type travels as its numeric id, not as the object, so
 * both sides need the same RequestType id mapping.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shopping/hospitality catalogue request: its RequestType and filter.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class CatalogRequestParcelable implements Parcelable {
    private RequestType requestType;
    private CatalogFilterParcelable shoppingFilterParcelable;

    public CatalogRequestParcelable(RequestType requestType, CatalogFilterParcelable shoppingFilterParcelable) {
        this.requestType = requestType;
        this.shoppingFilterParcelable = shoppingFilterParcelable;
    }

    /**
     * Reads must mirror writeToParcel: the int id first, then the filter. Swapping them would
     * misread every value after.
     */
    protected CatalogRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.shoppingFilterParcelable = in.readParcelable(CatalogFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public CatalogFilterParcelable getShoppingFilterParcelable() { return shoppingFilterParcelable; }

    public void setShoppingFilterParcelable(CatalogFilterParcelable shoppingFilterParcelable) { this.shoppingFilterParcelable = shoppingFilterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is sent as -1, so the reader hands -1 to getRequestTypeById instead of this
        // line failing.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeParcelable(shoppingFilterParcelable, flags);
    }

    @Override
    public String toString() {
        return "CatalogRequestParcelable{" + "requestType=" + requestType + ", shoppingFilterParcelable=" + shoppingFilterParcelable + "}";
    }

    public static final Creator<CatalogRequestParcelable> CREATOR = new Creator<CatalogRequestParcelable>() {
        @Override
        public CatalogRequestParcelable createFromParcel(Parcel in) { return new CatalogRequestParcelable(in); }

        @Override
        public CatalogRequestParcelable[] newArray(int size) { return new CatalogRequestParcelable[size]; }
    };
}
