package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

final class CategoryIdsFilter extends FilterBase {
    private List<String> categoryIds = new ArrayList<String>();
    /**
     * This field is separate from the private seat class in FilterBase. The override below writes
     * only here, and toParcelable replaces the base value with it.
     */
    private String mSeatClass;

    @Override
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = super.toParcelable();
        filter.setSeatClass(mSeatClass);
        if (categoryIds != null && categoryIds.size() > 0) {
            // Ids are joined with commas; for example ["a","b"] becomes "a,b". A null or empty
            // list leaves the category id unset. An empty first value adds no comma, so ["","b"]
            // gives "b".
            StringBuilder categories = new StringBuilder();
            for (String value : categoryIds) {
                categories.append((categories.length() > 0) ? "," : "");
                categories.append(value);
            }

            filter.setCategoryId(categories.toString());
        }
        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        if (mPagingOption != null) {
            filter.setStartOffset(mPagingOption.getStartOffset());
            filter.setPageSize(mPagingOption.getPageSize());
        }
        return filter;
    }

    @Override
    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }

    /**
     * Sets the Categories Identifiers that will be used in searching for Media Metadata.
     * 
     * @param categoryIds
     *            Categories Identifiers
     */
    public void setCategoryIds(List<String> categoryIds) {
        // Stored as a copy, so clear() leaves the caller's list alone. A null list is kept as an
        // empty list.
        this.categoryIds = (categoryIds != null) ? new ArrayList<String>(categoryIds) : new ArrayList<String>();
    }

    /**
     * Clear the values of all members for RequestCategoryIdsFilters
     */
    protected void clear() {
        super.clear();
        mSeatClass = "";
        categoryIds.clear();
    }
}
