/*
 * Adapts a media-player interface onto an underlying player object. Most overrides only pack a
 * MESSAGE_TYPE ordinal and their arguments into a Bundle and post it to messageThread, while the
 * package-private final methods read the same Bundle keys and act on the player. The state object
 * holds the shared flow state (a PLAYER_FLOW_STATE) plus seekability, full-screen mode, the media
 * URI, an anchor view and track data; both the posting side and the player callbacks read and
 * write it. Callbacks such as onPlayerStateChanged, onTracksReceived and onPlayerError advance the
 * flow state and report events upstream through eventHandler, and work that needs an internal
 * pause first waits in pendingActions until the ready callback resumes it.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * This class wraps the ExoPlayer2 implementation.
 * The idea is to keep the player module as independent from the ExoPlayer2 API as possible.
 * Player calls are posted to a message thread, events are passed upstream through an event handler.
 */

class ExoWrapper extends MediaPlayerBase implements  IExoPlayerClientEventListener {
    private static final String TAG = "ExoWrapper";
    /**
     * Stages of the playback flow. The current one is read with state.onDrmSessionManagerError()
     * and set with state.BasePlayer(...). IMPLICIT_PAUSE marks a pause the wrapper issued itself
     * to run a queued action, and STALLING marks a recoverable player error that is waiting for a
     * retry.
     */
    protected enum PLAYER_FLOW_STATE {
        IDLE,
        ERROR,
        STALLING,
        STALLED,
        PAUSED,
        RESUME,
        PLAYING,
        PREPARING,
        PREPARED,
        STOPPING,
        PLAYBACK_COMPLETED,
        SEEKING,
        STOPPED,
        IMPLICIT_PAUSE,
        INITIALIZED,
        INITIALIZATION_PROGRESS,
    };

    /******Helpers***********/
    /**
     * Mediaplayer handle to get the current position etc
     */
    private ConcurrentLinkedQueue pendingActions;
    /**
     * The underlying player is null until onAudioUnderrun builds it, which is why the handlers and
     * getters below check it before use.
     */
    private getCapabilities player;
    /**
     * Passed into the player's constructor, and given this wrapper once the player exists.
     */
    private BaseRenderer renderer;
    private Context context;
    /**
     * Shared flow state and media data, read by both the posting methods and the callbacks. It is
     * assigned only in the constructor.
     */
    private setIndex state;
    /**
     * Set true in onTracksReceived and cleared by prepare and stop. It is one of the two
     * conditions for reporting PREPARED.
     */
    private boolean positionDiscontinued = false;
    /**
     * Set true by the seekability handler and cleared by prepare and stop. It is the other
     * condition for reporting PREPARED; its initial true value is cleared by prepare before it is
     * checked.
     */
    private boolean tracksReceived = true;
    /**
     * Bound to the main looper, so both retry runnables execute on the main thread rather than on
     * messageThread.
     */
    private Handler mainHandler;

    /*****Threads/Looper******/
    /**
     * The handler object to update the events upstream
     */
    private getPreviousWindowIndex eventHandler;
    /**
     * The thread to invoke mediaplayer APIs
     */
    private getMediaClock messageThread;

    /**
     * Recovers after a stall by posting a seek to the seconds value from state.onLoadCompleted()
     * and then a PREPARE message, so the seek sits ahead of the prepare in the queue.
     * setBufferDurationsMs also switches the flow state to SEEKING, and posts START first if the
     * state was PREPARED.
     */
    protected final void onSeekStarted() {
        if (player == null) {
            return;
        }
        Log.v(TAG, "Calling prepare with :" + state.onLoadCompleted());
        // setBufferDurationsMs takes whole seconds; seekTo(Message) later multiplies by 1000, so a
        // stored 73 becomes 73000 ms.
        setBufferDurationsMs((int) state.onLoadCompleted());
        onVideoInputFormatChanged();
    }

