/*
 * Builds the metadata filter parcelable for a request scoped to category identifiers, layering
 * this filter's seat class, category ID and paging onto the base fields that
 * FilterBase.toParcelable fills in.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

final class CategoryIdFilter extends FilterBase {
    private List<String> categoryIds = new ArrayList<String>();
    private String categoryId;
    private String mSeatClass;

    @Override
    public MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable filter = super.toParcelable();
        // Written after the base call, so the seat class stored through this class's override
        // replaces the base value.
        filter.setSeatClass(mSeatClass);
        // A non-empty single ID takes precedence; otherwise a non-empty list is joined with
        // commas, e.g. ["a", "b"] becomes "a,b".
        if (categoryId != null && !categoryId.isEmpty()) {
            filter.setCategoryId(categoryId);
        } else if (categoryIds != null && categoryIds.size() > 0) {
            StringBuilder categories = new StringBuilder();
            for (String value : categoryIds) {
                categories.append((categories.length() > 0) ? "," : "");
                categories.append(value);
            }
            filter.setCategoryId(categories.toString());
        }
        filter.setFrequentFlierTier(super.getFrequentFlierTier());
        // Offset and page size are set only when a paging option exists.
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
     * Sets the Category Identifier that will be used in searching for Media in the category.
     * 
     * @param categoryId category identifier
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Clear the values of all members for RequestCategoryIdFilters
     */
    protected void clear() {
        super.clear();
        // Empty strings rather than null, so after clearing, the categoryId branch in toParcelable
        // is skipped.
        mSeatClass = "";
        categoryId = "";
    }
}
