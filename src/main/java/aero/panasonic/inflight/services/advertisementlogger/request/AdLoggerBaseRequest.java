/*
 * Base for ad logging HTTP requests: its constructor installs a JSON listener that sorts each
 * server reply into success or error for an optional AdLoggedListener. Subclasses supply the HTTP
 * method and path. A reply holding an "error" object reports that object's "code", or 4098 when it
 * has none, and any other reply goes to onAdLogged. The listener field is read only when a reply
 * arrives, so setting it after construction is enough.
 */
package aero.panasonic.inflight.services.advertisementlogger.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONObject;

public abstract class AdLoggerBaseRequest extends JsonRequest {

    private static final String TAG = AdLoggerBaseRequest.class.getSimpleName();
    
    private AdLoggedListener adLoggedListener;

    private final JsonRequestListener dataListener;

    public AdLoggerBaseRequest() {
        // The anonymous listener reads adLoggedListener through self, so it sees whatever listener
        // is set at reply time.
        final AdLoggerBaseRequest self = this;

        dataListener = new JsonRequestListener() {

            public void onError(int errorCode) {
                if (self.adLoggedListener != null) {
                    self.adLoggedListener.onError(errorCode);
                }
            }

            @Override
            public void onDataReceived(Bundle bundle, JSONObject response) {
                Log.v(TAG, "onDataReceived: " + response.toString());

                // Without a listener, a reply is only logged and then dropped.
                if (self.adLoggedListener != null) {
                    JSONObject error;
                    if (response.has("error")) {
                        error = response.optJSONObject("error");
                        if (error.has("code")) {
                            onError(error.optInt("code"));
                        } else {
                            onError(4098);
                        }
                    } else {
                        self.adLoggedListener.onAdLogged(response);
                    }
                }
            }
        };
        setListener(dataListener);
    }

    /**
     * Returns this so the call can be chained with getRequest, as AdLoggerService does.
     */
    public AdLoggerBaseRequest setAdLoggedListener(AdLoggedListener adLoggedListener) {
        this.adLoggedListener = adLoggedListener;
        return this;
    }

    @Override
    public abstract int getMethod();

    @Override
    protected abstract String getRequestPath();

    public static interface AdLoggedListener extends RequestListener {

        void onAdLogged(JSONObject logAdResponse);
    }

}
