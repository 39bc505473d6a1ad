/*
 * Requests the categories of a catalog using a FilterCategory whose catalog id and language
 * callers set through getFilter before executing. onResponse uses the same checks as
 * RequestCatalog: an empty answer or a missing or negative total gives ERROR_BAD_RESPONSE, and an
 * error object goes to handleError. Otherwise the data array reaches onCategoryReceived on the
 * handler thread.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCategory extends
        RequestBase<FilterCategory, CatalogDataV1.CategoryResponseListener> {

    private static final String TAG = RequestCategory.class.getSimpleName();
    public RequestCategory(CatalogDataV1.CatalogType type, CatalogDataController controller,
            CatalogDataV1.CategoryResponseListener listener) {
        super(getRequestType(type, CatalogRequestType.REQUEST_CATALOG_CATEGORIES), controller,
                new FilterCategory(), listener);
    }

    public void cancel() {
        super.cancel();
    };

    @SuppressWarnings("deprecation")
    @Deprecated
    public void executeAsyc() {
        super.executeAsyc();
    }

    public void executeAsync() {
        super.executeAsync();
    }

    public FilterCategory getFilter() {
        return super.getFilter();
    }

    protected void onResponse(Bundle response) {
        // null or "" means the service sent no JSON text.
        String msg = response.getString(BUNDLE_DATA_RESPONSE);

        if (msg == null || msg.equals("")) {
            this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            return;
        }

        try {
            JSONObject obj = new JSONObject(msg);

            // This is checked before total, so an answer carrying both an error and data reports
            // the error.
            if (obj.has(BUNDLE_ERROR)) {
                JSONObject error = obj.optJSONObject(BUNDLE_ERROR);
                this.handleError(error.optInt(ERROR_CODE), error.optString(ERROR_TEXT));
                return;
            }

            // The fallback of -1 makes a missing total fail the same way as a negative one.
            if (obj.optInt(BUNDLE_TOTAL, -1) < 0) {
                this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                return;
            }
            // May be null when "data" is missing or not an array; the listener then receives that
            // null.
            final JSONArray data = obj.optJSONArray(BUNDLE_DATA);

            this.post(new Runnable() {

                @Override
                public void run() {
                    CatalogDataV1.CategoryResponseListener listener =
                            RequestCategory.super.getListener();
                    if (listener != null) {
                        listener.onCategoryReceived(data);
                    }
                }
            });

        } catch (JSONException e) {
            // Parse failures are logged and reported as ERROR_BAD_RESPONSE.
            Log.exception(e);
            Log.e(TAG, "Exception parsing JSON Response");
            this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            return;
        }
    }

}
