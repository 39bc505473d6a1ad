package aero.panasonic.inflight.services.servicecontrol;

/** Thrown by SystemServiceV1.getServiceState for a service code neither list holds. */
public class SystemServiceInvalidServiceCodeException extends Exception {
    public SystemServiceInvalidServiceCodeException(String serviceCode) {
        super("Service code not found: " + serviceCode);
    }
}
