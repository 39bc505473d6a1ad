/*
 * Keeps three shared maps: callbacks and packageNames, both keyed by the client's callback id, and
 * shoppingCarts, keyed by package and then cart id. Each cart call takes a fresh request id,
 * builds a request object whose listener closes over the callback id and request id, tags the
 * Volley request with that id and submits it; the listener later updates shoppingCarts and answers
 * through notifySuccess or notifyError. Cart lookups go from callback id to package name to that
 * package's carts, so a callback id that was never registered sees no carts and its requests carry
 * a null package name.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.globalcart.data.Item;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.globalcart.request.AddShoppingCartItemsRequest;
import aero.panasonic.inflight.services.globalcart.request.Constants;
import aero.panasonic.inflight.services.globalcart.request.CreateShoppingCartRequest;
import aero.panasonic.inflight.services.globalcart.request.DeleteShoppingCartRequest;
import aero.panasonic.inflight.services.globalcart.request.ShoppingCartRequest;
import aero.panasonic.inflight.services.globalcart.request.UpdateShoppingCartItemsRequest;
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService;
import aero.panasonic.inflight.services.utils.Log;

import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binder side of the global cart (IfeDataService.requestService(GLOBAL_CART_V1)). The carts
 * belong to the calling app's package: registering a package's first callback fetches all its
 * carts (ShoppingCartsFetchThread) and reports onShoppingCartsReady; create, add, update and
 * delete go to the IFE server on the global cart queue, keep the cached carts in step, and answer
 * the callback registered under the caller's id with the request id returned here. Written from
 * the request classes, ShoppingCartsFetchThread/ShoppingCartsFetchListener and its sibling
 * sub-services (ContentDiscoveryService, CrewCartService).
 */
public class GlobalCartService extends IGlobalCartService.Stub {
    /**
     * Log tag, used when a request fails.
     */
    static final String TAG = GlobalCartService.class.getSimpleName();

    /**
     * Single instance, created lazily by getInstance.
     */
    private static GlobalCartService INSTANCE;

    /**
     * Queue that every cart request is submitted to, obtained for GLOBAL_CART_V1 in the
     * constructor.
     */
    final RequestQueue requestQueue;
    /** The carts of each package, by cart id. */
    final Map<String, Map<String, ShoppingCart>> shoppingCarts = new HashMap<>();
    /**
     * Filled by register and emptied by unregister; also loses an entry when a call to that
     * callback throws RemoteException.
     */
    private final Map<Integer, IGlobalCartCallback> callbacks = new HashMap<>();
    /**
     * Package of each callback id; cart lookups and each request's package name go through it.
     */
    private final Map<Integer, String> packageNames = new HashMap<>();
    /**
     * Single counter shared by all request types; read and incremented only inside getRequestId.
     */
    private volatile int reqeustId = 0;

    private GlobalCartService(Context context) {
        Constants.queryAndroidId(context);
        requestQueue = RequestQueue.getInstance(context, InFlightServices.GLOBAL_CART_V1);
    }

