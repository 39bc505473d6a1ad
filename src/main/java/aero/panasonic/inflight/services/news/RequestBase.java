package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Base for one news request. It holds the controller weakly and delivers callbacks through a
 * handler chosen on the first executeAsync.
 */
abstract class RequestBase<ListenerType extends NewsV1.Listener> {
    RequestType requestType;
    ListenerType listener;
    Handler handler;
    /**
     * Weak, so a pending request does not keep the controller alive. Once the controller is
     * collected, executeAsync and cancel do nothing.
     */
    private WeakReference<NewsController> controllerRef;
    String requestId;

    /**
     * Constructor.
     *
     * @param controller  The controller that executes the request.
     * @param requestType The request type.
     * @param listener    The listener that will receive the news request callback.
     */
    RequestBase(final NewsController controller, final RequestType requestType, final ListenerType listener) {
        this.controllerRef = new WeakReference<>(controller);
        this.requestType = requestType;
        this.listener = listener;
    }

    /**
     * Implemented in sub-classes to handle response (raise callback or error)
     */
    abstract void handleResponse(Bundle data);

    /**
     * Converts the request to live text news parcelable.
     *
     * @return Parcelable containing request info.
     */
    protected abstract LtnRequestParcelable toParcelable();

    /**
     * Initiates the request asynchronously.
     */
    public void executeAsync() {
        // The handler is created once. Re-executing the same request keeps the looper captured the
        // first time.
        if (this.handler == null) {
            // The thread calling executeAsync decides where callbacks run. A thread without a
            // looper falls back to the main thread.
            this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        }
        NewsController controller = this.controllerRef.get();
        if (controller != null) {
            controller.executeRequest(this);
        }
    }

    /**
     * Cancels the task.
     */
    public void cancel() {
        NewsController controller = this.controllerRef.get();
        if (controller != null) {
            controller.cancelRequest(this);
        }
    }

    /**
     * Maps a data error to a news services error.
     * Warning: If a new data error is added, remember to update this method.
     *
     * @param errorCode Data error identifier.
     * @return News services error.
     */
    static NewsV1.Error toError(final int errorCode) {
        // Converts the numeric code from the data layer before mapping it.
        final DataError dataError = DataError.getDataErrorById(errorCode);

        // Map data error code to news error code.
        switch (dataError) {
            case DATA_ERROR_SERVICE_NOT_FOUND:
                return NewsV1.Error.LIVE_TEXT_NEWS_ERROR_SERVICE_NOT_FOUND;
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_TIMEOUT:
            case DATA_ERROR_NETWORK_ERROR:
                return NewsV1.Error.LIVE_TEXT_NEWS_ERROR_CONNECTION_ERROR;
            // A token problem is reported to clients as an internal error, not as a request error.
            case DATA_ERROR_MISSING_INVALID_TOKEN:
                return NewsV1.Error.LIVE_TEXT_NEWS_ERROR_INTERNAL_ERROR;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return NewsV1.Error.LIVE_TEXT_NEWS_ERROR_BAD_REQUEST;
            // Every data error not listed above, including any added later, becomes UNKNOWN.
            default:
                return NewsV1.Error.LIVE_TEXT_NEWS_ERROR_UNKNOWN;
        }
    }
}
