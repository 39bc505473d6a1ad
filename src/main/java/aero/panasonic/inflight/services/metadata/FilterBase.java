/*
 * Shared state of the metadata filters. MetadataController stamps the frequent-flier tier and
 * flight identifiers onto each new filter, and request options add seat class, paging and
 * requested fields. Each subclass then turns this state into the MetadataFilterParcelable sent to
 * the data service through toParcelable.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.List;

/** State every metadata filter shares: flight, seat class, frequent-flier tier, paging and requested fields. */
public abstract class FilterBase {
    protected FlightIdentifierAttrs mFlightIdentifierAttrs;
    /**
     * Set either through setSeatClass or written directly by MetadataController from a request's
     * attrs.
     */
    protected String mSeatClass;
    protected String mFrequentFlierTier;
    protected PagingOption mPagingOption;
    /**
     * When filled by MetadataController, this is a fresh list copied from the caller's
     * selected-field set, so its order is the set's iteration order.
     */
    protected List<String> mRequestedFields;

    public abstract MetadataFilterParcelable toParcelable();

    public void setFlightIdentifierAttrs(FlightIdentifierAttrs flightIdentifierAttrs) {
        mFlightIdentifierAttrs = flightIdentifierAttrs;
    }

    public String getSeatClass() {
        return mSeatClass;
    }

    public void setSeatClass(String seatClass) {
        mSeatClass = seatClass;
    }

    public String getFrequentFlierTier() {
        return mFrequentFlierTier;
    }

    public void setFrequentFlierTier(String frequentFlierTier) {
        mFrequentFlierTier = frequentFlierTier;
    }

    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    public void setPagingOption(PagingOption pagingOption) {
        mPagingOption = pagingOption;
    }

    public List<String> getRequestedFields() {
        return mRequestedFields;
    }

    public void setRequestedFields(List<String> requestedFields) {
        mRequestedFields = requestedFields;
    }

    /** The items joined with sep, e.g. ["a","b"] and "," give "a,b". */
    protected static String join(List<String> items, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            // The separator is added only once the builder holds text, so an empty list yields "".
            // An empty first item adds nothing, so ["","b"] gives "b".
            if (sb.length() > 0) sb.append(sep);
            sb.append(s);
        }
        return sb.toString();
    }
}
