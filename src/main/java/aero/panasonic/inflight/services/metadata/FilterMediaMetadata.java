/*
 * Wraps one media URI in a MetadataFilterParcelable together with the flight identifier
 * attributes, seat class, frequent flier tier and optional paging held by FilterBase, for a
 * metadata lookup on that item.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

public final class FilterMediaMetadata extends FilterBase {

    private String               mediaUri;

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        parcelable.setMediaUri(mediaUri);
        parcelable.setSeatClass(mSeatClass);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);
        // Paging fields are set only when a paging option exists.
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
     * Sets the media URI to an empty string, not null; all other settings stay.
     */
    public final void clear() {
        mediaUri = "";
    }

}
