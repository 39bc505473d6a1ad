package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Filter class for searching Media by text.
 */
public final class FilterMediaSearchByText extends FilterBase {

    /**
     * Search Text.
     */
    private String searchText = "";

    /**
     * Language of the search text.
     */
    private String lang = "";

    /**
     * match.
     */
    private Boolean match = Boolean.FALSE;

    /**
     * Seat class.
     */
    private String seatClass = "";

    /**
     * Match type.
     */
    private MatchType matchType;

    /**
     * Subtitle language.
     */
    private String subtitleLanguage;

    /**
     * Soundtrack language.
     */
    private String soundtrackLanguage;

    /**
     * media type.
     */
    private MediaType mediaType;

    /**
     * toParcelable converts into Parcelable and returns it.
     *
     * @return Parcelable
     */
    @Override
    public MetadataFilterParcelable toParcelable() {
        // Builds a new parcelable on each call, so later changes to this filter do not affect one
        // already returned. Flight attributes, paging, frequent flier tier and requested fields
        // come from the inherited FilterBase state.
        MetadataFilterParcelable mParcelable = new MetadataFilterParcelable();
        mParcelable.setFlightIdentifierAttrs(this.mFlightIdentifierAttrs);
        mParcelable.setLang(this.lang);
        // The match type is sent as its enum ordinal, so reordering the MatchType constants
        // changes what is sent. When it is null, setMatchType is never called and the parcelable
        // keeps its own default.
        if (matchType != null) {
            mParcelable.setMatchType(matchType.ordinal());
        }
        // Exact match is sent as 1 or 0. The field is only ever set to a non-null value, so
        // unboxing it here cannot throw.
        if (match) {
            mParcelable.setExactMatch(1);
        } else {
            mParcelable.setExactMatch(0);
        }
        // Only TV_EPISODE, MOVIE and ALBUM map to a value ("tv", "movie", "album"). Any other
        // constant, or null, is sent as an empty string.
        if (mediaType != null) {
            switch (mediaType) {
                case TV_EPISODE:
                    mParcelable.setMediaType("tv");
                    break;
                case MOVIE:
                    mParcelable.setMediaType("movie");
                    break;
                case ALBUM:
                    mParcelable.setMediaType("album");
                    break;
                default:
                    mParcelable.setMediaType("");
                    break;
            }
        } else {
            mParcelable.setMediaType("");
        }
        // Seat class and search text are passed as stored, so a null given to their setters is
        // forwarded as null.
        mParcelable.setSeatClass(this.seatClass);
        mParcelable.setSearchText(this.searchText);
        // Without a paging option, offset and page size are left at the parcelable's defaults.
        if (this.mPagingOption != null) {
            mParcelable.setStartOffset(this.mPagingOption.getStartOffset());
            mParcelable.setPageSize(this.mPagingOption.getPageSize());
        }
        // Both languages start as null and only become "" after clear(), so a fresh filter sends
        // null here.
        mParcelable.setSubtitleLanguage(this.subtitleLanguage);
        mParcelable.setSoundtrackLanguage(this.soundtrackLanguage);
        mParcelable.setFrequentFlierTier(mFrequentFlierTier);
        // A null or empty collection leaves requested fields unset. Otherwise they are joined in
        // iteration order, for example {"title", "year"} becomes "title,year".
        if (mRequestedFields != null && !mRequestedFields.isEmpty()) {
            mParcelable.setRequestedFields(join(mRequestedFields, ","));
        }
        return mParcelable;
    }

    //*****************************************************
    // getter and setter of filter attributes.
    //*****************************************************

    /**
     * gets the language the text is in.
     * @return String gets the language the text is in.
     */
    public String getLang() {
        return lang;
    }

    /**
     * sets the language the text is in.
     * @param lang sets the language the text is in.
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * gets a boolean indicating whether metadata should be matched exactly.
     * The default value is false if the parameter is not specified.
     * @return boolean gets a boolean indicating whether metadata should be matched exactly.
     */
    public boolean getMatch() {
        return match;
    }

    /**
     * Sets the value of a boolean indicating whether metadata should be matched exactly.
     * @param match a boolean indicating whether metadata should be matched exactly.
     */
    public void setMatch(boolean match) {
        // Taking a primitive keeps the boxed field non-null.
        this.match = match;
    }

    /**
     * returns the media type.
     * @return MediaType the media type.
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * sets the media type.
     * @param mediaType to be set.
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * gets the seat class attributes.
     * @return String seat class attributes.
     */
    @Override
    public String getSeatClass() {
        return seatClass;
    }

    /**
     * sets the seat class attributes.
     *
     * @param seatClass seat class attribute.
     */
    @Override
    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    /**
     * gets the search text.
     * @return String search text.
     */
    public String getSearchText() {
        return searchText;
    }

    /**
     * sets the search text.
     * @param searchText to be set.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * gets the match type
     * @return MatchType type to be retrieved
     */
    public MatchType getMatchType() {
        return matchType;
    }
    /**
     * sets the match type
     * @param matchType type to be set
     */
    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    /**
     * gets the subtitle language
     * @return String subtitle language
     */
    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /**
     * sets the subtitle language
     * @param subtitleLanguage subtitle language
     */
    public void setSubtilteLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    /**
     * gets the soundtrack language
     * @return String soundtrack language
     */
    public String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    /**
     * sets the soundtrack language
     * @param soundtrackLanguage soundtrack language
     */
    public void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    /**
     * resets the member variables, except the media type.
     */
    public void clear() {
        // Resets only this class's own fields, and not mediaType. Inherited flight attributes,
        // tier and requested fields are kept. Languages become "" here, not null as on a fresh
        // instance.
        lang = "";
        match = Boolean.FALSE;
        seatClass = "";
        searchText = "";
        subtitleLanguage = "";
        soundtrackLanguage = "";
        mPagingOption = null;
        matchType = null;
    }
}
