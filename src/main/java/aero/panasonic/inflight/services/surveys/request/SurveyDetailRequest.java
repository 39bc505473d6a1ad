/*
 * Builds the GET request for the questions of one or more surveys and turns the JSON reply into a
 * SurveyDetailsList for a caller-supplied listener. The constructor stores the ids, language and
 * seat class, which getRequestPath later turns into the query string, and registers the private
 * JsonRequestListener with the base request. Replies carrying an "error" object, and replies that
 * SurveyDetailsList cannot parse, are reported through the listener's onError; other replies go to
 * onSurveyDetailsReceived. The details listener is read only when a reply or error arrives, so it
 * must be set before then to receive anything.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetailsList;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that gets the JSONObject which contains the details of the requested surveys
 *
 */
public class SurveyDetailRequest extends JsonRequest {
    private static final String TAG = SurveyDetailRequest.class.getSimpleName();
    /**
     * Caller's callback, null until setSurveyDetailsReceivedListener is called; while it is null
     * every reply and error is dropped.
     */
    private SurveyDetailsReceivedListener detailsListener;
    private String mLanguage;
    private List<Integer> ids;
    private String mSeatClass;

    /**
     * Adapter registered in the constructor that turns the base request's raw callbacks into
     * SurveyDetailsReceivedListener calls.
     */
    private final JsonRequestListener requestListener = new JsonRequestListener() {
        @Override
        public void onError(int errorCode) {
            if (detailsListener != null) {
                detailsListener.onError(errorCode);
            }
        }

        @Override
        public void onDataReceived(Bundle header, final JSONObject jsonObject) {
            Log.v(TAG, "onDataReceived: " + jsonObject.toString());
            if (detailsListener != null) {
                // An "error" key takes precedence over any data in the reply. Its "code" is read
                // with optInt, so a code that is not numeric is reported as 0.
                if (jsonObject.has("error")) {
                    JSONObject jsonError = jsonObject.optJSONObject("error");
                    if (jsonError != null) {
                        // Checking the Error Block for ErrorCode
                        if (jsonError.has("code")) {
                            // If the error object has no "code", the general error code 4098
                            // is reported.
                            onError(jsonError.optInt("code"));
                        } else {
                            onError(4098);
                        }
                    } else { // Setting General Error in case of any parsing error
                        onError(4098);
                    }
                } else {
                    try {
                        // A JSONException from SurveyDetailsList is logged and reported with the
                        // general error code 4098.
                        detailsListener.onSurveyDetailsReceived(new SurveyDetailsList(jsonObject));
                    } catch (final JSONException e) {
                        Log.exception(e);
                        onError(4098);
                    }
                }

            }
        }

    };

    /**
     * The ids list is stored by reference, so changes made to idsList before getRequestPath runs
     * show up in the URL.
     */
    public SurveyDetailRequest(String language, ArrayList<Integer> idsList, String seatClass) {
        mLanguage = language;
        ids = idsList;
        mSeatClass = seatClass;
        setListener(requestListener);
    }

    @Override
    protected String getRequestPath() {
        // For ids [3, 7], language "en" and seat class "economy" the result is
        // "/inflight/services/surveys/v1/survey_questions?id=3,7&lang=en&class=economy".
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("/inflight/services/surveys/v1/survey_questions");
        urlBuilder.append("?");
        if (ids != null && !ids.isEmpty()) {
            urlBuilder.append("id");
            urlBuilder.append("=");
            // i counts the ids already written, so a comma goes before every id except the first.
            int i = 0;
            for (Integer id : ids) {
                if (i != 0) {
                    urlBuilder.append(",");
                }
                urlBuilder.append(id);
                i++;
            }
        }

        // A null or empty language or seat class is left out of the query. Values are appended as
        // given, without URL encoding.
        if (mLanguage != null && !mLanguage.isEmpty()) {
            urlBuilder.append("&");
            urlBuilder.append("lang");
            urlBuilder.append("=");
            urlBuilder.append(mLanguage);
        }
        if (mSeatClass != null && !mSeatClass.isEmpty()) {
            urlBuilder.append("&");
            urlBuilder.append("class");
            urlBuilder.append("=");
            urlBuilder.append(mSeatClass);
        }

        Log.v(TAG, "The Request URL is: " + urlBuilder);
        return urlBuilder.toString();
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }

    /**
     * Interface that fires when the details of survey are received
     */
    public interface SurveyDetailsReceivedListener extends RequestListener {
        void onSurveyDetailsReceived(SurveyDetailsList surveyDetailsList);
    }

    public SurveyDetailRequest setSurveyDetailsReceivedListener(final SurveyDetailsReceivedListener detailsReceivedListener) {
        detailsListener = detailsReceivedListener;
        return this;
    }
}
