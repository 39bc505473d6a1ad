package com.lanrinex.makunatlib;

import android.content.Context;
import android.os.AsyncTask;

import com.lanrinex.makunatlib.http.RESTClient;

import org.json.JSONObject;

/**
 * Base class for requesting data in a separate thread using {@link AsyncTask}.
 */
public abstract class AsyncRequest extends AsyncTask<Object, Void, JSONObject> {
	/**
	 * Longest time in milliseconds that doInBackground blocks on the lock: 20000 ms is 20 seconds.
	 */
	private static final long TIME_OUT_RETRIEVE_TASK = 20000;
	protected RESTClient client;

	protected String request;

	public AsyncRequest(Context context, String request) {
		this.request = request;
		client = new RESTClient(context);
	}

	@Override
	protected JSONObject doInBackground(Object... params) {

		// A new lock for each run, so separate tasks never wake each other.
		final Object lock = new Object();

		// params[0] must exist; calling execute() with no arguments throws
		// ArrayIndexOutOfBoundsException.
		// Requested while holding the lock, so the client's notify cannot come before the wait.
		synchronized (lock) {
			requestObject(params[0], this.request, lock);
			try {
				lock.wait(TIME_OUT_RETRIEVE_TASK);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Returned whether the wait ended by notify, timeout or interruption; after a timeout it
		// is whatever the client holds at that moment.
		return client.getResultJson();
	}

	/**
	 * execute the web service with its params if necessary
	 * 
	 * @param param
	 *            the first parameter passed to the task
	 * @param request
	 *            the request given to the constructor
	 * @param lock
	 *            the object the task waits on until the result is ready
	 */
	protected abstract void requestObject(Object param, String request,
			Object lock);
}