    /**
     * Runnable used to timeout the buffering state
     * If player is still in the same state after the timemout has completed
     * call seekto with the same position to prompt the player to return to ready
     * state.
     */
    private final Runnable bufferTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
             // Runs 10 s after buffering began with playWhenReady set. If the playing flag is back
             // by then, buffering has recovered and nothing is done.
             Log.v(TAG, "bufferTimeoutHandler isIsPlaying: " + state.onDownstreamFormatChanged());
            if (state.onDownstreamFormatChanged()) {
                return;
            }
            Log.v(TAG, "Buffering time out. Retry at: " + onVolumeChanged());
            // Seeking to the current second, e.g. SEEK_POS 42 for a 42 s position, prompts the
            // player out of buffering. onVolumeChanged gives -1 outside a playback state and 0 in
            // the first second, and neither triggers a retry.
            if (player != null && onVolumeChanged() > 0) {
                Log.v(TAG, "Calling seekTo with :" + onVolumeChanged());
                setBufferDurationsMs(onVolumeChanged());
            }
        }
    };

    /**
     * Runnable used to timeout the stalling state
     * If player is still in the  stalled state after the timemout has completed
     * prepare the player again at the stored position.
     */
    private final Runnable stallRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Scheduled 5 s after the player goes idle while STALLING. Every command handler
            // removes it when the state is STALLING, so an explicit user action cancels the
            // automatic retry.
            onSeekStarted();
        }
    };

    /************************Interface****************************/
    /***************METHODS********************************/

    final setIndex onDecoderEnabled() {
        // Returns the shared state object itself, so callers change the same flow state this
        // wrapper reads.
        return state;
    }

    final getMediaClock onBandwidthEstimate() {
        // Null after onDecoderInitialized has run.
        return messageThread;
    }

    /**
     * Method to create ExoWrapper and start the message processing thread
     * @param context Application Context
     */
    ExoWrapper(Context context) {
        // The state object is created before either thread starts. The event thread and the
        // main-thread handler are set up before the message thread, and player creation is only
        // requested at the end, so the player stays null until onAudioUnderrun runs.
        Log.v(TAG, "new ExoWrapper constructor called");
        this.context = context;
        pendingActions = new ConcurrentLinkedQueue();
        state = new setIndex();
        state.generateEventTime();

        /* Init the message queue to handle upstream message */
        eventHandler = new getPreviousWindowIndex(this);
        eventHandler.start();
        mainHandler = new Handler(Looper.getMainLooper());
        if (messageThread == null) {
            messageThread = new getMediaClock(this);
        }

        if (!messageThread.isAlive()) {
            messageThread.start();

        }
        /******Ask the message thread to initialize the player************/
        Bundle data = new Bundle();
        // Every posted message carries its type as this enum ordinal under MESSAGE_TYPE, with
        // arguments under their own Bundle keys.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.INITALIZE_PLAYER.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    protected final void onAudioUnderrun() {
        // The renderer must exist before the player because it is a constructor argument, and it
        // receives this wrapper only after the player is built. The flow stays in
        // INITIALIZATION_PROGRESS until a later step sets another state.
        Log.v(TAG, "CreatePlayer called");
        state.BasePlayer(PLAYER_FLOW_STATE.INITIALIZATION_PROGRESS);
        renderer = new BaseRenderer();
        player = new getCapabilities(context, renderer);
        renderer.seekToDefaultPosition(this);
        player.onAudioAttributesChanged();
    }

    /**
     * Release any allocated resources.
     * Stop the message processing looper
     */
    final void onDecoderInitialized() {
        // The stall retry is cancelled before teardown so it cannot fire afterwards. Once this
        // runs, eventHandler and messageThread are null, so no method that posts a message or
        // reports an event may be called again; the buffer timeout is cancelled and the flow
        // returns to IDLE.
        mainHandler.removeCallbacks(stallRetryRunnable);
        player.release();
        eventHandler.onAudioDecoderInitialized();
        eventHandler = null;
        messageThread.cleanup();
        messageThread.quit();
        messageThread = null;
        Log.v(TAG, "stopBufferTimer");
        mainHandler.removeCallbacks(bufferTimeoutRunnable);
        state.BasePlayer(PLAYER_FLOW_STATE.IDLE);
    }

    /**
     * Open the source and prepare player for playback
     */
    final void onDecoderDisabled() {
        // As in every command handler here, a pending stall retry is cancelled first so it cannot
        // race with this explicit request.
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        Log.v(TAG, "Player state in prepare is: " + state.onDrmSessionManagerError() +
                state.onDownstreamFormatChanged());
        // Example: if prepare is requested while the player is playing, PREPARE is queued and a
        // pause is issued. The ready callback with playWhenReady false then removes PREPARE, sets
        // IMPLICIT_PAUSE and posts prepare again, which now reaches the last branch because the
        // playing flag is false.
        if (state.createAnalyticsCollector() && state.onDownstreamFormatChanged()) {
            Log.v(TAG, "Player is in Active state. Call an implicit Pause");
            pendingActions.add(getMediaClock.BasePlayer.PREPARE);
            AnalyticsListener$EventTime(); /* The player is still playing,
                                 Eg: seek is called while player is still playing.
                                 In this case, we have to pause the player internally;
                                 the prepare is issued again once the pause
                                 is reported by the player.
                             */

        } else if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARING) {
            Log.d(TAG, "Prepare : Open in progress ..");
            /* No need to prepare again. */
        } else {
            String scheme = state.getMediaUri();
            // A URI without "://" is skipped silently: the flow state is left unchanged and no
            // event is sent.
            if (scheme.indexOf("://") >= 0) {
                state.BasePlayer(PLAYER_FLOW_STATE.PREPARING);
                try {
                    Log.v(TAG, "ExoPlayer prepareA"+ String.valueOf(scheme));
                    // Both readiness flags are cleared, so PREPARED is reported only after both
                    // onTracksReceived and the seekability handler have run for this source, by
                    // whichever of the two comes last.
                    state.onLoadStarted().generateEventTime();
                    tracksReceived = false;
                    positionDiscontinued = false;
                        // For seekable content, the player's setBufferDurationsMs(0) is called
                        // before its onVideoInputFormatChanged.
                        if(isSeekable()) {
                            player.setBufferDurationsMs(0);
                        }
                    player.onVideoInputFormatChanged();

                } catch (IllegalArgumentException e) {
                    state.BasePlayer(PLAYER_FLOW_STATE.ERROR);
                    eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.ERROR_UNKNOWN);
                }
            }
        }
    }

    /**
     * Sets the data source on the player
     */
    final void BasePlayer(Message msg) {
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        // Reads the keys written by previous(path, lic). The URI is stored in state even while the
        // player is still null, so a later prepare can read it.
        Bundle data = msg.getData();
        String mediaUri = data.getString("mediaUri");
        String licenceUrl = data.getString("licenceUrl");
        Log.v(TAG, "MediaUri in setDataSource: " + String.valueOf(mediaUri));
        Log.v(TAG, "licenceUrl in setDataSource: " + String.valueOf(licenceUrl));
        state.setMediaUri(mediaUri);
        if (player != null) {
            player.previous(mediaUri,licenceUrl);
         }
    }

    /**
     * Stops the playback
     */
    final void onDroppedVideoFrames() {
        // Handles stop. An unfinished prepare is first marked PREPARED, and the flow then moves to
        // STOPPING unless it is STALLING or ERROR. The idle callback after player.stop() turns
        // STOPPING into STOPPED and reports STOP.
        Log.v(TAG, "Stop : Media Play Back stopped");
        if (player == null) {
            return;

        }
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARING) {
            state.BasePlayer(PLAYER_FLOW_STATE.PREPARED);
        }
        if (!(state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING ||
                state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.ERROR)) {
            state.BasePlayer(PLAYER_FLOW_STATE.STOPPING);
        }
        if (player != null) {
            Log.v(TAG, "XPlayer stopped");
            // With both flags cleared, a PREPARED report needs a fresh prepare cycle.
            positionDiscontinued = false;
            tracksReceived = false;
            player.stop();
        }
    }

    /**
     * Starts playback when the player is in a playback state.
     */
    final void onDecoderInputFormatChanged() {

        // Starts only when state.AnalyticsCollector$Factory() reports a playback state; otherwise
        // the request is dropped. PLAYING is set before the player confirms, and the ready
        // callback sets it again and reports START.
        Log.v(TAG, "_processStart");
        if (player == null) {
            return;
        }
        Log.v(TAG, "isinPlaybackState: " + state.AnalyticsCollector$Factory());
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (state.AnalyticsCollector$Factory()) {
            if (player != null) {
                Log.v(TAG, "Starting the player");
                player.start();
                state.BasePlayer(PLAYER_FLOW_STATE.PLAYING);
            }

        }
    }

    /**
     * Pauses the player if it is playing.
     * To start playback, {@link #onDecoderInputFormatChanged()} is to be called.
     */
    final void AnalyticsListener$EventTime() {
        // Pauses only in a playback state with the playing flag set. The PAUSED state and event
        // come later, from the ready callback with playWhenReady false.
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (state.AnalyticsCollector$Factory()) {
            /*Is in play/pause state */
            if (player != null && state.onDownstreamFormatChanged()) {
                Log.v(TAG, "XPlayer paused");
                player.pause();
            }
        }
    }

    /**
     * Seeks the player to the position in the message, given in seconds,
     * if the player is in a playback state.
     */
    final void seekTo(Message msg) {
        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        int seektime = msg.getData().getInt("SEEK_POS");
        // SEEK_POS arrives in seconds, e.g. 90 becomes 90000 ms. Outside a playback state the seek
        // is not passed to the player.
        int totalSeek = seektime * 1000; //change to milliseconds
        Log.v(TAG, "Seek called with: " + String.valueOf(totalSeek));
        if (state.AnalyticsCollector$Factory()) {
            if (player != null) {
                player.setBufferDurationsMs(totalSeek);
            }
        }
    }

    /**
     * Sets the stored anchor view as display of the player
     */
    final void parseAc3AnnexFFormat() {
        // Applies the anchor view stored by seekTo(View) to the player.
        Log.v(TAG, "Calling Player SetDisplay: " + player);
            if (player != null) {
            player.seekTo(state.onBandwidthSample());
             }
        }

    /**
     *Indicates if the player should hold a wakeMode when decoding has stalled.
     *
     *
     */
    final void getNextWindowIndex(Message msg) {
        // parseAc3SyncframeSize always posts WAKE_MODE 1.
        int wakeMode = msg.getData().getInt("WAKE_MODE");
        if (player != null) {
            player.getBackBufferDurationUs(wakeMode);
         }
    }

    final void hasNext(Message msg) {
        Bundle data = msg.getData();
        // Only the left value is passed to the player.
        final float leftVolume = data.getFloat("LEFT_VOLUME");
        data.getFloat("RIGHT_VOLUME");
        if (player != null) {
            player.stop(leftVolume);
        }
    }

    final void DefaultAnalyticsListener() {
        if (player != null) {
            player.reset();
        }
    }

    final void parseEAc3AnnexFFormat() {
        // Copies the player's current value into state and reports TIME_UPDATE upstream.
        if (player != null) {
            state.onStopped(player.onVolumeChanged());
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.TIME_UPDATE);
        }
    }

    final void Ac3Util() {
        if (player != null) {
            state.onStarted(player.onSurfaceSizeChanged());
         }
    }

    final void parseAc3SyncframeInfo() {
        if (player != null) {
            // Handles the request posted from the buffering callback. GET_BUFFER_PERCENT is
            // reported even when the player is null, with whatever value state already holds.
            state.DefaultLoadControl$Builder(player.onVideoSizeChanged());
        }
        eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.GET_BUFFER_PERCENT);
    }

    /********Track selection APIs*******/
    final void stop(Message msg) {
        if (player == null) {
            return;
        }
        // AUDIO_CODE is written by onPositionReset(code).
        String audioCode = msg.getData().getString("AUDIO_CODE");
         player.onPositionReset(audioCode);
    }

    final void getPreviousWindowIndex(Message msg) {
        if (player == null) {
            return;
        }
        // TEXT_CODE is written by onStopped(code).
        String textCode = msg.getData().getString("TEXT_CODE");

        Log.v(TAG, "Subtitle code to set: " + String.valueOf(textCode));

        player.onStopped(textCode);
    }

    final void next(Message msg) {
        if (player == null) {
            return;
        }
        // ENABLE_CC is written by enableClosedCaption(enable).
        boolean enableCC = msg.getData().getBoolean("ENABLE_CC");
        player.enableClosedCaption(enableCC);
    }

    final void parseEAc3SyncframeAudioSampleCount() {
        if (player == null) {
            return;
        }
        // Handles the IS_SEEKABLE request that onTimelineChanged posts. It stores seekability and
        // duration, sets tracksReceived, and completes preparation if onTracksReceived has already
        // run.
        Log.v(TAG, "Is seekable in player to be called");
        if (player != null && state != null) {
            boolean isSeekable = player.isSeekable();
            Log.v(TAG, "Setting seek state to: " + isSeekable);
            tracksReceived = true;
            state.start(isSeekable);
            state.handleMessage(player.getDuration());
            // tracksReceived was set just above, so this depends on positionDiscontinued; if track
            // info has not arrived yet, onTracksReceived reports PREPARED instead.
            if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARING &&
                    tracksReceived && positionDiscontinued) {
                Log.v(TAG, "Send Prepared state");
                Log.v(TAG, "This is the first time after prepare, call prepared");
                // Seekable content calls the player's setBufferDurationsMs(0) before PREPARED is
                // stored.
                if(isSeekable) {
                    player.setBufferDurationsMs(0);
                }
                state.BasePlayer(PLAYER_FLOW_STATE.PREPARED);
                eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.PREPARE);
            }

        }
    }

    /**
     * Open the source and prepare player for playback
     */
    @Override
    final void onVideoInputFormatChanged() {
        Log.v(TAG, "prepare() called");
        Bundle data = new Bundle();
        // PREPARE is also posted from the ready callback after an implicit pause, and from
        // onSeekStarted after a stall.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.PREPARE.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void stop() {
        Log.v(TAG, "stop() called");
        eventHandler.onAudioDecoderInitialized();
        Bundle data = new Bundle();
        // The STOPPED state and STOP event arrive later, from the idle callback.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.STOP.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final int getDuration() {
        // Returns -1 outside a playback state.
        int totalDurationSec = -1;
        if (state.AnalyticsCollector$Factory()) {
            // The cast binds before the division, so the millisecond duration is narrowed to int
            // and then truncated to whole seconds: 125900 ms gives 125.
            totalDurationSec = (int) state.getContentDuration() / 1000;
        }
        return totalDurationSec;
    }

    @Override
    final int onVolumeChanged() {
        // Whole seconds, or -1 outside a playback state; e.g. 73400 ms gives 73.
        int playPositionSec = -1;
        if (state.AnalyticsCollector$Factory()) {
            playPositionSec = (int) (state.onReadingStarted() / 1000L);
        }
        return playPositionSec;
    }

    @Override
    final boolean setAllocator() {
        // This is the same playing flag that the buffer timeout and the implicit-pause logic test.
        return state.onDownstreamFormatChanged();
    }

    @Override
    final void pause() {
        eventHandler.onAudioDecoderInitialized();
        Bundle data = new Bundle();
        // PAUSED is set only when the player later reports ready with playWhenReady false.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.PAUSE.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void start() {
        Log.v(TAG, "Start called in ExoWrapper");
        Bundle data = new Bundle();
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.START.ordinal());
        Log.v(TAG, "Send start message to thread");
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void setBufferDurationsMs(int sec) {
        // The argument is in whole seconds; the handler converts it to milliseconds.
        Log.v(TAG, "SEek called with sec: " + String.valueOf(sec));
        Log.v(TAG, "SEek called when player state: " + state.onDrmSessionManagerError());
        Bundle data = new Bundle();
        data.putInt("SEEK_POS", sec);
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SEEK_TO.ordinal());
       // From PREPARED, START is posted ahead of SEEK_TO, so playback begins and the seek follows
       // in queue order.
       if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARED) {
            Log.v(TAG, "Happend during activation stage: Move to setPlay when ready");
            start();
       }
        // SEEKING lets onSeekProcessed report SEEK_TO for this request.
        state.BasePlayer(PLAYER_FLOW_STATE.SEEKING);
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void getConfiguration(String config) {
        // Always throws; configuration strings cannot be applied through this wrapper.
        throw new UnsupportedOperationException("");
    }

    @Override
    final void previous(String path,String lic) {
        Bundle data = new Bundle();
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SET_DATA_SOURCE.ordinal());
        Message msg = new Message();
        // The URI is stored at once on the caller's thread, so state.getMediaUri() returns it
        // before the message is handled; the handler stores it again.
        state.setMediaUri(path);
        Log.v(TAG, "setData source received is: " + String.valueOf(path));
        Log.v(TAG, "setData source licence received is: " + String.valueOf(lic));
        data.putString("mediaUri", path);
        data.putString("licenceUrl", lic);
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void seekTo(final View anchorView) {
        // Synchronized so that two display changes cannot interleave their state and queue
        // updates.
        synchronized (this) {
            // While the player is playing, the display is not changed directly. SET_DISPLAY is
            // queued and a pause posted; the ready callback then calls this method again with the
            // flag false, and onExoPlayerViewChanged restarts playback afterwards.
            if (state.onDownstreamFormatChanged()) {
                Log.v(TAG, "Player is active.First call Pause");
                state.setAnchorView(anchorView);
                pendingActions.add(getMediaClock.BasePlayer.SET_DISPLAY);
                pause();
            } else {
                state.setAnchorView(anchorView);
                Bundle data = new Bundle();
                data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SET_DISPLAY.ordinal());
                Message msg = new Message();
                msg.setData(data);
                messageThread.seekToDefaultPosition(msg);
            }
        }
    }

    @Override
    final void parseAc3SyncframeSize() {
        Bundle data = new Bundle();
        data.putInt("WAKE_MODE", 1);
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SET_WAKEMODE.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void release() {
        Bundle data = new Bundle();
        // After the teardown handler runs, this object can no longer post or report anything.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.RELEASE.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final boolean requestFullScreen() {
        // Returns false without posting when full-screen mode is already on. The flag is set
        // before posting, so repeated calls post only once.
        if (!state.onLoadError()) {
            state.hasPrevious(true);
            Bundle data = new Bundle();
            data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.REQUEST_FULLSCREEN.ordinal());
            Message msg = new Message();
            msg.setData(data);
            messageThread.seekToDefaultPosition(msg);
            return true;
        }
        return false;
    }

    @Override
    final boolean cancelFullScreen() {
        // Mirrors requestFullScreen: it posts only when full-screen mode is on and clears the flag
        // first.
        if (state.onLoadError()) {
            state.hasPrevious(false);
            Bundle data = new Bundle();
            data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.CANCEL_FULLSCREEN.ordinal());
            Message msg = new Message();
            msg.setData(data);
            messageThread.seekToDefaultPosition(msg);
            return true;
        }
        return false;
    }

    @Override
    final boolean isFullScreen() {
        return state.onLoadError();
    }

    @Override
    final void onPositionReset(String code) {
        Bundle data = new Bundle();
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SET_AUDIO_STREAM.ordinal());
        data.putString("AUDIO_CODE", code);
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void onStopped(String code) {
        Bundle data = new Bundle();
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.SET_TEXT_STREAM.ordinal());
        data.putString("TEXT_CODE", code);
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final void enableClosedCaption(boolean enable) {
        Bundle data = new Bundle();
        data.putBoolean("ENABLE_CC", enable);
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.ENABLE_CC.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    final boolean hasClosedCaption() {
        if (player != null) {
            // Returns false while the player is null.
            return player.hasClosedCaption();
        }
        return false;
    }

    @Override
    final boolean isClosedCaptionEnabled(){
        if (player != null && hasClosedCaption()) {
            return player.isClosedCaptionEnabled() ;
        }
        return false;
    }

    @Override
    final String getSoundTrack() {
            return state.onLoadCanceled() ;
    }

    @Override
    final String getSubtitle() {
        // Returns null whenever state.onLoadStarted().AnalyticsListener() is true; this is the
        // flag that onTracksReceived syncs and reports with ENABLE_CC.
        if (state.onLoadStarted().AnalyticsListener()) {
            return null;
        } else {
            return state.onUpstreamDiscarded();
        }
    }

    @Override
    final void seekTo(IMediaPlayBackEventListener listener) {
        // The listener is registered with eventHandler, which receives every upstream event sent
        // from this class.
        eventHandler.BasePlayer(listener);
    }

    @Override
    final long onSurfaceSizeChanged() {
        return state.onSurfaceSizeChanged();
    }

    @Override
    final Map<String, String> AudioAttributes() {
       Log.v(TAG, "Return subtitles all: " +  state.onLoadStarted().onLoadControlPrepared);
        // Returns the map held in state, which onTracksReceived replaces with each track update.
        return state.onLoadStarted().onLoadControlPrepared;
    }

    @Override
    final Map<String, String> Ac3Util$SyncFrameInfo$StreamType() {
        Log.v(TAG, "Return soundtracks all: " +  state.onLoadStarted().onLoadControlTracksSelected);
        return state.onLoadStarted().onLoadControlTracksSelected;
    }

    @Override
    final int findTrueHdSyncframeOffset() {
        return 1;
    }

    @Override
    final boolean isSeekable() {
        // Seekability is stored only when the IS_SEEKABLE request is handled, so earlier calls see
        // the initial value in state.
        Log.v(TAG, "Seekable : " +  state.isSeekable());
        return state.isSeekable();
    }
    /********************************************/

    /**
     * Exo player callbacks
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // playbackState uses the player's numbering 1 idle, 2 buffering, 3 ready, 4 ended, as the
        // case comments show.
        Log.v(TAG, "Player state: " + String.valueOf(playbackState));
        Log.v(TAG, "mPlayerStateinfo.getmPlayerState()=" + state.onDrmSessionManagerError());
        // Whenever the playing flag is clear, a pending buffer timeout is cancelled first; the
        // buffering case re-arms it.
        if (!state.onDownstreamFormatChanged()) {
            Log.v(TAG, "stopBufferTimer");
            mainHandler.removeCallbacks(bufferTimeoutRunnable);
        }
        switch (playbackState) {
            case 2: { // buffering
                Log.v(TAG, "Player state: STATE_BUFFERING" +
                        String.valueOf(playWhenReady));
                Bundle data = new Bundle();
                // The buffer percentage is requested on every buffering report, whether or not
                // playback is wanted.
                data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.GET_BUFFER_PERCENT.ordinal());
                Message msg = new Message();
                msg.setData(data);
                messageThread.seekToDefaultPosition(msg);
                if (playWhenReady) {
                    /*
                    * Start timer to check for stalls
                    */
                    Log.v(TAG, "stopBufferTimer");
                    // Removing before posting keeps at most one timeout pending. Clearing the
                    // playing flag means that, after 10 s, the timeout retries unless a ready
                    // report with playWhenReady true has set the flag again.
                    mainHandler.removeCallbacks(bufferTimeoutRunnable);
                    Log.v(TAG, "startBufferTimer");
                    state.enable(false);
                    mainHandler.postDelayed(bufferTimeoutRunnable, 10000L);
                }
            }
                break;
            case 4: { // ended
                Log.v(TAG, "Player state: STATE_ENDED" + String.valueOf(playWhenReady));
                // Completion is reported only for an end reached while PLAYING with playWhenReady.
                // stop() then runs the normal stop flow, which ends in STOPPED.
                if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PLAYING && playWhenReady) {
                    if (eventHandler != null) {
                        eventHandler.onAudioDecoderInitialized();
                    }
                    state.BasePlayer(PLAYER_FLOW_STATE.PLAYBACK_COMPLETED);
                    eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.PLAYBACK_COMPLETED);
                    stop();
                }
            }
                break;
            case 1: { // idle
                Log.v(TAG, "Player state: STATE_IDLE" + String.valueOf(playWhenReady));
                /* Stalled state is identified only in Idle state */
                state.enable(false);
                if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STALLING) {
                    mainHandler.postDelayed(stallRetryRunnable, 5000L);
                    int secondsToRetry = state.AnalyticsCollector$Factory() ?
                            (int) (state.onReadingStarted() / 1000L) : -1;
                    state.disable(secondsToRetry);
                    Log.v(TAG, "State is stalled. Call retry: " +  secondsToRetry);
                } else if ((state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.STOPPING)) {
                    Log.v(TAG, "State changed to IDLE due to Stop API");
                    eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.STOP);
                    state.BasePlayer(PLAYER_FLOW_STATE.STOPPED);
                }
            }
                break;
            case 3: { // ready
                Log.v(TAG, "Player state: STATE_READY" + String.valueOf(playWhenReady));
                Log.v(TAG, "Player state: " + state.onDrmSessionManagerError());
                // The playing flag follows playWhenReady on every ready report.
                state.enable(playWhenReady);
                if (playWhenReady) {
                    Log.v(TAG, "Post started");
                    // Playback is confirmed: PLAYING is set, and START and then CURRENT_POSITION
                    // are reported.
                    state.BasePlayer(PLAYER_FLOW_STATE.PLAYING);
                    eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.START);
                    if (eventHandler != null) {
                        eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.CURRENT_POSITION);
                    }
                } else {
                    // An empty queue means a real pause.
                    if (pendingActions.peek() == null) {
                        Log.v(TAG, "state:" + state.onDrmSessionManagerError());
                        // Right after preparation the player is ready but not playing. Returning
                        // here keeps PREPARED and sends no PAUSE event.
                        if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARED) {
                            return;
                        }
                        Log.v(TAG, "Send paused event");
                        state.BasePlayer(PLAYER_FLOW_STATE.PAUSED);
                        eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.PAUSE);
                    } else {
                        /* Paused internally to run a pending action */
                        Log.v(TAG, "Paused due to implicit pause");
                        // Only SET_DISPLAY and PREPARE at the head of the queue are consumed. Each
                        // is removed before it runs, so the next ready report does not repeat it.
                        if (pendingActions.peek() == getMediaClock.BasePlayer.SET_DISPLAY) {
                            Log.v(TAG, "Call SET_DISPLAY");
                            pendingActions.remove();
                            state.BasePlayer(PLAYER_FLOW_STATE.IMPLICIT_PAUSE);
                            // Re-enters seekTo(View) with the stored view. The playing flag is
                            // false now, so that method posts SET_DISPLAY directly.
                            seekTo(state.onBandwidthSample());
                        } else if (pendingActions.peek() == getMediaClock.BasePlayer.PREPARE) {
                            Log.v(TAG, "Call PREPARE");
                            pendingActions.remove();


                            state.BasePlayer(PLAYER_FLOW_STATE.IMPLICIT_PAUSE);
                            // Reposts PREPARE. The prepare handler now finds the player not
                            // playing and starts the prepare.
                            onVideoInputFormatChanged();
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onElapsedTimeChanged(int elapsed) {
        // The elapsed value is not read; only a CURRENT_POSITION event is sent.
        eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.CURRENT_POSITION);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.v(TAG, "Requesting seekability");
        Bundle data = new Bundle();
        // The handler for this request sets tracksReceived and may complete a pending prepare.
        data.putInt("MESSAGE_TYPE", getMediaClock.BasePlayer.IS_SEEKABLE.ordinal());
        Message msg = new Message();
        msg.setData(data);
        messageThread.seekToDefaultPosition(msg);
    }

    @Override
    public void onPositionDiscontinued() {
    }

    /**
     * Called when an error occurs.
     *
     * @param errortype
     *            The error code.
     * @param error
     *            The error message.
     */
    @Override
    public void onPlayerError(int errortype, String error){
        Log.v(TAG, "Error received is: " + String.valueOf(error));
        Log.v(TAG, "Error received is: " + String.valueOf(errortype));
        if(eventHandler!=null){
            eventHandler.onAudioDecoderInitialized();
        }
        // Type 0 is treated as recoverable: the flow moves to STALLING and SERVER_DIED is reported
        // once, while repeats during STALLING are ignored. The idle callback then schedules the
        // retry.
        if (errortype == 0) {
            if (state.onDrmSessionManagerError() != PLAYER_FLOW_STATE.STALLING) {
                Log.v(TAG, "Player error: " + String.valueOf(errortype));
                Log.v(TAG, "Player error: " + String.valueOf(error));
                state.BasePlayer(PLAYER_FLOW_STATE.STALLING);
                eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.SERVER_DIED);
            }
        }
        else {
            // Any other error type reports IO_ERROR and leaves the flow state unchanged.
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.IO_ERROR);
        }

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v(TAG, "onLoadingChanged received:");
        Log.v(TAG, "Player state is: " + state.onDrmSessionManagerError());
    }


        /**
     * Called when the player is ready to play the media
     */
    @Override
    public void onPrepared()
    {
    }

    @Override
    public void onSeekProcessed() {
        Log.v(TAG, "Player state is: " + state.onDrmSessionManagerError());
        // SEEK_TO is reported only while the flow is SEEKING, which setBufferDurationsMs sets.
        if( state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.SEEKING) {
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.SEEK_TO);
        }
    }

    /**
     * Called when the track information of the media is received.
     */
    @Override
    public void onTracksReceived(getTrackType trackInfo) {
        // The track maps are replaced. For video, audio and subtitle indices, the old current
        // index becomes the previous one before the new one is stored, and audio, caption-flag and
        // subtitle changes are each reported upstream.
        Log.v(TAG, "TrackInfo received: " + String.valueOf(trackInfo.onLoadControlTracksSelected));
        Log.v(TAG, "TrackInfo received: " + String.valueOf(trackInfo.onLoadControlPrepared));
        state.onLoadStarted().onLoadControlTracksSelected = trackInfo.onLoadControlTracksSelected;
        state.onLoadStarted().onLoadControlPrepared = trackInfo.onLoadControlPrepared;
        Log.v(TAG, "Current video index: " +  state.onLoadStarted().getFormattedDouble);
        // Video index changes are tracked without an upstream event.
        if (state.onLoadStarted().onExoPlayerViewDestroyed != trackInfo.getFormattedDouble) {
            state.onLoadStarted().onExoPlayerViewDestroyed = state.onLoadStarted().getFormattedDouble;
            state.onLoadStarted().getFormattedDouble = trackInfo.getFormattedDouble;
        }
        Log.v(TAG, "Prev soundtrack index: " +  state.onLoadStarted().ExoUtil);
        Log.v(TAG, "Recv current soundtrack index: " + trackInfo.onLoadControlStopped);
        if (state.onLoadStarted().onLoadControlStopped != trackInfo.onLoadControlStopped) {
            state.onLoadStarted().ExoUtil = state.onLoadStarted().onLoadControlStopped;
            state.onLoadStarted().onLoadControlStopped = trackInfo.onLoadControlStopped;
            // Example: with stored index 0 and new index 2, the previous index becomes 0, the
            // current index becomes 2, and SET_AUDIO_STREAM is reported.
            state.onDisabled(trackInfo.buildTrackName);
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.SET_AUDIO_STREAM);
        }
        Log.v(TAG, "Prev subtitle index: " +  state.onLoadStarted().onExoPlayerViewCreated);
        Log.v(TAG, "Current subtitle index: " + state.onLoadStarted().onLoadControlReleased);
        Log.v(TAG, "New current subtitle index: " + trackInfo.onLoadControlReleased);
        // The caption flag is synced and ENABLE_CC is reported only when it changes.
        if (state.onLoadStarted().AnalyticsListener() != trackInfo.AnalyticsListener()) {
            state.onLoadStarted().getState(trackInfo.AnalyticsListener());
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.ENABLE_CC);
        }

        // The subtitle index works like the audio index, with SET_TEXT_STREAM as its event.
        if (state.onLoadStarted().onLoadControlReleased != trackInfo.onLoadControlReleased) {
            state.onLoadStarted().onExoPlayerViewCreated = state.onLoadStarted().onLoadControlReleased;
            state.onLoadStarted().onLoadControlReleased = trackInfo.onLoadControlReleased;
            state.getStreamFormats(trackInfo.humanReadableByteCount);
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.SET_TEXT_STREAM);
        }

        if(state.onLoadStarted().getFormattedDouble == -1 ||
                (state.onLoadStarted().getFormattedDouble != trackInfo.getFormattedDouble)) {
            Log.v(TAG, "Video index changed: " + trackInfo.getFormattedDouble);
            state.onLoadStarted().onExoPlayerViewDestroyed = state.onLoadStarted().getFormattedDouble;
            state.onLoadStarted().getFormattedDouble = trackInfo.getFormattedDouble;
        }

        // Marks track info as received. Together with tracksReceived from the seekability handler,
        // this completes a pending prepare.
        positionDiscontinued = true;
        if( (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.PREPARING) &&
                tracksReceived && positionDiscontinued ) {
            Log.v(TAG, "Send Prepared state");
            Log.v(TAG, "This is the first time after prepare, call prepared");
            if(isSeekable()) {
                player.setBufferDurationsMs(0);
            }
            state.BasePlayer(PLAYER_FLOW_STATE.PREPARED);
            eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.PREPARE);
        } else  {
            // Outside preparation, track changes during playback are reported as METADATA_UPDATE.
            if (state.AnalyticsCollector$Factory()) {
                eventHandler.seekToDefaultPosition(getMediaClock.BasePlayer.METADATA_UPDATE);
            }
        }

    }

    @Override
    public getCapabilities getPlayer() {
        // Returns null before onAudioUnderrun has run.
        return player;
    }

    @Override
    public void onExoPlayerViewChanged() {
         // This is the last step of a display swap. A view change while in IMPLICIT_PAUSE posts
         // START to resume playback, and other states ignore it.
         Log.v(TAG, "ExoPlayerView changed");
         // Let this function handle single event to check if playback
         // can be started.
         if (state.onDrmSessionManagerError() == PLAYER_FLOW_STATE.IMPLICIT_PAUSE) {
             start();
         }
    }
}
