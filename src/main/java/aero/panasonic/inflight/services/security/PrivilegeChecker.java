package aero.panasonic.inflight.services.security;

import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

public class PrivilegeChecker {
    private ServiceUtil serviceUtil;

    public PrivilegeChecker(Context ctx) {
        serviceUtil = new ServiceUtil(ctx);
    }

    public boolean checkIfeServiceAccessibility(String packageName) {
        //Whether to be able to Access IFE services or not was made the same judgment as the judgment of upper version of service
        if (serviceUtil.getServiceVersion(packageName, IfeService.class) > 0){
            return true;
        }
        return false;
    }

    public boolean checkIfeIcoreServiceAccessibility(String packageName) {
        //Whether to be able to Access Icore services or not was made the same judgment as the judgment of upper version of service
        if (serviceUtil.getServiceVersion(packageName, "IfeIcoreService") > 0) {
            return true;
        }
        return false;
    }

    public boolean checkPermission(String packageName, String permission) {
        if (packageName == null || permission == null) {
            packageName = "";
            permission = "";
        }
        if (ServiceUtil.isOnSeatback()) {
            return NativePermission.check(packageName, permission);
        } else {
            return true;
        }
    }
}
