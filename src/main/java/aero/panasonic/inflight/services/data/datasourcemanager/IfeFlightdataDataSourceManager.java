package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreFlightdataDataSource;

import android.content.Context;

/**
 * Flight Data Manager class backed by the IICore flight data source
 */
public class IfeFlightdataDataSourceManager implements IfeDataSourceManager {

    private IICoreFlightdataDataSource flightDataSource;

    public IfeFlightdataDataSourceManager(Context context) {
        flightDataSource = new IICoreFlightdataDataSource(context);
    }

    /**
     * method to fetch data from IICore Flight Data Source
     *
     * @param index Index of query param
     * @return String containing value of flight data
     */
    public String getField(int index) {
        // The index is passed to the IICore flight data source unchanged, and its result is
        // returned as is.
        return flightDataSource.queryFromIIcoreQuery(index);
    }
}
