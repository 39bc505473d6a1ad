/*
 * Posts a passenger's answers for one survey to the survey_response path. The survey id and the
 * answered SurveyQuestionCollection are fixed at construction, and getBody builds the JSON payload
 * from them each time it is called, encoded as UTF-8. This class registers no listener of its own:
 * the caller passes a JsonRequestListener through setListener to learn the outcome.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that submits the survey responses
 */
public class SurveySubmitRequest extends JsonRequest {
    /**
     * Supplies the "response" part of the payload through toPostJson, so its answers must be
     * filled in before the body is built.
     */
    private final SurveyQuestionCollection collection;

    private static final String TAG = SurveySubmitRequest.class.getSimpleName();
    private final int mSurveyId;

    /**
     * Constructor that needs the survey id and the answered question collection
     */
    public SurveySubmitRequest(final int surveyId, final SurveyQuestionCollection questionCollection) {
        mSurveyId = surveyId;
        collection = questionCollection;
    }

    @Override
    public JsonRequest setListener(JsonRequestListener answerReceivedListener) {
        return super.setListener(answerReceivedListener);
    }

    @Override
    protected String getRequestPath() {
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("/inflight/services/surveys/v1/survey_response");
        Log.v(TAG, "The Request URL is: " + urlBuilder);
        return urlBuilder.toString();
    }

    /**
     * Produces {"data":{"surveyId":id,"response":collection.toPostJson()}}; for survey 12 that is
     * {"data":{"surveyId":12,"response":...}}. A JSONException while building it is logged and an
     * empty payload is returned instead.
     */
    private String getPayload() {
        String content = "";
        final JSONObject surveyResult = new JSONObject();
        try {
            final JSONObject surveyResultBlock = new JSONObject();
            surveyResultBlock.put("surveyId", mSurveyId);
            surveyResultBlock.put("response", collection.toPostJson());
            surveyResult.put("data", surveyResultBlock);
            content = surveyResult.toString();
        } catch (final JSONException e) {
            Log.e(TAG, "Exception " + e.toString());
        }
        return content;
    }

    @Override
    public Map<String, String> getHeaders() {
        return super.getHeaders();
    }

    /**
     * Volley's Request.Method numbers POST as 1.
     */
    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    @Override
    public StringRequest getRequest() {
        return super.getRequest();
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the catch branch is not reached in
     * practice.
     */
    @Override
    public byte[] getBody() {
        try {
            Log.v(TAG, "Post Params " + getPayload().toString().getBytes("UTF-8"));
            return getPayload().toString().getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            Log.exception(e);
            return null;
        }
    }
}
