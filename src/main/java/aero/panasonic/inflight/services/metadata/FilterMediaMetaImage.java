/*
 * Builds a MetadataFilterParcelable for one media URI, carrying only the flight identifier
 * attributes and frequent flier tier from FilterBase.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

public final class FilterMediaMetaImage extends FilterBase {
    private String               mediaUri;

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();
        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        // No seat class or paging is copied here, so any set on this filter is not sent with the
        // parcelable.
        parcelable.setMediaUri(mediaUri);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);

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
     * Empties the media URI; the flight identifier and tier are kept.
     */
    public final void clear() {
        mediaUri = "";
    }

}
