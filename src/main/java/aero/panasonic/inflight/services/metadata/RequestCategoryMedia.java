/*
 * Runs one asynchronous request for the media under a category. The controller reports completion
 * through onMetadataSuccess, which reads the JSON text referenced by the result Bundle and parses
 * it into a JSONArray. That array goes to onCategoryMediaReceived on the looper that was current
 * at executeAsync, or the main looper if that thread had none. Malformed JSON becomes
 * ERROR_SERVER_ERROR, which is posted the same way to onMetadataError.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Category media request handler
 */
public final class RequestCategoryMedia extends RequestBase<FilterCategoryMedia, MetadataV1.CategoryMediaResponseListener> {

    /**
     * RequestCategoryMedia constructor
     *
     * @param controller
     *            reference to the metadata controller
     * @param clientListener
     *            the listener to receive service callbacks
     */
    public RequestCategoryMedia(MetadataController controller, MetadataV1.CategoryMediaResponseListener clientListener) {
        // Each instance owns a fresh FilterCategoryMedia. Whatever is set on it is sent when the
        // controller builds the parcelable request.
        super(controller, RequestType.REQUEST_CATEGORY_MEDIA, new FilterCategoryMedia(), clientListener);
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
        // Marks the request finished before any parsing, so the flag is already clear even when
        // parsing then fails.
        super.onMetadataSuccess(data);

        try {
            final JSONArray mediaArray = new JSONArray(getResponseString(data));

            final RequestCategoryMedia owner = this;

            post(new Runnable() {
                @Override
                public final void run() {
                    // The listener is read at run time on the client thread and skipped if it was
                    // cleared.
                    if (owner.mClientListener != null) {
                        owner.mClientListener.onCategoryMediaReceived(mediaArray);
                    }
                }
            });
        }
        catch (JSONException e) {
            // Bad JSON goes to the listener as ERROR_SERVER_ERROR, posted like a normal result.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    @Override
    public final FilterCategoryMedia getFilter() {
        return super.getFilter();
    }

}
