/*
 * Base for crew-cart HTTP requests. Each instance installs a JSON listener at construction that
 * checks server replies for an error object before passing them on. Subclasses supply the path,
 * the HTTP method and, for posts, the body. The caller attaches a CrewCartReceivedListener
 * afterwards, which receives either the parsed JSON or an integer error code. Replies that arrive
 * while no listener is set are discarded.
 */
package aero.panasonic.inflight.crew.services.crewcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;

public abstract class CrewCartBaseRequest extends JsonRequest {
    private static final String TAG = CrewCartBaseRequest.class.getSimpleName();

    private CrewCartReceivedListener receivedListener;

    public interface CrewCartReceivedListener extends RequestListener {

        public void onCrewCartsReceived(JSONObject jsonObject);
    }

    public CrewCartBaseRequest() {
        final CrewCartBaseRequest request = this;
        JsonRequestListener listener;
        listener = new JsonRequestListener() {

            @Override
            public void onDataReceived(Bundle extras, JSONObject jsonObject) {
                Log.v(TAG, "onDataReceived: " + jsonObject.toString());
                if (request.receivedListener != null) {
                    // A reply with an "error" member is reported as an error and its JSON is not
                    // delivered. The code is the error's "code" when present, otherwise the fixed
                    // fallback 4098. For example, {"error":{"code":7}} reports 7.
                    if(jsonObject.has("error")) {
                        JSONObject errorObject = jsonObject.optJSONObject("error");
                        if(errorObject.has("code")) {
                            onError(errorObject.optInt("code"));
                        } else {
                            onError(4098);
                        }
                    } else {
                        request.receivedListener.onCrewCartsReceived(jsonObject);
                    }

                }
            }

            @Override
            public void onError(int errorCode) {
                if (request.receivedListener != null) {
                    request.receivedListener.onError(errorCode);
                }
            }
        };
        this.setListener(listener);
    }

    @Override
    protected abstract String getRequestPath();

    /**
     * Expects at least one item. For ["a","b"] it builds "a,b," and then cuts the last character
     * to give "a,b".
     */
    protected String getCommaSeparatedList(List<String> items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            builder.append(item);
            builder.append(",");
        }
        return builder.substring(0, builder.length() - 1);
    }

    @Override
    public abstract int getMethod();

    /**
     * Returns this so the call can be chained. It must be set before the reply arrives, since the
     * listener field is read only when a response comes in.
     */
    public CrewCartBaseRequest setCrewCartReceivedListener(CrewCartReceivedListener listener) {
        receivedListener = listener;

        return this;
    }
}
