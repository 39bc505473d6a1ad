package aero.panasonic.inflight.services.security;

/**
 * Stand-in for the seatback monitor's native per-airline permission store (a JNI library of the
 * seatback image that is not available). PrivilegeChecker asks it only on a seatback; with no
 * permission store present, no permission is granted.
 */
final class NativePermission {
    private NativePermission() {
    }

    static boolean check(String packageName, String permission) {
        return false;
    }
}
