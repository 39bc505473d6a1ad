/*
 * Parses the reply to a single media metadata request as a JSON object and hands it to the client
 * listener through a posted Runnable. A body that fails to parse becomes ERROR_SERVER_ERROR
 * instead. The base class does the sending, cancelling and reply routing; the overrides here only
 * delegate and narrow the filter type.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMediaMetadata
        extends RequestBase<FilterMediaMetadata, MetadataV1.MediaMetadataResponseListener> {

    public RequestMediaMetadata(MetadataController mc,
                                MetadataV1.MediaMetadataResponseListener listener) {
        super(mc, RequestType.REQUEST_MEDIA_METADATA, new FilterMediaMetadata(), listener);
    }

    @Override
    protected final void onMetadataSuccess(final Bundle b) {
        super.onMetadataSuccess(b);
        try {
            // Parsing happens before anything is posted, so the listener only ever receives a
            // fully built object, and a malformed body never reaches it.
            final JSONObject metadata = new JSONObject(getResponseString(b));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener.onMediaMetadataReceived(metadata);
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
    public final FilterMediaMetadata getFilter() {
        return super.getFilter();
    }
}
