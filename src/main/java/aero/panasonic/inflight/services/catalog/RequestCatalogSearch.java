/*
 * Runs a catalog search with a FilterCatalogSearch that callers fill in through getFilter before
 * executing. onResponse parses the "data_response" text and passes its "data" array to
 * onCatalogSearchResponseReceived on the handler thread; unlike the other requests, it does not
 * check for an error object or a total.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCatalogSearch extends
        RequestBase<FilterCatalogSearch, CatalogDataV1.CatalogSearchResponseListener> {

    /**
     * Holds the same listener that was passed to the base class.
     */
    private final CatalogDataV1.CatalogSearchResponseListener responseListener;

    public RequestCatalogSearch(CatalogDataV1.CatalogType type, CatalogDataController controller,
            CatalogDataV1.CatalogSearchResponseListener listener) {

        super(getRequestType(type, RequestBase.CatalogRequestType.REQUEST_CATALOG_SEARCH),
                controller,
                new FilterCatalogSearch(), listener);

        responseListener = listener;
    }

    @Override
    @Deprecated
    public void executeAsyc() {
        super.executeAsyc();
    }

    public void executeAsync() {
        super.executeAsync();
    }

    @Override
    protected void onResponse(final Bundle response) {
        try {

            Log.v("RequestCatalogSearch", "Response received is: "+response);
            Log.v("RequestCatalogSearch", "Response received is: "+getResponseString(response));
            // Text that is not a JSON object throws JSONException; "data" becomes null when it is
            // absent or not an array, and that null is passed on.
            JSONArray data = new JSONObject(getResponseString(response)).optJSONArray("data");
            Log.v("RequestCatalogSearch", "Response received is: "+data);
            if (responseListener instanceof CatalogDataV1.CatalogSearchResponseListener) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (responseListener != null) {

                            responseListener.onCatalogSearchResponseReceived(data);
                        }
                    }
                });
            }
        } catch(JSONException ex){
            // Parse failures here report ERROR_UNKNOWN, whereas RequestCatalog and RequestCategory
            // report ERROR_BAD_RESPONSE.
            onError(CatalogDataV1.Error.ERROR_UNKNOWN);
        }
    }



    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public FilterCatalogSearch getFilter() {
        return super.getFilter();
    }

    /**
     * Reads the raw JSON text under the same key as BUNDLE_DATA_RESPONSE.
     */
    protected String getResponseString(Bundle response) {
        return response.getString("data_response");

    }

}
