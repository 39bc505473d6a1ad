/*
 * Requests a download file for an issue. From a new thread, it sets the returned URL on the issue
 * and hands the issue, with the raw reply, to NewsMagService.startDownload.
 */
package com.dorvinor.library.async;

import android.content.Context;

import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService;

import org.json.JSONException;
import org.json.JSONObject;

public class StartDownload extends BaseTask {

	private NewsFeedObj newsFeedObj;
	private SmediaService service;

	public StartDownload(Context context, NewsFeedObj obj, SmediaService service) {
		super(context, 5);
		newsFeedObj = obj;
		this.service = service;
	}

	@Override
	protected void requestObj(Object sendObject, int type, Object obj) {
		mSmhRestClientUsage.requestJSONObj((JSONObject) sendObject,
				mRequestType, obj);
	}

	@Override

	protected void onPostExecute(final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		// onPostExecute runs on the main thread, so the service call moves to a separate thread.
		// That call runs even when the result is not 1.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					if (jsonObject.getInt("result") == 1) {
						final String url = jsonObject.getString("file");
						newsFeedObj.setUrl(url);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				((NewsMagService) service).startDownload(newsFeedObj, jsonObject,
						"result");
			}
		});
		thread.start();
	};
}
