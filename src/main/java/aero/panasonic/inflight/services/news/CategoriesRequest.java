/*
 * Asks for one provider's categories, sending providerId as the provider_id parameter. The JSON
 * answer is read into CategoryV1 objects and posted to the listener on the request's handler. When
 * no array can be read, a bad-response error is posted instead.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** The categories (with their article abstracts) of one news provider. */
class CategoriesRequest extends NewsRequest<NewsV1.CategoriesRequestListener> {
    /**
     * Read by paramValue when the request is turned into its parcelable, so it must be set before
     * the request is executed; if it is null, no parameter is sent.
     */
    String providerId;

    CategoriesRequest(NewsController controller, NewsV1.CategoriesRequestListener listener) {
        super(controller, RequestType.REQUEST_LTN_CATEGORIES, listener);
    }

    @Override
    String paramName() { return "provider_id"; }

    @Override
    String paramValue() { return providerId; }

    @Override
    void handleResponse(Bundle data) {
        JSONArray array = array(data, "categories");
        if (array == null) {
            fail();
            return;
        }
        final List<CategoryV1> categories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (array.optJSONObject(i) != null) categories.add(CategoryV1.fromJson(array.optJSONObject(i)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCategoriesReceived(categories);
            }
        });
    }
}
