package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of Metadata Services -v2- service
 * <li>Request data constraints for search by searchtext</li>
 * <p/>
 * Request class will pass URL parameters and return results to listener.
 * Handling of URL creation (via filter class), connectivity procedures, request states and reception of data
 * is done in Metadata controller class (@see MetadataController)
 */
public final class RequestMediaSearchByText
        extends Request<MediaSearchFilter, Metadata.OnMediaItemListReceivedListener> {
    /**
     * Create search by text request
     *
     * @param result Metadata controller executing the request
     * @param listener is callback for received media items
     */
    public RequestMediaSearchByText(MetadataController result, Metadata.OnMediaItemListReceivedListener listener) {
        super(result, RequestType.REQUEST_MEDIA_SEARCH, new MediaSearchFilter(), listener);
    }

    /**
     * @see Request#onMetadataSuccess(Bundle)
     */
    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);
        try {
            JSONObject response = new JSONObject(getResponseString(bundle));
            final String language = getFilter().getLanguage();
            final List<MediaItem> mediaItems =
                    MetadataParser.parseMediaItems(response.getJSONArray("data"), language);
            final Metadata.OnMediaItemListReceivedListener clientListener = getClientListener();

            if (!response.has("result_info")) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (clientListener != null) {
                            clientListener.onMediaItemListReceived(mediaItems,
                                    RequestMediaSearchByText.this);
                        }
                    }
                });
                return;
            }

            JSONObject resultInfo = response.getJSONObject("result_info");
            if (resultInfo.has("code") && resultInfo.getInt("code") == 200) {
                final MediaItemsResponse pagedResponse =
                        new MediaItemsResponse(resultInfo, mediaItems);

                if (clientListener instanceof Metadata.OnAdvancedMediaItemListReceivedListener) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (clientListener != null) {
                                ((Metadata.OnAdvancedMediaItemListReceivedListener) clientListener).
                                        onAdvancedMediaItemListReceived(pagedResponse, RequestMediaSearchByText.this);
                            }
                        }
                    });
                } else if (clientListener instanceof Metadata.OnMediaItemListReceivedListener) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (clientListener != null) {
                                clientListener.onMediaItemListReceived(mediaItems,
                                        RequestMediaSearchByText.this);
                            }
                        }
                    });
                }
            } else {
                onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
            }
        } catch (JSONException e) {
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
        }
    }

    /**
     * @see Request#executeAsync()
     */
    @Override
    public final void executeAsync() {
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
     * Set search text
     *
     * @param searchText is search text
     */
    public final void setSearchTest(final String searchText) {
        getFilter().setSearchText(searchText);
    }

    /**
     * Set media type
     *
     * @param type is media type to search for
     */
    public final void setMediaType(final MediaType type) {
        getFilter().setMediaType(type);
    }

    /**
     * Set match mode
     *
     * @param isExact is match flag passed to the filter
     */
    public final void setMatch(final boolean isExact) {
        getFilter().setMatch(isExact);
    }

    /**
     * Set language string
     *
     * @param language is language code
     */
    public final void setLang(final String language) {
        getFilter().setLang(language);
    }
}
