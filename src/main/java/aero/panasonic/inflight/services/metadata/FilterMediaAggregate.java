/*
 * Builds a MetadataFilterParcelable for a single media URI, adding the seat class, flight
 * identifier attributes, frequent flier tier and optional paging kept by FilterBase.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

public final class FilterMediaAggregate extends FilterBase {
    private String               mediaUri;

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        parcelable.setSeatClass(mSeatClass);
        parcelable.setMediaUri(mediaUri);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);
        // Without a paging option, the start offset and page size are not set on the parcelable.
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        return parcelable;
    }

    /**
     * Returns media URI.
     *
     * @return media uri
     */
    public final String getMediaUri() {
        return mediaUri;
    }

    /**
     * Sets media URI.
     *
     * @param mediaUri
     *            media URI.
     */
    public final void setMediaUri(final String mediaUri) {
        this.mediaUri = mediaUri;
    }

    /**
     * Resets only the media URI, to an empty string rather than null; the inherited seat class,
     * tier and paging stay as they are.
     */
    public final void clear() {
        mediaUri = "";
    }

}
