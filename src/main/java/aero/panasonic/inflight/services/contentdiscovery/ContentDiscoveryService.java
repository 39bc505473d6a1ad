/*
 * Serves content discovery requests from client processes through a Binder stub and a shared HTTP
 * request queue. A client first registers a callback under an integer id. Each
 * sendContentDiscoveryRequest then builds a typed request from the parcel, tags it with a fresh
 * "CD-n" id, queues it and returns that id at once. When the queue answers, the listener looks up
 * the callback by id and delivers either a Bundle holding the JSON text or an error id.
 * Cancellation goes through the queue by request id, and unregistering removes the callback so
 * that later results for it are dropped.
 */
package aero.panasonic.inflight.services.contentdiscovery;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.contentdiscovery.request.CdBundleRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdCategoryRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdContentTypeRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdItemDetailRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdItemsRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdLanguageRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdSearchByFieldRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdSearchByTextRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdTagNameRequest;
import aero.panasonic.inflight.services.contentdiscovery.request.CdTagRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ContentDiscoveryService extends IContentDiscoveryService.Stub {
    private final static String TAG = ContentDiscoveryService.class.getSimpleName();
    private final static String SERVICE_TYPE_CD = "CD";
    /**
     * Process-wide single instance, created on the first getInstance call; the Context passed to
     * any later call is ignored.
     */
    private static ContentDiscoveryService INSTANCE;
    private volatile int serviceId = 0;
    private int hashCode;
    /**
     * Callbacks keyed by the id the client chooses; registering again with the same id replaces
     * the earlier callback.
     */
    private Map<Integer, IContentDiscoveryCallback> callbacks;
    private Map<String, Map<String, ShoppingCart>> shoppingCarts;
    private RequestQueue requestQueue;
    private volatile int reqeustId = 0;
    private Map<Integer, String> packageNames;

    private ContentDiscoveryService(Context context) {
        this.packageNames = new HashMap<Integer, String>();
        this.callbacks = new HashMap<Integer, IContentDiscoveryCallback>();
        this.shoppingCarts = new HashMap<String, Map<String, ShoppingCart>>();

        hashCode = this.hashCode();

        // The queue is obtained for the content discovery service key, and every request sent by
        // this object goes through it.
        requestQueue = RequestQueue.getInstance(context, InFlightServices.CONTENT_DISCOVERY);
    }

    public static ContentDiscoveryService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ContentDiscoveryService(context);
        }
        return INSTANCE;
    }

    /**
     * Each call consumes the next counter value, giving ids such as "CD-0" and "CD-1" for
     * successive requests of this instance.
     */
    private String getRequestId(String requestType) {
        String requestId = requestType + "-" + serviceId++;
        return requestId;
    }

    @Override
    public void registerContentDiscovery(IContentDiscoveryCallback callback, int callbackId) throws RemoteException {
        callbacks.put(callbackId, callback);
    }

    @Override
    public String sendContentDiscoveryRequest(final ContentDiscoveryRequestParcelable requestParcelable, final int callbackId, boolean sync)
            throws RemoteException {
        Log.v(TAG, "sendContentDiscoveryRequest");
        final RequestType requestType = requestParcelable.getRequestType();

        String requestId = this.getRequestId(SERVICE_TYPE_CD);
        // Final copies let the anonymous listener use the id and this service after the method has
        // returned.
        final String requestIdTemp = requestId;
        final ContentDiscoveryService service = this;

        JsonRequestListener listener = new JsonRequestListener() {

            @Override
            public void onDataReceived(Bundle data, JSONObject response) {
                Log.d(TAG, "onDataReceived");

                // The callback is looked up when the response arrives, so a client that
                // unregistered in the meantime gets nothing.
                IContentDiscoveryCallback callback = callbacks.get(callbackId);
                if (callback != null) {
                    Bundle bundle = service.getResponseBundle(0, requestType, requestIdTemp, response.toString());
                    try {
                        callback.onContentDiscoverySuccess(requestIdTemp, bundle);
                    } catch (RemoteException e) {
                        Log.exception(e);
                        // A failed remote call drops the callback, so later results for that
                        // callback id are skipped.
                        callbacks.remove(callbackId);
                    }
                }
            }

            @Override
            public void onError(int error) {
                Log.d(TAG, "onError:" + error);
                IContentDiscoveryCallback callback = callbacks.get(callbackId);
                // Every queue error, whatever its code, is reported to the client as
                // DATA_ERROR_SERVICE_NOT_FOUND; the code itself is only logged.
                DataError errorObj = DataError.DATA_ERROR_SERVICE_NOT_FOUND;
                if (callback != null) {
                    try {
                        callback.onContentDiscoveryError(requestIdTemp, errorObj.getErrorId());
                    } catch (RemoteException e) {
                        Log.exception(e);
                        callbacks.remove(callbackId);
                    }
                }
            }
        };

        StringRequest request = null;

        // Each request type maps to its own builder class, which turns the parcel into a Volley
        // StringRequest wired to the listener above.
        if (requestType == RequestType.REQUEST_CD_CATEGORY) {
            request = new CdCategoryRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_ITEM) {
            request = new CdItemsRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_ITEM_DETAIL) {
            request = new CdItemDetailRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_LANGUAGE) {
            request = new CdLanguageRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_CONTENTTYPE) {
            request = new CdContentTypeRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_TAG_NAME) {
            request = new CdTagNameRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_BUNDLE) {
            request = new CdBundleRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_TAG) {
            request = new CdTagRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_SEARCH_BY_TEXT) {
            request = new CdSearchByTextRequest(requestParcelable).setListener(listener).getRequest();
        } else if (requestType == RequestType.REQUEST_CD_SEARCH_BY_FIELD) {
            request = new CdSearchByFieldRequest(requestParcelable).setListener(listener).getRequest();
        }
        // The tag is the same id that is returned to the caller and later passed to
        // requestQueue.cancelRequest.
        request.setTag(requestId);

        JsonRequest.printRequest(request);
        Log.v(TAG, "Put it to Queue " + callbackId);
        requestQueue.submitRequest(request);

        // The id is returned before any response arrives; the client matches it against the id
        // passed to its success or error callback.
        return requestId;
    }


    /**
     * Only status 0 adds the JSON text, under "data_response", the key the catalog request classes
     * read. The request type's enum name and the request id are always added, for example
     * REQUEST_CD_TAG and "CD-3".
     */
    private Bundle getResponseBundle(int statusCode, RequestType requetType, String requestId, String responseString) {
        Bundle responseBudle = new Bundle();
        if (statusCode == 0) {
            responseBudle.putString("data_response", responseString);
        }
        responseBudle.putString("request_type", requetType.name());
        responseBudle.putString("request_id", requestId);
        return responseBudle;
    }

    @Override
    public void unregisterContentDiscovery(int callbackId) throws RemoteException {
        // Removing the callback doesn't cancel queued requests; their results are dropped when
        // they arrive.
        callbacks.remove(callbackId);
    }

    @Override
    public void cancelContentDiscoveryRequest(int callbackId, String requestId) throws RemoteException {
        // The callback id is only logged; the request is found by its request id alone.
        synchronized (this) {

            Log.v(TAG, "cancelRequest() refId=" + callbackId + ", requestId=" + requestId);

            requestQueue.cancelRequest(requestId);

        }
    }

}
