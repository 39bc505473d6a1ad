package aero.panasonic.inflight.services.data;

/** A seatback data source manager (IICore flight data, PSS, settings, system) that IfeService reads states from. */
public interface IfeDataSourceManager {
}
