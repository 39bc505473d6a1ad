package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of request for media metadata list by media uri's.
 * The request fails with a bad request error when no media uri's are set.
 */
public final class RequestMediaMetadataList
        extends Request<MediaMetadataListFilter, Metadata.OnMediaItemListReceivedListener> {
    /**
     * Create request for media metadata reading
     * @param controller is controller through which request is created
     * @param listener is callback for events notification
     * @see MetadataController
     * @see Metadata.OnMediaItemListReceivedListener
     */
    public RequestMediaMetadataList(MetadataController controller,
                                    Metadata.OnMediaItemListReceivedListener listener) {
        super(controller, RequestType.REQUEST_MEDIA_METADATA_LIST, new MediaMetadataListFilter(),
                listener);
    }

    /**
     * @see Request#onMetadataSuccess(Bundle)
     */
    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);
        try {
            Log.v(TAG, "onMetadataSuccess():" + getResponseString(bundle));
            JSONObject response = new JSONObject(getResponseString(bundle));
            final String language = getFilter().getLanguage();
            final List<MediaItem> mediaItems = MetadataParser.
                    parseMediaItems(response.getJSONArray("data"), language);

            post(new Runnable() {
                @Override
                public void run() {
                    if (getClientListener() != null) {
                        getClientListener().onMediaItemListReceived(mediaItems,
                                RequestMediaMetadataList.this);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
        }
    }

    /**
     * @see Request#executeAsync()
     */
    @Override
    public final void executeAsync() {
        if (getFilter().getMediaUris() == null || getFilter().getMediaUris().isEmpty()) {
            super.executeAsyncBadRequest();
            onMetadataError(Metadata.Error.ERROR_BAD_REQUEST);
            return;
        }
        super.executeAsync();
    }

    /**
     * @see Request#cancel()
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * The variable is used as identifier key for all messages in log entries
     */
    private static final String TAG = RequestMediaMetadataList.class.getSimpleName();
}
