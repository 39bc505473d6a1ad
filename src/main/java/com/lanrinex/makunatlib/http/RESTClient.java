/*
 * Posts a JSON body through REST.postOkHttp and wakes the threads waiting on a caller-supplied
 * lock when the call ends, on success or failure. The parsed answer is stored under this object's
 * monitor and read through the synchronized getResultJson.
 */
package com.lanrinex.makunatlib.http;

import android.content.Context;

import com.dorvinor.library.async.REST;
import com.dorvinor.library.intface.OkHttp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** Posts a JSON request to a URL and keeps the JSON answer; notifies the lock when done. */
public class RESTClient {
    private JSONObject resultJson;

    public RESTClient(Context context) {
    }

    public synchronized JSONObject getResultJson() {
        return resultJson;
    }

    public void requestJSONObj(JSONObject params, String url, final Object lock) {
        REST.postOkHttp(url, params, new OkHttp() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Waiters are woken without touching resultJson, so it keeps its previous value,
                // null before any success.
                synchronized (lock) {
                    lock.notifyAll();
                }
            }

            @Override
            public void onResponse(Response response) throws Exception {
                JSONObject json = new JSONObject(response.body().string());
                synchronized (RESTClient.this) {
                    resultJson = json;
                }
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        });
    }
}
