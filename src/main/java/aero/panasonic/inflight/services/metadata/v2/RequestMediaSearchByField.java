package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.metadata.MediaType;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of Metadata Services -v2- service
 * <li>Search by Field</li>
 * <p>
 * Request class will pass URL parameters and return results to listener.
 * Handling of URL creation (via filter class), connectivity procedures, request states and reception of data
 * is done in Metadata controller class (@see MetadataController)
 */
public final class RequestMediaSearchByField
        extends Request<MediaSearchByFieldFilter, Metadata.OnMediaItemListReceivedListener> {
    /**
     * Create search by field request
     *
     * @param result Metadata controller executing the request
     * @param listener is callback for received media items
     */
    public RequestMediaSearchByField(MetadataController result, Metadata.OnMediaItemListReceivedListener listener) {
        super(result, RequestType.REQUEST_MEDIA_SEARCH_BY_FIELD, new MediaSearchByFieldFilter(), listener);
    }

    /**
     * Handle response data returned to the request
     *
     * @param bundle is bundle with data returned by Metadata service controller to request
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
                Log.v(TAG, "No paging: " + response.toString());
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (clientListener != null) {
                            clientListener.onMediaItemListReceived(mediaItems, RequestMediaSearchByField.this);
                        }
                    }
                });
                return;
            }

            JSONObject resultInfo = response.getJSONObject("result_info");
            if (resultInfo.has("code") && resultInfo.getInt("code") == 200) {
                final MediaItemsResponse pagedResponse = new MediaItemsResponse(resultInfo, mediaItems);
                Log.v(TAG, "With paging: " + pagedResponse);

                if (clientListener instanceof Metadata.OnAdvancedMediaItemListReceivedListener) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (clientListener != null) {
                                ((Metadata.OnAdvancedMediaItemListReceivedListener) clientListener).
                                        onAdvancedMediaItemListReceived(pagedResponse, RequestMediaSearchByField.this);
                            }
                        }
                    });
                } else if (clientListener instanceof Metadata.OnMediaItemListReceivedListener) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (clientListener != null) {
                                clientListener.onMediaItemListReceived(mediaItems, RequestMediaSearchByField.this);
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
     * Execute the request asynchronously
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    /**
     * Cancel request
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * Set cast name
     *
     * @param cast is cast name
     */
    public final void setCast(final String cast) {
        getFilter().setCast(cast);
    }

    /**
     * Retrieve filter object
     *
     * @return Filter object used by this request
     */
    @Override
    public final MediaSearchByFieldFilter getFilter() {
        return super.getFilter();
    }

    /**
     * Set director name
     *
     * @param director is director name
     */
    public final void setDirector(final String director) {
        getFilter().setDirector(director);
    }

    /**
     * Set actor search field
     *
     * @param actor is actor name to search for
     */
    public final void setActor(final String actor) {
        getFilter().setActor(actor);
    }

    /**
     * Set genre
     *
     * @param genre is genre text
     */
    public final void setGenre(final String genre) {
        getFilter().setGenre(genre);
    }

    /**
     * Set media type
     *
     * @param type is media content type
     */
    public final void setMediaType(final MediaType type) {
        getFilter().setMediaType(type);
    }

    /**
     * Set rating search parameter
     *
     * @param rating is movie/tv show rating
     */
    public final void setRating(final String rating) {
        getFilter().setRating(rating);
    }

    /**
     * Set seat class for request
     * @param seatClass is class of service for seat the device is currently in.
     */
    @Override
    public final void setSeatClass(String seatClass) {
        getFilter().setSeatClass(seatClass);
    }

    /**
     * Set title search parameter
     *
     * @param title is title to search for
     */
    public final void setTitle(final String title) {
        getFilter().setTitle(title);
    }

    /**
     * Set year search parameter
     *
     * @param year is year to search for
     */
    public final void setYear(final String year) {
        getFilter().setYear(year);
    }

    /**
     * Set match parameter
     *
     * @param yes is boolean indication (true/false)
     */
    public final void setMatch(final boolean yes) {
        getFilter().setMatch(yes);
    }

    /**
     * Logging tag variable
     */
    private static final String TAG;

    static {
        TAG = RequestMediaSearchByField.class.toString();
    }
}
