package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;

import java.util.Map;

/**
 * Base of the global cart requests. The carts belong to the calling app: its package name goes
 * with each request as the package_name header (Constants.PACKAGE_NAME). Written from the request
 * classes and ShoppingCartsFetchThread, which call setPackageName(...).getRequest().
 */
public abstract class ShoppingCartRequest extends JsonRequest {

    private String packageName;

    public ShoppingCartRequest setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        if (packageName != null) {
            headers.put(Constants.PACKAGE_NAME, packageName);
        }
        return headers;
    }
}
