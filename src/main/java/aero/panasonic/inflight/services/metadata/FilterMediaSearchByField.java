package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

/**
 * Field-based search filter. String criteria default to "" so they are sent as empty strings
 * rather than null when never set.
 */
public final class FilterMediaSearchByField extends FilterBase {
    private String                       lang            = "";
    /**
     * Boxed, but set only through setMatch(boolean) and clear(), so it never holds null. getMatch
     * and toParcelable unbox it.
     */
    private Boolean                      match           = false;
    private String                       contentType     = "";
    private MediaType                    mediaType;
    private String                       seatClass       = "";
    private String                       title           = "";
    private String                       genre           = "";
    private String                       year            = "";
    private String                       cast            = "";
    private String                       director        = "";
    private String                       actor           = "";
    private String                       rating          = "";
    private MatchType                    matchType;
    /**
     * Unlike the string criteria above, this and the soundtrack language default to null and are
     * sent as null when unset.
     */
    private String 						 subtitleLanguage;
    private String						 soundtrackLanguage;

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        // Sent even when empty, unlike FilterMediaMetadataList, which skips an empty language.
        parcelable.setLang(lang);

        // The match type travels as its enum ordinal, so reordering MatchType constants changes
        // the number the service receives. When null, no match type is set.
        if (null != matchType) {
            parcelable.setMatchType(matchType.ordinal());
        }
        // The exact-match flag goes out as an int: 1 for true, 0 for false.
        if (match) {
            parcelable.setExactMatch(1);
        } else {
            parcelable.setExactMatch(0);
        }

        // Maps MOVIE to "movie", TV_EPISODE to "tv" and ALBUM to "album". Any other constant, or
        // null, maps to "".
        if (null != mediaType) {
            switch (mediaType) {
            case MOVIE:
                parcelable.setMediaType("movie");
                break;
            case TV_EPISODE:
                parcelable.setMediaType("tv");
                break;
            case ALBUM:
                parcelable.setMediaType("album");
                break;
            default:
                parcelable.setMediaType("");
            }
        } else {
            parcelable.setMediaType("");
        }

