/*
 * Asks the server for an issue's current version. When it differs from the issue's stored version,
 * it records the download URL on the issue and raises a flag shared by all instances.
 */
package com.dorvinor.library.async;

import android.content.Context;
import android.util.Log;

import com.dorvinor.library.CONFIG;
import com.dorvinor.library.model.NewsFeedObj;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersion extends BaseTask {

	private NewsFeedObj newsFeedObj;
	/**
	 * Static, so every check shares one flag. It is only written when the server answers result 1;
	 * otherwise the previous value stays.
	 */
	public static boolean newVersion;

	public CheckVersion(Context context, NewsFeedObj obj) {
		super(context, 1);
		newsFeedObj = obj;
	}

	/**
	 * Builds the body to pass to execute: the issue id, the device id and the configured account
	 * credentials.
	 */
	public static JSONObject checkVersionJSON(Context context, NewsFeedObj obj) {
		JSONObject obj_result = new JSONObject();
		try {
			obj_result.put("id", obj.getId());
			obj_result.put("deviceid", CONFIG.getDeviceId(context));
			obj_result.put("email", CONFIG.EMAIL_ADDR);
			obj_result.put("password", CONFIG.PASSWORD);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj_result;

	}

	@Override
	protected void requestObj(Object sendObject, int type, Object obj) {
		mSmhRestClientUsage.requestJSONObj((JSONObject) sendObject,
				mRequestType, obj);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		if (result == null) {
			return;
		}

		try {
			if (result.getInt("result") == 1) {
				final String url = result.getString("file");
				Log.v("NOTIFY", "" + newsFeedObj.getVersion() + " -- "
						+ result.getInt("version"));
				// Any difference counts, older or newer: local 3 with server 4, or local 4 with
				// server 3, both set the flag.
				if (newsFeedObj.getVersion() != result.getInt("version")) {
					newsFeedObj.setUrl(url);
					newVersion = true;
				} else {
					newVersion = false;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
