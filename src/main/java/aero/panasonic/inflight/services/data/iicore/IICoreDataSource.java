package aero.panasonic.inflight.services.data.iicore;

/** A reader of one IICore content provider table (flight data, service lights, settings, system). */
public interface IICoreDataSource {
}
