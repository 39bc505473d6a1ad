/*
 * Runnable that reports one FlightDataV2Info to the controller's listener when run.
 * FLIGHTDATA_ERROR becomes onFlightDataError with a fixed network message, any other value becomes
 * onFlightDataChanged, and nothing happens when there is no listener.
 */
package aero.panasonic.inflight.services.flightdata.v2;

final class FlightDataNotifier implements Runnable {

	private FlightDataController controller;

	private FlightDataV2Info info;

	FlightDataNotifier(FlightDataController controller, FlightDataV2Info info) {
		this.controller = controller;
		this.info = info;
	}

	@Override
	public final void run() {
		if (FlightDataController.getListener(controller) != null) {
			if (info == FlightDataV2Info.FLIGHTDATA_ERROR) {
				FlightDataController.getListener(controller).onFlightDataError(
				        "Network connection is unreachable");

			} else {
				FlightDataController.getListener(controller).onFlightDataChanged(
				        info);
			}
		}
	}
}
