/*
 * Bound service that hands every client one permission-check binder. Its checkPermission passes
 * both strings to a PrivilegeChecker and returns that answer, or true when no checker was created.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class PermissionCheckService extends Service {
    private PrivilegeChecker mPrivilegeChecker;

    /**
     * One stub serves every binding and reads mPrivilegeChecker on each call.
     */
    private IPermissionCheck.Stub binder = new IPermissionCheck.Stub() {
        @Override
        public boolean checkPermission(String s, String s1) throws RemoteException {
            // Short-circuits on null, so without a checker no check runs and the result is true.
            return mPrivilegeChecker == null || mPrivilegeChecker.checkPermission(s, s1);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only on seatback devices; without it the binder's checkPermission grants, as
        // PrivilegeChecker does off a seatback.
        if(ServiceUtil.isOnSeatback()) {
            mPrivilegeChecker = new PrivilegeChecker(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
