/*
 * Posts requests to the URL chosen from CONFIG.URL_MAP by index and keeps the last parsed reply in
 * resultJson for a waiting task to read. Each request method takes the caller's lock object, and
 * its callbacks notifyAll on that lock when the call ends, which releases BaseTask's wait. The
 * form request also caches the raw feed reply in shared preferences. On failure it reports through
 * OnFailureCallBack and reparses that cache as the result.
 */
package com.dorvinor.library.async;

import android.content.Context;

import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.intface.OkHttp;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RESTClient {

	private JSONObject resultJson = null;
	private Context context;
	private final String contentType = "application/x-www-form-urlencoded";
	private OnFailureCallBack callback;

	public RESTClient(Context context) {
		this.context = context;
	}

	public synchronized JSONObject getResultJson() {
		return resultJson;
	}

	public synchronized void requestJSONObj(JSONObject params, int index,
			final Object lockObj) {

		String url = CONFIG.URL_MAP[index];

		REST.postOkHttp(url, params, new OkHttp() {
			@Override
			public void onFailure(Request request, IOException e) {
				synchronized (lockObj) {
					lockObj.notifyAll();
				}
			}

			@Override
			public void onResponse(Response response) throws Exception {
				resultJson = new JSONObject(response.body().string());
				synchronized (lockObj) {
					lockObj.notifyAll();
				}
			}
		});

	}

	/**
	 * Only the first element of rB is posted. The callback must be set through
	 * setOnFailureCallBack before a failure arrives, because the failure path calls it directly.
	 */
	public synchronized void requestFormObj(List<RequestBody> rB, int index,
			final Object lockObj) {

		String url = CONFIG.URL_MAP[index];
		REST.postOkForm(url, rB.get(0), new OkHttp() {

			@Override
			public void onFailure(Request request, IOException e) {
				callback.onFailure();
				// Fall back to the last cached feed response
				resultJson = parseJSONString();
				synchronized (lockObj) {
					lockObj.notifyAll();
				}
			}

			@Override
			public void onResponse(Response response) throws Exception {
				String json_string = response.body().string();
				// Stored under the same key that parseJSONString reads back after a failed
				// request.
				SharedPreferenceHelper.getInstance(context).savaLoadedCache(
						"FeedNews", json_string);
				resultJson = new JSONObject(json_string);
				synchronized (lockObj) {
					lockObj.notifyAll();
				}
			}
		});
	}

	/**
	 * Returns null when the cached string is not valid JSON, which the tasks then treat as no
	 * reply.
	 */
	private JSONObject parseJSONString() {
		String json_string = SharedPreferenceHelper.getInstance(context)
				.getLoadedCache("FeedNews");
		JSONObject object = null;
		try {
			object = new JSONObject(json_string);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;

	}

	public void setOnFailureCallBack(OnFailureCallBack callback) {
		this.callback = callback;
	}

	public interface OnFailureCallBack {
		public void onFailure();
	}
}
