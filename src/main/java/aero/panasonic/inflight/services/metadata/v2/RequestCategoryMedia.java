package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementation of request for category media.
 * <br/>
 * <h3>Returned data:</h3>
 * <ul>
 * A list of media, as specified in {@link MediaItem}
 * </ul>
 */
public final class RequestCategoryMedia
        extends Request<CategoryMediaFilter, Metadata.OnMediaItemListReceivedListener> {
    /**
     * Constructor with controller assigned to request
     * @param controller is Metadata Controller for which request is initialized
     * @param listener is request listener (classes that implements {@see Metadata.OnMediaItemListReceivedListener}
     */
    public RequestCategoryMedia(final MetadataController controller,
                         final Metadata.OnMediaItemListReceivedListener listener) {
        super(controller, RequestType.REQUEST_CATEGORY_MEDIA, new CategoryMediaFilter(), listener);
    }

    /**
     * Set category id for request
     * @param categoryId is category id
     */
    public final void setCategoryId(final String categoryId) {
        getFilter().setCategoryId(categoryId);
    }

    /**
     * Implementation of response processing for RequestCategoryMedia request.
     * Parses the response array of media item objects. Each object is
     * parsed into {@link MediaItem}
     * @param bundle is data response bundle from request controller
     */
    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);

        try {
            final List<MediaItem> mediaItems = MetadataParser.parseMediaItems(new
                    JSONArray(getResponseString(bundle)), getFilter().getLanguage());

            post(new Runnable() {
                @Override
                public void run() {
                    if (getClientListener() != null) {
                        getClientListener().onMediaItemListReceived(mediaItems,
                                RequestCategoryMedia.this);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
        }
    }

    /**
     * Implementation of executeAsync() in {@see RequestCategoryMedia} class
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    /**
     * Implementation of cancel() in {@see RequestCategoryMedia} class
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * Set seat class for request
     * @param seatClass is class of service for seat the device is currently in.
     */
    @Override
    public final void setSeatClass(final String seatClass) {
        getFilter().setSeatClass(seatClass);
    }
}
