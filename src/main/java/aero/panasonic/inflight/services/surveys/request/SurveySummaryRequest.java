/*
 * Fetches the list of available surveys, optionally narrowed by language and seat class, and
 * delivers it to a SurveySummaryReceivedListener as a SurveySummaryList. The constructor stores
 * both filters and registers the private JsonRequestListener, and getRequestPath turns the filters
 * into a query string. Replies with an "error" object become error codes, a reply that
 * SurveySummaryList cannot parse becomes the general code 4098, and any other reply reaches
 * onSurveySummaryReceived. No callback fires while the summary listener is unset.
 */
package aero.panasonic.inflight.services.surveys.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySummaryList;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that gets the JSONObject which contains the list of surveys
 *
 */
public class SurveySummaryRequest extends JsonRequest {
    private static final String TAG = SurveySummaryRequest.class.getSimpleName();
    /**
     * Caller's callback; remains null until setSurveySummaryReceivedListener is called, and while
     * null replies and errors are ignored.
     */
    private SurveySummaryReceivedListener summaryListener;
    private String mLanguage;
    private String mSeatClass;

    /**
     * Bridges the base request's callbacks to summaryListener; installed by the constructor
     * through setListener.
     */
    private final JsonRequestListener requestListener = new JsonRequestListener() {
        @Override
        public void onError(int errorCode) {
            if (summaryListener != null) {
                summaryListener.onError(errorCode);
            }
        }

        @Override
        public void onDataReceived(Bundle header, final JSONObject jsonObject) {
            if (summaryListener != null) {
                // The "error" block takes precedence: a present "code" is forwarded as read by
                // optInt, which gives 0 for a non-numeric code, and a block without "code" or one
                // that is not an object gives 4098.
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
                        // A JSONException from SurveySummaryList is logged and reported with the
                        // general error code 4098.
                        summaryListener.onSurveySummaryReceived(new SurveySummaryList(jsonObject));
                    } catch (final JSONException e) {
                        Log.exception(e);
                        onError(4098);
                    }
                }

            }
        }

    };

    public SurveySummaryRequest(String language, String seatClass) {
        mLanguage = language;
        mSeatClass = seatClass;
        setListener(requestListener);
    }

    @Override
    protected String getRequestPath() {
        // For language "fr" and seat class "business" the path is
        // "/inflight/services/surveys/v1/survey_summary?lang=fr&class=business"; a null or empty
        // filter is skipped, and values are appended without URL encoding.
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("/inflight/services/surveys/v1/survey_summary");
        urlBuilder.append("?");
        if (mLanguage != null && !mLanguage.isEmpty()) {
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


    /**
     * Interface that fires when the summary of surveys is received
     */
    public interface SurveySummaryReceivedListener extends RequestListener {
        void onSurveySummaryReceived(SurveySummaryList surveySummaryList);
    }

    /**
     * Returns this so the setter can be chained onto the constructor before the request is sent.
     */
    public SurveySummaryRequest setSurveySummaryReceivedListener(final SurveySummaryReceivedListener summaryReceivedListener) {
        summaryListener = summaryReceivedListener;
        return this;
    }
}
