/*
 * Runs one asynchronous request for the child media of an aggregate item. After executeAsync the
 * controller tracks the request and calls onMetadataSuccess with a Bundle. The JSON referenced by
 * that Bundle is parsed into a JSONArray and posted to onMediaAggregateReceived on the handler
 * recorded at execution. If parsing throws, ERROR_SERVER_ERROR is posted through onMetadataError
 * instead.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Media aggregate request handler
 */
public final class RequestMediaAggregate extends RequestBase<FilterMediaAggregate, MetadataV1.MediaAggregateResponseListener> {

    public RequestMediaAggregate(MetadataController controller, MetadataV1.MediaAggregateResponseListener clientListener) {
        // Starts with an empty FilterMediaAggregate that toParcelable serializes.
        super(controller, RequestType.REQUEST_MEDIA_AGGREGATE, new FilterMediaAggregate(), clientListener);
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
        // Resets the in-progress flag so a later executeAsync starts fresh instead of canceling
        // first.
        super.onMetadataSuccess(data);

        try {
            final JSONArray aggregates = new JSONArray(getResponseString(data));

            final RequestMediaAggregate owner = this;

            post(new Runnable() {
                @Override
                public final void run() {
                    if (owner.mClientListener != null) {
                        // Checks for null at delivery time, since the listener can be cleared
                        // after posting.
                        owner.mClientListener.onMediaAggregateReceived(aggregates);
                    }
                }
            });
        }
        catch (JSONException e) {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    @Override
    public final FilterMediaAggregate getFilter() {
        return super.getFilter();
    }

}
