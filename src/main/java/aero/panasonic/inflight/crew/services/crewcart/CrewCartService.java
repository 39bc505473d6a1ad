/*
 * Serves crew-cart operations to bound clients over the ICrewCartService binder interface. Each
 * parcelled request becomes an HTTP request on a shared queue, and the JSON result or error code
 * goes back through the client's callback. Clients first register a callback under an integer id.
 * sendCrewCartRequest then picks a request class by type, attaches a listener that captures that
 * id and a generated request id, and submits it. Replies look the callback up only when they
 * arrive, so unregistering or replacing it in the meantime decides where, or whether, the result
 * goes. One shared instance holds both the callback map and the request counter.
 */
package aero.panasonic.inflight.crew.services.crewcart;

import aero.panasonic.inflight.crew.services.crewcart.request.CrewCartBaseRequest;
import aero.panasonic.inflight.crew.services.crewcart.request.EmptyCrewCartRequest;
import aero.panasonic.inflight.crew.services.crewcart.request.ShowCrewCartRequest;
import aero.panasonic.inflight.crew.services.crewcart.request.UpdateCrewCartRequest;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CrewCartService extends ICrewCartService.Stub {
    private static final String TAG = CrewCartService.class.getSimpleName();

    /**
     * The single shared instance is created by the first getInstance call; later calls ignore
     * their context argument.
     */
    private static CrewCartService INSTANCE;

    private RequestQueue requestQueue;

    /**
     * Callbacks are keyed by the id the client chooses. The map is synchronized because binder
     * calls can arrive on several threads while replies read and remove entries.
     */
    private Map<Integer, ICrewCartCallback> callbackMap;

    /**
     * This counter is appended to request type names. It increases across all types, so two
     * requests never get the same id within this instance.
     */
    private volatile int reqeustId = 0;

    public static CrewCartService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CrewCartService(context);
        }

        return INSTANCE;
    }

    private CrewCartService(Context context) {
        callbackMap = Collections.synchronizedMap(new HashMap<Integer, ICrewCartCallback>());
        requestQueue = RequestQueue.getInstance(context, InFlightServices.CREW_CART_V1_SERVICE);
    }

    @Override
    public boolean isCompatible(int interfaceMajorVersion,
                                int interfaceMinorVersion, String vendorName) throws RemoteException {
        // every interface version is accepted
        return true;
    }

    @Override
    public void registerCrewCartCallback(final int callbackId, final ICrewCartCallback callback) throws RemoteException {
        // A null callback is stored too. Later replies for that id then find null and are dropped.
        callbackMap.put(callbackId, callback);
        if (callback != null) {
            //let the callback know that the service is ready to accept requests
            callback.onCrewCartsReady();
        }
    }

    @Override
    public String sendCrewCartRequest(final int callbackId, CrewCartRequestParcelable requestParcelable) throws RemoteException {
        Log.v(TAG, "sendCrewCartRequest() of service  " + String.valueOf(callbackId));
        // Example: a first list request yields "REQUEST_CREW_CART_LIST0", and an update sent after
        // it yields "REQUEST_CREW_CART_UPDATE1".
        final String commandRequestId = getRequestId(requestParcelable.getRequestType().name());
        final CrewCartBaseRequest crewCartRequest = getCrewCartRequestByType(requestParcelable);
        crewCartRequest.setCrewCartReceivedListener(new CrewCartBaseRequest.CrewCartReceivedListener() {

            @Override
            public void onCrewCartsReceived(JSONObject jsonObject) {
                // The callback is read when the reply arrives, not when the request is sent. If
                // the client unregisters before then, the result is silently dropped.
                ICrewCartCallback callback = callbackMap.get(callbackId);
                Bundle bundle = new Bundle();
                bundle.putString("data", jsonObject.toString());
                if (callback != null) {
                    try {
                        Log.v(TAG, "onCrewCartsReceived: " + callbackId);
                        callback.onCrewCartRequestSuccess(commandRequestId, bundle);
                    } catch (RemoteException e) {
                        // A failed binder call means the client can no longer be reached. Removing
                        // it stops further deliveries to that id.
                        callbackMap.remove(callbackId);
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                Log.v(TAG, "Error received: " + errorCode);
                ICrewCartCallback callback = callbackMap.get(callbackId);
                if (callback != null) {
                    try {
                        callback.onError(commandRequestId,errorCode);
                    } catch (RemoteException e) {
                        Log.exception(e);
                        callbackMap.remove(callbackId);
                    }
                }
            }
        });
        final StringRequest stringRequest = crewCartRequest.getRequest();
        // Tags the HTTP request with the same id that is returned to the caller and passed back in
        // its callbacks.
        stringRequest.setTag(commandRequestId);
        JsonRequest.printRequest(stringRequest);
        Log.v(TAG, "Put it to Queue " + callbackId);
        requestQueue.submitRequest(stringRequest);

        return commandRequestId;
    }

    @Override
    public void unregisterCrewCartCallback(int callbackId) throws RemoteException {
        if (callbackMap != null) {
            callbackMap.remove(callbackId);
        }
    }

    /**
     * The three write types share UpdateCrewCartRequest and post to the same modify path. Their
     * bodies differ only by the filter values, not by the type. Any type not listed falls through
     * to a list request.
     */
    private CrewCartBaseRequest getCrewCartRequestByType(CrewCartRequestParcelable request) {
        switch (request.getRequestType()) {
            case REQUEST_CREW_CART_LIST:
                return new ShowCrewCartRequest(request);
            case REQUEST_CREW_CART_UPDATE:
            case REQUEST_CREW_CART_CREATE:
            case REQUEST_CREW_CART_SUBMIT:
                return new UpdateCrewCartRequest(request);
            case REQUEST_CREW_CART_EMPTY:
                return new EmptyCrewCartRequest(request);
        }
        return new ShowCrewCartRequest(request);
    }

    /**
     * Synchronized so that two concurrent binder calls cannot read the same counter value before
     * it is incremented.
     */
    private synchronized String getRequestId(String type) {
        return type + reqeustId++;
    }
}
