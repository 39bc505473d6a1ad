/*
 * Sends capsense LED status queries to an IICoreSettingDataSource created from the given context
 * and returns its result as is.
 */
package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreSettingDataSource;

import android.content.Context;

/**
 * Settings Manager class backed by the IICore setting data source
 */
public class IfeSettingsDataSourceManager implements IfeDataSourceManager {

    /**
     * Created once in the constructor and used for every query.
     */
    private IICoreSettingDataSource settingDataSource;

    public IfeSettingsDataSourceManager(Context context) {
        settingDataSource = new IICoreSettingDataSource(context);
    }

    /**
     * Returns the same array reference that the data source gives back.
     */
    public int[] getCapsenceLedStatus() {
        return settingDataSource.getCapsenceLedStatus();
    }
}
