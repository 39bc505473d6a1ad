/*
 * Builds a request from a filter carrying one media uri and hands the parsed media list to the
 * client listener. The constructor binds a fresh MediaAggregateFilter, setMediaUri fills it before
 * executeAsync runs, and onMetadataSuccess parses the reply with the filter's language, then
 * either posts the list or reports ERROR_BAD_RESPONSE.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class RequestMediaAggregate
        extends Request<MediaAggregateFilter, Metadata.OnMediaItemListReceivedListener> {
    public RequestMediaAggregate(MetadataController controller,
                          Metadata.OnMediaItemListReceivedListener listener) {
        super(controller, RequestType.REQUEST_MEDIA_AGGREGATE, new MediaAggregateFilter(),
                listener);
    }
    /**
     * Sets the media uri for the request.
     * @param mediaUri is media uri String.
     */
    public final void setMediaUri(final String mediaUri) {
        getFilter().setMediaUri(mediaUri);
    }

    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);
        try {
            // The body must be a bare JSON array, not an object wrapping a "data" array; any other
            // shape throws JSONException and ends in ERROR_BAD_RESPONSE.
            final List<MediaItem> mediaItems = MetadataParser.
                    parseMediaItems(new JSONArray(getResponseString(bundle)),
                            getFilter().getLanguage());

            post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted runnable runs, not when parsing ends,
                    // so a listener that is null by then simply drops the list.
                    if (getClientListener() != null) {
                        getClientListener().onMediaItemListReceived(mediaItems,
                                RequestMediaAggregate.this);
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
