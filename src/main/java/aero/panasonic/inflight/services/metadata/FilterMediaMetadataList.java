package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata filter for several media URIs, which are sent both as a list and as one comma-joined
 * string.
 */
public final class FilterMediaMetadataList extends FilterBase {
    /**
     * Must stay non-null. toParcelable calls isEmpty() on it, and an empty value means no language
     * is sent.
     */
    private String                       lang            = "";

    private List<String>           mediaUris;
    private List<String>           parentMediaUris;


    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        // Both forms are filled: e.g. ["a","b"] gives "a,b" plus the list itself. A null list
        // gives "" here and null for the list form.
        parcelable.setMediaUri(joinWithComma(mediaUris));
        parcelable.setMediaUriList(mediaUris);
        parcelable.setParentMediaUriList(parentMediaUris);
        parcelable.setParentMediaUri(joinWithComma(parentMediaUris));
        parcelable.setSeatClass(mSeatClass);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);

        // An empty string skips setLang, so the parcelable keeps whatever default it has for the
        // language.
        if (!lang.isEmpty()) {
            parcelable.setLang(lang);
        }
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        // Requested fields are comma-joined and sent only when the collection is non-null and
        // non-empty.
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
     * Joins the list entries with commas.
     *
     * @return joined string, empty if the list is null or empty
     */
    private static String joinWithComma(final List<String> lst) {
        // Joins with commas, e.g. ["x","y","z"] gives "x,y,z". A null or empty list gives "".
        String result = "";
        boolean isFirst = true;
        if (lst != null && !lst.isEmpty()) {
            for (String uri : lst) {
                if (false == isFirst) {
                    result += ",";
                }
                result += uri;
                isFirst = false;
            }
        }
        return result;
    }

    /**
     * Sets media URI you want to get.
     *
     * @param mediaUris
     *            media URI array
     */
    public final void setMediaUris(final List<String> mediaUris) {
        this.mediaUris = mediaUris;
    }

    /**
     * Sets the parent media URI.
     *
     * @param parentMediaUris A parent media URI
     */
    public final void setParentMediaUris(List<String> parentMediaUris) {
        this.parentMediaUris = parentMediaUris;
    }

    /**
     * clears internal media URIs list.
     */
    public final void clear() {
        // Replaces the list with a new empty one, so a list passed in earlier is not modified.
        // Parent URIs and lang are left as they are.
        mediaUris = new ArrayList<String>();
    }

    final List<String> getMediaUris() {
        return mediaUris;
    }

}
