/*
 * Base for background requests: requestObj starts a REST call, then the worker thread waits on a
 * fresh lock until the client's callback notifies it or CONFIG.TIME_OUT_RETRIEVE_TASK passes.
 * Whatever JSON the client last stored becomes the result handed to onPostExecute.
 */
package com.dorvinor.library.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dorvinor.library.CONFIG;

import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask<Object, Void, JSONObject> {
	protected RESTClient mSmhRestClientUsage;
	protected Context mContext;
	protected int mRequestType;

	public BaseTask(Context context, int request_type) {
		mContext = context;
		mRequestType = request_type;
		mSmhRestClientUsage = new RESTClient(context);
	}

	@Override
	protected JSONObject doInBackground(Object... params) {
		final Object lock = new Object();
		// Only the first execute argument is sent, and its type must match the cast in the
		// subclass's requestObj.
		Object sendObject = params[0];

		requestObj(sendObject, mRequestType, lock);

		// Block until the REST callback notifies the lock or the timeout elapses
		synchronized (lock) {
			try {
				lock.wait(CONFIG.TIME_OUT_RETRIEVE_TASK);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		JSONObject result = mSmhRestClientUsage.getResultJson();
		return result;
	}

	protected abstract void requestObj(Object sendObject, int type, Object obj);

}
