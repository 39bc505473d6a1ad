// Callback of the inflight SDK's global cart service, written from GlobalCartService (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.globalcart;

import android.os.Bundle;

interface IGlobalCartCallback {
    void onShoppingCartsReady();
    void onShoppingCartRequestSuccess(String requestId, in Bundle bundle);
    void onShoppingCartRequestError(String requestId, int errorCode);
}
