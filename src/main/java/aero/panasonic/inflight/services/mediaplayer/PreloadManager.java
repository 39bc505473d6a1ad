package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;

/** Tracks the preloading of player resources that MediaPlayerV1.initService stops when unfinished. */
final class PreloadManager {
    private static volatile boolean preloadComplete = false;

    static boolean isPreloadComplete() {
        return preloadComplete;
    }

    /** Nothing is preloaded on a phone: stopping marks the preload as done. */
    static void stopPreload(Context context) {
        preloadComplete = true;
    }
}
