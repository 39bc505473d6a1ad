/*
 * Handler task that reports bundle-sourced data as ready, without resetting the controller's
 * flight data afterwards.
 */
package aero.panasonic.inflight.services.flightdata.v2;

final class NotifyReadyAfterBundleTask implements Runnable {

	private FlightDataCallback callback;

	NotifyReadyAfterBundleTask(FlightDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.owner.controller.readyListener.onFlightDataReady();
	}
}
