/*
 * Base for catalog requests: it maps a catalog type and request kind to a RequestType, holds the
 * filter and listener, and routes sending and cancelling through CatalogDataController.
 * executeAsync (or executeAsyc) creates a Handler for the calling thread and passes the request to
 * the controller; subclasses parse the answer in onResponse and post results or errors onto that
 * Handler. Errors take two paths: handleError maps a status code found in a response,
 * onError(Bundle) maps a data service error id, and both end in onError(Error), which calls the
 * listener.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

abstract class RequestBase<FilterType extends FilterBase, ListenerType extends CatalogDataV1.Listener> {

    /**
     * The kinds of catalog request; getRequestType combines one with a CatalogType to pick a
     * concrete RequestType.
     */
    public enum CatalogRequestType {
        REQUEST_CATALOGS,
        REQUEST_CATALOG_CATEGORIES,
        REQUEST_CATEGORY_ITEMS,
        REQUEST_CATEGORY_IMAGE,
        REQUEST_CATALOG_SEARCH
    }

    /**
     * Keys used by subclasses: "error", "total" and "data" are read from the response JSON, while
     * "data_response" is the Bundle key under which the JSON text itself arrives.
     */
    protected static final String BUNDLE_ERROR = "error";
    protected static final String BUNDLE_TOTAL = "total";
    protected static final String BUNDLE_DATA = "data";
    protected static final String BUNDLE_DATA_RESPONSE = "data_response";
    private static final String TAG = RequestBase.class.getSimpleName();

    /**
     * Keys inside the response's error object.
     */
    protected static final String ERROR_CODE = "code";
    protected static final String ERROR_TEXT = "text";

    /**
     * Picks the RequestType for a catalog type and request kind; for example, (HOSPITALITY,
     * REQUEST_CATEGORY_IMAGE) gives REQUEST_HOSPITALITY_CATEGORY_IMAGE. A CatalogType other than
     * SHOPPING or HOSPITALITY leaves the result null, and a null argument throws in the switch.
     */
    public static RequestType getRequestType(CatalogDataV1.CatalogType type,
            CatalogRequestType catalogRequestType) {

        RequestType requestType = null;

        switch (type) {
            case SHOPPING:
                switch (catalogRequestType) {
                    case REQUEST_CATALOGS:
                        requestType = RequestType.REQUEST_SHOPPING_CATALOGS;
                        break;
                    case REQUEST_CATALOG_CATEGORIES:
                        requestType = RequestType.REQUEST_SHOPPING_CATALOG_CATEGORIES;
                        break;
                    case REQUEST_CATEGORY_ITEMS:
                        requestType = RequestType.REQUEST_SHOPPING_CATEGORY_ITEMS;
                        break;
                    case REQUEST_CATEGORY_IMAGE:
                        requestType = RequestType.REQUEST_SHOPPING_CATEGORY_IMAGE;
                        break;
                    case REQUEST_CATALOG_SEARCH:
                        requestType = RequestType.REQUEST_SHOPPING_CATALOG_SEARCH;
                        break;
                }
                break;
            case HOSPITALITY:
                switch (catalogRequestType) {
                    case REQUEST_CATALOGS:
                        requestType = RequestType.REQUEST_HOSPITALITY_CATALOGS;
                        break;
                    case REQUEST_CATALOG_CATEGORIES:
                        requestType = RequestType.REQUEST_HOSPITALITY_CATALOG_CATEGORIES;
                        break;
                    case REQUEST_CATEGORY_ITEMS:
                        requestType = RequestType.REQUEST_HOSPITALITY_CATEGORY_ITEMS;
                        break;
                    case REQUEST_CATEGORY_IMAGE:
                        requestType = RequestType.REQUEST_HOSPITALITY_CATEGORY_IMAGE;
                        break;
                    case REQUEST_CATALOG_SEARCH:
                        requestType = RequestType.REQUEST_HOSPITALITY_CATALOG_SEARCH;
                        break;
                }
                break;
        }

        return requestType;
    }

    private RequestType requestType;
    private FilterType filter;
    private CatalogDataController controller;
    private ListenerType listener;
    /**
     * Created on the first execution and reused afterwards; post depends on it, so results can be
     * delivered only after executeAsync or executeAsyc has run.
     */
    private Handler handler;
    private String requestId = "";

    public RequestBase(RequestType requestType, CatalogDataController controller, FilterType filter,
            ListenerType listener) {
        this.requestType = requestType;
        this.controller = controller;
        this.filter = filter;
        this.listener = listener;
    }

    protected String getRequestId() {
        return requestId;
    }

    protected void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void cancel() {
        Log.v(TAG, "cancel()");
        this.controller.cancelRequest(this);
    }

    protected RequestType getRequestType() {
        return requestType;
    }

    public FilterType getFilter() {
        return filter;
    }

    protected ListenerType getListener() {
        return listener;
    }

    /**
     * Builds the request from the filter as it is at this call, so filter changes made before this
     * point are included.
     */
    protected CatalogRequestParcelable toParcelable() {
        return new CatalogRequestParcelable(requestType, filter.toParcelable());
    }

    protected abstract void onResponse(final Bundle response);

    /**
     * Performs the same steps as executeAsync.
     */
    public void executeAsyc() {
        Log.v(TAG, "executeAsyc()");
        if (this.handler == null) {
            // Binds delivery to the caller's looper, so listener callbacks run on the thread that
            // started the request; a thread without a looper falls back to the main thread.
            this.handler =
                    new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        }

        // Without a controller nothing is sent and no callback follows.
        if (this.controller != null) {
            this.controller.sendRequest(this);
        }
    }

    public void executeAsync() {

        Log.v(TAG, "executeAsync()");
        if (this.handler == null) {
            this.handler =
                    new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        }

        if (this.controller != null) {
            this.controller.sendRequest(this);
        }
    }

    /**
     * Codes 400 and 500 map to specific errors. Any other code is reported as unknown, and the text
     * is not used.
     */
    protected void handleError(int code, String text) {
        if (code == 400) {
            this.onError(CatalogDataV1.Error.ERROR_BAD_REQUEST);
        } else if (code == 500) {
            this.onError(CatalogDataV1.Error.ERROR_INTERNAL_ERROR);
        } else {
            this.onError(CatalogDataV1.Error.ERROR_UNKNOWN);
        }
    }

    protected void onError(Bundle error) {
        // The code is the data service's error id (DataError), not an HTTP status as in an answer's
        // error object, so it is mapped here rather than by handleError.
        switch (DataError.getDataErrorById(error.getInt("KEY_ERROR_CODE"))) {
            case DATA_ERROR_REQUIRED_FIELD_MISSING: onError(CatalogDataV1.Error.ERROR_BAD_REQUEST); break;
            case DATA_ERROR_SERVER_ERROR: onError(CatalogDataV1.Error.ERROR_INTERNAL_ERROR); break;
            case DATA_ERROR_SERVICE_NOT_FOUND: onError(CatalogDataV1.Error.ERROR_SERVICE_NOT_FOUND); break;
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_TIMEOUT: onError(CatalogDataV1.Error.ERROR_CONNECTION_ERROR); break;
            default: onError(CatalogDataV1.Error.ERROR_UNKNOWN);
        }
    }

    /**
     * The listener is checked for null on the handler thread when the runnable runs, not when the
     * error is raised.
     */
    protected void onError(final CatalogDataV1.Error error) {
        this.post(new Runnable() {

            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    protected void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
