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
public class SurveyGetPreviousRequest extends JsonRequest {
	private static final String TAG = SurveyGetPreviousRequest.class.getSimpleName();
	private PreviousQuestionReceivedListener previousListener;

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
				// Both a non-object "error" and one missing "code" become code 4098, so onError
				// always fires for an error response.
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
						// The id argument is always 0. An exception thrown while building the
						// collection or inside the callback is logged and reported as the general code 4098.
						previousListener.onPreviousQuestionReceived(0, new SurveyQuestionCollection(jsonObject));
					} catch (final Exception e) {
						Log.exception(e);
						onError(4098);
					}
				}

			}
		}

	};

	public SurveyGetPreviousRequest(int surveyId) {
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
     * Interface that fires when the previous question is received
     */
    public interface PreviousQuestionReceivedListener extends RequestListener {
        void onPreviousQuestionReceived(Integer id, final SurveyQuestionCollection surveyQuestionCollection);
        void onSurveyComplete();
    }
    
	/**
	 * Returns this for chaining. Until this is set, onDataReceived and onError do nothing.
	 */
	public SurveyGetPreviousRequest setPreviousQuestionReceivedListener(final PreviousQuestionReceivedListener previousQuestionReceivedListener) {
		previousListener = previousQuestionReceivedListener;
		return this;
	}
}
