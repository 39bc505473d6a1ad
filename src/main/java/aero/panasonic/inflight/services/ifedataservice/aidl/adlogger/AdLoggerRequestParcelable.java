/*
 * Carries one ad-logging request through a Parcel: the request type, four strings describing the
 * ad and where it was shown, an event type and an elapsed duration. A caller constructs it with
 * the type alone and fills the other fields through setters before it is sent. writeToParcel
 * writes the fields in declaration order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that order. The request type has no setter, so it is fixed once the
 * object is built.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.adlogger;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ad impression to log (LogAdRequest's form fields: the ad, its zone path, destination type,
 * language, event type and watched duration), as it crosses the IfeDataService binder. An event
 * type of -1 or a duration of -1 is not sent. Written from its callers.
 */
public class AdLoggerRequestParcelable implements Parcelable {
    /**
     * Travels as an int id; null is written as -1 and handed to getRequestTypeById on the reading
     * side.
     */
    private RequestType requestType;
    private String adId;
    private String zonePath;
    private String destinationType;
    private String language;
    /**
     * Stays -1 unless setEventType is called, and is written as-is, so the receiver sees -1 for an
     * event type that was never set.
     */
    private int eventType = -1;
    /**
     * Follows the same rule as eventType but as a long, so a duration that was never set is sent
     * as -1L; writeLong and readLong keep the full 64-bit value.
     */
    private long elapsedDuration = -1L;

    /**
     * Sets only the type; the strings stay null and eventType and elapsedDuration stay -1 until
     * their setters run.
     */
    public AdLoggerRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * Reads the int id, four strings, an int and a long in the order writeToParcel writes them; a
     * mismatch in count or type shifts every value that follows.
     */
    protected AdLoggerRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.adId = in.readString();
        this.zonePath = in.readString();
        this.destinationType = in.readString();
        this.language = in.readString();
        this.eventType = in.readInt();
        this.elapsedDuration = in.readLong();
    }

    public RequestType getRequestType() { return requestType; }

    public String getAdId() { return adId; }

    public void setAdId(String adId) { this.adId = adId; }

    public String getZonePath() { return zonePath; }

    public void setZonePath(String zonePath) { this.zonePath = zonePath; }

    public String getDestinationType() { return destinationType; }

    public void setDestinationType(String destinationType) { this.destinationType = destinationType; }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public int getEventType() { return eventType; }

    public void setEventType(int eventType) { this.eventType = eventType; }

    public long getElapsedDuration() { return elapsedDuration; }

    public void setElapsedDuration(long elapsedDuration) { this.elapsedDuration = elapsedDuration; }

    @Override
    public int describeContents() { return 0; }

    /**
     * Example: with only adId "a1" and language "en" set, this writes the type id, a1, null, null,
     * en, -1 and -1L.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeString(adId);
        dest.writeString(zonePath);
        dest.writeString(destinationType);
        dest.writeString(language);
        dest.writeInt(eventType);
        dest.writeLong(elapsedDuration);
    }

    /**
     * Lists the ad fields but leaves out requestType, and labels destinationType as type and
     * elapsedDuration as duration.
     */
    @Override
    public String toString() {
        return "AdLoggerRequestParcelable{adId=" + adId + ", zonePath=" + zonePath + ", type=" + destinationType
                + ", language=" + language + ", eventType=" + eventType + ", duration=" + elapsedDuration + "}";
    }

    /**
     * The framework finds this by the name CREATOR when it rebuilds the class from a Parcel.
     */
    public static final Creator<AdLoggerRequestParcelable> CREATOR = new Creator<AdLoggerRequestParcelable>() {
        @Override
        public AdLoggerRequestParcelable createFromParcel(Parcel in) { return new AdLoggerRequestParcelable(in); }

        @Override
        public AdLoggerRequestParcelable[] newArray(int size) { return new AdLoggerRequestParcelable[size]; }
    };
}
