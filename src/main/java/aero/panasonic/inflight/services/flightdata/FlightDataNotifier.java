/*
 * Carries one flight data event to the controller's handler thread and passes it to whichever
 * listener the controller holds when the post runs, not when it was queued.
 */
package aero.panasonic.inflight.services.flightdata;

/**
 * Internal class to notify changes to the observer.
 */
final class FlightDataNotifier implements Runnable {

    private FlightDataController      controller;
    private FlightDataV1Info          info;

    FlightDataNotifier(FlightDataController controller, FlightDataV1Info info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void run() {
        // The listener is re-read here because clearListener or onStop may have set it to null
        // after this was posted.
        if (controller.getListener() != null) {
            controller.getListener().onFlightDataChanged(info);
        }
    }
}
