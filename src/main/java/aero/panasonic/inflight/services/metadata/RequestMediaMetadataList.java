/*
 * Requests metadata for a list of media items named by the filter's media URIs and delivers the
 * parsed JSON reply to the client listener. executeAsync checks the URIs first, so a null or empty
 * list never reaches the base class's request path. On success the body is logged, parsed and
 * posted to the listener, and a parse failure becomes ERROR_SERVER_ERROR.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMediaMetadataList
        extends RequestBase<FilterMediaMetadataList, MetadataV1.MediaMetadataListResponseListener> {

    private static final String TAG = RequestMediaMetadataList.class.getSimpleName();

    public RequestMediaMetadataList(MetadataController mc, MetadataV1.MediaMetadataListResponseListener listener) {
        super(mc, RequestType.REQUEST_MEDIA_METADATA_LIST, new FilterMediaMetadataList(), listener);
    }

    @Override
    protected final void onMetadataSuccess(final Bundle b) {
        super.onMetadataSuccess(b);
        try {
            // The response string is read from the bundle twice, once for this verbose log and
            // once for parsing below.
            Log.v(TAG, "onMetadataSuccess():" + getResponseString(b));
            final JSONObject metadata = new JSONObject(getResponseString(b));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener.onMediaMetadataListReceived(metadata);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * Fails with a missing-field error when no media URIs are set on the filter.
     */
    @Override
    public final void executeAsync() {
        if (getFilter().getMediaUris() != null && !getFilter().getMediaUris().isEmpty()) {
            super.executeAsync();
        } else {
            // The base executeAsync is skipped on this path, so ensureClientHandler is called
            // directly before the error is raised.
            super.ensureClientHandler();
            onMetadataError(MetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final FilterMediaMetadataList getFilter() {
        return super.getFilter();
    }
}
