/*
 * Carries one analytics event through a Parcel. Each of the three constructors fills only the
 * fields its kind of event uses and leaves the rest null or 0. writeToParcel still writes all
 * eleven fields in one fixed order, and the Parcel constructor reads them back in that order, so
 * every kind of event shares a single layout. Adding or moving a field means changing both methods
 * together.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One analytics event: its type, time (epoch seconds) and values.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class AnalyticsFilterParcelable implements Parcelable {
    private String type;
    private int time;
    private String para1;
    private String para2;
    private String requestedScreen;
    private String destinationScreen;
    private String screenContent;
    private String screenLanguageCode;
    private String screenCategory;
    /**
     * No constructor assigns this; only its setter does, so it travels as 0 unless set.
     */
    private int requestScreenDuration;
    private int state;

    /**
     * Two-value form. The five screen fields stay null, and requestScreenDuration and state stay
     * 0.
     */
    public AnalyticsFilterParcelable(String type, int time, String para1, String para2) {
        this.type = type;
        this.time = time;
        this.para1 = para1;
        this.para2 = para2;
    }

    /**
     * Screen-navigation form. para1 and para2 stay null, and requestScreenDuration and state stay
     * 0.
     */
    public AnalyticsFilterParcelable(String type, int time, String requestedScreen, String destinationScreen, String screenContent, String screenLanguageCode, String screenCategory) {
        this.type = type;
        this.time = time;
        this.requestedScreen = requestedScreen;
        this.destinationScreen = destinationScreen;
        this.screenContent = screenContent;
        this.screenLanguageCode = screenLanguageCode;
        this.screenCategory = screenCategory;
    }

    /**
     * Value-plus-state form. For example, (type, time, "x", 2) leaves para2 and all five screen
     * strings null, and those nulls are written and read back as null.
     */
    public AnalyticsFilterParcelable(String type, int time, String para1, int state) {
        this.type = type;
        this.time = time;
        this.para1 = para1;
        this.state = state;
    }

    /**
     * Reads strings and ints in exactly the sequence writeToParcel wrote them. A Parcel holds no
     * field names, so one skipped or swapped read shifts every field after it.
     */
    protected AnalyticsFilterParcelable(Parcel in) {
        this.type = in.readString();
        this.time = in.readInt();
        this.para1 = in.readString();
        this.para2 = in.readString();
        this.requestedScreen = in.readString();
        this.destinationScreen = in.readString();
        this.screenContent = in.readString();
        this.screenLanguageCode = in.readString();
        this.screenCategory = in.readString();
        this.requestScreenDuration = in.readInt();
        this.state = in.readInt();
    }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public int getTime() { return time; }

    public void setTime(int time) { this.time = time; }

    public String getPara1() { return para1; }

    public void setPara1(String para1) { this.para1 = para1; }

    public String getPara2() { return para2; }

    public void setPara2(String para2) { this.para2 = para2; }

    public String getRequestedScreen() { return requestedScreen; }

    public void setRequestedScreen(String requestedScreen) { this.requestedScreen = requestedScreen; }

    public String getDestinationScreen() { return destinationScreen; }

    public void setDestinationScreen(String destinationScreen) { this.destinationScreen = destinationScreen; }

    public String getScreenContent() { return screenContent; }

    public void setScreenContent(String screenContent) { this.screenContent = screenContent; }

    public String getScreenLanguageCode() { return screenLanguageCode; }

    public void setScreenLanguageCode(String screenLanguageCode) { this.screenLanguageCode = screenLanguageCode; }

    public String getScreenCategory() { return screenCategory; }

    public void setScreenCategory(String screenCategory) { this.screenCategory = screenCategory; }

    public int getRequestScreenDuration() { return requestScreenDuration; }

    public void setRequestScreenDuration(int requestScreenDuration) { this.requestScreenDuration = requestScreenDuration; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    @Override
    public int describeContents() { return 0; }

    /**
     * This order of eight strings and three ints is the layout the Parcel constructor depends on:
     * type, time, para1, para2, the five screen strings, requestScreenDuration, state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(time);
        dest.writeString(para1);
        dest.writeString(para2);
        dest.writeString(requestedScreen);
        dest.writeString(destinationScreen);
        dest.writeString(screenContent);
        dest.writeString(screenLanguageCode);
        dest.writeString(screenCategory);
        dest.writeInt(requestScreenDuration);
        dest.writeInt(state);
    }

    @Override
    public String toString() {
        // Lists every field, whichever constructor built the object; fields that were never set
        // show as null or 0.
        return "AnalyticsFilterParcelable{" + "type=" + type + ", time=" + time + ", para1=" + para1 + ", para2=" + para2 + ", requestedScreen=" + requestedScreen + ", destinationScreen=" + destinationScreen + ", screenContent=" + screenContent + ", screenLanguageCode=" + screenLanguageCode + ", screenCategory=" + screenCategory + ", requestScreenDuration=" + requestScreenDuration + ", state=" + state + "}";
    }

    /**
     * Parcelable requires this public static CREATOR. The framework calls createFromParcel to
     * rebuild an instance and newArray to build typed arrays.
     */
    public static final Creator<AnalyticsFilterParcelable> CREATOR = new Creator<AnalyticsFilterParcelable>() {
        @Override
        public AnalyticsFilterParcelable createFromParcel(Parcel in) { return new AnalyticsFilterParcelable(in); }

        @Override
        public AnalyticsFilterParcelable[] newArray(int size) { return new AnalyticsFilterParcelable[size]; }
    };
}
