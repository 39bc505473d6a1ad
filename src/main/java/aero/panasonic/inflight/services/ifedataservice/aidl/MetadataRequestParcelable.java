/*
 * Carries a request type and a metadata filter between processes as a Parcel. The public
 * constructors build it on the sending side. writeToParcel flattens the type to its integer id and
 * writes the filter as a nested parcelable. On the receiving side, CREATOR rebuilds the object
 * through the protected Parcel constructor, which reads the two values back in the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A metadata request: its RequestType and filter.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class MetadataRequestParcelable implements Parcelable {
    /**
     * Held as a RequestType but sent as its integer id; a null type is written as -1.
     */
    private RequestType requestType;
    private MetadataFilterParcelable metadataFilterParcelable;

    public MetadataRequestParcelable(RequestType requestType, MetadataFilterParcelable metadataFilterParcelable) {
        this.requestType = requestType;
        this.metadataFilterParcelable = metadataFilterParcelable;
    }

    /**
     * Reads in exactly the order writeToParcel writes, the int id first and then the filter;
     * swapping either side would misread the stream.
     */
    protected MetadataRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        // The filter class's own loader lets the framework resolve the nested class by name; a
        // filter written as null is read back as null.
        this.metadataFilterParcelable = in.readParcelable(MetadataFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public MetadataFilterParcelable getMetadataFilterParcelable() { return metadataFilterParcelable; }

    public void setMetadataFilterParcelable(MetadataFilterParcelable metadataFilterParcelable) { this.metadataFilterParcelable = metadataFilterParcelable; }

    /**
     * 0 marks that no special contents such as file descriptors are flagged for this object.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * The write flags are passed on, so the nested filter is written under the same flags as this
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeParcelable(metadataFilterParcelable, flags);
    }

    /**
     * Turns a raw id into a RequestType through the same lookup the Parcel constructor uses, then
     * delegates to the main constructor.
     */
    public MetadataRequestParcelable(int requestTypeId, MetadataFilterParcelable metadataFilterParcelable) {
        this(RequestType.getRequestTypeById(requestTypeId), metadataFilterParcelable);
    }

    @Override
    public String toString() {
        return "MetadataRequestParcelable{" + "requestType=" + requestType + ", metadataFilterParcelable=" + metadataFilterParcelable + "}";
    }

    /**
     * The framework looks this field up by the exact name CREATOR when it unparcels the class, so
     * the name cannot change.
     */
    public static final Creator<MetadataRequestParcelable> CREATOR = new Creator<MetadataRequestParcelable>() {
        @Override
        public MetadataRequestParcelable createFromParcel(Parcel in) { return new MetadataRequestParcelable(in); }

        @Override
        public MetadataRequestParcelable[] newArray(int size) { return new MetadataRequestParcelable[size]; }
    };
}
