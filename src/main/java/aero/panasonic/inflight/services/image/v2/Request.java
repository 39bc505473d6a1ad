package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The base class of all image requests.
 *
 * @param <FilterType> The filter type the request can use.
 */
abstract class Request<FilterType extends FilterBase, ListenerType
        extends ImageFetcher.Listener> {

    /**
     * The TAG.
     */
    private static final String TAG = Request.class.getSimpleName();
    /**
     * The id of the request.
     */
    protected String mRequestId;
    /**
     * The image fetcher controller.
     */
    protected ImageFetcherController mController;
    /**
     * The request listener.
     */
    protected ListenerType mClientListener;
    /**
     * Request filters.
     */
    protected FilterType mFilter;
    /**
     * The request handler.
     */
    protected Handler mClientHandler;
    /**
     * The running thread id.
     */
    protected long mCurrentThreadId = -1;
    /**
     * The in-progress flag.
     */
    protected boolean mRequestInProgress = false;
    /**
     * The request type.
     */
    protected RequestType mRequestType;
    /**
     * The canceling flag.
     */
    protected boolean mCanceling = false;

    /**
     * Creates a new request instance.
     *
     * @param controller      The image fetcher controller.
     * @param requestType The request type.
     * @param filter          The filter to use.
     * @param l               The request listener.
     */
    Request(final ImageFetcherController controller, final RequestType requestType, final FilterType filter,
            final ListenerType l) {
        mController = controller;
        mRequestType = requestType;
        mClientListener = l;
        mFilter = filter;
    }

    /**
     * Dispatches a request.
     */
    void executeAsync() {

        Log.v(TAG, "executeAsync()");

        // A request runs one call at a time, so starting it again first cancels the outstanding
        // call at the controller.
        if (mRequestInProgress) {
            cancel();
        }

        // New handler only when we start a request on a new thread
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            // Callbacks are posted to the looper of the thread that called executeAsync, or to the
            // main looper when that thread has none.
            mClientHandler = new Handler((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper
                    .myLooper());
            // Remembering the thread id lets the same thread reuse its handler on later
            // executions.
            mCurrentThreadId = Thread.currentThread().getId();
        }

        // Set before submit so that a cancel issued while the controller handles the request is
        // passed on to it.
        mRequestInProgress = true;

        mController.submit(this);
    }

    /**
     * Gets the id of this request instance.
     *
     * @return A string represents the id.
     */
    final String getRequestId() {
        return mRequestId;
    }

    /**
     * Sets the id of this request instance.
     *
     * @param requestId The new id.
     */
    final void setRequestId(final String requestId) {
        mRequestId = requestId;
    }

    /**
     * Cancels the request.
     */
    public void cancel() {
        Log.v(TAG, "cancel()");
        // Only an in-progress request is sent to the controller. Calling cancel again, or after
        // onError, does nothing.
        if (mRequestInProgress) {
            Log.v("RequestBase", "Canceling request: " + mRequestId);
            mController.cancelRequest(this);
            mRequestInProgress = false;
        }
    }

    /**
     * Callback to be executed when the service created the response object.
     *
     * @param data Response information.
     */
    void onSuccess(final Bundle data) {
        Log.v(TAG, "onMetadataSuccess()");

    }

    /**
     * Callback to be executed when an error occurs during execution.
     *
     * @param err The error occurred.
     */
    final void onError(final ImageFetcher.Error err) {
        Log.v(TAG, "onMetadataError()");
        // Cleared before posting, so a cancel from inside onImageError does not reach the
        // controller.
        mRequestInProgress = false;
        final ImageFetcher.Error error = err;

        post(new Runnable() {

            @Override
            public void run() {
                if (mClientListener != null) {
                    mClientListener.onImageError(error);
                }
            }
        });
    }

    /**
     * Converts a request to its parcelable counterpart.
     *
     * @return Returns an metadata request parcelable instance.
     */
    protected MetadataRequestParcelable toParcelable() {
        return new MetadataRequestParcelable(this.mRequestType.getRequestTypeId(),
                mFilter.toParcelable());
    }

    /**
     * Queues Runnable to execute on the client handler's thread.
     *
     * @param target the Runnable to queue.
     */
    protected void post(final Runnable target) {
        // mClientHandler is only assigned by executeAsync or its RequestImage override, so one of
        // them must have run first. A null target is dropped.
        if (target != null) {
            mClientHandler.post(target);
        }
    }

    /**
     * Gets the string response from external files.
     *
     * @param data Response information from callback which needs to handle.
     * @return String JSON response.
     */
    protected String getResponseString(final Bundle data) {
        // The bundle holds a file name under "data_response", not the response body; the text
        // itself is read through IfeFileProvider.
        String fileName = data.getString("data_response");

        return IfeFileProvider.getResponseString(mController.getContext().getContentResolver(), fileName);
    }

    /**
     * Sets the cancel flag.
     *
     * @param canceling True if this request is being canceled.
     */
    final void setCanceling(final boolean canceling) {
        this.mCanceling = canceling;
    }

    /**
     * Gets the cancel flag.
     *
     * @return Returns true if this request is being canceled.
     */
    final boolean isCanceling() {
        return mCanceling;
    }

    /**
     * Memory cleanup.
     *
     * @throws Throwable if an error occurs
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.mClientListener = null;
    }

    public void setFlightIdentifierAttris(final FlightIdentifierAttrs flightIdentifierAttrs) {
        mFilter.setFlightIdentifierAttris(flightIdentifierAttrs);
    }

    public void setLanguage(final String language) {
        mFilter.setLanguage(language);
    }

    public void setRequestedFields(final String requestedFields) {
        mFilter.setRequestedFields(requestedFields);
    }

    @Override
    public boolean equals(Object requestObject) {
        // Identity equality, so two requests with identical settings are still distinct. The
        // inherited hashCode stays consistent with this.
        return this == requestObject;
    }
}
