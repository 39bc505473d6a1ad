/*
 * Plays one video full screen in an ExoPlayer activity, can play one or more adverts before it
 * according to an advert policy, and writes playback events to a play log. onCreate reads the
 * URLs, title, adverts and policy from the intent extras and calls applyAdvertPolicy(true), so
 * setupAdverts can mark an advert as playing before setupVideoPlayer picks the advert URL or the
 * movie URL as the source. When an advert ends, fails or is skipped, playAdvertOrMovieNext runs
 * the policy with playNow false. That either rebuilds the player for the next advert or sets
 * adsPlaybackEnded and rebuilds it for the movie. Play-log events share currentReport: handlers
 * call endEvent to stamp and write the open report before assigning a new one, and instantEvent
 * writes one at once. The movie position is saved per video URL every 10 seconds and on pause, and
 * restored on start and on resume.
 */
package com.welroria.blueboxife.contenthandler

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.AlarmClock
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import com.welroria.blueboxife.BBBaseActivity
import com.welroria.blueboxife.R
import com.welroria.blueboxife.databinding.BbActivityVideoBinding
import com.welroria.blueboxife.util.BBAudioPlugReceiver
import com.welroria.blueboxife.util.BBChromeClient
import com.welroria.blueboxife.util.BBConnectionManager
import com.welroria.blueboxife.util.BBExitActivity
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.welroria.blueboxife.util.BBVideoOptions
import com.welroria.blueboxife.util.BBWebViewClient
import com.welroria.blueboxife.util.DrmEventListener
import com.welroria.blueboxife.util.callSingleTrackingURL
import com.welroria.blueboxife.util.cleanAdStringURLs
import com.welroria.blueboxife.util.getLongValue
import com.welroria.blueboxife.util.returnTimeString
import com.welroria.blueboxife.util.playlog.BBPlaylogManager
import com.welroria.blueboxife.util.playlog.BBReport
import com.welroria.blueboxife.util.playlog.BBReportTypes
import com.google.android.exoplayer2.source.dash.DashMediaSource
import java.util.Locale
import java.util.Timer
import java.util.logging.Logger
import kotlin.concurrent.fixedRateTimer

class BBVideoActivity : BBBaseActivity() {
    // Fields
    private var videoEnded = false;
    /**
     * Makes onResume skip its resume, seek and report work on the call that follows onCreate;
     * onResume clears it and nothing sets it again.
     */
    private var firstRun = true;
    /**
     * Filled by refreshSubsDubs with the language of the first format of each current audio track
     * group; subtitleLanguageArray gets the same for text groups.
     */
    private var audioLanguageArray: ArrayList<String> = arrayListOf();
    private var subtitleLanguageArray: ArrayList<String> = arrayListOf();
    private var referrerUrl = "";
    private var videoUrl = "";
    private var licenseUrl = "";
    private var videoTitle = "";
    /**
     * Each advert is a map read by key: Schedule, URL, ClickThroughURL, TrackingQuartiles (a list
     * of URL strings), ProgressTracking and SkipOffset. The last two are multiplied by 1000 before
     * they are compared with player positions in milliseconds.
     */
    private var arrayOfAds: ArrayList<Map<String, Any>> = arrayListOf();
    /**
     * Index into arrayOfAds for the current advert; tracking, skip offset and click-through
     * lookups all read through it, so it must stay below arrayOfAds.size.
     */
    private var currentAdvertIndex = 0;
    /**
     * Set by setupAdverts from the advert's URL after cleanAdStringURLs applies adReferrer.
     */
    private var currentAdUrl = "";
    /**
     * Cached result of isAdverts, refreshed only in setupAdverts; the source choice in
     * setupVideoPlayer and handleVideoURL reads this flag, not the list.
     */
    private var advertsContainItem = false;
    /**
     * Set only by playMovieAfterAdvert and never cleared, so once adverts finish no later rebuild
     * switches the source back to an advert.
     */
    private var adsPlaybackEnded = false;

    /**
     * The open play-log event, or null when none is pending; endEvent writes and clears it, and
     * instantEvent writes it straight away.
     */
    var currentReport: BBReport.BaseReport? = null;
    /**
     * Period index seen at the last refreshSubsDubs call; onTracksChanged compares the player's
     * current period against it.
     */
    var currentKnownPeriod = 0;
    var periodSubDubRefreshed = false;

    private lateinit var videoOptions: BBVideoOptions;
    /**
     * Saved movie position in milliseconds, read in setupVideoPlayer before the movie starts; 0
     * means play from the beginning.
     */
    private var startTime = 0L;

    /**
     * Passed to cleanAdStringURLs for advert media URLs and tracking URLs.
     */
    private var adReferrer = "";

    /**
     * The user's play choice, set by userPlay and userPause. paPlay and turnOffHeadPhoneDialog
     * restore playWhenReady from it after an interruption, and paPause leaves it unchanged.
     */
    private var userPlaying = true;
    /**
     * True while the Pa-Pause blocker is shown; resumePlay reads it to decide whether playback may
     * restart.
     */
    private var isPaPaused = false;
    /**
     * Set by setupAdverts for a start-scheduled advert and cleared by playMovieAfterAdvert or
     * playAdvertOrMovieNext. While set, it hides the player controls, stops continue-watching
     * saves and makes advertTiming run its checks.
     */
    private var isAdvertPlaying = false;
    /**
     * Set by the skip button. It stops the complete tracking call and the movie-end branch of the
     * ended handler; setupAdverts and playMovieAfterAdvert clear it.
     */
    private var isSkipAdvertPressed = false;
    /**
     * Once set, taps never open the click-through page again in this activity.
     */
    private var clickThroughAdViewed = false;

    /**
     * Saves the movie position every 10,000 ms; cancelled in onPause, onStop and onDestroy.
     */
    private var playbackTimer: Timer? = null;
    /**
     * Pending hide of the title and back button; hideExitAndTitle cancels it and sets it to null,
     * so it acts once.
     */
    private var exitTitleTimer: Timer? = null;
    /**
     * Ticks every second while an advert plays, for tracking and the skip button.
     */
    private var skipOffsetTimer: Timer? = null;

    /**
     * Each tracking event fires at most once per advert; setupAdverts resets these four flags when
     * an advert starts.
     */
    private var isFirstQuartile = false;
    private var isMidpoint = false;
    private var isThirdQuartile = false;
    private var isProgressValue = false;

    /**
     * Picks the branch in applyAdvertPolicy; any other value, including a missing extra, plays
     * every advert in list order.
     */
    private var advertsPolicy = "";

    /**
     * Created only when BBOptions.isUat is false; endEvent and instantEvent check the same flag
     * first, because reading a lateinit field before it is assigned throws.
     */
    private lateinit var playLogManager: BBPlaylogManager;

