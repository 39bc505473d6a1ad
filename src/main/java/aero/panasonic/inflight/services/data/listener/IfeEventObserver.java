package aero.panasonic.inflight.services.data.listener;

import aero.panasonic.inflight.services.data.listener.Servicelights.ServiceLightEventListener;
import aero.panasonic.inflight.services.data.listener.settings.SettingsEventListener;

/** A seatback event source that hands its changes to the listeners set on it. */
public interface IfeEventObserver {
    void onDestroy();

    void setSystemEventListener(SystemEventListener listener);

    void setMetadataListener(MetadataListener listener);

    void setSettingsEventListener(SettingsEventListener listener);

    void setFlightDataEventListener(FlightDataEventListener listener);

    void setServiceLightsEventListener(ServiceLightEventListener listener);
}
