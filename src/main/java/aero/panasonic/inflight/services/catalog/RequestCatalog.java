/*
 * Requests the list of catalogs for one catalog type using an empty FilterCatalog, and turns the
 * service's JSON answer into a callback. onResponse checks the answer in this order: missing text,
 * an error object, a missing or negative total; only then does it deliver the data array to
 * onCatalogReceived on the handler thread.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCatalog extends
        RequestBase<FilterCatalog, CatalogDataV1.CatalogResponseListener> {

    private static final String TAG = RequestCatalog.class.getSimpleName();

    public RequestCatalog(CatalogDataV1.CatalogType type, CatalogDataController controller,
            CatalogDataV1.CatalogResponseListener listener) {
        // The request kind is always REQUEST_CATALOGS; only the catalog type varies.
        super(getRequestType(type, CatalogRequestType.REQUEST_CATALOGS), controller,
                new FilterCatalog(), listener);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @SuppressWarnings("deprecation")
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
    public FilterCatalog getFilter() {
        return super.getFilter();
    }

    @Override
    protected void onResponse(Bundle response) {
        Log.v(TAG, "onResponse() " + response);

        // null or "" means the service sent no JSON text to parse.
        String msg = response.getString(BUNDLE_DATA_RESPONSE);

        if (msg == null || msg.equals("")) {
            Log.e(TAG, "on error() " + response);
            this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            return;
        }

        try {
            JSONObject obj = new JSONObject(msg);

            // An error object takes precedence over any data; for example, {"error":{"code":400}}
            // ends in ERROR_BAD_REQUEST through handleError.
            if (obj.has(BUNDLE_ERROR)) {
                JSONObject error = obj.optJSONObject(BUNDLE_ERROR);
                this.handleError(error.optInt(ERROR_CODE), error.optString(ERROR_TEXT));
                return;
            }

            // -1 is the fallback when the key is absent, so a missing total and a negative one
            // both count as a bad response, while {"total":0,"data":[]} passes.
            if (obj.optInt(BUNDLE_TOTAL, -1) < 0) {
                this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
                return;
            }
            // optJSONArray gives null when "data" is absent or not an array, and that null is
            // passed to the listener.
            final JSONArray data = obj.optJSONArray(BUNDLE_DATA);

            this.post(new Runnable() {

                @Override
                public void run() {
                    CatalogDataV1.CatalogResponseListener listener =
                            RequestCatalog.super.getListener();
                    if (listener != null) {
                        listener.onCatalogReceived(data);
                    }
                }
            });

        } catch (JSONException e) {
            // Unparseable JSON is logged and reported as ERROR_BAD_RESPONSE.
            Log.exception(e);
            Log.e(TAG, "Exception parsing JSON Response");
            this.onError(CatalogDataV1.Error.ERROR_BAD_RESPONSE);
            return;
        }
    }



}
