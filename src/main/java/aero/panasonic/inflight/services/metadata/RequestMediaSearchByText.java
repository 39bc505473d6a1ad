/*
 * Sends a free-text media search and hands the reply, parsed as a JSON object, to the listener's
 * onMediaSearchResponseReceived through a posted Runnable. A body that fails to parse is reported
 * as ERROR_SERVER_ERROR instead. The reply's contents are never inspected, so every parsed reply
 * goes to the same callback. The other overrides only delegate and narrow the filter type.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMediaSearchByText
        extends RequestBase<FilterMediaSearchByText, MetadataV1.MediaSearchResponseListener> {

    public RequestMediaSearchByText(MetadataController mc, MetadataV1.MediaSearchResponseListener listener) {
        super(mc, RequestType.REQUEST_MEDIA_SEARCH, new FilterMediaSearchByText(), listener);
    }

    @Override
    protected final void onMetadataSuccess(final Bundle b) {
        super.onMetadataSuccess(b);
        try {
            final JSONObject response = new JSONObject(getResponseString(b));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener.onMediaSearchResponseReceived(response);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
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
    public final FilterMediaSearchByText getFilter() {
        return super.getFilter();
    }
}
