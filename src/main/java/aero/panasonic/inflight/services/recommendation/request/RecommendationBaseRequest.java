/*
 * Base for recommendation JSON requests: the constructor installs one inner JsonRequestListener,
 * which turns each response into either an error code or a success callback on the listener set
 * through setRecommendationReceivedListener. Subclasses supply only the HTTP method and request
 * path, and can use getCommaSeparatedList to build list parameters.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;

public abstract class RecommendationBaseRequest extends JsonRequest {
    private static final String TAG = RecommendationBaseRequest.class.getSimpleName();

    public interface RecommendationReceivedListener extends RequestListener {
        void onRecommendationReceived(JSONObject response);
    }

    /**
     * Stays null until set; while it is null, responses and errors are dropped silently, so set it
     * before the request completes.
     */
    private RecommendationReceivedListener recommendationListener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public final void onDataReceived(Bundle reqData, final JSONObject response) {
            Log.v(TAG, "onDataReceived: " + response.toString());
            if (recommendationListener != null) {
                // A body with an "error" key goes to onError instead of the success callback,
                // using its "code" value when present and the fixed code 4098 otherwise.
                if (response.has("error")) {
                    final JSONObject error = response.optJSONObject("error");

                    if (error.has("code")) {
                        onError(error.optInt("code"));
                    } else {
                        // generic error code when the response carries no code
                        onError(4098);
                    }
                } else {
                    recommendationListener.onRecommendationReceived(response);
                }
            }
        }

        @Override
        public final void onError(int errorID) {
            if (recommendationListener != null) {
                recommendationListener.onError(errorID);
            }
        }
    };

    public RecommendationBaseRequest() {
        super();
        // Must run in the constructor so every subclass instance reports through dataListener.
        setListener(dataListener);
    }

    /**
     * Appends each value plus a comma, then trims the last comma: ["a","b"] gives "a,b", and an
     * empty list gives "".
     */
    protected String getCommaSeparatedList(List<String> list) {
        StringBuilder commaSeparatedList = new StringBuilder();
        for (String value : list) {
            commaSeparatedList.append(value);
            commaSeparatedList.append(",");
        }
        if (commaSeparatedList.length() == 0) {
            return "";
        }
        return commaSeparatedList.substring(0, commaSeparatedList.length() - 1);
    }

    /**
     * @return the HTTP method to be used for the request
     */
    @Override
    public abstract int getMethod();

    /**
     * @return path of the request to be used as url without service domain name
     */
    @Override
    protected abstract String getRequestPath();

    /**
     * Returns this so the call can be chained right after construction.
     */
    public RecommendationBaseRequest setRecommendationReceivedListener(RecommendationReceivedListener recommendationListener) {
        this.recommendationListener = recommendationListener;
        return this;
    }

}
