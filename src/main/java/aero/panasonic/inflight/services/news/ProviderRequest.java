/*
 * Asks for the list of news providers with no parameter. The JSON answer is read into ProviderV1
 * objects and posted to the listener on the request's handler; otherwise a bad-response error is
 * posted.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** The news providers. */
class ProviderRequest extends NewsRequest<NewsV1.ProviderRequestListener> {
    ProviderRequest(NewsController controller, NewsV1.ProviderRequestListener listener) {
        super(controller, RequestType.REQUEST_LTN_PROVIDER, listener);
    }

    /**
     * Both return null, so toParcelable sends an empty parameter bundle.
     */
    @Override
    String paramName() { return null; }

    @Override
    String paramValue() { return null; }

    @Override
    void handleResponse(Bundle data) {
        // The answer may be a bare array or an object whose providers member holds one; a missing
        // or unparsable array gives null and fail.
        JSONArray array = array(data, "providers");
        if (array == null) {
            fail();
            return;
        }
        final List<ProviderV1> providers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) providers.add(ProviderV1.fromJson(array.optJSONObject(i)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProviderReceived(providers);
            }
        });
    }
}
