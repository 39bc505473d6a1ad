/*
 * Sends reading light and attendant call queries to an IICoreServiceLightDataSource built from the
 * given context, logs each call at verbose level, and returns the source's answer unchanged.
 */
package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreServiceLightDataSource;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

public class IfePssDataSourceManager implements IfeDataSourceManager {

    private static final String TAG = IfePssDataSourceManager.class.getSimpleName();

    private IICoreServiceLightDataSource dataSource;

    /**
     * One data source is created per manager and reused for every query.
     */
    public IfePssDataSourceManager(Context context) {
        dataSource = new IICoreServiceLightDataSource(context);
    }

    public List<Integer> getReadingLight() {
        Log.v(TAG, "getReadingLight(): ");
        return dataSource.getReadingLight();
    }

    public int getAttendantCall() {
        Log.v(TAG, "getAttendantCall(): ");
        return dataSource.getAttendantCall();
    }

}
