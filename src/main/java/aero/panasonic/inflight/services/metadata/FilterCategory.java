/*
 * Holds a root category and turns it, together with the seat class, flight identifier attributes,
 * frequent flier tier and paging kept by FilterBase, into a MetadataFilterParcelable for a
 * metadata request.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

public final class FilterCategory extends FilterBase {
    private String rootCategory;

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);

        parcelable.setSeatClass(mSeatClass);
        parcelable.setRootCategory(rootCategory);
        parcelable.setFrequentFlierTier(mFrequentFlierTier);
        // Paging is optional: with no paging option, the start offset and page size stay as a new
        // parcelable has them.
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        return parcelable;
    }

    protected final String getRootCategory() {
        return rootCategory;
    }

    protected final void setRootCategory(String rootCategory) {
        this.rootCategory = rootCategory;
    }
}
