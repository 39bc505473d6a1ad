/*
 * Base for content-discovery JSON requests. It holds the request parcel, sends the parcel's
 * language as the Accept-language header, and lets subclasses build a request path by appending
 * non-empty query parameters to an endpoint.
 */
package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public abstract class CdBaseRequest extends JsonRequest {

    protected final ContentDiscoveryRequestParcelable parcel;

    CdBaseRequest(final ContentDiscoveryRequestParcelable parcel) {
        this.parcel = parcel;
    }

    @Override
    public Map<String, String> getHeaders() {
        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept-language", parcel.getLang());
        return headers;
    }

    /**
     * Appends key=value after an optional prefix; a null or empty value writes nothing and returns
     * false.
     */
    private static boolean appendParameter(final StringBuilder sb, final String key, final String
            value, final String prefix) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append(key);
        sb.append("=");
        sb.append(value);
        return true;
    }

    protected StringBuilder getPath(final HashMap<String, String> parameters, final String endpoint) {
        final StringBuilder buffer = new StringBuilder();
        buffer.append(endpoint);
        // Stays true until a parameter is actually written, so an empty first value leaves no
        // leading '&'. For example, a="", b="2", c="3" iterated onto "/list?" gives
        // "/list?b=2&c=3". No '?' is added, and HashMap gives no fixed key order.
        boolean isFirst = true;
        for (final Object o : parameters.keySet()) {
            final String key = o.toString();
            if (isFirst) {
                if (CdBaseRequest.appendParameter(buffer, key, parameters.get(key), null)) {
                    isFirst = false;
                }
            } else {
                CdBaseRequest.appendParameter(buffer, key, parameters.get(key), "&");
            }
        }
        return buffer;
    }
}
