/*
 * Sends three system status reads, the PA state, decompression and weight on wheels, to an
 * IICoreSystemDataSource created from the given context and returns each value unchanged.
 */
package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreSystemDataSource;

import android.content.Context;

/**
 * System Manager class backed by the IICore system data source
 */
public class IfeSystemDataSourceManager implements IfeDataSourceManager {

    /**
     * Created once in the constructor and shared by all three getters.
     */
    private IICoreSystemDataSource systemDataSource;

    public IfeSystemDataSourceManager(Context context) {
        systemDataSource = new IICoreSystemDataSource(context);
    }

    /**
     * Exposes the source's getPaState under the name getPaStatus and passes the int through
     * untouched.
     */
    public int getPaStatus() {
        return systemDataSource.getPaState();
    }

    public boolean getDecompressionStatus() {
        return systemDataSource.getDecompressionStatus();
    }

    public boolean getWeightOnWheelsStatus() {
        return systemDataSource.getWeightOnWheelsStatus();
    }
}
