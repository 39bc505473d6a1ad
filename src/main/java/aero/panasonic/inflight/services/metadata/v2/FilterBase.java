package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Shared state for metadata request filters. Subclasses call toParcelable here first, then
 * overwrite or add their own values.
 */
abstract class FilterBase {

    protected PagingOption mPagingOption;
    private String mFrequentFlierTier;
    private String language;
    private String mSeatClass;
    protected FlightIdentifierAttrs mFlightIdentifierAttrs = null;
    /**
     * Starts as an empty set, so join sends "" when no fields are requested.
     */
    protected Set<String> mRequestedFields = new HashSet<String>();

    /**
     * Gets the Metadata filter parcelable that will be used during the web service call.
     * @return filter parcelable
     */
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = new MetadataFilterParcelable();
        // Field order follows the set's iteration order, which for a HashSet is not defined.
        filter.setRequestedFields(join(mRequestedFields, ","));
        filter.setLang(language);
        // Subclasses that keep their own seat class overwrite this value after the call.
        filter.setSeatClass(mSeatClass);
        filter.setFrequentFlierTier(mFrequentFlierTier);

        return filter;
    }

    /**
     * Used to set the Flight Identifier context.
     * @param flightIdentifierAttris attributes used for identifying a flight to ground service
     */
    public void setFlightIdentifierAttris(FlightIdentifierAttrs flightIdentifierAttris) {
        this.mFlightIdentifierAttrs = flightIdentifierAttris;
    }

    /**
     * Set language used for translation in RequestMetadata calls.
     *
     * @param lang should be a valid language code for the MetaData service
     */
    public void setLanguage(String lang) {
        this.language = lang;
    }

    /**
     * Get language used for translation in RequestMetadata calls.
     * @return Language to be used for translation in RequestMetadata calls
     */
    public String getLanguage() {
        return this.language;
    }

    /**
     * Set SeatClass used for RequestMetadata calls.
     * @param seatClass should be a valid seat class
     */
    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }

    /**
     * Sets frequent flyer value that will be used in searching for filtered Metadata.
     * @param frequentFlierTier frequent flyer tier
     */
    public void setFrequentFlierTier(String frequentFlierTier) {
        this.mFrequentFlierTier = frequentFlierTier;
    }

    /**
     * Get the frequent flyer tier used in searching for filtered Metadata.
     * @return frequent flyer tier
     */
    public String getFrequentFlierTier() {
        return mFrequentFlierTier;
    }

    /**
     * Get the fields that are currently configured to be returned from module
     * @return set of requested fields
     */
    public Set<String> getRequestedFields() {
        return mRequestedFields;
    }

    public void setRequestedFields(Set<String> requestedFields) {
        // Stored without copying, so clear() empties the caller's set. After a null set, join
        // yields "" but clear() throws.
        this.mRequestedFields = requestedFields;
    }

    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    public void setPagingOption(PagingOption pagingOption) {
        this.mPagingOption = pagingOption;
    }

    /**
     * Clear the values of all members in FilterBase along with the subclass members
     */
    protected void clear() {
        // Strings are reset to "", not null. The paging option and flight identifier are kept.
        this.language = "";
        this.mSeatClass = "";
        this.mRequestedFields.clear();
        this.mFrequentFlierTier = "";
    }

    /**
     * Joins with the delimiter between items; for example {"a","b"} with "," gives "a,b" or "b,a".
     * An empty set and a null set both give "".
     */
    protected String join(Set<String> collection, String delimiter) {
        StringBuilder builder = null;

        if (collection != null) {
            builder = new StringBuilder();
            Iterator<?> iter = collection.iterator();
            if (iter.hasNext()) {
                builder.append(iter.next());
            }
            while (iter.hasNext()) {
                builder.append(delimiter);
                builder.append(iter.next());
            }
        }

        return (builder == null) ? "" : builder.toString();
    }
}