        // A non-empty content type is set after the switch, so it takes the place of the mapped
        // media type; otherwise the mapped media type is kept.
        if (contentType != null && !contentType.isEmpty()) {
            parcelable.setMediaType(contentType);
        }
        // These criteria are passed as stored. A null given to a setter goes through as null; only
        // the defaults guarantee "".
        parcelable.setSeatClass(seatClass);
        parcelable.setActor(actor);
        parcelable.setCast(cast);
        parcelable.setDirector(director);
        parcelable.setGenre(genre);
        parcelable.setRating(rating);
        parcelable.setTitle(title);
        parcelable.setYear(year);
        // Offset and page size are sent only when a paging option is set.
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }
        parcelable.setSubtitleLanguage(subtitleLanguage);
        parcelable.setSoundtrackLanguage(soundtrackLanguage);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);

        // Requested fields are comma-joined and sent only when non-null and non-empty.
        if(mRequestedFields != null && !mRequestedFields.isEmpty()){
        	final String requestedFields = join(mRequestedFields, ",");
        	parcelable.setRequestedFields(requestedFields);
        }

        return parcelable;
    }

    /**
     * Returns specify which language.
     *
     * @return language type string
     */
    public final String getLang() {
        return lang;
    }

    /**
     * Sets language type to get.
     *
     * @param lang
     *            language type
     */
    public final void setLang(final String lang) {
        this.lang = lang;
    }

    /**
     * Returns true if search result is required to match exactly.
     *
     * @return true if exact matching required, else return false.
     */
    public final boolean getMatch() {
        // Safe to unbox, because match is never null.
        return match;
    }

    /**
     * Sets whether the search result is required to match exactly.
     *
     * @param match
     *            true if required exact matching.
     */
    public final void setMatch(final boolean match) {
        this.match = match;
    }

    /**
     * Returns Media Type for filtering.
     *
     * @return Media type
     */
    public final MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Sets the content type for filtering.
     *
     * @param contentType
     *            content type.
     */
    public final void setContentType(final String contentType) {
        // Accepts null; toParcelable turns null into "".
        this.contentType = contentType;
    }

    /**
     * Returns the content type for filtering.
     *
     * @return content type
     */
    public final String getContentType() {
        return contentType;
    }

    /**
     * Sets the media type for filtering.
     *
     * @param mediaType
     *            media type
     */
    public final void setMediaType(final MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the retrieved seat class name data.
     *
     * @return Current Seat Class ID
     */
    @Override
    public final String getSeatClass() {
        return seatClass;
    }

    /**
     * Sets the seat class for filtering.
     *
     * @param seatClass
     *            the seat class
     */
    @Override
    public final void setSeatClass(final String seatClass) {
        this.seatClass = seatClass;
    }

    /**
     * Returns a string you want to be included in the title of the searched
     * result.
     *
     * @return title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Sets a string you want to be included in the title of the searched
     * result.
     *
     * @param title
     *            string
     */
    public final void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Returns a string you want to be included in the genre of the searched
     * result.
     *
     * @return genre string
     */
    public final String getGenre() {
        return genre;
    }

    /**
     * Sets a string you want to be included in the genre of the searched
     * result.
     *
     * @param genre
     *            String you want to be included in the genre of the searched
     *            result.
     */
    public final void setGenre(final String genre) {
        this.genre = genre;
    }

    /**
     * Returns a string you want to be included in the year of the searched
     * result.
     *
     * @return year string
     */
    public final String getYear() {
        return year;
    }

    /**
     * Sets a string you want to be included in the year of the searched result.
     *
     * @param year
     *            A string you want to be included in the year of the
     *            searched result.
     *
     */
    public final void setYear(final String year) {
        this.year = year;
    }

    /**
     * Returns a string you want to be included in the cast list of the searched
     * result.
     *
     * @return cast string
     */
    public final String getCast() {
        return cast;
    }

    /**
     * Sets a string you want to be included in the cast list of the searched
     * result.
     *
     * @param cast
     *            A string you want to be included in the cast list of the
     *            searched result.
     */
    public final void setCast(final String cast) {
        this.cast = cast;
    }

    /**
     * Returns a string you want to be included in the director list of the
     * searched result.
     *
     * @return director string
     */
    public final String getDirector() {
        return director;
    }

    /**
     * Sets a string you want to be included in the director list of the
     * searched result.
     *
     * @param director
     *            A string you want to be included in the director list of the
     *            searched result.
     */
    public final void setDirector(final String director) {
        this.director = director;
    }

    /**
     * Returns a string you want to be included in the actor list of the
     * searched result.
     * @return actor string
     */
    public final String getActor() {
        return actor;
    }

    /**
     * Sets a string you want to be included in the actor list of the searched
     * result.
     *
     * @param actor
     *            A string you want to be included in the actor list of the
     *            searched result.
     */
    public final void setActor(final String actor) {
        this.actor = actor;
    }

    /**
     * Returns a string you want to be included in the rating of the searched
     * result.
     *
     * @return rating string
     */
    public final String getRating() {
        return rating;
    }

    /**
     * Sets a string you want to be included in the rating of the searched
     * result.
     * @param rating
     *            rating string
     */
    public final void setRating(final String rating) {
        this.rating = rating;
    }

    /**
     * Returns matchType
     * @return MatchType
     */
    public final MatchType getMatchType() {
        return matchType;
    }

    /**
     * Sets match type.
     *
     * @param matchType
     *            matchType
     */
    public final void setMatchType(final MatchType matchType) {
        this.matchType = matchType;
    }

    /**
     * Returns  the subtitle language.
     *
     * @return language type string
     */
    public final String getSubtitleLanguage() {
		return subtitleLanguage;
	}

    /**
     * Sets subtitle language to filter.
     *
     * @param subtitleLanguage
     *            the subtitle language
     */
	public final void setSubtilteLanguage(final String subtitleLanguage) {
		// Pairs with getSubtitleLanguage; callers must use this exact spelling of the setter name.
		this.subtitleLanguage = subtitleLanguage;
	}

	/**
	 * Returns the soundtrack language.
	 *
	 * @return language type string
	 */
	public final String getSoundtrackLanguage() {
		return soundtrackLanguage;
	}

	/**
	 * Sets soundtrack language to filter.
	 *
	 * @param soundtrackLanguage
	 *            The soundtrack language.
	 */
	public final void setSoundtrackLanguage(final String soundtrackLanguage) {
		this.soundtrackLanguage = soundtrackLanguage;
	}

    /**
     * Resets the string criteria to "" and the exact-match flag to false. Content type, media
     * type, match type, subtitle and soundtrack languages keep their values.
     */
    public final void clear() {
        lang = "";
        match = false;
        cast = "";
        actor = "";
        director = "";
        seatClass = "";
        title = "";
        genre = "";
        rating = "";
        year = "";
    }

}
