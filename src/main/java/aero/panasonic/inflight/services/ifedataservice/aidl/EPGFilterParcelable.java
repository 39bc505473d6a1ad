/*
 * Holds the seven text fields of a programme-guide search and flattens them for a binder call. The
 * seven-argument constructor fills every field, and setters change single fields afterwards.
 * writeToParcel writes all seven as strings in declaration order, and the Parcel constructor
 * behind CREATOR reads them back in that order. No field is checked or parsed here, so the time
 * window stays as text and any field may be null.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter of a programme-guide search: time window (as strings), programme and channel fields and free text.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class EPGFilterParcelable implements Parcelable {
    /**
     * Kept as text. Nothing here parses or compares startTime and endTime, so their format is set
     * by whoever builds and reads the filter.
     */
    private String startTime;
    private String endTime;
    private String programTitle;
    private String channelCallSign;
    private String channelTitle;
    private String channelCategory;
    private String freeTextToSearch;

    /**
     * Argument order matches the field order. Swapping, say, channelTitle and channelCategory
     * still compiles, because every argument is a String.
     */
    public EPGFilterParcelable(String startTime, String endTime, String programTitle, String channelCallSign, String channelTitle, String channelCategory, String freeTextToSearch) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.programTitle = programTitle;
        this.channelCallSign = channelCallSign;
        this.channelTitle = channelTitle;
        this.channelCategory = channelCategory;
        this.freeTextToSearch = freeTextToSearch;
    }

    /**
     * All seven values are strings, so a reordering on one side would not fail. It would silently
     * put one field's text into another.
     */
    protected EPGFilterParcelable(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.programTitle = in.readString();
        this.channelCallSign = in.readString();
        this.channelTitle = in.readString();
        this.channelCategory = in.readString();
        this.freeTextToSearch = in.readString();
    }

    public String getStartTime() { return startTime; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getEndTime() { return endTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    public String getProgramTitle() { return programTitle; }

    public void setProgramTitle(String programTitle) { this.programTitle = programTitle; }

    public String getChannelCallSign() { return channelCallSign; }

    public void setChannelCallSign(String channelCallSign) { this.channelCallSign = channelCallSign; }

    public String getChannelTitle() { return channelTitle; }

    public void setChannelTitle(String channelTitle) { this.channelTitle = channelTitle; }

    public String getChannelCategory() { return channelCategory; }

    public void setChannelCategory(String channelCategory) { this.channelCategory = channelCategory; }

    public String getFreeTextToSearch() { return freeTextToSearch; }

    public void setFreeTextToSearch(String freeTextToSearch) { this.freeTextToSearch = freeTextToSearch; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString marks them so that readString returns null on the
        // other side.
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(programTitle);
        dest.writeString(channelCallSign);
        dest.writeString(channelTitle);
        dest.writeString(channelCategory);
        dest.writeString(freeTextToSearch);
    }

    @Override
    public String toString() {
        return "EPGFilterParcelable{" + "startTime=" + startTime + ", endTime=" + endTime + ", programTitle=" + programTitle + ", channelCallSign=" + channelCallSign + ", channelTitle=" + channelTitle + ", channelCategory=" + channelCategory + ", freeTextToSearch=" + freeTextToSearch + "}";
    }

    public static final Creator<EPGFilterParcelable> CREATOR = new Creator<EPGFilterParcelable>() {
        @Override
        public EPGFilterParcelable createFromParcel(Parcel in) { return new EPGFilterParcelable(in); }

        @Override
        public EPGFilterParcelable[] newArray(int size) { return new EPGFilterParcelable[size]; }
    };
}
