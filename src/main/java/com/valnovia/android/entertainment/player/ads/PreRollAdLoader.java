/*
 * Feeds pre-roll ads from the entertainment client into ExoPlayer's ads pipeline as one ad group
 * at the start of the content. It also keeps the skip, click and tap views in step with playback.
 * Each change produces a new immutable AdPlaybackState, which is stored in adPlaybackState and
 * pushed to the event listener by updateAdPlaybackState. Ads are built only once both the pre-roll
 * list and a player from setPlayer() exist. stop() detaches the player, views and countdown but
 * keeps the state and the list for the next start().
 */
package com.valnovia.android.entertainment.player.ads;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.ui.AdViewProvider;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.valnovia.android.entertainment.R;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.OnboardCallback;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PreRollAdLoader implements AdsLoader, Player.Listener {

    private static final String WEAKER_ACCESS = "WeakerAccess";

    /**
     * All three ad views share this listener. The skip view marks the current ad as skipped. Click
     * and tap look up the pre-roll at the current ad index and notify both the Listener and the
     * ExoPlayer event listener.
     */
    private final View.OnClickListener uiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.vse_skip_ad) {
                if (player != null && player.isPlayingAd()
                    && adPlaybackState != null) {
                    int adGroupIndex = adPlaybackState.getAdGroupIndexForPositionUs(player.getCurrentPosition(), C.TIME_UNSET);
                    // withSkippedAd returns a new state, so it must be stored and then republished
                    // before the player moves past the ad.
                    adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, player.getCurrentAdIndexInAdGroup());
                    updateAdPlaybackState();
                }
            } else {
                if (eventListener != null && player != null && preRolls != null) {
                    int currentWindow = player.getCurrentAdIndexInAdGroup();
                    // Outside an ad the index is C.INDEX_UNSET (-1), and an index past the end of
                    // the list would throw on get, so both cases are ignored.
                    if (currentWindow <= -1 || currentWindow >= preRolls.size()) {
                        return;
                    }
                    PreRoll preRoll = preRolls.get(currentWindow);
                    if (id == R.id.vse_click_ad) {
                        listener.onAdClicked(preRoll);
                        eventListener.onAdClicked();
                    } else if (id == R.id.vse_tap_ad) {
                        listener.onAdTapped(preRoll);
                        eventListener.onAdTapped();
                    }
                }
            }
        }
    };

    /**
     * Runs checkAdUiVisibility and then reschedules itself every skipCountdownPulse ms, one second
     * by default. start() begins the loop and stop() cancels it.
     */
    private final Runnable skipCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            checkAdUiVisibility();
            skipCountdownHandler.postDelayed(this, skipCountdownPulse);
        }
    };

    private final OnboardCallback<Items<PreRoll>> loadPreRollsCallback = new OnboardCallback<Items<PreRoll>>() {
        @Override
        public void onSuccess(Items<PreRoll> preRolls) {
            // Kept even when no player is set yet and preparePreRolls does nothing, so a later
            // start() builds the ads from this list without fetching again.
            PreRollAdLoader.this.preRolls = preRolls.items();
            // An empty list or a failed request publishes AdPlaybackState.NONE instead of building
            // ads.
            if (PreRollAdLoader.this.preRolls.isEmpty()) {
                adPlaybackState = AdPlaybackState.NONE;
                updateAdPlaybackState();
            } else {
                preparePreRolls();
            }
        }

        @Override
        public void onError(Throwable t) {
            adPlaybackState = AdPlaybackState.NONE;
            updateAdPlaybackState();
        }
    };

    private final ValnoviaEntertainmentClient vseClient;
    private final String videoUid;
    final Listener listener;
    /**
     * A reused scratch object for timeline.getPeriod in onTimelineChanged, so no period is
     * allocated per timeline change.
     */
    private final Timeline.Period period;
    final Handler skipCountdownHandler;
    final long skipCountdownPulse;

    ExoPlayer player;
    AdsLoader.EventListener eventListener;
    /**
     * Null until ads are built or the state is set to NONE. start(), the click handler and the
     * Player.Listener callbacks all treat null as "no ad state yet".
     */
    AdPlaybackState adPlaybackState;
    List<PreRoll> preRolls;

    private View clickAdView;
    private View skipView;
    private View tapAdView;

    /**
     * Uses a Handler on the constructing thread's Looper and a one-second pulse for the
     * skip-button checks.
     */
    public PreRollAdLoader(ValnoviaEntertainmentClient vseClient, String videoUid, Listener listener) {
        this(
            vseClient,
            videoUid,
            listener,
            new Timeline.Period(),
            new Handler(),
            TimeUnit.SECONDS.toMillis(1)
        );
    }

    private PreRollAdLoader(
        ValnoviaEntertainmentClient vseClient,
        String videoUid,
        Listener listener,
        Timeline.Period period,
        Handler skipCountdownHandler,
        long skipCountdownPulse
    ) {
        this.vseClient = vseClient;
        this.videoUid = videoUid;
        this.listener = listener;
        this.period = period;
        this.skipCountdownHandler = skipCountdownHandler;
        this.skipCountdownPulse = skipCountdownPulse;
    }

    @SuppressWarnings(WEAKER_ACCESS)
    void preparePreRolls() {
        if (preRolls != null && player != null) {
            // Builds one ad group at content position 0. Group 0 gets one slot per pre-roll with
            // that pre-roll's video URL, in list order. For example, three pre-rolls fill ad
            // indexes 0, 1 and 2 with preRolls.get(0) to get(2). The click handler and
            // checkAdUiVisibility rely on this order when they index preRolls by
            // getCurrentAdIndexInAdGroup.
            adPlaybackState = new AdPlaybackState(0, 0L);
            adPlaybackState = adPlaybackState.withAdCount(0, preRolls.size());
            for (int adIndex = 0; adIndex < preRolls.size(); adIndex++) {
                PreRoll preRoll = preRolls.get(adIndex);
                Uri uri = Uri.parse(preRoll.video().url());
                adPlaybackState = adPlaybackState.withAvailableAdUri(0, adIndex, uri);
            }
            updateAdPlaybackState();
        }
    }

    /**
     * Skips views that start() did not find in the ad view group.
     */
    private void removeOnClickListenerIfNotNull(List<View> views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(null);
        }
    }

    /**
     * findViewById returns null for ids missing from the ad view group, and those views are
     * skipped.
     */
    private void setOnClickListenerIfNotNull(List<View> views) {
        for (View v : views) {
            if (v != null) v.setOnClickListener(uiClickListener);
        }
    }

    // Implementing AdsLoader

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        // Do nothing.
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, AdsLoader.EventListener eventListener) {
        // Kept so that updateAdPlaybackState can publish. Until this is set, and after stop()
        // clears it, states are stored but not sent.
        this.eventListener = eventListener;

        View adViewGroup = adViewProvider.getAdViewGroup();
        if (adViewGroup != null) {
            skipView = adViewGroup.findViewById(R.id.vse_skip_ad);
            clickAdView = adViewGroup.findViewById(R.id.vse_click_ad);
            tapAdView = adViewGroup.findViewById(R.id.vse_tap_ad);
            setOnClickListenerIfNotNull(Arrays.asList(skipView, clickAdView, tapAdView));
        }

        skipCountdownHandler.postDelayed(skipCountdownRunnable, skipCountdownPulse);

        // The order matters. An existing state, including NONE after an empty or failed load, is
        // republished as it is. Otherwise already loaded pre-rolls are turned into a state. Only
        // when neither exists is a network request made, so a restart does not fetch again.
        if (adPlaybackState != null) {
            updateAdPlaybackState();
        } else if (preRolls != null) {
            preparePreRolls();
        } else {
            vseClient.getPreRolls(videoUid, loadPreRollsCallback);
        }
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, AdsLoader.EventListener adsEventListener) {
        if (adPlaybackState != null) {
            // While an ad plays, its position is converted from ms and passed to withAdResumePositionUs(); otherwise 0
            // is passed. This happens before the player listener is removed.
            if (player != null) {
                adPlaybackState = adPlaybackState
                    .withAdResumePositionUs(player.isPlayingAd() ? C.msToUs(player.getCurrentPosition()) : 0);
                player.removeListener(this);
            }
        }
        // Clears every player and view reference and cancels the pending countdown.
        // adPlaybackState and preRolls are kept for the next start().
        removeOnClickListenerIfNotNull(Arrays.asList(skipView, clickAdView, tapAdView));
        skipCountdownHandler.removeCallbacks(skipCountdownRunnable);
        player = null;
        eventListener = null;
        skipView = null;
        clickAdView = null;
        tapAdView = null;
    }

    public void setPlayer(Player player) {
        // The player must be an ExoPlayer, or the cast throws. stop() removes the listener
        // added here.
        this.player = (ExoPlayer) player;
        this.player.addListener(this);
    }

    public void release() {
        // Do nothing.
    }

    @SuppressWarnings(WEAKER_ACCESS)
    void updateAdPlaybackState() {
        if (eventListener != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
        }
    }

    @SuppressWarnings(WEAKER_ACCESS)
    void checkAdUiVisibility() {
        if (player == null || preRolls == null) {
            listener.enableSkipButton(false);
            return;
        }
        if (!player.isPlayingAd()) {
            listener.enableSkipButton(false);
            return;
        }

        int currentWindow = player.getCurrentAdIndexInAdGroup();
        long timeCurrentMs = TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition());
        PreRoll preRoll = preRolls.get(currentWindow);
        long skipableAfterMs = TimeUnit.SECONDS.toSeconds(preRoll.skippableAfter());

        boolean canSkip =
            !(player.isPlayingAd() && preRoll.blockFastForward() && preRoll.skippableAfter() < 0)
                && timeCurrentMs >= skipableAfterMs;

        boolean adIsRunning = player.isPlayingAd() && player.getPlaybackState() == Player.STATE_READY;

        listener.enableSkipButton(adIsRunning && canSkip);
    }

    // Implementing Player.Listener

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        checkAdUiVisibility();
        // The content duration is stored only when it is known. The new state is not published
        // here, so it reaches the player at the next updateAdPlaybackState.
        if (adPlaybackState != null) {
            try {
                // An empty timeline has no period 0 and throws. The catch below then leaves the
                // state unchanged.
                long contentDurationUs = timeline.getPeriod(0, period).durationUs;
                if (contentDurationUs != C.TIME_UNSET) {
                    adPlaybackState = adPlaybackState.withContentDurationUs(contentDurationUs);
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State changes such as buffering or reaching READY change whether the skip button may
        // show, so the check is run again.
        checkAdUiVisibility();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only DISCONTINUITY_REASON_AUTO_TRANSITION is handled. While an ad plays, just the ad of group 0 that ended goes to withSkippedAd();
        // otherwise every ad in group 0 does.
        if (player != null && adPlaybackState != null && reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            if (player.isPlayingAd()) {
                if (oldPosition.adGroupIndex != C.INDEX_UNSET) {
                    adPlaybackState = adPlaybackState.withSkippedAd(0, oldPosition.adIndexInAdGroup);
                }
            } else {
                // Once content is playing, every slot in group 0 is marked skipped, so the player
                // does not return to any of those ads.
                for (int index = 0; index < adPlaybackState.getAdGroup(0).count; index++) {
                    adPlaybackState = adPlaybackState.withSkippedAd(0, index);
                }
            }
            updateAdPlaybackState();
        }
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adMediaSourceEvent, int adGroupIndex, int adIndexInAdGroup) {
        // Do nothing.
    }

    @Override
    public void handlePrepareError(AdsMediaSource adMediaSourceEvent, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        // Ignored until a state exists. Otherwise the failing ad's group and index go to withAdLoadError() and
        // the result is published.
        if (adPlaybackState != null) {
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup);
            updateAdPlaybackState();
        }
    }

    /**
     * The app's ad UI callbacks. enableSkipButton is called on every check with the current
     * answer, even when it is unchanged. Clicks and taps pass the pre-roll at the current ad
     * index.
     */
    public interface Listener {
        void enableSkipButton(boolean shouldEnable);

        void onAdClicked(PreRoll preRoll);

        void onAdTapped(PreRoll preRoll);
    }
}
