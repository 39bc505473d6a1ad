/*
 * Holds the filter for a metadata query and moves it across a binder as a Parcelable. The filter
 * is a flight identity plus language, search, media, category, paging and matching criteria.
 * Callers fill it through setters; writeToParcel writes every field in one fixed sequence, and the
 * Parcel constructor reads the same sequence back. The flight identity is handled by a private
 * writer and reader pair that prefix it with a presence flag. The two sequences must stay in step,
 * because a parcel carries no field names.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter of a metadata request (categories, media, search, images) as the metadata Filter classes fill it.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class MetadataFilterParcelable implements Parcelable {
    /**
     * Optional flight identity; null is encoded as a single 0 flag in the parcel.
     */
    private FlightIdentifierAttrs flightIdentifierAttrs;
    private String lang;
    private String requestedFields;
    private String mediaType;
    private String searchText;
    private String seatClass;
    private String soundtrackLanguage;
    private String subtitleLanguage;
    private String actor;
    private String cast;
    private String director;
    private String genre;
    private String rating;
    private String title;
    private String year;
    private String categoryId;
    private String rootCategory;
    private String mediaUri;
    private String parentMediaUri;
    private List<String> mediaUriList;
    private List<String> parentMediaUriList;
    private String frequentFlierTier;
    /**
     * The int fields are 0 when never set, and 0 is what is sent in that case.
     */
    private int matchType;
    private int exactMatch;
    private int pageSize;
    private int startOffset;

    /**
     * Every field starts as null or 0; callers set only the criteria they need.
     */
    public MetadataFilterParcelable() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the flight identity, eighteen strings, two
     * string lists, the tier string, then the four ints.
     */
    protected MetadataFilterParcelable(Parcel in) {
        this.flightIdentifierAttrs = readFlightIdentifierAttrs(in);
        this.lang = in.readString();
        this.requestedFields = in.readString();
        this.mediaType = in.readString();
        this.searchText = in.readString();
        this.seatClass = in.readString();
        this.soundtrackLanguage = in.readString();
        this.subtitleLanguage = in.readString();
        this.actor = in.readString();
        this.cast = in.readString();
        this.director = in.readString();
        this.genre = in.readString();
        this.rating = in.readString();
        this.title = in.readString();
        this.year = in.readString();
        this.categoryId = in.readString();
        this.rootCategory = in.readString();
        this.mediaUri = in.readString();
        this.parentMediaUri = in.readString();
        // A list written as null comes back as null here, and a non-null list comes back as a new
        // ArrayList.
        this.mediaUriList = in.createStringArrayList();
        this.parentMediaUriList = in.createStringArrayList();
        this.frequentFlierTier = in.readString();
        // The four ints close the parcel. Swapping any two reads here, or in writeToParcel,
        // silently swaps their values.
        this.matchType = in.readInt();
        this.exactMatch = in.readInt();
        this.pageSize = in.readInt();
        this.startOffset = in.readInt();
    }

    public FlightIdentifierAttrs getFlightIdentifierAttrs() { return flightIdentifierAttrs; }

    public void setFlightIdentifierAttrs(FlightIdentifierAttrs flightIdentifierAttrs) { this.flightIdentifierAttrs = flightIdentifierAttrs; }

    public String getLang() { return lang; }

    public void setLang(String lang) { this.lang = lang; }

    public String getRequestedFields() { return requestedFields; }

    public void setRequestedFields(String requestedFields) { this.requestedFields = requestedFields; }

    public String getMediaType() { return mediaType; }

    public void setMediaType(String mediaType) { this.mediaType = mediaType; }

    public String getSearchText() { return searchText; }

    public void setSearchText(String searchText) { this.searchText = searchText; }

    public String getSeatClass() { return seatClass; }

    public void setSeatClass(String seatClass) { this.seatClass = seatClass; }

    public String getSoundtrackLanguage() { return soundtrackLanguage; }

    public void setSoundtrackLanguage(String soundtrackLanguage) { this.soundtrackLanguage = soundtrackLanguage; }

    public String getSubtitleLanguage() { return subtitleLanguage; }

    public void setSubtitleLanguage(String subtitleLanguage) { this.subtitleLanguage = subtitleLanguage; }

    public String getActor() { return actor; }

    public void setActor(String actor) { this.actor = actor; }

    public String getCast() { return cast; }

    public void setCast(String cast) { this.cast = cast; }

    public String getDirector() { return director; }

    public void setDirector(String director) { this.director = director; }

    public String getGenre() { return genre; }

    public void setGenre(String genre) { this.genre = genre; }

    public String getRating() { return rating; }

    public void setRating(String rating) { this.rating = rating; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getYear() { return year; }

    public void setYear(String year) { this.year = year; }

    public String getCategoryId() { return categoryId; }

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }

    public String getRootCategory() { return rootCategory; }

    public void setRootCategory(String rootCategory) { this.rootCategory = rootCategory; }

    public String getMediaUri() { return mediaUri; }

    public void setMediaUri(String mediaUri) { this.mediaUri = mediaUri; }

    public String getParentMediaUri() { return parentMediaUri; }

    public void setParentMediaUri(String parentMediaUri) { this.parentMediaUri = parentMediaUri; }

    public List<String> getMediaUriList() { return mediaUriList; }

    public void setMediaUriList(List<String> mediaUriList) { this.mediaUriList = mediaUriList; }

    public List<String> getParentMediaUriList() { return parentMediaUriList; }

    public void setParentMediaUriList(List<String> parentMediaUriList) { this.parentMediaUriList = parentMediaUriList; }

    public String getFrequentFlierTier() { return frequentFlierTier; }

    public void setFrequentFlierTier(String frequentFlierTier) { this.frequentFlierTier = frequentFlierTier; }

    public int getMatchType() { return matchType; }

    public void setMatchType(int matchType) { this.matchType = matchType; }

    public int getExactMatch() { return exactMatch; }

    public void setExactMatch(int exactMatch) { this.exactMatch = exactMatch; }

    public int getPageSize() { return pageSize; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }

    public int getStartOffset() { return startOffset; }

    public void setStartOffset(int startOffset) { this.startOffset = startOffset; }

    @Override
    public int describeContents() { return 0; }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position. Otherwise every later field is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flight identity is written first, so the reader can tell from its flag whether seven
        // strings belong to it before the filter strings start.
        writeFlightIdentifierAttrs(dest, flightIdentifierAttrs);
        dest.writeString(lang);
        dest.writeString(requestedFields);
        dest.writeString(mediaType);
        dest.writeString(searchText);
        dest.writeString(seatClass);
        dest.writeString(soundtrackLanguage);
        dest.writeString(subtitleLanguage);
        dest.writeString(actor);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(rating);
        dest.writeString(title);
        dest.writeString(year);
        dest.writeString(categoryId);
        dest.writeString(rootCategory);
        dest.writeString(mediaUri);
        dest.writeString(parentMediaUri);
        dest.writeStringList(mediaUriList);
        dest.writeStringList(parentMediaUriList);
        dest.writeString(frequentFlierTier);
        dest.writeInt(matchType);
        dest.writeInt(exactMatch);
        dest.writeInt(pageSize);
        dest.writeInt(startOffset);
    }

    /**
     * Writes 0 for null; otherwise it writes 1 and then seven strings in a fixed order: travel
     * date, origin, destination, tail number, flight number, flight type and flight sub-type.
     */
    private static void writeFlightIdentifierAttrs(Parcel dest, FlightIdentifierAttrs a) {
        dest.writeInt(a == null ? 0 : 1);
        if (a != null) {
            dest.writeString(a.getTravelDate());
            dest.writeString(a.getOrigin());
            dest.writeString(a.getDestination());
            dest.writeString(a.getAircraftTailNumber());
            dest.writeString(a.getAircraftFlightNumber());
            dest.writeString(a.getAircraftFlightType());
            dest.writeString(a.getAircraftFlightSubType());
        }
    }

    /**
     * A 0 flag consumes nothing more and yields null. Any other flag consumes the seven strings:
     * the first six go to the constructor and the seventh goes to setAircraftSubType.
     */
    private static FlightIdentifierAttrs readFlightIdentifierAttrs(Parcel in) {
        if (in.readInt() == 0) return null;
        // Java evaluates arguments left to right, so the six readString calls take the strings in
        // the order writeFlightIdentifierAttrs wrote them.
        FlightIdentifierAttrs a = new FlightIdentifierAttrs(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        a.setAircraftSubType(in.readString());
        return a;
    }

    @Override
    public String toString() {
        // Lists every field, rendering the lists and the flight identity through their own
        // toString.
        return "MetadataFilterParcelable{" + "flightIdentifierAttrs=" + flightIdentifierAttrs + ", lang=" + lang + ", requestedFields=" + requestedFields + ", mediaType=" + mediaType + ", searchText=" + searchText + ", seatClass=" + seatClass + ", soundtrackLanguage=" + soundtrackLanguage + ", subtitleLanguage=" + subtitleLanguage + ", actor=" + actor + ", cast=" + cast + ", director=" + director + ", genre=" + genre + ", rating=" + rating + ", title=" + title + ", year=" + year + ", categoryId=" + categoryId + ", rootCategory=" + rootCategory + ", mediaUri=" + mediaUri + ", parentMediaUri=" + parentMediaUri + ", mediaUriList=" + mediaUriList + ", parentMediaUriList=" + parentMediaUriList + ", frequentFlierTier=" + frequentFlierTier + ", matchType=" + matchType + ", exactMatch=" + exactMatch + ", pageSize=" + pageSize + ", startOffset=" + startOffset + "}";
    }

    /**
     * The platform uses CREATOR to rebuild instances from a Parcel through the protected
     * constructor, and newArray to create typed arrays.
     */
    public static final Creator<MetadataFilterParcelable> CREATOR = new Creator<MetadataFilterParcelable>() {
        @Override
        public MetadataFilterParcelable createFromParcel(Parcel in) { return new MetadataFilterParcelable(in); }

        @Override
        public MetadataFilterParcelable[] newArray(int size) { return new MetadataFilterParcelable[size]; }
    };
}
