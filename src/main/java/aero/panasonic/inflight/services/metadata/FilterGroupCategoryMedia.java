package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Category filter over a list of ids. No flight identifier attributes are sent, unlike the other
 * filters.
 */
public final class FilterGroupCategoryMedia extends FilterBase {
    private List<String>           categoryIds = new ArrayList<String>();
    /**
     * Shadows the seat class in FilterBase. The overridden accessors below read and write this
     * field, and toParcelable sends this one.
     */
    private String mSeatClass;
    FilterGroupCategoryMedia() {

    }

    @Override
    public final MetadataFilterParcelable toParcelable() {
        MetadataFilterParcelable parcelable = new MetadataFilterParcelable();
        parcelable.setSeatClass(mSeatClass);
        // A null or empty list leaves the category id unset. Otherwise ids are joined with commas,
        // e.g. ["7","9"] gives "7,9".
        if (categoryIds != null && categoryIds.size() > 0) {
            parcelable.setCategoryId(joinCategoryIds());
        }
        // Read through the inherited getter, not this class's fields.
        parcelable.setFrequentFlierTier(super.getFrequentFlierTier());
        if (mPagingOption != null) {
            parcelable.setStartOffset(mPagingOption.getStartOffset());
            parcelable.setPageSize(mPagingOption.getPageSize());
        }

        return parcelable;
    }

    /**
     * Same rule as the separator in FilterCategoryMedia: a comma goes only after non-empty output,
     * so leading empty ids vanish.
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
     * Gets current seat class.
     * @return  current seat class.
     */
    @Override
    public final String getSeatClass() {
        return mSeatClass;
    }

    /**
     * Sets current seat class.
     * @param mSeatClass The current seat class.
     */
    @Override
    public final void setSeatClass(String mSeatClass) {
        this.mSeatClass = mSeatClass;
    }

    /**
     * Gets category IDs
     * @return  category IDs
     */
    public final List<String> getCategoryIds() {
        return categoryIds;
    }

    /**
     * Sets category IDs
     * Specify List of strings.
     * @param categoryIds
     *  The IDs of required categories
     */
    public final void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
