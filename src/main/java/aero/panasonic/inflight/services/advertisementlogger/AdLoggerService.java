/*
 * Binder service endpoint that turns an ad logger request parcel into an HTTP request on the
 * shared internal request queue. A caller gets the singleton and registers a callback under an id,
 * which is told at once that the logger is ready. Each send then builds a LogAdRequest, tags it
 * with a generated id such as "LOG_AD_IMPRESSION0", queues it and returns that tag. Replies and
 * error codes for a request are written to the log rather than passed to the registered callbacks.
 */
package aero.panasonic.inflight.services.advertisementlogger;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.advertisementlogger.request.AdLoggerBaseRequest;
import aero.panasonic.inflight.services.advertisementlogger.request.LogAdRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdLoggerService extends IAdLoggerService.Stub {

    final static String TAG = AdLoggerService.class.getSimpleName();
    /**
     * Created on the first getInstance call; the context of that first call builds the queue, and
     * contexts passed later are ignored.
     */
    private static AdLoggerService INSTANCE = null;

    private Map<Integer, IAdLoggerCallback> callbackMap = new HashMap<>();
    private RequestQueue requestQueue;

    /**
     * Numbers the request tags; it is only read and incremented inside the synchronized
     * getRequestId.
     */
    private volatile int reqeustId = 0;

    private AdLoggerService(Context context) {
        requestQueue = RequestQueue.getInstance(context, InFlightServices.INTERNAL);
    }

    public static AdLoggerService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdLoggerService(context);
        }
        return INSTANCE;
    }

    @Override
    public void registerAdLoggerCallback(int requestId, IAdLoggerCallback callback) throws RemoteException {
        // A later registration with the same id replaces the earlier callback; a null callback is
        // stored but gets no ready notice.
        callbackMap.put(requestId, callback);
        if(callback != null)
        callback.onAdLoggerReady();
    }

    @Override
    public String sendAdLoggerRequest(int callbackId, AdLoggerRequestParcelable parcelable) throws RemoteException {
        Log.v(TAG, "sendAdLoggerRequest() :" + callbackId + ", request: " + parcelable);

        // The tag is generated before the request is built, so the string returned to the caller
        // is the same one set on the queued request.
        String logAdImpressionReqeustId = getRequestId("LOG_AD_IMPRESSION");
        StringRequest request = getAdLoggerRequestByType(parcelable).setAdLoggedListener(new AdLoggerBaseRequest.AdLoggedListener() {
            @Override
            public void onAdLogged(JSONObject response) {
                Log.v(TAG, "onAdLogged: " + response);
            }

            @Override
            public void onError(int code) {
                Log.v(TAG, "Error received while logging ad impression: " + code);
            }
        }).getRequest();

        request.setTag(logAdImpressionReqeustId);
        JsonRequest.printRequest(request);

        Log.v(TAG, "Put it to Queue " + callbackId);

        requestQueue.submitRequest(request);
        return logAdImpressionReqeustId;
    }

    @Override
    public void unregisterAdLoggerCallback(int requestId) throws RemoteException {
        if (callbackMap != null)
            callbackMap.remove(requestId);
    }

    /**
     * Every parcel becomes a LogAdRequest, whatever its contents.
     */
    private AdLoggerBaseRequest getAdLoggerRequestByType(AdLoggerRequestParcelable parcelable) {
        return new LogAdRequest(parcelable);
    }

    /**
     * Synchronized so concurrent binder calls get distinct numbers: the first call yields
     * "LOG_AD_IMPRESSION0", the next "LOG_AD_IMPRESSION1", and so on.
     */
    private synchronized String getRequestId(String requestName) {
        return requestName + reqeustId++;
    }

    /**
     * Accepts any pair of interface and implementation versions.
     */
    @Override
    public boolean isCompatible(int interfaceVersion, int implVersion) throws RemoteException {
        return true;
    }
}
