/*
 * Builds the POST used alike for cart create, update and submit. It uses a fixed modify path and a
 * JSON body of the form {"params":{...}} filled from the request's filter. The body holds seat,
 * catalog, language, seat class, country code, submit flag and items, with no cart id. The payload
 * is rebuilt on each getBody call.
 */
package aero.panasonic.inflight.crew.services.crewcart.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCrewCartRequest extends CrewCartBaseRequest {

    private static final String TAG = UpdateCrewCartRequest.class.getSimpleName();
    private CrewCartRequestParcelable requestParcelable;

    public UpdateCrewCartRequest(CrewCartRequestParcelable requestParcelable) {
        this.requestParcelable = requestParcelable;
    }

    @Override
    protected String getRequestPath() {
        StringBuilder q = new StringBuilder();
        q.append("/inflight/services/cmi/catalogs/shopping/carts/v1/modify");
        Log.v(TAG, "The Request URL is: " + q);
        return q.toString();
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    /**
     * Returns an empty string when there is no request or filter, or when JSON building fails,
     * which makes the post body empty. Null string fields are dropped by org.json's put instead of
     * being sent.
     */
    private String getPayload() {
        String payload = "";
        if (requestParcelable != null && requestParcelable.getFilterParcelable() != null) {
            CrewCartFilterParcelable filterParcelable = requestParcelable.getFilterParcelable();
            try {
                JSONObject postDataObj = new JSONObject();
                JSONObject objParam = new JSONObject();
                objParam.put("seat", filterParcelable.getSeatNumber());
                objParam.put("catalog_id", filterParcelable.getCatalogId());
                objParam.put("lang", filterParcelable.getLanguage());
                objParam.put("seat_class", filterParcelable.getSeatClass());
                objParam.put("country_code", filterParcelable.getCountryCode());
                // The request type is not consulted here. "submit" comes only from the filter's
                // flag, so create, update and submit send the same shape.
                objParam.put("submit", filterParcelable.isSubmit());
                objParam.put("items", filterParcelable.getItems());
                postDataObj.put("params", objParam);
                payload = postDataObj.toString();
            } catch (JSONException ex) {
                Log.e(TAG, "Exception " + ex.toString());
            }
        }
        return payload;
    }

    @Override
    public byte[] getBody() {
        try {
            Log.v(TAG, "Post Params " + getPayload().toString().getBytes("UTF-8"));
            return getPayload().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.exception(e);
        }
        return null;
    }
}
