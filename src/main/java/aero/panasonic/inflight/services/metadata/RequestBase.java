package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base class for all requests
 *
 * @param <FilterType>
 *            the filter type
 * @param <ListenerType>
 *            the listener type
 */
/* package */abstract class RequestBase<FilterType extends FilterBase, ListenerType extends MetadataV1.Listener> {
    /**
     * Class TAG
     */
    private static final String TAG = RequestBase.class.getSimpleName();

    /**
     * List of available service responses
     */
    protected static final String RESULT_INFO = "result_info";
    protected static final String DATA = "data";
    protected static final String CODE = "code";

    // //////////////////////////////
    // Fields
    // //////////////////////////////

    /**
     * Dedicated service client callback thread
     */
    protected Handler mClientHandler;

    /**
     * Thread ID that started the request
     */
    protected long mCurrentThreadId = -1;

    /**
     * Request info
     */
    protected String mRequestId;
    protected ListenerType mClientListener;
    protected RequestType mRequestType;
    protected boolean mRequestInProgress = false;
    protected boolean mCanceling = false;

    /**
     * Reference to the metadata controller
     */
    protected MetadataController mController;
    /**
     * Filter object for server
     */
    protected FilterType mFilter;

    // //////////////////////////////
    // Constructor
    // //////////////////////////////

    /**
     * RequestBase constructor
     *
     * @param controller
     *            reference to the metadata controller
     * @param requestType
     *            id of the request type
     * @param filter
     *            filtering options for the service request
     * @param clientListener
     *            the listener to receive service callbacks
     */
    public RequestBase(final MetadataController controller,
                       final RequestType requestType,
                       final FilterType filter,
                       ListenerType clientListener) {
        mController = controller;
        mRequestType = requestType;
        mClientListener = clientListener;
        mFilter = filter;
    }

    // //////////////////////////////
    // Public Methods
    // //////////////////////////////

    /**
     * Execute request asynchronously
     */
    public void executeAsync() {
        Log.v(TAG, "executeAsync()");

        // A second executeAsync on the same request first cancels the running one, so the
        // controller sees the cancel before the new start.
        if (mRequestInProgress) {
            cancel();
        }

        // Execute calls from same thread
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            // The handler is rebuilt only when the calling thread changes. mCurrentThreadId starts
            // at -1, which matches no Java thread id, so the first call always builds one. A
            // thread without a Looper falls back to the main looper.
            mClientHandler =
                    new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }

        // The flag is set before the controller is told, so it already holds during
        // onRequestStarted.
        mRequestInProgress = true;
        mController.onRequestStarted(this);
    }

    /**
     * Store the handler for queuing client callback
     */
    final void ensureClientHandler() {
        /* Execute calls from same thread */
        Log.v(TAG, "postErrorResponse()");

        // This uses the same rule as executeAsync, for paths that must post to the client without
        // starting the request here.
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler =
                    new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }
    }

    // /////////////////////////////////
    // Protected Methods
    // /////////////////////////////////

    /**
     * Getter for request type id
     *
     * @return the request type id
     */
    protected RequestType getRequestType() {
        return mRequestType;
    }

    /**
     * Get the request id for the API call
     *
     * @return the request id
     */
    protected String getRequestId() {
        return mRequestId;
    }

    /**
     * Set the request id
     *
     * @param requestId
     *            the request id
     */
    protected void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    /**
     * Cancel the request
     */
    protected void cancel() {
        Log.v(TAG, "cancel()");

        // Cancel does nothing unless a request is running, so repeated cancels reach the
        // controller at most once per start.
        if (mRequestInProgress) {
            Log.v(TAG, "Canceling request: " + mRequestId);
            mController.onRequestCanceled(this);
            mRequestInProgress = false;
        }
    }

    /**
     * OnRequestComplete to handle all requests
     *
     * @param data
     *            the result data bundle
     */
    protected void onMetadataSuccess(Bundle data) {
        Log.v(TAG, "onMetadataSuccess()");

        // The request has ended, so a later cancel or executeAsync does not report it as canceled.
        mRequestInProgress = false;
    }

    /**
     * Post an error response to client.
     *
     * @param error
     *            the error id
     */
    protected void onMetadataError(final MetadataV1.Error error) {
        Log.e(TAG, "onMetadataError()");

        // The flag is cleared before posting, so a later cancel or executeAsync does not report
        // this ended request to the controller as canceled.
        mRequestInProgress = false;

        final RequestBase<FilterType, ListenerType> owner = this;

        // Send error to calling process
        post(new Runnable() {
            @Override
            public final void run() {
                // The listener may be null from the constructor, and the error is then dropped.
                if (owner.mClientListener != null) {
                    owner.mClientListener.onMetadataError(error);
                }
            }
        });
    }

    /**
     * Get a parcelable copy of this object. This is called by the controller
     * for sending the request to the remote metadata controller implementation
     *
     * @return a MetadatRequestParcelable containing the request info
     *         parcelable
     */
    protected MetadataRequestParcelable toParcelable() {
        /* Create request object from filter object */
        final MetadataRequestParcelable metadataRequest = new MetadataRequestParcelable(
                mRequestType.getRequestTypeId(), mFilter.toParcelable());

        return metadataRequest;
    }

    /**
     * Post to client handler
     *
     * @param runnable
     *            the runnable if not null
     */
    protected void post(final Runnable runnable) {
        if (runnable != null) {
            // This requires mClientHandler, which executeAsync or ensureClientHandler sets. Before
            // either has run it is null.
            mClientHandler.post(runnable);
        }
    }

    /**
     * Get the string response from the given bundle
     *
     * @param data
     *            Bundle containing the response data
     *
     * @return the json string response
     */
    protected String getResponseString(Bundle data) {
        // The bundle carries the name of a response file, not the JSON itself, and the text is
        // read through IfeFileProvider. A missing "data_response" key gives a null name.
        final String jsonFilename = data
                .getString("data_response");
        return (IfeFileProvider.getResponseString(mController.getContentResolver(), jsonFilename));
    }

    /**
     * Getter for filter object
     *
     * @return the filter object
     */
    protected FilterType getFilter() {
        return mFilter;
    }

    protected void setRequestCanceling(boolean canceling) {
        mCanceling = canceling;
    }

    protected boolean isCanceling() {
        return mCanceling;
    }

    @Override
    protected void finalize()
            throws Throwable {
        super.finalize();
        mClientListener = null;
    }
}
