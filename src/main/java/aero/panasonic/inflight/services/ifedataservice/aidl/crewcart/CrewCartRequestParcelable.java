/*
 * Carries one crew cart request across the binder: a RequestType, a Bundle of named parameters and
 * an optional CrewCartFilterParcelable. writeToParcel and the Parcel constructor handle the values
 * in one fixed order (type id as an int, then the Bundle, then the filter), so the two must always
 * change together. ICrewCartService's stub rebuilds an instance through CREATOR when a
 * sendCrewCartRequest call arrives. The getters return the stored objects themselves, so editing
 * the Bundle from getParams edits this request.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.crewcart;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * CrewCartRequestParcelable: its RequestType, named parameters and the filter the crew cart
 * requests read. Written from its callers; crosses the IfeDataService binder.
 */
public class CrewCartRequestParcelable implements Parcelable {
    private RequestType requestType;
    /**
     * Starts as an empty Bundle so a request built with the one-argument constructor has params to
     * fill; the two-argument constructor and setParams can put null here, which writeBundle and
     * readBundle carry through as null.
     */
    private Bundle params = new Bundle();
    private CrewCartFilterParcelable filterParcelable;

    public CrewCartRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    public CrewCartRequestParcelable(RequestType requestType, Bundle params) {
        this.requestType = requestType;
        this.params = params;
    }

    protected CrewCartRequestParcelable(Parcel in) {
        // Reads the id writeToParcel wrote, which is -1 when no type was set; the result for that
        // id is whatever getRequestTypeById returns for it.
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.params = in.readBundle(getClass().getClassLoader());
        this.filterParcelable = in.readParcelable(CrewCartFilterParcelable.class.getClassLoader());
    }

    public RequestType getRequestType() { return requestType; }

    public void setRequestType(RequestType requestType) { this.requestType = requestType; }

    public Bundle getParams() { return params; }

    public void setParams(Bundle params) { this.params = params; }

    public CrewCartFilterParcelable getFilterParcelable() { return filterParcelable; }

    public void setFilterParcelable(CrewCartFilterParcelable filterParcelable) { this.filterParcelable = filterParcelable; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 in place of a missing type so the int slot is always present and the Bundle
        // and filter that follow stay where the constructor expects them.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeBundle(params);
        // writeParcelable records the filter's class name before its fields, and a null filter is
        // written so that readParcelable gives null back.
        dest.writeParcelable(filterParcelable, flags);
    }

    @Override
    public String toString() {
        return "CrewCartRequestParcelable{" + "requestType=" + requestType + ", params=" + params + ", filter=" + filterParcelable + "}";
    }

    public static final Creator<CrewCartRequestParcelable> CREATOR = new Creator<CrewCartRequestParcelable>() {
        @Override
        public CrewCartRequestParcelable createFromParcel(Parcel in) { return new CrewCartRequestParcelable(in); }

        @Override
        public CrewCartRequestParcelable[] newArray(int size) { return new CrewCartRequestParcelable[size]; }
    };
}
