/*
 * Form-encoded POST request that reports one ad event. getPayload turns the parcel into key=value
 * pairs joined by "&", and getBody sends them as UTF-8. A string field is included only when it is
 * non-null and non-empty, and a numeric field only when it is not -1. The path comes from
 * configuredPath, and getHeaders declares the matching application/x-www-form-urlencoded type.
 * Values are appended as they are, without URL encoding.
 */
package aero.panasonic.inflight.services.advertisementlogger.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request that logs an ad impression
 */
public class LogAdRequest extends AdLoggerBaseRequest {

    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;
    private static int requestCounter;
    private static final String TAG;
    private static int methodCounter;

    /**
     * Supplies every body value; when it is null, getPayload returns an empty body.
     */
    private AdLoggerRequestParcelable requestParcelable;

    static {
        methodCounter = 1;
        initKeys();
        TAG = LogAdRequest.class.getSimpleName();
        int counter = requestCounter + 39;
        methodCounter = counter % 128;
    }

    static void initKeys() {
        keyOne = '\u5e73';
        keyTwo = '\u7cf1';
        keyThree = '\u4e4d';
        keyFour = '\ue925';
    }

    public LogAdRequest(AdLoggerRequestParcelable requestParcelable) {
        super();
        this.requestParcelable = requestParcelable;
    }

    @Override
    protected String getRequestPath() {
        StringBuilder uriBuilder = new StringBuilder();

        // The ad logger's path is hidden in the code and is not decoded here: it comes from the
        // setting inflight.adlogger.path (system property, else the environment's
        // INFLIGHT_ADLOGGER_PATH), on the IFE server of HostNameManager.
        uriBuilder.append(configuredPath());

        Log.v(TAG, "The Request URL is: " + uriBuilder);
        String path = uriBuilder.toString();
        int counter = methodCounter + 33;
        requestCounter = counter % 128;
        return path;
    }

    /**
     * An empty system property counts as unset and falls through to the environment variable; a
     * missing value from both becomes an empty string, so callers never receive null.
     */
    static String configuredPath() {
        String path = System.getProperty("inflight.adlogger.path");
        if (path == null || path.isEmpty()) {
            path = System.getenv("INFLIGHT_ADLOGGER_PATH");
        }
        return path == null ? "" : path;
    }

    /**
     * Gets the request payload
     * @return
     */
    private String getPayload() {
        // Only the ad id pair has no leading "&". If the ad id is missing, the body starts with
        // "&": for example, zone path "a", event type 2 and duration -1 give
        // "&zone_path=a&event_type=2".
        StringBuilder payloadBuilder = new StringBuilder();

        if (requestParcelable != null) {
            if (requestParcelable.getAdId() != null) {
                int counter = requestCounter + 111;
                methodCounter = counter % 128;
                if (!requestParcelable.getAdId().isEmpty()) {
                    payloadBuilder.append("");
                    payloadBuilder.append("=");
                    payloadBuilder.append(requestParcelable.getAdId());
                }
            }

            if (requestParcelable.getZonePath() != null) {
                int counter = methodCounter + 41;
                requestCounter = counter % 128;
                boolean empty = requestParcelable.getZonePath().isEmpty();
                if (!empty) {
                    payloadBuilder.append("&");
                    payloadBuilder.append("zone_path");
                    payloadBuilder.append("=");
                    payloadBuilder.append(requestParcelable.getZonePath());
                }
            }

            if (requestParcelable.getDestinationType() != null) {
                int counter = requestCounter + 19;
                methodCounter = counter % 128;
                boolean empty = requestParcelable.getDestinationType().isEmpty();
                if (!empty) {
                    counter = requestCounter + 45;
                    methodCounter = counter % 128;
                    payloadBuilder.append("&");
                    payloadBuilder.append("type");
                    payloadBuilder.append("=");
                    payloadBuilder.append(requestParcelable.getDestinationType());
                }
            }

            if (requestParcelable.getLanguage() != null) {
                int counter = requestCounter + 49;
                methodCounter = counter % 128;
                if (!requestParcelable.getLanguage().isEmpty()) {
                    payloadBuilder.append("&");
                    payloadBuilder.append("language_id");
                    payloadBuilder.append("=");
                    payloadBuilder.append(requestParcelable.getLanguage());
                }
            }

            // -1 marks an unset event type; 0 or any other value is sent.
            if (requestParcelable.getEventType() != -1) {
                int counter = requestCounter + 95;
                methodCounter = counter % 128;
                payloadBuilder.append("&");
                payloadBuilder.append("event_type");
                payloadBuilder.append("=");
                payloadBuilder.append(requestParcelable.getEventType());
            }

            // -1L marks no duration, so a duration of 0 is still sent as duration_watched=0.
            if (requestParcelable.getElapsedDuration() != -1L) {
                int counter = methodCounter + 113;
                requestCounter = counter % 128;
                payloadBuilder.append("&");
                payloadBuilder.append("duration_watched");
                payloadBuilder.append("=");
                payloadBuilder.append(requestParcelable.getElapsedDuration());
                counter = methodCounter + 19;
                requestCounter = counter % 128;
            }
        }
        String params = payloadBuilder.toString();
        int counter = requestCounter + 97;
        methodCounter = counter % 128;
        return params;
    }

    @Override
    public byte[] getBody() {
        byte[] data;
        try {
            Log.v(TAG, "Post Params " + getPayload().toString());
            data = getPayload().toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.exception(e);
            return null;
        }
        int counter = methodCounter + 125;
        requestCounter = counter % 128;
        return data;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "application/x-www-form-urlencoded");
        int counter = methodCounter + 53;
        requestCounter = counter % 128;
        return map;
    }

    @Override
    public int getMethod() {
        int counter = methodCounter + 39;
        requestCounter = counter % 128;
        counter = requestCounter + 27;
        methodCounter = counter % 128;
        // POST
        return 1;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
