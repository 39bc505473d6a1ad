package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for one or more categories. A single category id takes precedence over the id list.
 */
public final class FilterCategoryMedia extends FilterBase {
    private String                       categoryId;
    private List<String>           categoryIds = new ArrayList<String>();

    FilterCategoryMedia() {

    }

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();

        parcelable.setFlightIdentifierAttrs(mFlightIdentifierAttrs);
        parcelable.setSeatClass(mSeatClass);
        // A non-empty categoryId wins, and the list is then ignored. The list is joined only when
        // categoryId is null or empty; with neither set, no category id is sent.
        if (categoryId != null && !categoryId.isEmpty()) {
            parcelable.setCategoryId(categoryId);
        } else if (categoryIds != null && categoryIds.size() > 0) {
            parcelable.setCategoryId(joinCategoryIds());
        }
        parcelable.setFrequentFlierTier(mFrequentFlierTier);
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        return parcelable;
    }

    /**
     * Joins ids with commas, e.g. ["10","20","30"] gives "10,20,30". The comma test uses the
     * builder length, so leading empty ids add nothing: ["","b"] gives "b".
     */
    private String joinCategoryIds() {
        final StringBuilder sb = new StringBuilder();
        for (String id : categoryIds) {
            sb.append((sb.length() > 0) ? "," : "");
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * Returns the ID of the category.
     *
     * @return category id
     */
    public final String getCategoryId() {
        return categoryId;
    }

    /**
     * Sets the ID of the category for filtering.
     *
     * @param categoryId
     *            category id
     */
    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Sets category IDs
     * Specify List of strings.
     * @param categoryIds
     *  The IDs of required categories
     */
    public final void setCategoryIds(List<String> categoryIds) {
        // Keeps the caller's list, so later edits to it change what is sent. A null list is
        // allowed, because toParcelable checks for null.
        this.categoryIds = categoryIds;
    }

    /**
     * Gets category IDs
     * @return  category IDs
     */
    public final List<String> getCategoryIds() {
        return categoryIds;
    }
}
