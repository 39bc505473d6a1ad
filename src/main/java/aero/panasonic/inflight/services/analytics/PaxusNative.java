/*
 * Bridges analytics events to native code: loading this class loads the imagestream library, and a
 * single lazily created instance exposes native application-state, screen-change and
 * language-transition calls.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.map.ImageStream;

public class PaxusNative {

    static {
        System.loadLibrary("imagestream");
    }

    private static PaxusNative instance;

    /**
     * Checks twice so that only callers arriving before the instance exists take the lock to
     * create it.
     */
    public static PaxusNative getInstance() {
        if (instance == null) {
            synchronized (ImageStream.class) {
                if (instance == null) {
                    instance = new PaxusNative();
                }
            }
        }
        return instance;
    }

    public native void applicationState(String appName, int state);
    public native void screenChange(String from, String to);
    public native void languageTransition(String fromLanguage, String toLanguage);

}
