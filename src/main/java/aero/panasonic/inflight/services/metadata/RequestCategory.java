/*
 * Runs one asynchronous category-list request. executeAsync, inherited from RequestBase, binds a
 * handler to the calling thread's looper and hands the request to MetadataController, which later
 * calls onMetadataSuccess with a result Bundle. The JSON is read from the file named under
 * "data_response", parsed into a JSONArray and posted to onCategoryReceived on that bound thread.
 * A parse failure is reported as ERROR_SERVER_ERROR.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Category request handler
 */
public final class RequestCategory extends RequestBase<FilterCategory, MetadataV1.CategoryResponseListener> {

    /**
     * RequestCategory constructor
     *
     * @param controller
     *            reference to the metadata controller
     * @param clientListener
     *            the listener to receive service callbacks
     */
    public RequestCategory(MetadataController controller, MetadataV1.CategoryResponseListener clientListener) {
        // Each request gets its own empty FilterCategory. toParcelable reads it when the request
        // is sent, so changes made through getFilter must come before executeAsync.
        super(controller, RequestType.REQUEST_CATEGORY, new FilterCategory(), clientListener);
    }

    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    protected final void onMetadataSuccess(final Bundle data) {
        // Clears the in-progress flag first, so a later cancel does not report this finished
        // request to the controller.
        super.onMetadataSuccess(data);

        try {
            // Parsing runs on the thread that delivered the result; only the listener call is
            // moved to the client handler.
            final JSONArray categories = new JSONArray(getResponseString(data));

            final RequestCategory owner = this;

            post(new Runnable() {
                @Override
                public final void run() {
                    // Checked when the runnable runs rather than when it is posted, because
                    // mClientListener can be set to null in between.
                    if (owner.mClientListener != null) {
                        owner.mClientListener.onCategoryReceived(categories);
                    }
                }
            });
        }
        catch (JSONException e) {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * Narrows the return type and makes the accessor public.
     */
    @Override
    public final FilterCategory getFilter() {
        return super.getFilter();
    }

}
