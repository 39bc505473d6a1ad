package aero.panasonic.inflight.services.data.listener;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;

/** Flight data updates of a seatback source: IICore fields by FlightDataV2Info, file-server events as they come. */
public interface FlightDataEventListener {
    void onFlightDataInfoUpdate(FlightDataV2Info info, String value);

    void onEventUpdate(Event event);

    void onError(String callerTag);
}
