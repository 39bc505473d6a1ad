// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl;

interface IPermissionCheck {
    boolean checkPermission(String s, String s1);
}
