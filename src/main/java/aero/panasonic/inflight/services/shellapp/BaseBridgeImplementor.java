package aero.panasonic.inflight.services.shellapp;

import android.os.Handler;

/**
 * The base class for all implementors.
 */
abstract class BaseBridgeImplementor {

    /** The list of methods the implementor can handle. */
    protected String[] sMethods;

    /** Returns the list of methods handled by this implementor. */
    protected String[] getMethods() {
        // Returns the field itself, so callers share the array rather than get a copy.
        return sMethods;
    }

    /**
     * Handles a call for the given track type.
     *
     * @param type track type details
     * @param handler {@link Handler} to be used to handle callbacks
     * @return the result as a string
     */
    protected abstract String call(getTrackType type, Handler handler);

    /**
     * Returns whether the given method is supported by this implementor.
     *
     * @param method method
     * @return if method is supported
     */
    protected boolean supportsMethod(String method) {
        // A null method list supports nothing. Matching is exact and case-sensitive.
        if (sMethods != null) {
            for (String m : sMethods) {
                if (method.equals(m)) {
                    return true;
                }
            }
        }
        return false;
    }
}
