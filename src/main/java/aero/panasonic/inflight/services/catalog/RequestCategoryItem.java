/*
 * Parses a category-items response for a catalog request and hands the result to the registered
 * listener. The constructor picks the request type from the catalog type, and the public overrides
 * only delegate to RequestBase, which runs the request and later calls onResponse with a Bundle.
 * onResponse reads the JSON text under "data_response", sends server errors to handleError,
 * rejects missing or negative totals, and posts the "data" array to the listener.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request class for category items data
 */
public class RequestCategoryItem extends RequestBase<FilterCategoryItem, CatalogDataV1.CategoryItemResponseListener> {

    private static final String TAG = RequestCategoryItem.class.getSimpleName();

    public RequestCategoryItem(CatalogDataV1.CatalogType type, CatalogDataController controller, CatalogDataV1.CategoryItemResponseListener listener) {

        // The request type comes from combining the catalog type with REQUEST_CATEGORY_ITEMS; a
        // fresh FilterCategoryItem is the filter that callers fill through getFilter().
        super(RequestCatalog.getRequestType(type, CatalogRequestType.REQUEST_CATEGORY_ITEMS), controller, new FilterCategoryItem(), listener);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * @deprecated use executeAsync()
     */
    @Override
    @Deprecated
    public void executeAsyc() {
        super.executeAsyc();
    }

    @Override
    public void executeAsync() {
        super.executeAsync();
    }

    @Override
    public FilterCategoryItem getFilter() {
        return super.getFilter();
    }

    @Override
    protected void onResponse(final Bundle data) {

        String response = data.getString("data_response");
        // An absent or empty payload can't be parsed, so it is reported as a bad response before
        // any JSON work.
        if (response == null || response.equals("")) {
            onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            return;
        }

        try {

            JSONObject result = new JSONObject(response);

            // An "error" object takes priority over any data: {"error":{"code":5,"text":"x"}}
            // reaches handleError(5, "x") and the listener is not called.
            if (result.has("error")) {

                // Error data found in response.
                JSONObject errorData = result.optJSONObject("error");
                final int code = errorData.optInt("code");
                final String message = errorData.optString("text");
                handleError(code, message);
                return;

            } else {

                // A missing "total" falls back to -1, so {"data":[]} with no total is treated as
                // bad, while {"total":0} passes.
                int total = result.optInt("total", -1);
                if (total < 0) {

                    onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                    return;

                } else {

                    // optJSONArray yields null when "data" is absent or not an array, and that
                    // null is passed to the listener unchanged.
                    final JSONArray categoryItemsData = result.optJSONArray("data");

                    // Send result to receiver
                    post(new Runnable() {

                        @Override
                        public void run() {

                            // The listener is read when the runnable runs, not when it is posted,
                            // so a listener that has become null by then receives nothing.
                            CatalogDataV1.CategoryItemResponseListener listener = getListener();
                            if (listener != null) {
                                listener.onCategoryItemReceived(categoryItemsData);
                            }
                        }
                    });
                }
            }

        } catch (JSONException e) {

            // A parse failure is logged and reported as ERROR_BAD_RESPONSE.
            Log.exception(e);
            Log.e(TAG, "Exception parsing JSON Response");
            onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
        }
    }
}
