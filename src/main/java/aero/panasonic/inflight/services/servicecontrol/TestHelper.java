package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.RequestType;

/**
 * Helper class for testing
 */
final class TestHelper extends SystemServicesRequestBase {

    /**
     * CTor
     * @param controller the controller to use for executing the request
     * @param callback   callback if the response has been received
     */
    public TestHelper(SystemServiceInfoController controller, SystemServiceV1.AvailableServicesListReadyListener callback) {
        // Always builds a seat services list request, and passes the listener through unchanged.
        super(controller, RequestType.REQUEST_SEAT_SERVICES_LIST, callback);
    }

}
