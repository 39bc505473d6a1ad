package aero.panasonic.inflight.services.data.listener.Servicelights;

import java.util.List;

/** Reading light and attendant call changes of the seat (IICoreEventObserver → ServiceLightEventCallbackManager). */
public interface ServiceLightEventListener {
    void onPesReadingLightChanged(List<Integer> readingLights);

    void onPesAttendantCallChanged(int attendantCall);

    void onError(String errorMessage);
}
