package aero.panasonic.inflight.services;

/**
 * Answer of every facade's initService: the created service object and the name it was
 * initialised under, or the service name and the reason it could not be created.
 */
public interface IInFlightCallback {
    void onInitServiceComplete(Object service, String serviceName);

    void onInitServiceFailed(String serviceName, InFlight.Error error);
}
