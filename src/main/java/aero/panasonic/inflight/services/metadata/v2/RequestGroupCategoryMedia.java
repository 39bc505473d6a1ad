package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of request for group category media
 * (NOTE: Please do not confuse Group Category Media with Category Media)
 * <br/>
 * RequestGroupCategoryMedia extends {@link Request} class with generic typed
 * {@link GroupCategoryMediaFilter} filter and
 * {@link Metadata.OnCategoryMediaItemListReceivedListener} listener.
 */
public final class RequestGroupCategoryMedia
        extends Request<GroupCategoryMediaFilter, Metadata.OnCategoryMediaItemListReceivedListener> {
    /**
     * Initialize Group Category Media request
     * @param controller is metadata controller for which request is created
     * @param listener is group category item received listener
     */
    public RequestGroupCategoryMedia(final MetadataController controller,
                              final Metadata.OnCategoryMediaItemListReceivedListener listener) {
        super(controller, RequestType.REQUEST_GROUP_CATEGORY_MEDIA,
                new GroupCategoryMediaFilter(), listener);
    }

    /**
     * Set category identifiers to fetch
     * @param categoryIds is identifier list
     */
    public final void setCategoryIds(final List<String> categoryIds) {
        getFilter().setCategoryIds(categoryIds);
    }

    /**
     * Set seat class for request
     * @param seatClass is class of service for seat the device is currently in.
     */
    @Override
    public final void setSeatClass(final String seatClass) {
        getFilter().setSeatClass(seatClass);
    }

    /**
     * {@inheritDoc}
     * <br/>
     * Parses the "data" and "error" arrays of the response into an
     * {@link AdvancedCategoryMediaResponse}
     */
    @Override
    public final void onMetadataSuccess(final Bundle bundle) {
        super.onMetadataSuccess(bundle);

        try {
            String responseString = getResponseString(bundle);
            final JSONObject response = new JSONObject(responseString);
            Log.v(TAG, "Group Category response: " + response.length());

            final String language = getFilter().getLanguage();
            JSONArray dataArray = response.has("data") ? response.getJSONArray("data") :
                    new JSONArray();
            final List categoryMediaItems = MetadataParser.
                    parseCategoryMediaItems(dataArray, language);

            JSONArray errorArray = response.has("error") ? response.getJSONArray("error") :
                    new JSONArray();
            final List errors = MetadataParser.parseErrors(errorArray);

            post(new Runnable() {
                @Override
                public void run() {
                    if (getClientListener() != null) {
                        getClientListener().onCategoryMediaItemListReceived(
                                new AdvancedCategoryMediaResponse(response, categoryMediaItems, errors),
                                RequestGroupCategoryMedia.this);
                    }
                }
            });
        } catch (JSONException e) {
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
        }
    }

    /**
     * Implementation of executeAsync() callback method
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    /**
     * Implementation of cancel() callback method
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * The variable is used as identifier key for all messages in log entries
     */
    private static final String TAG = RequestGroupCategoryMedia.class.getSimpleName();
}
