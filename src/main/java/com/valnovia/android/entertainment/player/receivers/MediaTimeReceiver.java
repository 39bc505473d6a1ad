package com.valnovia.android.entertainment.player.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnovia.android.entertainment.util.MediaPrefs;

/**
 * Receives the player's "com.valnovia.broadcast.PLAYER_TIME" broadcasts and stores the reported
 * position for the media uid, so the web view can resume from it.
 */
public class MediaTimeReceiver extends BroadcastReceiver {

    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_TIME = "time";

    @Override
    public void onReceive(Context context, Intent intent) {
        String uid = intent.getStringExtra(EXTRA_UID);
        if (uid != null && intent.hasExtra(EXTRA_TIME)) {
            MediaPrefs.setLastTimePosition(context, uid, intent.getLongExtra(EXTRA_TIME, 0L));
        }
    }
}
