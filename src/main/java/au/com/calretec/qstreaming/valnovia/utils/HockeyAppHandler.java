/*
 * Registers the HockeyApp update and crash managers for one activity and app id, with chainable
 * calls.
 */
package au.com.calretec.qstreaming.valnovia.utils;

import android.app.Activity;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

public final class HockeyAppHandler {

    private final String mHockeyAppId;
    private final Activity mActivity;


    public HockeyAppHandler(final Activity activity, final String hockeyAppId) {
        mHockeyAppId = hockeyAppId;
        mActivity = activity;
    }

    /**
     * Returns this so the call can chain straight into reportCrashes, in either order.
     */
    public HockeyAppHandler reportUpdates() {
        UpdateManager.register(mActivity, mHockeyAppId);
        return this;
    }

    /**
     * Passes the same activity and id as reportUpdates.
     */
    public HockeyAppHandler reportCrashes() {
        CrashManager.register(mActivity, mHockeyAppId);
        return this;
    }

}