    private lateinit var audioManager: AudioManager;
    /**
     * Registered by setupAudioPlugReceiver. The old one is unregistered there before a replacement
     * is made, and again in onStop.
     */
    private var audioPlugReceiver: BBAudioPlugReceiver? = null;
    /**
     * Guards the single ended report: every end path checks and sets it, so only the first end
     * reason is written, and onPause skips its background report once it is set.
     */
    var hasEnded = false;

    private var papause: BBPaPause? = null;
    private lateinit var connectionManager: BBConnectionManager;
    private lateinit var webviewClient: BBWebViewClient;

    private lateinit var activityVideoBinding: BbActivityVideoBinding;

    private lateinit var softBackButton: ImageButton;


    // Overrided
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated first, because every later setup step reaches its views
        // through activityVideoBinding.
        setupViewBinding();
        hideClickThroughWebView();
        setupOnBackPressed();

        // Setup Video Options
        videoOptions = BBVideoOptions(this);

        // Retrieve the links and settings passed in with the intent
        if (savedInstanceState != null && intent.extras == null) {
            savedInstanceState.getSerializable(AlarmClock.EXTRA_MESSAGE);
        } else {
            // Missing string extras become empty strings; Adverts has no default and is cast to a
            // list of maps, so callers must supply it.
            if (intent.extras != null) {
                videoUrl = intent.extras!!.getString("VideoURL") ?: "";
                licenseUrl = intent.extras!!.getString("LicenseURL") ?: "";
                videoTitle = intent.extras!!.getString("VideoTitle") ?: "";
                referrerUrl = intent.extras!!.getString("Referrer") ?: "";
                adReferrer = intent.extras!!.getString("AdReferrer") ?: "";
                arrayOfAds = intent.extras!!.get("Adverts") as ArrayList<Map<String, Any>>;
                advertsPolicy = intent.extras!!.getString("AdvertsPolicy") ?: "";
                // Apply the preferred language, forcing Western numerals for Arabic where configured
                resources.configuration.setLocale(intent.extras!!.get("Lang") as Locale?)
                if (intent.extras!!.containsKey("Lang")) {
                    val appLocale = if (intent.extras!!.get("Lang").toString() == "ar" && BBOptions.isArabicForceWesternNumerals)
                        Locale("ar-JO")
                    else
                        intent.extras!!.get("Lang") as Locale
                    Locale.setDefault(appLocale)
                }
                // Applies the updated locale to the resources, so strings loaded later in this
                // activity follow it.
                resources.updateConfiguration(resources.configuration,
                    resources.displayMetrics)
            }
        }

        // The play-log manager is not created in UAT mode, and every logging call checks isUat
        // before using it.
        if (!BBOptions.isUat) {
            playLogManager = BBPlaylogManager(this);
        }

        // Marks the window secure, which keeps its content out of screenshots and screen
        // recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.attributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;

        // Must run before setupVideoPlayer: with playNow true the policy picks an index, and
        // setupAdverts sets isAdvertPlaying and currentAdUrl, which decide whether the first
        // source is an advert.
        applyAdvertPolicy(true);

        createSkipAdvertButton();

        showSpinner();
        setDecoration();

        // Reads isAdvertPlaying, which the policy call above has just set, to hide the controller
        // during an advert.
        showHideVideoControls();

        setupVideoPlayer();

        createHeadPhoneDialog();

        setupHeadphoneCheck();

        // Pa-Pause
        papause = BBPaPause(object : BBPaPause.OnPaPauseChange {
            // Closes the open event and opens a Pa-Pause report that stays open until the next
            // endEvent. The view and player changes are posted with runOnUiThread.
            override fun onPause() {
                endEvent();
                currentReport = BBReport.PaPauseReport(returnTimeString(), returnTimeString(), "PA Pause")
                runOnUiThread {
                    paPause();
                    activityVideoBinding.contentVideo.paPauseBlocker.visibility = View.VISIBLE;
                    isPaPaused = true;
                }
            }

            // paPlay resumes only if the user had been playing or an advert is on, so a pause made
            // by the user lasts past the end of the Pa-Pause.
            override fun onPlay() {
                runOnUiThread {
                    paPlay();
                    activityVideoBinding.contentVideo.paPauseBlocker.visibility = View.GONE;
                    isPaPaused = false;
                }
            }
        });

        // Starts the Pa-Pause listener; onDestroy calls cleanUp on it.
        papause?.connect();

        // Setup Video Activity Title
        activityVideoBinding.contentVideo.txtVideoTitle.text = videoTitle
        softBackButton = activityVideoBinding.contentVideo.btnVideoBack;

        // With the soft back option off the button stays hidden, and showExitAndTitle and
        // hideExitAndTitle leave it alone.
        if (!BBOptions.isVideoBackSoftbutton) {
            softBackButton.visibility = View.GONE;
        }

        // Setup SoftBackButton
        softBackButton.setOnClickListener {
            exitOnBackPressed();
        }

