package aero.panasonic.inflight.services.data.fs.volley;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the sub-services' HTTP requests to the IFE server (surveys, recommendation, content
 * discovery, optimized metadata, crew cart, global cart, ad logger). A subclass gives the path
 * (without the server), the method, and for a POST the body; getRequest() makes the Volley
 * request that goes onto a RequestQueue, with the server of HostNameManager (the ground server in
 * ground mode). The answer's body is read as a JSON object and handed to the listener set with
 * setListener, on the queue's delivery thread.
 */
public abstract class JsonRequest {
    private static final String TAG = JsonRequest.class.getSimpleName();

    /** Code reported when an answer is no JSON object, or when no answer came at all. */
    static final int GENERAL_ERROR = 4098;

    /** Whether the request goes to the ground server instead of the air server. */
    protected boolean mGroundMode;

    private boolean shouldCache;

    private JsonRequestListener listener;

    private StringRequest request;

    /** The path of the request on the server, with its query, e.g. "/inflight/x/v1/y?a=1". */
    protected abstract String getRequestPath();

    /** The HTTP method (Request.Method); GET unless a subclass says otherwise. */
    public int getMethod() {
        return Request.Method.GET;
    }

    /** The body of a POST/PUT; none by default. */
    public byte[] getBody() {
        return null;
    }

    /** Extra request headers; none by default. */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public JsonRequest setListener(JsonRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public JsonRequestListener getListener() {
        return listener;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setGroundMode(boolean groundMode) {
        mGroundMode = groundMode;
    }

    /** The request's full URL on the IFE server. */
    public String getUrl() {
        String host = mGroundMode ? HostNameManager.getGrndServerHostName() : HostNameManager.getAirServerHostName();
        return "http://" + host + getRequestPath();
    }

    /**
     * The Volley request that carries this request (made on the first call, the same one after
     * that); its answer goes to the listener.
     */
    public synchronized StringRequest getRequest() {
        if (request != null) {
            return request;
        }
        final Bundle headers = new Bundle();
        request = new StringRequest(getMethod(), getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResponseReceived(headers, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                int code = error.networkResponse != null ? error.networkResponse.statusCode : GENERAL_ERROR;
                Log.e(TAG, "request failed: " + code + " " + error);
                if (listener != null) {
                    listener.onError(code);
                }
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if (response.headers != null) {
                    for (Map.Entry<String, String> header : response.headers.entrySet()) {
                        headers.putString(header.getKey(), header.getValue());
                    }
                }
                String body;
                try {
                    body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    body = new String(response.data);
                }
                return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            public Map<String, String> getHeaders() {
                return JsonRequest.this.getHeaders();
            }

            @Override
            public byte[] getBody() {
                return JsonRequest.this.getBody();
            }

            /** The content type a subclass gives among its headers, else JSON. */
            @Override
            public String getBodyContentType() {
                for (Map.Entry<String, String> header : JsonRequest.this.getHeaders().entrySet()) {
                    if ("content-type".equalsIgnoreCase(header.getKey())) {
                        return header.getValue();
                    }
                }
                return "application/json; charset=utf-8";
            }
        };
        request.setShouldCache(shouldCache);
        return request;
    }

    private void onResponseReceived(Bundle headers, String response) {
        if (listener == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            Log.e(TAG, "answer is no JSON object: " + e.getMessage());
            listener.onError(GENERAL_ERROR);
            return;
        }
        listener.onDataReceived(headers, json);
    }

    /** Logs a request before it is queued: method, URL and tag. */
    public static void printRequest(Request<?> request) {
        if (request != null) {
            Log.v(TAG, "Request: method=" + request.getMethod() + ", url=" + request.getUrl() + ", tag=" + request.getTag());
        }
    }
}
