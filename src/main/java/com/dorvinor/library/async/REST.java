/*
 * Sends form POSTs to the editions server on OkHttp's background threads and reports each result
 * through the OkHttp callback interface. A success status goes to onResponse; a network error, an
 * error status or an exception thrown by onResponse goes to onFailure. The response is closed
 * after the callback returns, so the callback must read the body inside onResponse.
 */
package com.dorvinor.library.async;

import com.dorvinor.library.CONFIG;
import com.dorvinor.library.intface.OkHttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asynchronous POSTs to the editions server. A path without a scheme is taken relative to
 * CONFIG.BASE_URL as it stands at call time.
 */
public class REST {
    /**
     * One client is shared by every request, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return CONFIG.BASE_URL + url;
    }

    /** Posts the JSON as the form field "payload", as the feed request does. */
    public static void postOkHttp(String url, JSONObject params, OkHttp callback) {
        FormBody form = new FormBody.Builder()
                .add("payload", params == null ? "{}" : params.toString()).build();
        postOkForm(url, form, callback);
    }

    public static void postOkForm(String url, RequestBody body, final OkHttp callback) {
        final Request request = new Request.Builder().url(resolve(url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is reported as an IOException carrying the code, for
                        // example "HTTP 404".
                        callback.onFailure(request, new IOException("HTTP " + response.code()));
                        return;
                    }
                    callback.onResponse(response);
                } catch (IOException e) {
                    callback.onFailure(request, e);
                } catch (Exception e) {
                    // Any other exception from the callback is wrapped, so onFailure always
                    // receives an IOException.
                    callback.onFailure(request, new IOException(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
