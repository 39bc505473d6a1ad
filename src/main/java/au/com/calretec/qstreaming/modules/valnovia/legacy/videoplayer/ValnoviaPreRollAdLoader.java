/*
 * Feeds an ExoPlayer AdsMediaSource a single pre-roll ad group built from items fetched through
 * the Valnovia client, and drives a skip button for those ads. start wires the ad views, begins a
 * repeating skip check, and then does one of three things: republishes an existing
 * AdPlaybackState, builds one from pre-rolls already fetched, or fetches them so the callback can
 * build or clear it. Player callbacks replace the shared immutable adPlaybackState as ads are
 * played, skipped or fail, and updateAdPlaybackState pushes each change to the event listener.
 * setPlayer must come before the pre-rolls arrive for a state to be built, and stop saves the
 * resume position and detaches everything.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.ui.AdViewProvider;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import au.com.calretec.qstreaming.modules.valnovia.ValnoviaResources;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.OnboardCallback;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ValnoviaPreRollAdLoader implements AdsLoader, Player.Listener {

    private final ValnoviaEntertainmentClient vseClient;

    private final String videoUid;

    /**
     * Reusable holder that timeline.getPeriod fills in onTimelineChanged, so no new Period is made
     * per call.
     */
    private final Timeline.Period period;
    final Handler skipCountdownHandler;
    final long skipCountdownPulse;

    AdsLoader.EventListener eventListener;
    /**
     * Null until a fetch succeeds, and checkAdUiVisibility treats null as no ads; list index i is
     * the ad at index i of the single ad group.
     */
    List<PreRoll> preRolls;
    ExoPlayer player;
    /**
     * Null until built, which start and every player callback check first; each change replaces it
     * with a copy from a with* method and must then be republished.
     */
    AdPlaybackState adPlaybackState;
    final Listener listener;

    private View skipView;
    private View clickAdView;
    private View tapAdView;

    /**
     * Receives the skip-button decision each time checkAdUiVisibility runs, which is at least once
     * per pulse while started.
     */
    public interface Listener {
        void enableSkipButton(boolean enable);
    }

    /**
     * The Handler uses the calling thread's Looper, and the one-second pulse means the skip button
     * is re-evaluated about once a second.
     */
    public ValnoviaPreRollAdLoader(ValnoviaEntertainmentClient vseClient, String videoUid, Listener listener) {
        this(vseClient, videoUid, listener, new Timeline.Period(), new Handler(), TimeUnit.SECONDS.toMillis(1));
    }

    private ValnoviaPreRollAdLoader(ValnoviaEntertainmentClient vseClient, String videoUid, Listener listener,
                                 Timeline.Period period, Handler skipCountdownHandler, long skipCountdownPulse) {
        this.vseClient = vseClient;
        this.videoUid = videoUid;
        this.listener = listener;
        this.period = period;
        this.skipCountdownHandler = skipCountdownHandler;
        this.skipCountdownPulse = skipCountdownPulse;
    }

    /**
     * Every outcome sets adPlaybackState; an empty list or an error gives AdPlaybackState.NONE,
     * which has no ad groups, so content plays without ads.
     */
    private final OnboardCallback<Items<PreRoll>> loadPreRollsCallback = new OnboardCallback<Items<PreRoll>>() {
        @Override
        public void onSuccess(Items<PreRoll> preRollItems) {
            preRolls = preRollItems.items();

            if (preRolls.isEmpty()) {
                adPlaybackState = AdPlaybackState.NONE;
                updateAdPlaybackState();
            } else {
                preparePreRolls();
            }
        }

        @Override
        public void onError(Throwable e) {
            adPlaybackState = AdPlaybackState.NONE;
            updateAdPlaybackState();
        }
    };

    /**
     * Only the skip view's id leads to handleAdSkip; clicks on the other views registered in start
     * cause nothing here.
     */
    private final View.OnClickListener uiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ValnoviaResources.id.vse_skip_ad) {
                handleAdSkip();
            }
        }
    };

    /**
     * A non-null player must be an ExoPlayer because of the cast; it has to be set before the
     * pre-rolls arrive, since preparePreRolls does nothing without it.
     */
    public void setPlayer(Player player) {
        this.player = (ExoPlayer) player;
        if (this.player != null) {
            this.player.addListener(this);
        }
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId, AdViewProvider adViewProvider, AdsLoader.EventListener eventListener) {
        // Stored first so that every updateAdPlaybackState below can reach the media source.
        this.eventListener = eventListener;

        // Without an ad view group the views stay null and no clicks are wired, but ads still
        // load.
        View viewGroup = adViewProvider.getAdViewGroup();
        if (viewGroup != null) {
            skipView = viewGroup.findViewById(ValnoviaResources.id.vse_skip_ad);
            clickAdView = viewGroup.findViewById(com.valnovia.android.entertainment.R.id.vse_click_ad);
            tapAdView = viewGroup.findViewById(com.valnovia.android.entertainment.R.id.vse_tap_ad);
            setOnClickListenerIfNotNull(Arrays.asList(skipView, clickAdView, tapAdView));
        }

        // start skip countdown display
        skipCountdownHandler.postDelayed(skipCountdownRunnable, skipCountdownPulse);

        // fast path
        if (adPlaybackState != null) {
            // A state that already exists, such as one kept by stop with its resume position, is
            // republished instead of fetched again.
            updateAdPlaybackState();
            return;
        }

        // maybe already loaded
        if (preRolls != null) {
            // Covers pre-rolls that were fetched but never turned into a state, as when the fetch
            // finished before a player was set.
            preparePreRolls();
            return;
        }

        // load and then continue
        vseClient.getPreRolls(videoUid, loadPreRollsCallback);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Visibility depends on STATE_READY, so each state change re-evaluates it.
        checkAdUiVisibility();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        checkAdUiVisibility();

        if (adPlaybackState != null) {
            try {
                // An empty timeline throws IndexOutOfBoundsException, which is caught below;
                // C.TIME_UNSET means the duration is not known yet, so the old value stays.
                long adDurationUs = timeline.getPeriod(0, period).durationUs;
                if (adDurationUs != C.TIME_UNSET) {
                    adPlaybackState = adPlaybackState.withContentDurationUs(adDurationUs);
                }
            }
            catch (java.lang.IndexOutOfBoundsException e) {
                // No period in the timeline yet, so ignore
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (player != null && adPlaybackState != null) {
            // An ad counts as played only on an automatic move out of it, which is when the old
            // position carries an ad group; other reasons such as seeks leave the state alone.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && oldPosition.adGroupIndex != C.INDEX_UNSET) {
                adPlaybackState = adPlaybackState.withPlayedAd(oldPosition.adGroupIndex, oldPosition.adIndexInAdGroup);
                updateAdPlaybackState();
            }
        }
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, AdsLoader.EventListener eventListener) {
        // Saves where to resume: stopping 2500 ms into an ad gives Util.msToUs(2500) = 2,500,000
        // µs, and stopping outside an ad gives 0. The state is kept, so the next start takes the
        // fast path.
        if (adPlaybackState != null) {
            if (player != null) {
                adPlaybackState = adPlaybackState.withAdResumePositionUs(player.isPlayingAd()
                        ? Util.msToUs(player.getCurrentPosition())
                        : 0);
                player.removeListener(this);
            }
        }

        // Detaches the views from this loader; null entries are skipped.
        removeOnClickListenerIfNotNull(Arrays.asList(skipView, clickAdView, tapAdView));

        // Ends the self-reposting check; without this it would keep firing after stop.
        skipCountdownHandler.removeCallbacks(skipCountdownRunnable);

        // With these cleared, checkAdUiVisibility reports false and updateAdPlaybackState sends
        // nothing until the next start.
        player = null;
        this.eventListener = null;
        skipView = null;
        clickAdView = null;
        tapAdView = null;
    }

    public void release() {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
        // Marks the failed ad as a load error and republishes, so the player can move past it; an
        // error that comes before any state exists is ignored.
        if (adPlaybackState != null) {
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex,
                    adIndexInAdGroup);
            updateAdPlaybackState();
        }
    }

    /**
     * Acts only while an ad plays. It looks up the group from the player's current position and
     * the ad from the player's ad index, then marks that ad skipped and republishes.
     */
    private void handleAdSkip() {
        if (player != null && player.isPlayingAd()) {
            if (adPlaybackState != null) {
                int adGroupIndex = adPlaybackState.getAdGroupIndexForPositionUs(player.getCurrentPosition(), C.TIME_UNSET);
                int adIndexInAdGroup = player.getCurrentAdIndexInAdGroup();
                adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, adIndexInAdGroup);
                updateAdPlaybackState();
            }
        }
    }

    private void removeOnClickListenerIfNotNull(List<View> views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(null);
            }
        }
    }

    private void setOnClickListenerIfNotNull(List<View> views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(uiClickListener);
            }
        }
    }

    /**
     * Re-posts itself after each check, so it runs every skipCountdownPulse from start until stop
     * removes it.
     */
    private final Runnable skipCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            checkAdUiVisibility();
            skipCountdownHandler.postDelayed(this, skipCountdownPulse);
        }
    };

    /**
     * Sends false when there is no player, no pre-rolls or no ad playing. Otherwise the button
     * shows only when the player is ready and the ad's skip delay has passed.
     */
    void checkAdUiVisibility() {
        if (player == null || preRolls == null) {
            listener.enableSkipButton(false);
            return;
        }

        if (!player.isPlayingAd()) {
            listener.enableSkipButton(false);
            return;
        }

        boolean shouldBeVisible;

        int adIndexInAdGroup = player.getCurrentAdIndexInAdGroup();
        // Truncates to whole seconds, so 4900 ms gives 4.
        long positionMs = TimeUnit.MILLISECONDS.toSeconds(player.getCurrentPosition());
        // Relies on ad index i in the group matching preRolls index i, as preparePreRolls sets
        // them up.
        PreRoll preRoll = preRolls.get(adIndexInAdGroup);

        long skippableAfterS = TimeUnit.SECONDS.toSeconds(preRoll.skippableAfter());

        // Skipping is off when fast-forward is blocked and skippableAfter is negative, or while
        // the position is below skippableAfter. With skippableAfter 5: at 4900 ms, 4 < 5 gives
        // false; at 5000 ms, 5 gives true. With a negative value and no block, any position
        // passes.
        boolean canSkipAfterDurationElapsed = (player.isPlayingAd() && preRoll.blockFastForward() && preRoll.skippableAfter() < 0) || positionMs < skippableAfterS ? false : true;
        shouldBeVisible = player.isPlayingAd()
                && player.getPlaybackState() == Player.STATE_READY
                && canSkipAfterDurationElapsed;

        listener.enableSkipButton(shouldBeVisible);
    }

    /**
     * Without pre-rolls or a player it returns and leaves adPlaybackState null, so a later start
     * can still build it.
     */
    void preparePreRolls() {
        if (preRolls == null || player == null) {
            return;
        }
        // Builds one ad group at time 0, which makes these pre-rolls. With three pre-rolls, group
        // 0 gets three ads at indexes 0 to 2, each with its video URL.
        adPlaybackState = new AdPlaybackState(0, 0L);
        adPlaybackState = adPlaybackState.withAdCount(0, preRolls.size());
        for (int i = 0 ; i < preRolls.size() ; i++) {
            final PreRoll preRoll = preRolls.get(i);
            adPlaybackState = adPlaybackState.withAvailableAdUri(0, i, Uri.parse(preRoll.video().url()));
        }
        updateAdPlaybackState();
    }

    /**
     * Before start sets eventListener or after stop clears it, nothing is sent; the state is kept
     * and goes out on the next call.
     */
    void updateAdPlaybackState() {
        if (eventListener != null && adPlaybackState != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
        }
    }
}
