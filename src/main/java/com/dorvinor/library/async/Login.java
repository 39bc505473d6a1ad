/*
 * Sends the account credentials with app, OS and device details to a fixed endpoint. On a reply
 * whose result is 1, it stores the email, password and an authenticated flag in preferences.
 */
package com.dorvinor.library.async;

import android.content.Context;
import android.os.Build;

import com.lanrinex.makunatlib.AsyncRequest;
import com.lanrinex.makunatlib.Preferences;
import com.dorvinor.library.CONFIG;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AsyncRequest {

	private String email;
	private String password;
	private Context context;
	private Preferences preferences;

	public Login(Context context, String email, String password) {
		super(context, CONFIG.BASE_URL + CONFIG.URL_MAP[2]);
		this.email = email;
		this.password = password;
		this.context = context;
		preferences = new Preferences(context);
	}

	/**
	 * Ignores the execute arguments and builds the body from the constructor values, then lets the
	 * base request send it and wait for the reply.
	 */
	@Override
	protected JSONObject doInBackground(Object... params) {
		JSONObject object = new JSONObject();
		try {
			object.put("appver", "2.0.11");
			object.put("osver", Build.VERSION.RELEASE);
			object.put("deviceid", CONFIG.getDeviceId(context));
			object.put("email", this.email);
			object.put("password", this.password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONObject json_obj = super.doInBackground(object);
		return json_obj;
	}

	@Override
	protected void requestObject(Object sendObject, String requestUrl,
			Object object) {
		client.requestJSONObj((JSONObject) sendObject, request, object);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// A missing reply, a result other than 1 or an unparsable reply leaves the stored
		// preferences untouched, so an earlier successful login stays recorded.
		if (result == null) {
			return;
		}
		try {

			if (result.getInt("result") == 1) {
				preferences.putString("email", email);
				preferences.putString("password", password);
				preferences.putBoolean("authenticated", true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
