/*
 * Asks whether a survey question comes before the current one and passes the boolean answer to a
 * PreviousAvailabilityStatusReceivedListener. The constructor hooks the private
 * JsonRequestListener into the base request; the caller's listener is only read when the reply or
 * an error comes back, and nothing is delivered while it is null. An "error" object in the reply
 * becomes an error code, otherwise the "is_available" field is read.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Class that determines if there is any previous question available
 *
 */
public class SurveyIsPreviousRequest extends JsonRequest {
    private PreviousAvailabilityStatusReceivedListener previousListener;

    private final JsonRequestListener requestListener = new JsonRequestListener() {
        @Override
        public void onError(int errorCode) {
            if (previousListener != null) {
                previousListener.onError(errorCode);
            }
        }

        @Override
        public void onDataReceived(Bundle header, final JSONObject jsonObject) {
            if (previousListener != null) {
                // "error" wins over any other content: its numeric "code" is forwarded, and 4098
                // is used when the block is not an object or carries no "code".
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
                        // A missing or non-boolean "is_available" makes getBoolean throw; the
                        // exception is logged and no callback follows. The string values "true"
                        // and "false" are also accepted.
                        previousListener.onPreviousAvailabilityStatusReceived(jsonObject.getBoolean("is_available"));
                    } catch (final Exception e) {
                        Log.exception(e);
                    }
                }

            }
        }

    };

    public SurveyIsPreviousRequest(int currentQuestionId) {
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
     * Interface that fires when the previous question is available
     */
    public interface PreviousAvailabilityStatusReceivedListener extends RequestListener {
        void onPreviousAvailabilityStatusReceived(boolean isAvailable);
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public SurveyIsPreviousRequest setPreviousAvailabilityStatusReceivedListener(final PreviousAvailabilityStatusReceivedListener previousQuestionStatusReceivedListener) {
        previousListener = previousQuestionStatusReceivedListener;
        return this;
    }
}
