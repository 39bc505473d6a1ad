/*
 * Handler task that only reports an error to the ready listener, leaving the controller's flight
 * data as it is.
 */
package aero.panasonic.inflight.services.flightdata.v2;

final class NotifyErrorTask implements Runnable {

	private FlightDataCallback callback;

	NotifyErrorTask(FlightDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.owner.controller.readyListener.onFlightDataError();
	}
}
