package aero.panasonic.inflight.services.ifeservice;

/** Family of a file-server event, as FileServerEventManager sorts events by name. */
public enum EventType {
    FLIGHT_DATA,
    CG_UPDATE,
    EX_CONNECT,
    SYSTEM_SERVICE,
    PAC_INTERNAL,
    UNKNOWN
}
