package aero.panasonic.inflight.services.advertisementlogger.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import b.b.e.setFileName;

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

    /**
     * Decodes an encoded string; the first decoded char holds the length.
     */
    private static String decode(String subject) {
        char[] subjectArray = null;
        int counter = requestCounter + 115;
        methodCounter = counter % 128;
        if (counter % 2 == 0) {
            int failure = 66 / 0;
        }
        if (subject != null) {
            subjectArray = subject.toCharArray();
        }
        char[] result = new char[subjectArray.length];
        char[] resultArray = new char[2];
        for (int index = 0; index < subjectArray.length; index += 2) {
            resultArray[0] = subjectArray[index];
            resultArray[1] = subjectArray[index + 1];

            setFileName.buildDataBundle(resultArray, keyFour, keyTwo, keyThree, keyOne);

            result[index] = resultArray[0];
            result[index + 1] = resultArray[1];
        }
        String decoded = new String(result, 1, result[0]);
        counter = methodCounter + 103;
        requestCounter = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return decoded;
    }

    @Override
    protected String getRequestPath() {
        StringBuilder uriBuilder = new StringBuilder();

        uriBuilder.append(decode("").intern());

        Log.v(TAG, "The Request URL is: " + uriBuilder);
        String path = uriBuilder.toString();
        int counter = methodCounter + 33;
        requestCounter = counter % 128;
        if (counter % 2 != 0) {
            ((LogAdRequest) null).superHashCode();
        }
        return path;
    }

    /**
     * Gets the request payload
     * @return
     */
    private String getPayload() {
        StringBuilder payloadBuilder = new StringBuilder();

        if (requestParcelable != null) {
            if (requestParcelable.getAdId() != null) {
                int counter = requestCounter + 111;
                methodCounter = counter % 128;
                if (counter % 2 == 0) {
                    boolean empty = requestParcelable.getAdId().isEmpty();
                    ((LogAdRequest) null).superHashCode();
                    if (!empty) {
                        payloadBuilder.append("");
                        payloadBuilder.append("=");
                        payloadBuilder.append(requestParcelable.getAdId());
                    }
                } else if (!requestParcelable.getAdId().isEmpty()) {
                    payloadBuilder.append("");
                    payloadBuilder.append("=");
                    payloadBuilder.append(requestParcelable.getAdId());
                }
            }

            if (requestParcelable.getZonePath() != null) {
                int counter = methodCounter + 41;
                requestCounter = counter % 128;
                boolean empty = requestParcelable.getZonePath().isEmpty();
                if (counter % 2 != 0) {
                    int failure = 96 / 0;
                }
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
                if (counter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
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

            if (requestParcelable.getEventType() != -1) {
                int counter = requestCounter + 95;
                methodCounter = counter % 128;
                payloadBuilder.append("&");
                payloadBuilder.append("event_type");
                payloadBuilder.append("=");
                payloadBuilder.append(requestParcelable.getEventType());
            }

            if (requestParcelable.getElapsedDuration() != -1L) {
                int counter = methodCounter + 113;
                requestCounter = counter % 128;
                payloadBuilder.append("&");
                payloadBuilder.append("duration_watched");
                payloadBuilder.append("=");
                payloadBuilder.append(requestParcelable.getElapsedDuration());
                if (counter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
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
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // POST
        return 1;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
