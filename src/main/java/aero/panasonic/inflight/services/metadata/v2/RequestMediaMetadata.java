/*
 * Fetches one media item's metadata. The reply is parsed as a single JSON object into a MediaItem
 * using the filter's language, and the item is posted to the client listener's
 * onMediaItemReceived; malformed JSON becomes ERROR_BAD_RESPONSE. executeAsync and cancel only
 * forward to Request.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestMediaMetadata
        extends Request<MediaMetadataFilter, Metadata.OnMediaItemReceivedListener> {
    public RequestMediaMetadata(MetadataController controller,
                         Metadata.OnMediaItemReceivedListener listener) {
        super(controller, RequestType.REQUEST_MEDIA_METADATA, new MediaMetadataFilter(), listener);
    }

    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);
        try {
            JSONObject response = new JSONObject(getResponseString(bundle));
            final String language = getFilter().getLanguage();
            // The language is read from the filter when the response arrives, so a language set
            // after execution still applies to the item.
            final MediaItem mediaItem = new MediaItem(response, language);

            post(new Runnable() {
                @Override
                public void run() {
                    if (getClientListener() != null) {
                        // Passing this request lets a listener shared by several requests tell
                        // which one answered.
                        getClientListener().onMediaItemReceived(mediaItem, RequestMediaMetadata.this);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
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
}
