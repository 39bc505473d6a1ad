/*
 * Asks whether another survey question follows the current one and hands the answer, a boolean, to
 * a NextAvailabilityStatusReceivedListener. The constructor registers the private
 * JsonRequestListener with the base request, while the caller's listener, set through
 * setNextAvailabilityStatusReceivedListener, is consulted only when a reply or error arrives. A
 * reply with an "error" object is reported as an error code, and any other reply is expected to
 * carry a boolean "is_available".
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Class that determines if there is any next question available
 *
 */
public class SurveyIsNextRequest extends JsonRequest {
    private NextAvailabilityStatusReceivedListener nextListener;

    private final JsonRequestListener requestListener = new JsonRequestListener() {
        @Override
        public void onError(int errorCode) {
            if (nextListener != null) {
                nextListener.onError(errorCode);
            }
        }

        @Override
        public void onDataReceived(Bundle header, final JSONObject jsonObject) {
            if (nextListener != null) {
                // The error's own "code" is forwarded when present; an "error" that is not an
                // object or has no "code" becomes the general code 4098.
                if (jsonObject.has("error")) {
                    JSONObject jsonError = jsonObject.optJSONObject("error");
                    // Checking the Error Block for ErrorCode
                    if (jsonError != null && jsonError.has("code")) {
                        onError(jsonError.optInt("code"));
                    } else { // Setting General Error in case of any parsing error
                        onError(4098);
                    }
                }
                else {
                    try {
                        // getBoolean accepts a JSON boolean or the strings "true"/"false" in any
                        // case; a missing or other value throws JSONException, which is only
                        // logged, so the listener then receives neither a status nor an error.
                        nextListener.onNextAvailabilityStatusReceived(jsonObject.getBoolean("is_available"));
                    } catch (final Exception e) {
                        Log.exception(e);
                    }
                }

            }
        }

    };

    public SurveyIsNextRequest(int currentQuestionId) {
        setListener(requestListener);
    }

    @Override
    protected String getRequestPath() {
        final StringBuilder urlBuilder = new StringBuilder();

        return urlBuilder.toString();
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    /**
     * Interface that fires when the next question is available
     */
    public interface NextAvailabilityStatusReceivedListener extends RequestListener {
        void onNextAvailabilityStatusReceived(boolean isAvailable);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public SurveyIsNextRequest setNextAvailabilityStatusReceivedListener(final NextAvailabilityStatusReceivedListener nextQuestionStatusReceivedListener) {
        nextListener = nextQuestionStatusReceivedListener;
        return this;
    }
}
