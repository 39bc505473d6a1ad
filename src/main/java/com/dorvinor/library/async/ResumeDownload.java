/*
 * Asks the server for an issue's download file and passes the issue to
 * NewsMagService.resumeDownload, with the URL set when the result is 1.
 */
package com.dorvinor.library.async;

import android.content.Context;

import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeDownload extends BaseTask {

	private NewsFeedObj newsFeedObj;
	private SmediaService service;

	public ResumeDownload(Context context, NewsFeedObj obj, SmediaService service) {
		super(context, 1);
		newsFeedObj = obj;
		this.service = service;
	}

	@Override
	protected void requestObj(Object sendObject, int type, Object obj) {
		mSmhRestClientUsage.requestJSONObj((JSONObject) sendObject,
				mRequestType, obj);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		if (result == null) {
			return;
		}

		// The service is called afterwards even when the result is not 1 or parsing failed; it
		// gets the raw reply and the key "result" to inspect.
		try {
			if (result.getInt("result") == 1) {
				final String url = result.getString("file");
				newsFeedObj.setUrl(url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		((NewsMagService) service).resumeDownload(newsFeedObj, result, "result");
	}
}
