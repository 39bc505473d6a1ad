package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON string on its own thread, away from the binder thread. Success and failure are
 * both posted to the controller's handler.
 */
final class JsonParseThread extends Thread {

	final FlightDataCallback callback;

	private String json;

	JsonParseThread(FlightDataCallback callback, String json) {
		super();
		this.callback = callback;
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Every field is stored before the ready task is posted, so the listener sees a fully
			// updated controller.
			callback.parseJson(jsonObject);

			Log.i(FlightDataController.getLogTag(),
			        "post client with flight data ready");

			if (callback.owner.controller.readyListener != null) {
				Log.i(FlightDataController.getLogTag(), "onFlightDataReady ");
				callback.owner.controller.handler
				        .post(new NotifyReadyTask(this));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(FlightDataController.getLogTag(),
			        "Parse json string error: " + json);
			// As on the success path, the listener is called through the handler.
			if (callback.owner.controller.readyListener != null) {
				callback.owner.controller.handler.post(new NotifyErrorTask(callback));
			}
		}
	}
}
