/*
 * Holds the criteria for a field-based media search as mutable fields, mostly read and written
 * through plain getters and setters. Nothing is validated, so any value, including null, is stored
 * as given. The matchType field is written by two setters, setMatch and setMatchType, so whichever
 * is called last decides its value.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;
import aero.panasonic.inflight.services.common.v2.PagingOption;

public final class SearchFieldAttrs {
    /**
     * These fields start null, except actor, which the constructor sets to an empty string.
     */
    private String lang, seatClass, title, genre, year, cast, director, actor, rating;
    /**
     * A null value means no match type is set; setMatch(false) also puts it back to null.
     */
    private MatchType matchType;
    private MediaType mediaType;
    private String contentType;
    private PagingOption mPagingOption;

    private String soundtrackLanguage;
    private String subtitleLanguage;

    public SearchFieldAttrs() {
        actor = "";
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * This returns true only for EXACT_MATCH, so any other MatchType set through setMatchType
     * reads as false here.
     */
    public boolean getMatch() {
        return matchType == MatchType.EXACT_MATCH;
    }

    public void setMatch(boolean match) {
        // Passing false clears the field rather than choosing another type, so setMatchType with
        // any value followed by setMatch(false) leaves null.
        matchType = match ? MatchType.EXACT_MATCH : null;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    public void setPagingOption(PagingOption option) {
        mPagingOption = option;
    }

    public MatchType getMatchType() {
        return matchType;
    }

    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /**
     * This is the only setter that writes subtitleLanguage, and getSubtitleLanguage reads it back.
     */
    public void setSubtilteLanguage(String language) {
        this.subtitleLanguage = language;
    }

    public String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    public void setSoundtrackLanguage(String language) {
        this.soundtrackLanguage = language;
    }

    @Override
    public String toString() {
        // Only three fields are printed, so two searches that differ only in title produce the
        // same string. For example, with contentType "movie" and the rest null, it prints
        // "mediaType=null; contentType=movie; year=null".
        return "mediaType=" + mediaType + "; " +
               "contentType=" + contentType + "; " +
               "year=" + year;
    }
}
