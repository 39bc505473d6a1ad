package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * All requests inherit from this for major functionality.
 */
abstract class RequestBase<ListenerType extends AdvertisingV1.AdvertisingListener> {

    private static final String TAG = RequestBase.class.getSimpleName();

    protected RequestType requestType;

    private String requestId;

    private Handler handler;

    private AdvertisingController controller;

    protected ListenerType listener;

    /**
     * A null controller or listener is only logged here. A null listener means results and errors
     * are dropped or just logged.
     */
    public RequestBase(RequestType requestType, AdvertisingController controller,
                       ListenerType listener) {
        this.requestType = requestType;
        this.controller = controller;
        this.listener = listener;
        this.handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        if (null == controller) {
            Log.e(TAG, "mAdvertisingController cannot be null");
        }
        if (null == listener) {
            Log.w(TAG, "mBannerResponseListener is null");
        }
    }

    protected RequestType getRequestType() {
        return requestType;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        // Null is stored as "", so a request whose id has been set never reports a null id.
        if (requestId == null) {
            requestId = "";
        }
        this.requestId = requestId;
    }

    protected ListenerType getListener() {
        return this.listener;
    }

    /**
     * Executes the request asynchronously.
     */
    public void executeAsync() {
        Log.v(TAG, "executeAsync()");
        // The handler is created with the request, on the caller's looper, or on the main looper
        // when the calling thread has none, so an error reported without executeAsync (an empty
        // zone path) is delivered as well. All listener callbacks are delivered on that thread.
        if (this.handler == null) {
            this.handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        }

        // Hands this request to the controller's getZoneWidth.
        this.controller.sendRequest(this);
    }

    /**
     * Places a Runnable in the thread associated with the handler
     *
     * @param what the Runnable to be placed in the thread
     */
    public void post(Runnable what) {
        this.handler.post(what);
    }




    /**
     * Reports an error to the listener, or logs it if there is no listener.
     *
     * @param error the AdvertisingV1 error that occurred
     */
    public void onAdvertisingError(AdvertisingV1.Error error) {
        // Unlike onError, this logs the message when there is no listener.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                } else {
                    String message = AdvertisingV1.Error.getErrorMessage(error);
                    Log.e(TAG, "error received, but listener is null. error: " + message);
                }
            }
        });
    }

    /**
     * Checks to see if an error exists in the JSON response.
     *
     * @param jsonObject the JSONObject to parse for an error
     * @return true if there is an error, false otherwise
     */
    protected boolean checkError(JSONObject jsonObject) {
        // Either key marks the reply as an error, and the method returns true. "error" is read
        // first and "code" is used when "error" is missing or not an int.
        if (jsonObject.has("error") || jsonObject.has("code")) {
            int errorValue = jsonObject.optInt("error", -1);
            if (errorValue == -1) {
                errorValue = jsonObject.optInt("code");
            }
            switch (errorValue) {
                // Only 302 and 404 reach the listener, as ERROR_BAD_REQUEST, e.g. {"code":404}.
                // Other codes still return true without any callback.
                case 302:
                case 404:
                    onError(AdvertisingV1.Error.ERROR_BAD_REQUEST);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles a request error by submitting the appropriate error code to the user.
     *
     * @param error the AdvertisingV1 error that occurred
     */
    protected void onError(AdvertisingV1.Error error) {
        // Silently dropped when there is no listener.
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
     * Called upon a successful completion of the request.
     *
     * @param bundle the bundle with data set internally.
     */
    public abstract void onSucceed(Bundle bundle);

    /**
     * Converts this request to its Parcelable form.
     *
     * @return the Parcelable equivalent of this request class
     */
    protected abstract AdvertisingRequestParcelable toParcelable();
}