    /** Creates the instance on the first call; a context passed later is not used. */
    public static synchronized GlobalCartService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GlobalCartService(context);
        }
        return INSTANCE;
    }

    @Override
    public boolean isCompatible(int version) throws RemoteException {
        // Every client version is accepted.
        return true;
    }

    @Override
    public void registerGlobalCartCallback(int callbackId, String packageName, IGlobalCartCallback callback) throws RemoteException {
        // Both maps are updated under one lock so callbacksOf never sees an id in one map without
        // the other.
        synchronized (this) {
            callbacks.put(callbackId, callback);
            packageNames.put(callbackId, packageName);
        }
        // A package whose carts are cached is told at once; otherwise a fetch thread loads them
        // and the package's callbacks hear back later through onShoppingCartsReady or
        // onShoppingCartError.
        if (shoppingCarts.containsKey(packageName)) {
            if (callback != null) {
                callback.onShoppingCartsReady();
            }
        } else {
            new ShoppingCartsFetchThread(this, packageName).start();
        }
    }

    @Override
    public synchronized void unregisterGlobalCartCallback(int callbackId) throws RemoteException {
        callbacks.remove(callbackId);
        packageNames.remove(callbackId);
    }

    /** The caller's carts: the JSON text of each cart ({"cart_id", "items"}) under its cart id. */
    @Override
    public Bundle getShoppingCarts(int callbackId) throws RemoteException {
        Bundle bundle = new Bundle();
        // An unknown callback id or a package with no cached carts gives an empty Bundle.
        Map<String, ShoppingCart> carts = shoppingCarts.get(packageNames.get(callbackId));
        if (carts != null) {
            for (ShoppingCart cart : carts.values()) {
                bundle.putString(cart.getShoppingCartId(), toJson(cart));
            }
        }
        return bundle;
    }

    @Override
    public String createShoppingCart(final int callbackId, Bundle items) throws RemoteException {
        // The id is returned before the server answers; the outcome reaches the caller's callback
        // under this same id.
        final String requestId = getRequestId("CREATE_SHOPPING_CART");
        CreateShoppingCartRequest request = new CreateShoppingCartRequest().setItems(toItems(items))
                .setOnShoppingCartCreateListener(new CreateShoppingCartRequest.OnShoppingCartCreateListener() {
                    @Override
                    public void onShoppingCartCreated(ShoppingCart cart) {
                        // The created cart is stored in the package's cache before the caller is
                        // told.
                        onCartChanged(callbackId, requestId, cart);
                    }

                    @Override
                    public void onError(int errorCode) {
                        notifyError(callbackId, requestId, errorCode);
                    }
                });
        submit(request, callbackId, requestId);
        return requestId;
    }

    @Override
    public String addShoppingCartItems(final int callbackId, String cartId, Bundle items) throws RemoteException {
        final String requestId = getRequestId("ADD_SHOPPING_CART_ITEMS");
        AddShoppingCartItemsRequest request = new AddShoppingCartItemsRequest().setShoppingCartId(cartId).setItems(toItems(items))
                .setOnShoppingCartItemAddListener(new AddShoppingCartItemsRequest.OnShoppingCartItemAddListener() {
                    @Override
                    public void onShoppingCartItemAdded(ShoppingCart cart) {
                        // The cart passed to the listener replaces the cached one whole in
                        // onCartChanged.
                        onCartChanged(callbackId, requestId, cart);
                    }

                    @Override
                    public void onError(int errorCode) {
                        notifyError(callbackId, requestId, errorCode);
                    }
                });
        submit(request, callbackId, requestId);
        return requestId;
    }

    @Override
    public String updateShoppingCartItems(final int callbackId, String cartId, Bundle items) throws RemoteException {
        final String requestId = getRequestId("UPDATE_SHOPPING_CART_ITEMS");
        UpdateShoppingCartItemsRequest request = new UpdateShoppingCartItemsRequest().setShoppingCartId(cartId).setItems(toItems(items))
                .setOnShoppingCartItemUpdateListener(new UpdateShoppingCartItemsRequest.OnShoppingCartItemUpdateListener() {
                    @Override
                    public void onShoppingCartItemUpdated(ShoppingCart cart) {
                        // As for adds, the cached cart is replaced, not merged.
                        onCartChanged(callbackId, requestId, cart);
                    }

                    @Override
                    public void onError(int errorCode) {
                        notifyError(callbackId, requestId, errorCode);
                    }
                });
        submit(request, callbackId, requestId);
        return requestId;
    }

    @Override
    public String deleteShoppingCart(final int callbackId, final String cartId) throws RemoteException {
        final String requestId = getRequestId("DELETE_SHOPPING_CART");
        DeleteShoppingCartRequest request = new DeleteShoppingCartRequest().setShoppingCartId(cartId)
                .setOnShoppingCartCreateListener(new DeleteShoppingCartRequest.OnShoppingCartDeleteListener() {
                    @Override
                    public void onShoppingCartDeleted() {
                        // On success the cart leaves the package's cache, and the answer carries
                        // only its cart_id, with no "data" entry.
                        Map<String, ShoppingCart> carts = shoppingCarts.get(packageNames.get(callbackId));
                        if (carts != null) {
                            carts.remove(cartId);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("cart_id", cartId);
                        notifySuccess(callbackId, requestId, bundle);
                    }

                    @Override
                    public void onError(int errorCode) {
                        notifyError(callbackId, requestId, errorCode);
                    }
                });
        submit(request, callbackId, requestId);
        return requestId;
    }

    /** Called by ShoppingCartsFetchListener once a package's carts were fetched for the first time. */
    void onShoppingCartsReady(String packageName) {
        // callbacksOf returns a copy, so removing a failing callback inside this loop does not
        // disturb the iteration.
        for (Map.Entry<Integer, IGlobalCartCallback> entry : callbacksOf(packageName).entrySet()) {
            try {
                entry.getValue().onShoppingCartsReady();
            } catch (RemoteException e) {
                Log.exception(e);
                callbacks.remove(entry.getKey());
            }
        }
    }

    /** Called by ShoppingCartsFetchListener when a package's carts could not be fetched. */
    void onShoppingCartError(String packageName, int errorCode) {
        for (Map.Entry<Integer, IGlobalCartCallback> entry : callbacksOf(packageName).entrySet()) {
            try {
                // No client request started the fetch, so the error carries a null request id.
                entry.getValue().onShoppingCartRequestError(null, errorCode);
            } catch (RemoteException e) {
                Log.exception(e);
                callbacks.remove(entry.getKey());
            }
        }
    }

    private synchronized Map<Integer, IGlobalCartCallback> callbacksOf(String packageName) {
        // Built under the lock so the caller can iterate without holding it; ids whose callback
        // was dropped are left out.
        Map<Integer, IGlobalCartCallback> result = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : packageNames.entrySet()) {
            IGlobalCartCallback callback = callbacks.get(entry.getKey());
            if (callback != null && entry.getValue() != null && entry.getValue().equals(packageName)) {
                result.put(entry.getKey(), callback);
            }
        }
        return result;
    }

    private void submit(ShoppingCartRequest request, int callbackId, String requestId) {
        // The caller's package is set on the request before the Volley request is built, and the
        // tag ties that request to the returned request id.
        StringRequest stringRequest = request.setPackageName(packageNames.get(callbackId)).getRequest();
        stringRequest.setTag(requestId);
        JsonRequest.printRequest(stringRequest);
        requestQueue.submitRequest(stringRequest);
    }

    private void onCartChanged(int callbackId, String requestId, ShoppingCart cart) {
        String packageName = packageNames.get(callbackId);
        // Locks the outer map while a package's first cart map is created, so concurrent changes
        // through here for a new package share one inner map.
        synchronized (shoppingCarts) {
            Map<String, ShoppingCart> carts = shoppingCarts.get(packageName);
            if (carts == null) {
                carts = new HashMap<>();
                shoppingCarts.put(packageName, carts);
            }
            carts.put(cart.getShoppingCartId(), cart);
        }
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", cart.getShoppingCartId());
        // The answer carries the cart id and the cart's JSON text, the same form getShoppingCarts
        // returns.
        bundle.putString("data", toJson(cart));
        notifySuccess(callbackId, requestId, bundle);
    }

    private void notifySuccess(int callbackId, String requestId, Bundle bundle) {
        // If the callback was unregistered or dropped, the result is discarded.
        IGlobalCartCallback callback = callbacks.get(callbackId);
        if (callback != null) {
            try {
                callback.onShoppingCartRequestSuccess(requestId, bundle);
            } catch (RemoteException e) {
                Log.exception(e);
                callbacks.remove(callbackId);
            }
        }
    }

    private void notifyError(int callbackId, String requestId, int errorCode) {
        // Each failure is logged, even when no callback is left to tell.
        Log.e(TAG, "request " + requestId + " failed: " + errorCode);
        IGlobalCartCallback callback = callbacks.get(callbackId);
        if (callback != null) {
            try {
                callback.onShoppingCartRequestError(requestId, errorCode);
            } catch (RemoteException e) {
                Log.exception(e);
                callbacks.remove(callbackId);
            }
        }
    }

    /**
     * Insertion order follows the Bundle's key order; each key is taken as an item URI and its
     * value read with getInt, which gives 0 for a missing or non-int value.
     */
    private static Map<String, Integer> toItems(Bundle items) {
        Map<String, Integer> map = new LinkedHashMap<>();
        if (items != null) {
            for (String uri : items.keySet()) {
                map.put(uri, items.getInt(uri));
            }
        }
        return map;
    }

    private static String toJson(ShoppingCart cart) {
        JSONObject json = new JSONObject();
        // On JSONException the error is logged and whatever fields were already put are still
        // returned as text.
        try {
            json.put("cart_id", cart.getShoppingCartId());
            json.put("items", Item.toJsonArray(cart.getItems()));
        } catch (JSONException e) {
            Log.exception(e);
        }
        return json.toString();
    }

    private synchronized String getRequestId(String type) {
        // Post-increment: with the counter at 0, a create gets "CREATE_SHOPPING_CART0" and the
        // next call of any type ends in 1.
        return type + reqeustId++;
    }
}
