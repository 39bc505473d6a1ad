package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Class that gets the JSONObject which contains the list of surveys question
 *
 */
public class SurveyGetNextRequest extends JsonRequest {
    private static final String TAG = SurveyGetNextRequest.class.getSimpleName();
    private NextQuestionReceivedListener nextListener;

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
                // As in SurveyDetailRequest, an error object without "code" reports the general
                // code 4098.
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
                        // The question number passed on is always 0. Any exception from parsing or
                        // from the listener itself is caught, logged and reported as the general code 4098.
                        nextListener.onNextQuestionReceived(0, new SurveyQuestionCollection(jsonObject));
                    } catch (final Exception e) {
                        Log.exception(e);
                        onError(4098);
                    }
                }

            }
        }

    };

    public SurveyGetNextRequest(int surveyId) {
        setListener(requestListener);
    }

    @Override
    protected String getRequestPath() {
        final StringBuilder urlBuilder = new StringBuilder();

        Log.v(TAG, "The Request URL is: " + urlBuilder);
        return urlBuilder.toString();
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    /**
     * Interface that fires when the next question is received
     */
    public interface NextQuestionReceivedListener extends RequestListener {
        /**
         * currentQuestion is always 0 when this class calls it.
         */
        void onNextQuestionReceived(int currentQuestion, SurveyQuestionCollection surveyQuestionCollection);
        void onSurveyComplete();
    }

    /**
     * Returns this for chaining. With a null listener, every response is ignored.
     */
    public SurveyGetNextRequest setNextQuestionReceivedListener(final NextQuestionReceivedListener nextQuestionReceivedListener) {
        nextListener = nextQuestionReceivedListener;
        return this;
    }
}
