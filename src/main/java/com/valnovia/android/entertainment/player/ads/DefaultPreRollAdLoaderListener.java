/*
 * A PreRollAdLoader.Listener that ignores the skip-button, click and tap events, so callers with
 * no ad UI to update can still pass a listener.
 */
package com.valnovia.android.entertainment.player.ads;

import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;

public class DefaultPreRollAdLoaderListener implements PreRollAdLoader.Listener {

    @Override
    public void enableSkipButton(boolean shouldEnable) {
    }

    @Override
    public void onAdClicked(PreRoll preRoll) {
    }

    @Override
    public void onAdTapped(PreRoll preRoll) {
    }
}
