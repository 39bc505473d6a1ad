// Binder interface of the inflight SDK's global cart service (IfeDataService.requestService(GLOBAL_CART_V1)),
// written from GlobalCartService's request classes and its ShoppingCartsFetchThread pieces (no .aidl shipped).
// items: a Bundle of item uri -> quantity (int).
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;

import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback;
import android.os.Bundle;

interface IGlobalCartService {
    boolean isCompatible(int version);
    void registerGlobalCartCallback(int callbackId, String packageName, IGlobalCartCallback callback);
    void unregisterGlobalCartCallback(int callbackId);
    Bundle getShoppingCarts(int callbackId);
    String createShoppingCart(int callbackId, in Bundle items);
    String addShoppingCartItems(int callbackId, String cartId, in Bundle items);
    String updateShoppingCartItems(int callbackId, String cartId, in Bundle items);
    String deleteShoppingCart(int callbackId, String cartId);
}
