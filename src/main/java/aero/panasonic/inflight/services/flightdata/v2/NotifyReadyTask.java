/*
 * Handler task for the JSON path: notifies the ready listener, then resets the controller's flight
 * data, reaching the controller through the parse thread's callback.
 */
package aero.panasonic.inflight.services.flightdata.v2;

final class NotifyReadyTask implements Runnable {

	private JsonParseThread parent;

	NotifyReadyTask(JsonParseThread parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.callback.owner.controller.readyListener.onFlightDataReady();

		FlightDataController.resetFlightData(parent.callback.owner.controller);
	}
}
