package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Multiple category media request handler
 */
public final class RequestGroupCategoryMedia extends RequestBase<FilterGroupCategoryMedia, MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener> {

    /**
     * RequestGroupCategoryMedia constructor
     *
     * @param controller
     *            reference to the metadata controller
     * @param clientListener
     *            the listener to receive service callbacks
     */
    public RequestGroupCategoryMedia(MetadataController controller, MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener clientListener) {
        // Each request gets its own new filter, which setSeatClass and setCategoryIds then write
        // into.
        super(controller, RequestType.REQUEST_GROUP_CATEGORY_MEDIA, new FilterGroupCategoryMedia(), clientListener);
    }

    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    @Override
    public final void cancel() {
        // The base method is protected. The override widens it to public so clients can cancel.
        super.cancel();
    }

    @Override
    protected final void onMetadataSuccess(final Bundle data) {
        super.onMetadataSuccess(data);

        try {
            final JSONArray items = new JSONArray(getResponseString(data));

            final RequestGroupCategoryMedia owner = this;

            post(new Runnable() {
                @Override
                public final void run() {
                    if (owner.mClientListener != null) {
                        // Results go to onCategoryMediaItemListReceived. The inherited
                        // onCategoryMediaReceived is never called by this request.
                        owner.mClientListener.onCategoryMediaItemListReceived(items);
                    }
                }
            });
        }
        catch (JSONException e) {
            // Unlike the other request types, a parse failure here is reported as
            // ERROR_REQUIRED_FIELD_MISSING, not ERROR_SERVER_ERROR.
            onMetadataError(MetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING);
        }
    }

    /**
     * Set the seat class of the request filter
     *
     * @param seatClass
     *            the seat class
     */
    public final void setSeatClass(final String seatClass) {
        // This writes into the filter that toParcelable later converts. The string is not checked
        // against the SeatClass constants.
        mFilter.setSeatClass(seatClass);
    }

    /**
     * Set the category ids of the request filter
     *
     * @param categoryIds
     *            the list of category ids
     */
    public final void setCategoryIds(final List<String> categoryIds) {
        mFilter.setCategoryIds(categoryIds);
    }

    @Override
    public final FilterGroupCategoryMedia getFilter() {
        return super.getFilter();
    }

}
