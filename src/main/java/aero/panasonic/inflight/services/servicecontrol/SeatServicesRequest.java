package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.RequestType;

/**
 * Request for the seat services list
 */
final class SeatServicesRequest extends SystemServicesRequestBase {

    /**
     * CTor
     * @param controller the controller to use for executing the request
     * @param callback   callback if the response has been received
     */
    public SeatServicesRequest(SystemServiceInfoController controller, SystemServiceV1.AvailableServicesListReadyListener callback) {
        // Always builds a seat services list request, and passes the listener through unchanged.
        super(controller, RequestType.REQUEST_SEAT_SERVICES_LIST, callback);
    }

}
