package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;

import java.util.Set;

/**
 * class containing the MediaItem Request Attributes.
 */
public final class MediaItemRequestAttrs {

    /**
     * seat class.
     */
    String mSeatClass;

    /**
     * selectedFields.
     */
    private Set<String> selectedFields;

    /**
     * paging option.
     */
    private PagingOption mPagingOption;

    /**
     * gets the paging option.
     * @return PagingOption.
     */
    public PagingOption getPagingOption() {
        return mPagingOption;
    }

    /**
     * sets the Paging option.
     * @param pagingOption paging option.
     */
    public void setPagingOption(PagingOption pagingOption) {
        // Null is accepted and stored.
        this.mPagingOption = pagingOption;
    }

    /**
     * gets the selected fields.
     * @return selected fields.
     */
    public Set<String> getSelectedFields() {
        return selectedFields;
    }

    /**
     * sets the selected fields.
     * @param selectedFields to be set.
     */
    public void setSelectedFields(Set<String> selectedFields) {
        // The set is stored by reference, so later changes to the caller's set show through here.
        this.selectedFields = selectedFields;
    }

    /**
     * sets the Seat Class.
     * @param seatClass to be set.
     */
    public void setSeatClass(String seatClass) {
        // There is no getter, so code in this package reads mSeatClass directly.
        this.mSeatClass = seatClass;
    }

}
