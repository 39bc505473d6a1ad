/*
 * Base for one asynchronous metadata query, holding the controller, the request type, a filter of
 * query parameters and the client's listener. executeAsync binds a Handler to the calling thread's
 * looper and hands the request to the controller. The controller later calls onMetadataSuccess or
 * onMetadataError, and subclasses parse the Bundle and use post so the listener runs on that
 * looper. mRequestInProgress records whether a run is outstanding, and both cancel and a repeated
 * executeAsync use it to withdraw the earlier run from the controller first.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public abstract class Request<FilterType extends FilterBase, ListenerType extends Metadata.Listener> {

    private static final String TAG = Request.class.getSimpleName();

    protected final static String CODE = "code";
    protected final static String DATA = "data";
    protected final static String RESULT_INFO = "result_info";

    private MetadataController mController;
    private RequestType mRequestType;
    private ListenerType clientListener;
    protected FilterType mFilter;
    private String mRequestId;
    private boolean mCanceling;

    private Handler mClientHandler;

    /**
     * Holds -1 until the first execute call, so the first call always creates the handler.
     */
    private long mCurrentThreadId = -1;
    private boolean mRequestInProgress = false;

    public Request(MetadataController controller, RequestType requestType, FilterType filter, ListenerType clientListener) {
        mCanceling = false;
        mController = controller;
        mRequestType = requestType;
        this.clientListener = clientListener;
        this.mFilter = filter;
    }

    public void executeAsync() {
        Log.v(TAG, "executeAsync()");
        // A request still running from an earlier executeAsync is cancelled first, so at most one
        // run per object is outstanding.
        if (mRequestInProgress) {
            cancel();
        }
        // The handler is rebuilt only when the calling thread changes. A thread without a looper
        // gets the main looper, so callbacks then arrive on the main thread.
        if(Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }
        mRequestInProgress = true;
        mController.onStationListingChangedEvent(this);
    }

    /**
     * Only binds the handler, without reaching the controller. post needs mClientHandler, which
     * only this method and executeAsync set, so an error can then be posted for a request that
     * never ran.
     */
    public void executeAsyncBadRequest() {
        Log.v(TAG, "executeAsyncBadRequest()");

        if(Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            mCurrentThreadId = Thread.currentThread().getId();
        }
    }

    public RequestType getRequestType() {
        return mRequestType;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    /**
     * Does nothing unless a run is outstanding. Otherwise it asks the controller to withdraw this
     * request and clears the flag, so a second cancel is a no-op.
     */
    public void cancel() {
        Log.v(TAG, "cancel()");
        if (mRequestInProgress) {
            Log.v("RequestBase", "Canceling request: " + mRequestId);
            mController.onExtvMetadataError(this);
            mRequestInProgress = false;
        }
    }

    /**
     * The base version only clears the in-progress flag. Subclasses call it first, then parse the
     * Bundle and post their result.
     */
    public void onMetadataSuccess(Bundle bundle) {
        Log.v(TAG, "onMetadataSuccess()");
        mRequestInProgress = false;
    }

    /**
     * The flag is cleared at once, on the calling thread, while the listener call is posted so it
     * runs on the client handler's looper.
     */
    public void onMetadataError(final Metadata.Error error) {
        Log.v(TAG, "onMetadataError()");
        mRequestInProgress = false;
        post(new Runnable() {
            @Override
            public void run() {
                {
                    if (clientListener != null) {
                        clientListener.onMetadataError(error);
                    }
                }
            }
        });
    }

    @Override
    public boolean equals(Object obj) {
        // Identity equality, consistent with the inherited hashCode: two requests with equal
        // filters are still different requests.
        return (this == obj);
    }

    /**
     * The filter's toParcelable is called twice, once for the log line and once for the result.
     */
    public MetadataRequestParcelable toParcelable() {
        Log.d(TAG, "MetadataFilterParcelable=" + mFilter.toParcelable().toString());
        return new MetadataRequestParcelable(mRequestType.getRequestTypeId(), mFilter.toParcelable());
    }

    protected void post(Runnable action) {
        if(action != null) {
            mClientHandler.post(action);
        }
    }

    protected String getResponseString(Bundle bundle) {
        String returnAsFile = bundle.getString("data_response");
        // The response is read through IfeFileProvider, using the Bundle's "data_response" entry
        // together with the controller's valueOf().
        return IfeFileProvider.getResponseString(mController.valueOf(), returnAsFile);
    }

    protected FilterType getFilter() {
        return mFilter;
    }

    protected ListenerType getClientListener() {
        return clientListener;
    }

    /**
     * A separate flag from mRequestInProgress. cancel neither reads nor sets it.
     */
    public void setRequestCanceling(boolean enabled) {
        this.mCanceling = enabled;
    }

    public boolean isCanceling() {
        return mCanceling;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Drops the listener reference when the request is collected.
        clientListener = null;
    }

    // ---- Filter Params ----

    public void setFlightIdentifierAttris(FlightIdentifierAttrs flightIdentifierAttrs) {
        mFilter.setFlightIdentifierAttris(flightIdentifierAttrs);
    }

    public void setLanguage(String language) {
        mFilter.setLanguage(language);
    }

    public void setSeatClass(String seatClass) {
        mFilter.setSeatClass(seatClass);
    }

    public void setRequestedFields(Set<String> requestedFields) {
        mFilter.setRequestedFields(requestedFields);
    }

    public void setFrequentFlierTier(String frequentFlierTiere) {
        mFilter.setFrequentFlierTier(frequentFlierTiere);
    }
}
