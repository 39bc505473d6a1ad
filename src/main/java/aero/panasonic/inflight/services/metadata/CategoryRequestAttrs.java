/*
 * Caller-set options for a category request. MetadataController copies paging and selected fields
 * into the category filter, and writes the package-private seat class straight into the filter
 * only when it is non-null. Nothing here checks the values.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;

import java.util.Set;

/** Options of an advanced metadata Category request: seat class, paging and the fields wanted. */
public final class CategoryRequestAttrs {
    String mSeatClass;
    /**
     * The set is copied into a list when the request is built, so later edits to it do not affect
     * that request.
     */
    private Set<String> selectedFields;
    private PagingOption mPagingOption;

    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    public void setPagingOption(PagingOption pagingOption) {
        this.mPagingOption = pagingOption;
    }

    public Set<String> getSelectedFields() {
        return selectedFields;
    }

    public void setSelectedFields(Set<String> selectedFields) {
        this.selectedFields = selectedFields;
    }

    public void setSeatClass(String seatClass) {
        this.mSeatClass = seatClass;
    }
}
