package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * This is base class for web service calls.
 */
abstract class RequestBase {

    private final static String TAG = "RequestBase";

    // The extv metadata controller
    private ExtvMetadataController controller;

    // The request type
    private RequestType mRequestType;

    private String mRequestId;

    // The callback for asynchronous method
    protected ExtvMetadataV1.Listener listener;

    // The handler
    private Handler mClientHandler;

    /**
     * Get the extv service type
     *
     * @return The extv service type
     */
    public RequestType getRequestType() {
        return mRequestType;
    }

    /**
     * The constructor
     *
     * @param controller  The EXTVMetadata controller
     * @param requestType The extv service type
     * @param listener    The callback instance
     */
    public RequestBase(
            final ExtvMetadataController controller,
            final RequestType requestType,
            final ExtvMetadataV1.Listener listener) {

        this.controller = controller;
        this.mRequestType = requestType;
        this.listener = listener;
        // The fields are assigned before these checks, so with a null controller the request
        // still keeps them, but no handler is created and post has none to use. A null listener
        // still gets the handler, so its error is posted and logged.
        if (controller == null) {
            Log.e(
                    TAG,
                    "ExtvMetadataController cannot be null!");
            return;
        }

        if (listener == null) {
            Log.w(
                    TAG,
                    "ExtvMetadataListener is null!");
        }

        if (mClientHandler == null) {
            // Callbacks run on the thread that built the request if it has a Looper, otherwise on
            // the main thread.
            Looper looper = Looper.myLooper() != null ? Looper
                    .myLooper() : Looper.getMainLooper();
            mClientHandler = new Handler(looper);
        }

    }

    /**
     * Set the request id for internal management
     *
     * @param requestId The request id
     */
    public void setRequestId(final String requestId) {
        // Null is stored as "", so after this call getRequestId never returns null; before any
        // call it does.
        mRequestId = (requestId == null) ? "" : requestId;
    }

    /**
     * Get the request id of the request
     *
     * @return The request id
     */
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * The abstract method for parsing the JSON string into an object
     *
     * @param entity The JSON string
     * @return The parsed object
     */
    protected abstract Object parsingJson(final String entity);

    /**
     * Execute as asynchronous
     */
    public void executeAsync() {
        controller.sendRequest(this);
    }

    /**
     * Cancel the request
     */
    public void cancel() {
        controller.cancelRequest(this);
    }

    /**
     * Send metadata to client handler
     */
    public void post(final Runnable runnable) {
        mClientHandler.post(runnable);
    }

    /**
     * Called on a data error; does nothing by default
     *
     * @param extvMetadataError The data error
     */
    public void onDataError(final int extvMetadataError) {

    }

    /**
     * If an error happened
     *
     * @param error The extv metadata error
     */
    public void onExtvMetadataError(final ExtvMetadataV1.Error error) {
        final RequestBase request = this;
        // Delivered through the handler so the listener runs on the request's thread; the listener
        // is read when the runnable runs, not when it is posted.
        post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (request.listener != null) {
                            request.listener.onExtvMetadataError(error);
                        } else {
                            Log.e(
                                    TAG,
                                    "error received, but the listener is null. error: "
                                            + error.toString());
                        }
                    }
                });
    }

    /**
     * The abstract method for callback
     *
     * @param metaData The metadata received
     */
    public abstract void onExtvMetadataReceived(final Bundle metaData);

    /**
     * The abstract method for converting this request to an ExtvMetadataRequestParcelable
     *
     * @return The ExtvMetadataRequestParcelable object
     */
    public abstract ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable();
}
