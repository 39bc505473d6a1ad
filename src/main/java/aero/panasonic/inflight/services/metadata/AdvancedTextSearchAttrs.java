package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;

/**
 * Plain holder of text search options. Every field starts as null, and no setter checks its
 * argument, so an option never set reads back as null.
 */
public final class AdvancedTextSearchAttrs {
    private PagingOption   mPagingOption;

    private String         lang;
    private MatchType      match;
    private MediaType      mediaType;
    private String         seatClass;
    private String         searchText;
    private String         subtitleLanguage;
    private String         soundtrackLanguage;

    /**
     * Returns which language.
     *
     * @return language type string
     */
    public final String getLang() {
        return lang;
    }

    /**
     * Sets language type to search.
     *
     * @param lang
     *            language type
     */
    public final void setLang(final String lang) {
        this.lang = lang;
    }

    /**
     * Returns MatchType.
     *
     * @return MatchType
     */
    public final MatchType getMatch() {
        return match;
    }

    /**
     * Sets MatchType to search.
     *
     * @param match
     *            MatchType
     */
    public final void setMatch(final MatchType match) {
        this.match = match;
    }

    /**
     * Returns MediaType.
     *
     * @return MediaType
     */
    public final MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Sets the media type for searching.
     *
     * @param mediaType
     *            movie or tv or album
     */
    public final void setMediaType(final MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns seat class type.
     *
     * @return seat class type
     */
    public final String getSeatClass() {
        return seatClass;
    }

    /**
     * Sets seat class type.
     *
     * @param seatClass
     *            seat class type
     */
    public final void setSeatClass(final String seatClass) {
        this.seatClass = seatClass;
    }

    /**
     * Returns a string to be included in the searched result.
     *
     * @return searched string
     */
    public final String getSearchText() {
        return searchText;
    }

    /**
     * Sets a string to search.
     *
     * @param searchText
     *            A string you want to be included in the searched result
     */
    public final void setSearchText(final String searchText) {
        this.searchText = searchText;
    }

    /**
     * Returns paging option.
     *
     * @return paging option
     */
    public final PagingOption getPagingOption() {
        return mPagingOption;
    }

    /**
     * Sets paging option for customized searching.
     *
     * @param mPagingOption
     *            instance for paging.
     */
    public final void setPagingOption(final PagingOption mPagingOption) {
        // Keeps the caller's PagingOption instance itself, so later changes made to that object
        // show through this getter.
        this.mPagingOption = mPagingOption;
    }

    /**
     * Returns the subtitle language
     *
     * @return language type string
     */
    public final String getSubtitleLanguage() {
		// Pairs with the setter setSubtilteLanguage; callers must use that exact spelling, since
		// no setter named setSubtitleLanguage exists here.
		return subtitleLanguage;
	}

    /**
     * Sets the subtitle language for filtering.
     *
     * @param subtitleLanguage
     *            The subtitle language
     */
	public final void setSubtilteLanguage(final String subtitleLanguage) {
		// Stores the value unchecked; null and empty strings are kept as given.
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
	 * Sets the soundtrack language for filtering.
	 *
	 * @param soundtrackLanguage
	 *            the soundtrack language
	 */
	public final void setSoundtrackLanguage(final String soundtrackLanguage) {
		// Like the other setters, this stores the value as given, with no check or trimming.
		this.soundtrackLanguage = soundtrackLanguage;
	}
}