        // Activate Exit Button / Title
        timedOnScreenExitAndTitle();
    }

    /**
     * endEvent runs first so the open report is written before teardown. The player calls use !!
     * inside try, so a missing player cannot stop the timers being cancelled or super.onDestroy
     * from running.
     */
    override fun onDestroy() {
        endEvent();
        papause?.cleanUp();

        try {
            activityVideoBinding.contentVideo.exoplayerView.player!!.stop();
            activityVideoBinding.contentVideo.exoplayerView.player!!.release();
        } catch (e: Exception) {
            e.printStackTrace();
        }

        playbackTimer?.cancel();
        playbackTimer = null;
        skipOffsetTimer?.cancel();
        skipOffsetTimer = null;

        super.onDestroy();
    }

    override fun onPause() {
        super.onPause();

        // The position is saved while the player still holds it and before the save timer is
        // cancelled; during an advert or right after the movie ends, nothing is written.
        saveContinueWatchingTime();

        playbackTimer?.cancel();
        playbackTimer = null;

        // Clears userPlaying, so when the activity returns, resumePlay and paPlay do not restart
        // the movie unless something calls userPlay.
        userPause();

        // After closing the open event, a background event is written at once with instantEvent.
        // Once hasEnded is set, leaving is not logged.
        if (!hasEnded) {
            activityVideoBinding.contentVideo.exoplayerView.player!!.setPlayWhenReady(false);

            endEvent();
            currentReport = BBReport.EnteredBackgroundReport(returnTimeString(), returnTimeString(), "User pressed home or power button");
            instantEvent();
        }
    }

    override fun onResume() {
        super.onResume();

        // The headphone receiver is registered again on every resume, because onStop unregisters
        // it.
        setupHeadphoneCheck();

        if (firstRun) {
            firstRun = false;
            return;
        }
        // Runs only from the second onResume onward; the first follows onCreate, where the player
        // has just been set up.
        resumePlay();

        // Only the movie is moved back to its saved position; advert positions are never saved.
        if (!isAdvertPlaying) {
            val continueTime = getSavedContinueWatchingTime(videoUrl);
            if (continueTime > 0) {
                activityVideoBinding.contentVideo.exoplayerView.player!!.seekTo(continueTime);
            }
        }

        endEvent();
        currentReport = BBReport.ReturnedFromBackgroundReport(returnTimeString(), returnTimeString());
        instantEvent();

        // Applies the immersive full-screen flags again after the activity returns.
        setDecoration();
    }

    override fun onStop() {
        endEvent();
        // The receiver is only registered when headphoneCheck is on, so it is only removed under
        // the same option.
        if (BBOptions.headphoneCheck) {
            try {
                unregisterReceiver(audioPlugReceiver);
            } catch (e: Exception) {
                // receiver wasn't registered.
            }
            audioPlugReceiver = null;
        }

        playbackTimer?.cancel();
        playbackTimer = null;
        super.onStop();
    }


    // Functions
    private fun setupViewBinding() {
        activityVideoBinding = BbActivityVideoBinding.inflate(layoutInflater);
        setContentView(activityVideoBinding.root);
    }

    /**
     * Stores the player position in milliseconds in the continue_watching preferences, keyed by
     * the video URL.
     */
    private fun saveContinueWatchingTime() {
        // Consumes the flag set by clearContinueWatchingForItem, so the one save that follows the
        // movie's end (from onPause or the timer) does not write back the entry just removed;
        // later saves proceed.
        if (videoEnded) {
            videoEnded = false;
            return;
        }

        if (isAdvertPlaying) {
            return;
        }

        val position = activityVideoBinding.contentVideo.exoplayerView.player!!.getCurrentPosition();

        val prefs: SharedPreferences? = baseContext.getSharedPreferences(getString(R.string.continue_watching), Context.MODE_PRIVATE);
        prefs?.edit()?.putLong(videoUrl, position)?.apply();
    }

    /**
     * Called when the movie reaches its end: it removes the saved position for videoUrl and sets
     * videoEnded so the next save is skipped.
     */
    fun clearContinueWatchingForItem() {
        videoEnded = true;

        val prefs: SharedPreferences? = baseContext.getSharedPreferences(getString(R.string.continue_watching), Context.MODE_PRIVATE);
        prefs?.edit()?.remove(videoUrl)?.apply();
    }

    /**
     * Scans the stored keys for an exact match with link and returns that long value, or 0 when
     * there is none; callers seek only for positive values.
     */
    private fun getSavedContinueWatchingTime(link: String): Long {
        val prefs: SharedPreferences? = baseContext.getSharedPreferences(getString(R.string.continue_watching), Context.MODE_PRIVATE);
        prefs?.all?.entries?.iterator()?.forEach {
            if (it.key == link) {
                return prefs.getLong(link, 0);
            }
        }
        return 0L;
    }

    /**
     * Posted to the UI thread so timer callbacks can call it. It sets systemUiVisibility, then
     * applies the immersive-sticky flag set plus FLAG_FULLSCREEN, which keep the status and
     * navigation bars hidden.
     */
    private fun setDecoration() {
        runOnUiThread {
            try {
                val decorView = window.decorView;
                decorView.systemUiVisibility = View.GONE;

                val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


                decorView.systemUiVisibility = uiOptions;
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    private fun isAdverts(): Boolean {
        return (arrayOfAds.size > 0);
    }

    /**
     * Loads the advert at index into currentAdUrl. Only when its Schedule is "0" or "start" does
     * it mark an advert as playing, reset skip and tracking state, cancel the old skip timer and
     * fire the loaded tracking URLs. Any other schedule leaves isAdvertPlaying unchanged. The
     * index must be within arrayOfAds.
     */
    private fun setupAdverts(index: Int) {
        advertsContainItem = isAdverts();

        if (advertsContainItem) {
            val advertMap = arrayOfAds[index];
            // A missing Schedule becomes the text "null" through toString, which matches neither
            // start value.
            val advertSchedule = advertMap["Schedule"].toString();
            currentAdUrl = cleanAdStringURLs(advertMap["URL"].toString(), adReferrer);

            if (advertSchedule == "0" || advertSchedule == "start") {
                isAdvertPlaying = true;
                isSkipAdvertPressed = false;
                isFirstQuartile = false;
                isMidpoint = false;
                isThirdQuartile = false;
                isProgressValue = false;
                skipOffsetTimer?.cancel();
                skipOffsetTimer = null;
                addCompletedTracking("loaded");
            }
        }
    }

    /**
     * Picks which preferences file holds the last played advert index: the global one when index
     * is true, the per-article one otherwise.
     */
    private fun playedAdvertIndexType(index: Boolean): String {
        val prefClickThroughType = getString(R.string.article_played_advert_index);

        if (index) {
            return getString(R.string.global_played_advert_index);
        }

        return prefClickThroughType;
    }

    /**
     * Returns the index stored under url in the chosen file, or -1 when there is none, which the
     * sequence policies turn into advert 0.
     */
    private fun getPlayedAdvert(url: String, type: Boolean): Int {
        val prefClickThroughType = playedAdvertIndexType(type);
        val prefs: SharedPreferences? = baseContext.getSharedPreferences(prefClickThroughType, Context.MODE_PRIVATE);

        prefs?.all?.entries?.iterator()?.forEach {
            if (it.key == url) {
                return prefs.getInt(url, 0);
            }
        }
        return -1;
    }

    /**
     * Stores currentAdvertIndex, so callers set the index before calling.
     */
    private fun savePlayedAdvert(url: String, type: Boolean) {
        val prefClickThroughType = playedAdvertIndexType(type);
        val prefs: SharedPreferences? = baseContext.getSharedPreferences(prefClickThroughType, Context.MODE_PRIVATE);
        prefs?.edit()?.putInt(url, currentAdvertIndex)?.apply();
    }

    /**
     * With playNow true, picks a random index in 0..size-1 and loads that advert. With playNow
     * false, after the advert, it goes straight to the movie, so at most one advert plays under
     * this policy.
     */
    private fun advertPolicyOneRandom(playNow: Boolean) {
        if (!isAdverts()) {
            currentAdvertIndex = 0;
        } else {
            val upperBound = arrayOfAds.size - 1;
            currentAdvertIndex = (0..upperBound).random();
        }

        if (playNow) {
            setupAdverts(currentAdvertIndex);
        } else {
            playMovieAfterAdvert();
        }
    }

    /**
     * Rotation per video. With 3 adverts: no entry (-1) gives 0, saved 0 gives 1, saved 1 gives 2,
     * and saved 2 (>= size-1) wraps to 0. The new index is saved before it plays.
     */
    private fun advertPolicyNextInSequenceThisVideo(playNow: Boolean) {
        if (playNow) {
            if (!isAdverts()) {
                currentAdvertIndex = 0;
            } else {
                val searchPreviousPlay = getPlayedAdvert(videoUrl, false);

                currentAdvertIndex = if (searchPreviousPlay == -1 || searchPreviousPlay >= arrayOfAds.size - 1) {
                    0;
                } else {
                    searchPreviousPlay + 1;
                }

                savePlayedAdvert(videoUrl, false);
            }

            setupAdverts(currentAdvertIndex);
        } else {
            playMovieAfterAdvert();
        }
    }

    /**
     * Same rotation as the per-video policy, but keyed by the bluebox_url string in the global
     * file, so the sequence continues across all videos.
     */
    private fun advertPolicyNextInSequenceGlobal(playNow: Boolean) {
        if (playNow) {
            if (!isAdverts()) {
                currentAdvertIndex = 0;
            } else {
                val searchPreviousPlay = getPlayedAdvert(getString(R.string.bluebox_url), true);

                currentAdvertIndex = if (searchPreviousPlay == -1 || searchPreviousPlay >= arrayOfAds.size - 1) {
                    0;
                } else {
                    searchPreviousPlay + 1;
                }

                savePlayedAdvert(getString(R.string.bluebox_url), true);
            }

            setupAdverts(currentAdvertIndex);
        } else {
            playMovieAfterAdvert();
        }
    }

    /**
     * Plays adverts in list order. playNow true loads index 0, which is currentAdvertIndex's
     * starting value, and each later call moves on by one. With 2 adverts: 0 plays, then the index
     * becomes 1 and plays, then 1 is not below 1, so the movie plays.
     */
    private fun advertPolicyAll(playNow: Boolean) {
        if (playNow) {
            // Play Start point Ads
            setupAdverts(0);
        } else {
            if (currentAdvertIndex < (arrayOfAds.size - 1)) {
                currentAdvertIndex += 1;
                // setupAdverts must come before playNextVideo so the new player is built with the
                // next advert's URL and flags.
                setupAdverts(currentAdvertIndex);
                playNextVideo();
            } else {
                playMovieAfterAdvert();
            }
        }
    }

    /**
     * Called with playNow true once from onCreate to choose the first advert, and with false from
     * playAdvertOrMovieNext when an advert ends, fails or is skipped.
     */
    private fun applyAdvertPolicy(playNow: Boolean) {
        when (advertsPolicy) {
            "serveRandom" -> advertPolicyOneRandom(playNow);

            "serveNextInSequenceByArticle" -> advertPolicyNextInSequenceThisVideo(playNow);

            "serveNextInSequence" -> advertPolicyNextInSequenceGlobal(playNow);

            else -> advertPolicyAll(playNow);
        }
    }

    /**
     * Builds a MediaItem with Widevine DRM, licenseUrl as the license server and a single session.
     * For a URL containing "mpd" the URI is videoUrl. Otherwise it is currentAdUrl while an advert
     * is in play and videoUrl after, and building an advert item also fires that advert's start
     * tracking URLs.
     */
    private fun mediaItemFromVideoURL(url: String): MediaItem {
        if (url.contains("mpd")) {
            return MediaItem.Builder()
                .setUri(videoUrl)
                .setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(licenseUrl)
                    .setMultiSession(false).build())
                .build()
        } else {
            // The anonymous function runs at once and is true only when adverts exist, an advert
            // is marked playing and adverts have not ended; handleVideoURL and setupVideoPlayer
            // use the same test.
            val mediaItem = if (fun(): Boolean { if (advertsContainItem) { if (!adsPlaybackEnded && isAdvertPlaying) { return true; } }; return false; }()) {
                addCompletedTracking("start");
                MediaItem.Builder()
                    .setUri(currentAdUrl)
            } else {
                MediaItem.Builder()
                    .setUri(videoUrl)
            }

            return mediaItem.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setLicenseUri(licenseUrl)
                .setMultiSession(false).build())
                .build()
        }
    }

    /**
     * Creates a DASH source for URLs containing "mpd" and a progressive source otherwise. Both
     * share the HTTP data source factory built here and the DRM provider passed in, and a DRM
     * listener is attached before the source is returned.
     */
    private fun handleVideoURL(mediaItemDrmCallback: DrmSessionManagerProvider, url: String): MediaSource {
        val dataSourceFactory = DefaultHttpDataSource.Factory();
        dataSourceFactory.setUserAgent(Util.getUserAgent(this.applicationContext, "bbcontenthandlerlib"));

        // Each request to the movie's server sends HTTP Basic authorization built from the
        // configured username and password, Base64-encoded from UTF-8 bytes; an advert on another
        // server gets none.
        val bbLoader = BBOptions.blueboxUsername + ":" + BBOptions.blueboxPassword;
        val basicHeaders = mapOf("Authorization" to "Basic " + Base64.encodeToString(bbLoader.toByteArray(Charsets.UTF_8), Base64.NO_WRAP));
        // Only the host is compared, so the header is still sent when the scheme, port or path
        // differ from the movie URL.
        if (Uri.parse(url).host == Uri.parse(videoUrl).host) {
            dataSourceFactory.setDefaultRequestProperties(basicHeaders);
        }

        val mediaSource: MediaSource = if (url.contains("mpd")) {
            DashMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManagerProvider(mediaItemDrmCallback)
                .createMediaSource(mediaItemFromVideoURL(videoUrl))
        } else {
            if (fun(): Boolean { if (advertsContainItem) { if (!adsPlaybackEnded && isAdvertPlaying) { return true; } }; return false; }()) {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(mediaItemDrmCallback)
                    .createMediaSource(mediaItemFromVideoURL(currentAdUrl))
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(mediaItemDrmCallback)
                    .createMediaSource(mediaItemFromVideoURL(videoUrl))
            }
        }

        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, here the main thread. On a DRM session error, an unprovisioned device sets
        // BBOptions.displayProvisionContentError and a provisioned one shows a short error toast.
        mediaSource.addDrmEventListener(Handler(), object : DrmEventListener {
            override fun onDrmSessionManagerError(
                windowIndex: Int,
                mediaPeriodId: MediaSource.MediaPeriodId?,
                error: Exception
            ) {
                super.onDrmSessionManagerError(windowIndex, mediaPeriodId, error);

                error.printStackTrace();

                if (BBOptions.deviceProvisioned != BBProvisionManager.Companion.ProvisioningState.PROVISIONED) {
                    BBOptions.displayProvisionContentError = true;
                } else {
                    Toast.makeText(this@BBVideoActivity, getString(R.string.bb_drm_error_001), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return mediaSource;
    }

    /**
     * Builds a new ExoPlayer with videoOptions' renderer mode and track selector and 10-second
     * seek steps, attaches it to the view, sets the source and prepares it. It then either
     * restores the movie position and starts the save timer, or starts advertTiming. playNextVideo
     * calls it again for each advert change and for the movie.
     */
    private fun setupVideoPlayer() {
        val drmSession = DefaultDrmSessionManagerProvider();

        val playerBuilder = ExoPlayer.Builder(applicationContext, DefaultRenderersFactory(this).setExtensionRendererMode(videoOptions.extendedRendererMode))
            .setSeekBackIncrementMs(10000L)
            .setSeekForwardIncrementMs(10000L)

        val player = playerBuilder.setTrackSelector(videoOptions.trackSelector).build();

        activityVideoBinding.contentVideo.exoplayerView.player = player;

        val playerListener: Player.Listener = object : Player.Listener {
            // The empty overrides here and below leave those events unhandled; only errors, seeks,
            // user play or pause, playback state and track changes touch state or the log.
            override fun onEvents(player: Player, events: Player.Events) {
            }

            // A failed advert is treated like a finished one and the policy moves on. For any
            // other error, the EndedReport assigned here stays open and is written by the endEvent
            // at the start of exitOnBackPressed, whose own ended report is then skipped because
            // hasEnded is set.
            override fun onPlayerError(error: PlaybackException) {
                if (advertsContainItem && isAdvertPlaying && !adsPlaybackEnded) {
                    playAdvertOrMovieNext();
                } else {
                    endEvent();
                    currentReport = BBReport.ErrorReport(returnTimeString(), error.cause?.message.toString())
                    instantEvent();

                    if (!hasEnded) {
                        hasEnded = true;
                        currentReport = BBReport.EndedReport(returnTimeString(), "Ended due to error")
                    }

                    LOG.severe(error.cause?.message)
                    exitOnBackPressed();
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)

                // Discontinuity caused by a seek
                if (reason == 1) {
                    endEvent();
                    currentReport = BBReport.SeekingReport(returnTimeString(), returnTimeString())
                    instantEvent();
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)

                // Change requested by the user
                if (reason == 1) {
                    if (playWhenReady) {
                        if (currentReport?.type == BBReportTypes.PLAY) {
                            return;
                        }

                        endEvent();
                        currentReport = BBReport.PlayReport(returnTimeString(), returnTimeString(), "-1")
                    } else {
                        if (currentReport?.type == BBReportTypes.PAUSE || hasEnded) {
                            return;
                        }

                        endEvent();
                        currentReport = BBReport.PauseReport(returnTimeString(), returnTimeString(), "User Paused")
                    }
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            @Deprecated("Deprecated in Java")
            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // Ready
                    3 -> {
                        hideSpinner();
                    }

                    // Ended
                    4 -> {
                        if (advertsContainItem && isAdvertPlaying && !adsPlaybackEnded) {
                            playAdvertOrMovieNext();
                        } else {
                            if (!isSkipAdvertPressed) {
                                LOG.info("playback ended!")
                                clearContinueWatchingForItem();

                                endEvent();
                                if (!hasEnded) {
                                    currentReport = BBReport.EndedReport(returnTimeString(), "Item Reached End")
                                    hasEnded = true;
                                    instantEvent();
                                }
                                exitOnBackPressed();
                            }
                        }
                    }
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason);

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

            }

            override fun onPlaybackSuppressionReasonChanged(suppressionReason: Int) {
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

            // On each track change, playback is nudged with forceVideoFix for periods after the
            // first. The language lists are refreshed when the period changes, then a language
            // event is written for every selected, supported audio or text track that has a
            // language.
            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)

                if (player.getCurrentPeriodIndex() > 0) {
                    forceVideoFix(player);
                }

                // periodSubDubRefreshed makes the first call refresh even when getCurrentPeriodIndex() equals the
                // starting currentKnownPeriod of 0. After that, a refresh happens only when the period index
                // changes.
                if ((currentKnownPeriod != player.getCurrentPeriodIndex()) || !periodSubDubRefreshed) {
                    periodSubDubRefreshed = true;
                    currentKnownPeriod = player.getCurrentPeriodIndex();

                    refreshSubsDubs();
                }

                // One timestamp is shared by all language events from this call, so each has equal
                // start and end times.
                val timeString = returnTimeString();

                for (trackGroup in tracks.getGroups()) {
                    for (trackIndex in 0 until trackGroup.length) {
                        val isTrackSupported = trackGroup.isTrackSupported(trackIndex);
                        val isTrackSelected = trackGroup.isTrackSelected(trackIndex);
                        val trackFormat = trackGroup.getTrackFormat(trackIndex)

                        if (trackFormat.sampleMimeType.toString().contains("audio") && isTrackSelected && isTrackSupported) {
                            // Tracks without a language tag are skipped without logging.
                            val languageTrack = trackFormat.language ?: continue;

                            endEvent();
                            currentReport = BBReport.LanguageChangedReport(timeString, timeString, languageTrack)

                            instantEvent();
                        } else if (trackFormat.sampleMimeType.toString().contains("text") && isTrackSelected && isTrackSupported) {
                            val languageTrack = trackFormat.language ?: continue;

                            endEvent();
                            currentReport = BBReport.LanguageChangedReport(timeString, timeString, languageTrack)

                            instantEvent();
                        }
                    }

                }
            }
        }


        // The advert URL is chosen only while adverts exist, an advert is marked playing and
        // adverts have not ended; otherwise the movie URL is used.
        player.setMediaSource(handleVideoURL(drmSession, if (advertsContainItem) {
            if (!adsPlaybackEnded && isAdvertPlaying) {
                currentAdUrl;
            } else {
                videoUrl;
            }
        } else {
            videoUrl;
        }));

        player.prepare();
        // Reset for each new player, so a movie started after clearContinueWatchingForItem can
        // save again.
        videoEnded = false;

        if (!isAdvertPlaying) {
            startTime = getSavedContinueWatchingTime(videoUrl);
            if (startTime > 0) {
                player.seekTo(startTime);
            }

            // The timer runs on its own thread, so the save is posted to the UI thread where the
            // player is read. The first run is immediate, then one every 10,000 ms.
            playbackTimer = fixedRateTimer("continueWatchingUpdater", false, 0L, 10000) {
                runOnUiThread {
                    saveContinueWatchingTime();
                }
            }
        } else {
            advertTiming();
        }

        player.addListener(playerListener);

        // A tap first opens the click-through page if allowed. If the title is hidden, it is shown
        // with a 5-second hide timer; if it is visible, a hide timer is started only when none is
        // pending.
        activityVideoBinding.contentVideo.exoplayerView.setOnClickListener {
            clickThroughTap();
            if (activityVideoBinding.contentVideo.txtVideoTitle.visibility == View.GONE) {
                timedOnScreenExitAndTitle();
            } else {
                timedOffScreenExitAndTitle();
            }
        }
    }

    /**
     * Replaces the player: resets the controls for the new advert state, stops and releases the
     * old player, builds a new one, registers the headphone receiver again and asks for playback
     * with userPlay.
     */
    private fun playNextVideo() {
        showHideVideoControls();
        activityVideoBinding.contentVideo.exoplayerView.player?.stop();
        activityVideoBinding.contentVideo.exoplayerView.player?.release();

        setupVideoPlayer();
        setupHeadphoneCheck();

        userPlay();
    }

    /**
     * Shared exit for back, the soft back button, errors and the movie end. The User Ended report
     * is written only if no ended report exists, so the first end reason is the one kept. It then
     * pauses and either exits the application, when launched externally, or finishes.
     */
    private fun exitOnBackPressed() {
        endEvent();
        if (!hasEnded) {
            hasEnded = true;
            currentReport = BBReport.EndedReport(returnTimeString(), "User Ended")
            instantEvent();
        }

        userPause();

        if (BBOptions.launchedExternally) {
            BBExitActivity.ExitActivity.exitApplication(this);
        } else {
            finish();            // Launched internally
        }
    }

    private fun setupOnBackPressed() {
        // Android 13 and later use OnBackInvokedDispatcher and earlier versions use the AndroidX
        // dispatcher; both go to exitOnBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                exitOnBackPressed();
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    exitOnBackPressed();
                }
            })
        }
    }

    // Pause/Play Button hadling for headphones, adverts and papause
    private fun userPlay() {
        // Records the play choice and applies it; the elvis return only leaves early when no
        // player is attached.
        userPlaying = true;

        activityVideoBinding.contentVideo.exoplayerView.player?.setPlayWhenReady(userPlaying) ?: return;
    }

    private fun userPause() {
        userPlaying = false;

        activityVideoBinding.contentVideo.exoplayerView.player?.setPlayWhenReady(userPlaying) ?: return;
    }

    private fun paPlay() {
        // An advert resumes even after a user pause; the movie resumes only if userPlaying is
        // true.
        if (userPlaying || isAdvertPlaying) {
            userPlay();
        }
    }

    private fun paPause() {
        // Pauses without changing userPlaying, so paPlay can restore the user's earlier choice.
        activityVideoBinding.contentVideo.exoplayerView.player?.setPlayWhenReady(false) ?: return;
    }

    /**
     * Used on resume and when the click-through page closes. During Pa-Pause an advert stays
     * paused and the movie follows paPlay; otherwise playback restarts unless the headphone dialog
     * is showing.
     */
    private fun resumePlay() {
        if (isPaPaused && isAdvertPlaying) {
            paPause();
        } else if (isPaPaused && !isAdvertPlaying) {
            paPlay();
        } else if (activityVideoBinding.contentVideo.headphoneDialog.headphoneDialog.visibility != View.VISIBLE) {
            userPlay();
        }
    }

    private fun hideExitAndTitle() {
        if (BBOptions.isVideoBackSoftbutton) {
            softBackButton.visibility = View.GONE;
        }
        activityVideoBinding.contentVideo.txtVideoTitle.visibility = View.GONE;

        // The full-screen flags are applied again only when the player view is hidden.
        if (activityVideoBinding.contentVideo.exoplayerView.visibility == View.GONE) {
            setDecoration();
        }
        // Cancelling on the first tick turns the fixed-rate timer into a single delayed hide and
        // leaves the field null for the next one.
        exitTitleTimer?.cancel();
        exitTitleTimer = null;
    }

    private fun showExitAndTitle() {
        if (BBOptions.isVideoBackSoftbutton) {
            softBackButton.visibility = View.VISIBLE;
        }
        activityVideoBinding.contentVideo.txtVideoTitle.visibility = View.VISIBLE;
    }

    private fun timedOnScreenExitAndTitle() {
        showExitAndTitle();
        timedOffScreenExitAndTitle();
    }

    private fun timedOffScreenExitAndTitle() {
        // Starts a hide timer only when none is pending, so repeated taps do not stack timers; its
        // first tick, after 5000 ms, hides the title and cancels the timer.
        if (exitTitleTimer == null) {
            exitTitleTimer = fixedRateTimer("exitTitleTimer", false, 5000L, 1000) {
                runOnUiThread {
                    hideExitAndTitle();
                }
            }
        }
    }

    private fun clickThroughTap() {
        // Opens the page at most once per activity, and only when isClickThroughAd allows it. The
        // movie is paused first, and the close button resumes it.
        if (!clickThroughAdViewed) {
            if (isClickThroughAd()) {
                userPause();
                setupClickThroughWebView();
                showClickThroughWebView();
                clickThroughAdViewed = true;
                tapClickThroughCloseBtn();
            }
        }
    }

    private fun hideClickThroughWebView() {
        activityVideoBinding.contentWeb.contentWeb.visibility = View.GONE;
        activityVideoBinding.closeContentWebViewBtn.visibility = View.GONE;
    }

    private fun showClickThroughWebView() {
        activityVideoBinding.contentWeb.contentWeb.visibility = View.VISIBLE;
        activityVideoBinding.closeContentWebViewBtn.visibility = View.VISIBLE;
        // Also hides the web layout's headphone dialog and shows its progress bar until the page
        // loads.
        activityVideoBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.GONE;
        activityVideoBinding.contentWeb.progressBar.visibility = View.VISIBLE;
    }

    private fun showHideVideoControls() {
        // advertTiming shows the skip button once the advert's skip offset has passed.
        activityVideoBinding.contentVideo.btnSkipAdvert.visibility = View.INVISIBLE;
        // The playback controller is hidden while an advert plays and available for the movie.
        activityVideoBinding.contentVideo.exoplayerView.useController = !isAdvertPlaying;
    }

    /**
     * True only while no advert is marked playing and the advert at currentAdvertIndex has a
     * ClickThroughURL that is present and not empty.
     */
    private fun isClickThroughAd(): Boolean {
        if (arrayOfAds.size != 0) {
            val adMapIndex = arrayOfAds[currentAdvertIndex];
            if (adMapIndex["ClickThroughURL"] != null) {
                if (adMapIndex["ClickThroughURL"] != "" && !isAdvertPlaying) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates a new connection manager and web clients on each call, turns off pull-to-refresh,
     * clears the WebView cache, enables JavaScript and loads the current advert's ClickThroughURL.
     */
    private fun setupClickThroughWebView() {
        connectionManager = BBConnectionManager(this);
        // The web client reports loading changes through setLoading, which shows or hides the
        // loading blocker.
        webviewClient = BBWebViewClient(connectionManager) {
            setLoading(it);
        };
        activityVideoBinding.contentWeb.refreshLayout.isEnabled = false;

        val chromeClient = BBChromeClient(activityVideoBinding.contentWeb.fullscreenView);
        chromeClient.setProgressBar(activityVideoBinding.contentWeb.progressBar);
        activityVideoBinding.contentWeb.mainWebview.settings.cacheMode = 2;
        activityVideoBinding.contentWeb.mainWebview.clearCache(true);
        activityVideoBinding.contentWeb.mainWebview.webChromeClient = chromeClient;
        activityVideoBinding.contentWeb.mainWebview.webViewClient = webviewClient;
        activityVideoBinding.contentWeb.mainWebview.settings.javaScriptEnabled = true;

        val clickthroughPos = arrayOfAds[currentAdvertIndex];

        val clickthroughURL = clickthroughPos["ClickThroughURL"].toString();

        activityVideoBinding.contentWeb.mainWebview.loadUrl(clickthroughURL);
    }

    private fun setLoading(loading: Boolean) {
        // Posted to the UI thread because the web client's callback may run elsewhere.
        runOnUiThread {
            val loadingBlocker = activityVideoBinding.contentWeb.loadingBlocker;
            if (loading) {
                loadingBlocker.visibility = View.VISIBLE;
            } else {
                loadingBlocker.visibility = View.GONE;
            }
        }
    }

    private fun tapClickThroughCloseBtn() {
        activityVideoBinding.closeContentWebViewBtn.setOnClickListener {
            hideClickThroughWebView();
            // The WebView is destroyed on close; clickThroughAdViewed, set before this listener
            // was installed, keeps clickThroughTap from trying to load it again.
            activityVideoBinding.contentWeb.mainWebview.destroy();
            resumePlay();
        }
    }

    /**
     * Checks the Bluetooth permission for the running Android version, replaces any earlier
     * receiver and registers a new one for wired headset plugs and Bluetooth state and connection
     * changes. Unplugging closes the open event, opens a Headphones Removed pause report and shows
     * the blocking dialog; plugging in hides it.
     */
    private fun setupAudioPlugReceiver() {
        var checkBluetoothConnect = false;

        // Android 12 and later check BLUETOOTH_CONNECT; earlier versions check BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkBluetoothConnect = bbCheckPermissions(BBBaseActivity.BBPermissions.BLUETOOTH_CONNECT);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            checkBluetoothConnect = bbCheckPermissions(BBBaseActivity.BBPermissions.BLUETOOTH);
        }

        // Create Audio plugged in receiver and kick off setup
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager;

        // Unregisters the earlier receiver, because onResume and playNextVideo both call this and
        // would otherwise leave several registered.
        audioPlugReceiver?.let {
            try {
                unregisterReceiver(it);
            } catch (e: Exception) {
                // receiver wasn't registered.
            }
        }

        audioPlugReceiver = BBAudioPlugReceiver(this, checkBluetoothConnect, { headphonesIn ->
            if (headphonesIn) {
                turnOffHeadPhoneDialog();
            } else {
                endEvent();
                currentReport = BBReport.PauseReport(returnTimeString(), returnTimeString(), "Headphones Removed")
                turnOnHeadPhoneDialog();
            }
        })

        val receiverFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG);
        receiverFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        receiverFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(audioPlugReceiver, receiverFilter);
    }

    /**
     * Pauses without changing userPlaying, so turnOffHeadPhoneDialog can restore the earlier
     * choice.
     */
    private fun turnOnHeadPhoneDialog() {
        runOnUiThread {
            activityVideoBinding.contentVideo.headphoneDialog.headphoneDialog.visibility = View.VISIBLE;
            activityVideoBinding.contentVideo.exoplayerView.player!!.setPlayWhenReady(false);
        }
    }

    private fun turnOffHeadPhoneDialog() {
        runOnUiThread {
            activityVideoBinding.contentVideo.headphoneDialog.headphoneDialog.visibility = View.GONE;
            activityVideoBinding.contentVideo.exoplayerView.player!!.setPlayWhenReady(userPlaying)
        }
    }

    /**
     * With the check off, the dialog is hidden and playWhenReady is set from userPlaying, which is
     * true on the call from onCreate.
     */
    private fun setupHeadphoneCheck() {
        if (BBOptions.headphoneCheck) {
            setupAudioPlugReceiver();
        } else {
            turnOffHeadPhoneDialog();
        }
    }

    private fun createHeadPhoneDialog() {
        try {
            // A missing or unreadable boolean resource is logged as a warning, and the text stays
            // visible.
            if (!resources.getBoolean(R.bool.bb_show_headphone_text)) {
                activityVideoBinding.contentVideo.headphoneDialog.txtConnectHeadphones.visibility = View.GONE;
            }
        } catch (e: Exception) {
            LOG.warning("Could not change visibility on txtConnectHeadphones");
        }


        // Cancel writes its own ended report if none exists and then finishes, without the
        // external-launch exit used by exitOnBackPressed.
        activityVideoBinding.contentVideo.headphoneDialog.btnCancel.setOnClickListener { _: View? ->
            if (!hasEnded) {
                hasEnded = true;
                currentReport = BBReport.EndedReport(returnTimeString(), "Returned to home from headphone dialog")
                instantEvent();
            }

            finish();
        }
    }

    private fun createSkipAdvertButton() {
        /* Skip Ad */
        activityVideoBinding.contentVideo.btnSkipAdvert.setOnClickListener { _: View? ->
            if ((activityVideoBinding.contentVideo.paPauseBlocker.visibility != View.VISIBLE) && activityVideoBinding.contentVideo.headphoneDialog.headphoneDialog.visibility != View.VISIBLE) {
                isSkipAdvertPressed = true;

                playAdvertOrMovieNext();
            }
        }
    }

    private fun playAdvertOrMovieNext() {
        // While an advert is in play, fires complete tracking unless it was skipped, then asks the
        // policy for the next step; otherwise it only clears isAdvertPlaying.
        if (isAdvertPlaying && advertsContainItem && !adsPlaybackEnded) {
            if (!isSkipAdvertPressed) {
                addCompletedTracking("complete");
            }
            applyAdvertPolicy(false);
        } else {
            isAdvertPlaying = false;
        }
    }

    private fun playMovieAfterAdvert() {
        // Ends the advert phase for good. The rebuilt player sees isAdvertPlaying false, restores
        // the saved movie position and starts the save timer.
        adsPlaybackEnded = true;
        isAdvertPlaying = false;
        skipOffsetTimer?.cancel();
        skipOffsetTimer = null;
        isSkipAdvertPressed = false;

        playNextVideo();
    }

    private fun showSpinner() {
        activityVideoBinding.contentVideo.bbVideoLoadingSpinner.visibility = View.VISIBLE;
    }

    private fun hideSpinner() {
        activityVideoBinding.contentVideo.bbVideoLoadingSpinner.visibility = View.GONE;
    }

    /**
     * Rebuilds both language lists from the first format of each current track group. For each
     * audio group, if the track selector has no preferred audio language, that group's language is
     * passed to videoOptions.updateAudioLanguage.
     */
    private fun refreshSubsDubs() {
        audioLanguageArray = arrayListOf();
        subtitleLanguageArray = arrayListOf();

        val groups = activityVideoBinding.contentVideo.exoplayerView.player?.getCurrentTracks()?.getGroups()!!;

        for (i in 0 until groups.size) {
            val group = activityVideoBinding.contentVideo.exoplayerView.player?.getCurrentTracks()?.getGroups()!![i];

            if (group?.getTrackFormat(0)?.sampleMimeType.toString().contains("audio")) {
                activityVideoBinding.contentVideo.exoplayerView.player?.getCurrentTracks()?.getGroups()?.get(i)?.getTrackFormat(0)?.language?.let {
                    audioLanguageArray.add(it);
                }

                // Check if language is set already - update if null
                if (videoOptions.trackSelector.getParameters().preferredAudioLanguages.size <= 0) {
                    activityVideoBinding.contentVideo.exoplayerView.player!!.getCurrentTracks()!!.getGroups()[i].getTrackFormat(0).language?.let {
                        videoOptions.updateAudioLanguage(it);
                    }
                }
            } else if (activityVideoBinding.contentVideo.exoplayerView.player!!.getCurrentTracks()!!.getGroups()[i].getTrackFormat(0).sampleMimeType.toString().contains("text")) {
                activityVideoBinding.contentVideo.exoplayerView.player!!.getCurrentTracks()!!.getGroups()[i].getTrackFormat(0).language?.let {
                    subtitleLanguageArray.add(it);
                }
            }
        }
    }

    /**
     * Two calls to seekTo with offsets of -500 and +1000. The second offset is taken from getCurrentPosition() read
     * after the first call.
     */
    private fun forceVideoFix(player: ExoPlayer) {
        // At 20,000 ms the first seek targets 19,500; if getCurrentPosition then reports 19,500,
        // the second targets 20,500, a net move of +500 ms.
        val movePosition = player.getCurrentPosition() - 500;
        player.seekTo(movePosition);
        player.seekTo(player.getCurrentPosition() + 1000);
    }

    /**
     * Called every second by advertTiming with the advert position in ms, and at most one quartile
     * event fires per call because each branch returns. With a duration of 30,000 ms the marks are
     * 7,500, 15,000 and 22,500, so at 16,000 with no flags set, firstQuartile fires now and
     * midpoint on the next tick.
     */
    private fun trackQuartileCompletion(playbackPosition: Long) {
        val firstQuartile = activityVideoBinding.contentVideo.exoplayerView.player?.let { (it.duration / 4) };
        val midPoint = activityVideoBinding.contentVideo.exoplayerView.player?.let { (it.duration / 2) };
        val thirdQuartile = activityVideoBinding.contentVideo.exoplayerView.player?.let { (it.duration / 4) * 3 };
        // A ProgressTracking of 0 or -1 becomes 0 or -1000, and the check below never fires the
        // progress event for either.
        val advertProgress = getLongValue(arrayOfAds[currentAdvertIndex]["ProgressTracking"]) * 1000;

        if (playbackPosition != 0L) {
            if (playbackPosition >= firstQuartile!! && !isFirstQuartile) {
                addCompletedTracking("firstQuartile");
                isFirstQuartile = true;
                return;
            }
        }

        if (playbackPosition != 0L) {
            if (playbackPosition >= midPoint!! && !isMidpoint) {
                addCompletedTracking("midpoint");
                isMidpoint = true;
                return;
            }
        }

        if (playbackPosition != 0L) {
            if (playbackPosition >= thirdQuartile!! && !isThirdQuartile) {
                addCompletedTracking("thirdQuartile");
                isThirdQuartile = true;
                return;
            }
        }

        // Unlike the quartile checks, this one also runs at position 0, and it is reached only in
        // a call where no quartile fired.
        if (playbackPosition >= advertProgress && advertProgress != 0L && !isProgressValue && advertProgress != -1000L) {
            addCompletedTracking("progress");
            isProgressValue = true;
        }
    }

    /**
     * Fires every tracking URL of the current advert whose text contains type, after
     * cleanAdStringURLs applies adReferrer. Matching is by substring, so any URL that contains the
     * type text anywhere fires.
     */
    private fun addCompletedTracking(type: String) {
        val quartilesPosition = arrayOfAds[currentAdvertIndex];
        // TrackingQuartiles must be present and hold a list of strings, or the cast throws.
        val quartileListingArray = quartilesPosition["TrackingQuartiles"] as ArrayList<String>;

        quartileListingArray.forEach {
            if (it.contains(type)) {
                callSingleTrackingURL(cleanAdStringURLs(it, adReferrer));
            }
        }
    }

    /**
     * Replaces any earlier skip timer with one that ticks every 1000 ms starting now.
     * setupAdverts, playMovieAfterAdvert and onDestroy cancel it.
     */
    private fun advertTiming() {
        skipOffsetTimer?.cancel();
        skipOffsetTimer = fixedRateTimer("skipOffsetTimer", false, 0L, 1000) {
            runOnUiThread {
                if (isAdvertPlaying) {
                    activityVideoBinding.contentVideo.exoplayerView.player?.let {
                        trackQuartileCompletion(it.getCurrentPosition());
                        // A SkipOffset of -1 (no skipoffset in the VAST) keeps the advert unskippable.
                        val skipOffset = getLongValue(arrayOfAds[currentAdvertIndex]["SkipOffset"]) * 1000;
                        // A SkipOffset of 5 gives 5,000 ms, so the button appears on the first
                        // tick at or after 5 seconds and stays visible until showHideVideoControls
                        // hides it again.
                        if (skipOffset >= 0 && it.getCurrentPosition() >= skipOffset) {
                            activityVideoBinding.contentVideo.btnSkipAdvert.visibility = View.VISIBLE;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stamps the open report's end time, writes it to the current play-log file and clears it. It
     * does nothing in UAT mode or when no report is open, so repeated calls write only once.
     */
    fun endEvent() {
        if (!BBOptions.isUat && currentReport != null) {
            currentReport!!.endTime = returnTimeString();
            playLogManager.addEvent(currentReport!!, BBOptions.PlaylogDetails.currentFilename);
            currentReport = null;
        }
    }

    /**
     * Writes currentReport as it is and clears it; outside UAT mode the report must not be null
     * here, so callers assign one just before.
     */
    fun instantEvent() {
        if (!BBOptions.isUat) {
            playLogManager.addEvent(currentReport!!, BBOptions.PlaylogDetails.currentFilename);
            currentReport = null;
        }
    }

    // Static
    companion object {
        /**
         * Inside the companion, this is the companion object, so the logger is named after the
         * companion's class.
         */
        val LOG: Logger = Logger.getLogger(this::class.java.name);
    }
}
