/*
 * Base for an asynchronous routes request that is handed to a RoutesInfoController for dispatch
 * and cancellation and whose results reach the listener through a Handler. Subclasses supply the
 * parcel sent to the service, handle the returned Bundle, and implement post() for success and
 * onStop() for cleanup. parsingJson reads a service reply: an error object is mapped through
 * handleError to an AirlineRoutesV1.Error posted to the listener, while a data status code of 200
 * triggers post(). Listener calls are posted to the Handler chosen at construction, so they run on
 * the constructing thread's looper, or on the main thread if that thread has none.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

abstract class RequestBase {

    private static final String TAG = RequestBase.class.getSimpleName();

    private final RequestType requestType;
    private final AirlineRoutesV1.Listener listener;
    private final RoutesInfoController routesInfoController;

    private String requestId;
    /**
     * Resolves to "status", the key of the status object inside the reply's data object.
     */
    private static String statusKey = ((String) "STATUS").toLowerCase();
    private RoutesFilter filter;
    private Handler handler;

    public RequestBase(final RoutesInfoController routesInfoController,
                       final RequestType requestType, final AirlineRoutesV1.Listener listener) {
        this.routesInfoController = routesInfoController;
        this.requestType = requestType;
        this.listener = listener;
        // With a null controller the constructor returns before any Handler is created.
        if (routesInfoController == null) {
            Log.e(TAG, "Routes Controller cannot be null!");
            return;
        }

        // Choosing the looper here fixes the thread on which every later listener callback runs.
        if (handler == null) {
            if (Looper.myLooper() != null) {
                // The current thread has a looper; bind the handler to it.
                handler = new Handler();
            } else {
                // Use the main thread for the handler.
                handler = new Handler(Looper.getMainLooper());
            }
        }
    }

    protected String getRequestId() {
        return requestId;
    }

    protected void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    protected RequestType getRequestType() {
        return requestType;
    }

    /**
     * Dispatch and cancel both pass this request to the controller given at construction.
     */
    protected void executeAsync() {
        routesInfoController.dispatchRequest(this);
    }

    protected void cancel() {
        routesInfoController.cancelRequest(this);
    }

    protected void post(final Runnable runnable) {
        handler.post(runnable);
    }

    protected void setFilter(RoutesFilter filter) {
        this.filter = filter;
    }

    protected RoutesFilter getFilter() {
        return filter;
    }

    protected abstract RoutesInfoRequestParcelable toParcelable();

    protected abstract void onRoutesInfoReceived(final Bundle bundle);

    protected void parsingJson (String resultStr) {
        JSONObject jsonObject;
        String code;
        try {
            jsonObject = new JSONObject(resultStr);
            // An error object takes precedence over data; the method returns here even when the
            // error has no code, and then no callback is made.
            if (jsonObject.has("error")) {
                JSONObject errorJson = jsonObject.getJSONObject("error");
                if (errorJson != null && errorJson.has("code")) {
                    code = String.valueOf(errorJson.getInt("code"));
                    // For example, {"error":{"code":400}} posts ERROR_REQUIRED_FIELD_MISSING to
                    // the listener.
                    handleError(Integer.valueOf(code));
                }
                return;
            }

            if (jsonObject.has("data")){
                JSONObject dataJson = jsonObject.getJSONObject("data");
                if (dataJson != null && dataJson.has(statusKey)) {
                    JSONObject statusJson = dataJson.getJSONObject(statusKey);
                    // Only status code 200 calls post(); any other status, or a reply with neither
                    // error nor data, produces no callback.
                    if (statusJson != null && statusJson.has("code") && statusJson.getInt("code") == 200) {
                        post();
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or a code that is not an int, is only logged; the listener is not
            // notified.
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + resultStr);
        }
    }

    protected abstract void onStop();

    protected abstract void post();

    /**
     * 'Z' is matched as a literal and the time is read in UTC. If parsing fails, the current time
     * is returned.
     */
    protected Date getDateFromISO(String isoString) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        try {
            // A string ending in an offset such as +00:00 instead of Z fails to parse, leaving
            // date at the current time.
            date = df.parse(isoString);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Unlike post(Error), this logs the error and also logs when no listener is set.
     */
    public void onError(final AirlineRoutesV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Log.e(TAG, "error received: "+error.name());
                    listener.onError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: "+error.toString());
                }
            }
        });
    }


    protected void post (final AirlineRoutesV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * 400 maps to ERROR_REQUIRED_FIELD_MISSING, 500 to 502 map to ERROR_SERVICE_NOT_FOUND, and any
     * other code, for example 404, maps to UNKNOWN_ERROR.
     */
    protected void handleError (int errorCode) {
        switch (errorCode) {
            case 400:
                post(AirlineRoutesV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                break;
            case 500:
            case 501:
            case 502:
                post(AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            default:
                post(AirlineRoutesV1.Error.UNKNOWN_ERROR);
                break;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // onStop runs before the superclass finalizer when the request is garbage collected.
        onStop();
        super.finalize();
    }
}
