/*
 * Handler task for service-reported errors: notifies the ready listener of the error first, then
 * resets the controller's flight data.
 */
package aero.panasonic.inflight.services.flightdata.v2;

final class NotifyErrorAndResetTask implements Runnable {

	private FlightDataCallback callback;

	NotifyErrorAndResetTask(FlightDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.owner.controller.readyListener.onFlightDataError();

		FlightDataController.resetFlightData(callback.owner.controller);
	}
}
