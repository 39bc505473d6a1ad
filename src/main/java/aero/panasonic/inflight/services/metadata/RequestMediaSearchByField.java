/*
 * Runs a field-based media search and routes the parsed JSON reply to one of two listener
 * callbacks. A reply without a "result_info" key goes straight to
 * onMediaSearchByFieldResponseReceived. A reply with that key is sent to the advanced callback
 * when the listener implements AdvanceMediaSearchByFieldResponseListener, and otherwise to the
 * plain callback. Parse failures become ERROR_SERVER_ERROR, and the other overrides only delegate
 * to the base class.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMediaSearchByField
        extends RequestBase<FilterMediaSearchByField, MetadataV1.MediaSearchByFieldResponseListener> {

    public RequestMediaSearchByField(MetadataController mc,
                                     MetadataV1.MediaSearchByFieldResponseListener listener) {
        super(mc, RequestType.REQUEST_MEDIA_SEARCH_BY_FIELD, new FilterMediaSearchByField(), listener);
    }

    /**
     * Responses carrying "result_info" are dispatched according to the listener type.
     */
    @Override
    protected final void onMetadataSuccess(final Bundle b) {
        super.onMetadataSuccess(b);

        try {
            // For example, a body of {"result_info":{}} goes on to the listener-type checks below,
            // while a body of {} is posted straight to the plain callback.
            final JSONObject response = new JSONObject(getResponseString(b));
            if (!response.has("result_info")) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClientListener != null) {
                            mClientListener.onMediaSearchByFieldResponseReceived(response);
                        }
                    }
                });

                // Returning here keeps the reply from also reaching the listener-type dispatch
                // below, so it is delivered once.
                return;
            }

            // The order of these checks matters: a listener of both types gets only the advanced
            // callback. A listener of neither type gets nothing, and no error is raised.
            if (mClientListener instanceof MetadataV1.AdvanceMediaSearchByFieldResponseListener) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClientListener != null) {
                            ((MetadataV1.AdvanceMediaSearchByFieldResponseListener) mClientListener).onAdvanceMediaSearchByFieldResponseReceived(response);
                        }
                    }
                });
            } else if (mClientListener instanceof MetadataV1.MediaSearchByFieldResponseListener) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClientListener != null) {
                            ((MetadataV1.MediaSearchByFieldResponseListener) mClientListener).onMediaSearchByFieldResponseReceived(response);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // A body that is not valid JSON ends here before anything has been posted.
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
    public final FilterMediaSearchByField getFilter() {
        return super.getFilter();
    }
}
