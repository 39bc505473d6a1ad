package aero.panasonic.inflight.services.data.fs.volley;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Listener of a JsonRequest: the server's JSON answer with the answer's headers, or an error
 * (see RequestListener).
 */
public interface JsonRequestListener extends RequestListener {

    /**
     * @param headers the HTTP headers of the answer, by name
     * @param jsonObject the answer's body
     */
    void onDataReceived(Bundle headers, JSONObject jsonObject);
}
