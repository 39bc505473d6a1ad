/*
 * Builds a full-size video view: an aspect-ratio frame holding a secure SurfaceView at the bottom,
 * a SubtitleView and a shutter layout. setPlayer binds a SimpleExoPlayer to the view by
 * registering a SurfaceHolderCallback and a ComponentListener, unhooking any earlier player after
 * the new one is wired. The callback hands the surface to the player and turns the video and audio
 * renderers on when the surface is created, and off when it is destroyed. The listener turns
 * player events into view updates (aspect ratio, hiding the shutter, subtitle cues) posted to a
 * main-looper Handler. releaseSurface undoes the wiring, and touch and key input is swallowed
 * rather than passed to children.
 */
package aero.panasonic.inflight.services.mediaplayer.exoplayer.ExoPlayerCustomViews;

import aero.panasonic.inflight.services.exoplayer2.ExoPlaybackException;
import aero.panasonic.inflight.services.exoplayer2.PlaybackParameters;
import aero.panasonic.inflight.services.exoplayer2.Player;
import aero.panasonic.inflight.services.exoplayer2.SimpleExoPlayer;
import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.text.Cue;
import aero.panasonic.inflight.services.exoplayer2.text.TextOutput;
import aero.panasonic.inflight.services.exoplayer2.trackselection.DefaultTrackSelector;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;
import aero.panasonic.inflight.services.exoplayer2.util.Assertions;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.exoplayer2.video.DummySurface;
import aero.panasonic.inflight.services.exoplayer2.video.VideoListener;
import aero.panasonic.inflight.services.mediaplayer.ExoPlayerInternalStateChangedListener;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ExoPlayerView extends FrameLayout {
    private static final String TAG = ExoPlayerView.class.getSimpleName();

    private ComponentListener componentListener;

    /**
     * Bound to the main looper in the constructor, so listener callbacks that may arrive on the
     * player's thread change views only on the UI thread.
     */
    private Handler handler;
    private View surfaceView;
    /**
     * Subtitle view that receives the player's cues. It sits inside contentFrame so that it
     * follows the video's aspect ratio.
     */
    private SubtitleView progress;
    /**
     * Plain layout that is made visible whenever a player is set and hidden on the first rendered
     * frame, so it stays visible until video is actually drawn.
     */
    private View shutterView;
    private Context context;
    private AspectRatioFrameLayout contentFrame;
    private SurfaceHolderCallback surfaceCallback;

    private SimpleExoPlayer player;

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. Outside edit mode this builds the whole view tree, so a player
     * can be attached with setPlayer straight away.
     */
    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Log.v(TAG, "Creating ExoPlayerView.");

        // In the layout editor only a bare ImageView is added and every player-related field stays
        // null, so none of the player methods are usable in that mode.
        if (isInEditMode()) {
            contentFrame = null;
            shutterView = null;
            surfaceView = null;
            progress = null;
            componentListener = null;
            handler = null;
            surfaceCallback = null;

            ImageView logo = new ImageView(context);
            if (Util.SDK_INT >= 23) {
                getResources();
            } else {
                getResources();
            }
            addView(logo);
            return;
        }

        this.context = context;
        // Uses the main looper explicitly rather than the creating thread's looper, so posted view
        // work always runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        componentListener = new ComponentListener();
        // Gives descendants the first chance at focus, and this view takes focus only if none of
        // them wants it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        // Content frame.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentFrame = new AspectRatioFrameLayout(context);
        FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relParams.gravity = Gravity.CENTER;
        contentFrame.setLayoutParams(relParams);

        if (contentFrame != null) {
            Log.v(TAG, "setResizeMode: " + 0);
            // Mode 0 is set here as the initial resize mode. setResizeMode can change it later.
            contentFrame.setResizeMode(0);
        }

        // Subtitles view.
        progress = new SubtitleView(context);
        contentFrame.addView(progress);
        if (progress != null) {
            // Applies the user's default caption style and text size before any cue arrives.
            progress.setUserDefaultStyle();
            progress.setUserDefaultTextSize();
        }

        // Shutter.
        shutterView = new LinearLayout(context);
        shutterView.setLayoutParams(layoutParams);
        contentFrame.addView(shutterView);

        Log.v(TAG, "Content frame: " + contentFrame + ", surface type: 1");

        if (contentFrame != null) {
            surfaceView = new SurfaceView(context);
            // setSecure is only available from API 17 on. On older devices the surface is left
            // non-secure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((SurfaceView)surfaceView).setSecure(true);
            }
            surfaceView.setLayoutParams(layoutParams);
            // Index 0 places the surface beneath the subtitle and shutter children, so the shutter
            // can cover it and captions draw over the video.
            contentFrame.addView(surfaceView, 0);
        } else surfaceView = null;

        Log.v(TAG, "Adding Content frame: " + contentFrame.getChildCount());

        // The content frame goes in as the first child of this layout.
        addView(contentFrame, 0);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Three cases are handled. The same player is a no-op. A first player is wired directly. A
     * different player, or null, replaces the current one: the new one is wired first and then the
     * old one is detached and its surface cleared. The handler argument is not stored; view
     * updates use the main-looper field.
     */
    public void setPlayer(SimpleExoPlayer player,
                          Handler handler,
                          ExoPlayerInternalStateChangedListener listener,
                          DefaultTrackSelector trackSelector) {
        // Also covers passing null while no player is set, so the replacement branch below always
        // has a non-null old player.
        if (this.player == player) {
            Log.v(TAG, "SetPlayer: this.player == player");
            return;
        }
        // Update the internal player reference;

        if (this.player == null) {
            this.player = player;
            Log.v(TAG, "SetPlayer: add new listeners");

            if (surfaceView instanceof SurfaceView) {
                // A new callback is built for each player because it caches that player's renderer
                // indices and the track selector.
                this.surfaceCallback = new SurfaceHolderCallback(context, player, trackSelector, listener);
                ((SurfaceView)surfaceView).getHolder().addCallback(this.surfaceCallback);
                SurfaceHolder holder = ((SurfaceView)surfaceView).getHolder();
                // A callback added after the surface already exists gets no surfaceCreated event,
                // so it is invoked by hand when the holder already has a valid surface.
                if (holder.getSurface() != null && holder.getSurface().isValid()) {
                    this.surfaceCallback.surfaceCreated(holder);
                }
            }
            player.addVideoListener(componentListener);
            player.addTextOutput(componentListener);
            player.addListener(componentListener);
        } else{
            SimpleExoPlayer oldPlayer = this.player;
            this.player = player;
            // The old callback is removed before the new one is added; otherwise the old player
            // would keep receiving surface events.
            if (surfaceCallback != null && surfaceView instanceof SurfaceView) {
                ((SurfaceView)surfaceView).getHolder().removeCallback(surfaceCallback);
                surfaceCallback = null;
            }
            if (player != null) {
                Log.v(TAG, "SetPlayer: add new listeners");
                if (surfaceView instanceof SurfaceView) {
                    this.surfaceCallback = new SurfaceHolderCallback(context, player, trackSelector, listener);
                    ((SurfaceView)surfaceView).getHolder().addCallback(this.surfaceCallback);
                    SurfaceHolder holder = ((SurfaceView)surfaceView).getHolder();
                    if (holder.getSurface() != null && holder.getSurface().isValid()) {
                        this.surfaceCallback.surfaceCreated(holder);
                    }
                }
                player.addVideoListener(componentListener);
                player.addTextOutput(componentListener);
                player.addListener(componentListener);
            }
            Log.v(TAG, "SetPlayer: clear old listeners");

            // The old player is unhooked only after the new one is attached, so the shared
            // componentListener stays registered with exactly the current player.
            oldPlayer.removeListener(componentListener);
            oldPlayer.removeTextOutput(componentListener);
            oldPlayer.removeVideoListener(componentListener);
            if (surfaceView instanceof SurfaceView) {

                // The old player drops the shared surface so that it stops rendering onto it.
                oldPlayer.clearVideoSurface(((SurfaceView)surfaceView).getHolder().getSurface());
            }
        }

        // The shutter is shown again so the new player's first frame, rather than a stale one, is
        // what the user sees first.
        if (shutterView != null) {
            shutterView.setVisibility(View.VISIBLE);
        }
    }

    public static void switchTargetView(SimpleExoPlayer player,
                                        ExoPlayerView oldPlayerView,
                                        ExoPlayerView newPlayerView) {

    }

    public boolean getUseArtwork() {
        return false;
    }

    public Bitmap getDefaultArtwork() {
        return null;
    }

    /**
     * The SurfaceView's visibility is kept in step with this view's.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (surfaceView instanceof SurfaceView) {
            surfaceView.setVisibility(visibility);
        }
    }

    public void setResizeMode(int resizeMode) {
        // contentFrame is null only in edit mode, where this fails the state check.
        Assertions.checkState(contentFrame != null);
        contentFrame.setResizeMode(resizeMode);
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public SubtitleView getSubtitleView() {
        return this.progress;
    }

    public boolean getUseController() {
        return false;
    }

    public void setWakeMode(boolean wakeMode) {
        // Keeps the screen awake while this view is shown and wakeMode is true.
        setKeepScreenOn(wakeMode);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch that reaches this view, so it does not bubble to parents.
        return true;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Returning false reports every key as unhandled, and keys are not dispatched to children.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {

        return false;
    }

    /**
     * Returning false stops touches from reaching children and from reaching onTouchEvent, and the
     * parent treats them as unhandled.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Detaches the current player from the listener and the surface. It also drops surfaceView, so
     * later setPlayer or setVisibility calls no longer touch a surface. The player field itself is
     * kept.
     */
    public void releaseSurface() {
        if (player != null) {
            //Remove all listeners from the player
            player.removeListener(componentListener);
            player.removeTextOutput(componentListener);
            player.removeVideoListener(componentListener);
            //Remove the surface from the player
            if (surfaceView instanceof SurfaceView) {
                player.clearVideoSurface(((SurfaceView)surfaceView).getHolder().getSurface());
            }
        }

        if (surfaceCallback != null && surfaceView != null) {
            ((SurfaceView)surfaceView).getHolder().removeCallback(surfaceCallback);
        }

        surfaceCallback = null;
        surfaceView = null;
    }

    /**
     * One instance serves all three listener roles, so a single add or remove trio in setPlayer
     * and releaseSurface covers every event it handles.
     */
    final class ComponentListener implements Player.EventListener, TextOutput, VideoListener {
        //Method from VideoListener
        public void onVideoSizeChanged(final int width, final int height, int unappliedRotationDegrees,
                                       final float pixelWidthHeightRatio) {
            Log.v(TAG, "onVideoSizeChanged: " + width + ", " + height);
            //Update the aspect ratio of the video surface
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (contentFrame != null) {
                        // Display ratio is width times pixel ratio over height; for example 1920 x
                        // 1080 with pixel ratio 1.0 gives about 1.778. A height of 0 falls back to
                        // 1 to avoid dividing by zero.
                        final float aspectRatio = height == 0 ? 1 : (float)(width * pixelWidthHeightRatio) / height;
                        contentFrame.setAspectRatio(aspectRatio);
                    }
                }
            });
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        //Method from VideoListener
        public void onRenderedFirstFrame() {
            //Hide the shutter view
            if (shutterView != null) {
                // The field is checked for null before the post, and the Runnable reads it again
                // when it runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        shutterView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public void onCues(final List<Cue> cues) {
            //Update the text view with the cue.
            if (progress != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The same list object received from the player is handed to the subtitle
                        // view on the UI thread.
                        progress.onCues(cues);
                    }
                });
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            // An empty task is posted, so track changes cause no view update.
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onSeekProcessed() {

        }
    }

    /**
     * Static, so it holds no reference to the view. It keeps its own player and track selector and
     * turns rendering on and off by following the surface's lifecycle.
     */
    static final class SurfaceHolderCallback implements SurfaceHolder.Callback {

        /**
         * Stays -1 when the player has no renderer of the matching type. The surface callbacks
         * then skip that index.
         */
        private int videoRendererIndex = -1;
        private int audioRendererIndex = -1;

        private ExoPlayerInternalStateChangedListener listener;
        private SimpleExoPlayer player;
        private DefaultTrackSelector trackSelector;
        private Context context;

        SurfaceHolderCallback(Context context,
                              SimpleExoPlayer player,
                              DefaultTrackSelector trackSelector,
                              ExoPlayerInternalStateChangedListener listener) {
            this.context = context;
            this.player = player;
            this.trackSelector = trackSelector;
            this.listener = listener;
            this.videoRendererIndex = -1;
            this.audioRendererIndex = -1;
            // Scans every renderer, and the last one of type 2 becomes the video index and the
            // last one of type 1 the audio index. For example, types [2, 1, 3] give video 0 and
            // audio 1.
            for (int rIndex = 0; rIndex < player.getRendererCount(); rIndex++) {
                if (player.getRendererType(rIndex) == 2) {
                    videoRendererIndex = rIndex;
                } else if (player.getRendererType(rIndex) == 1) {
                    audioRendererIndex = rIndex;
                }
            }
        }

        @Override
        public final void surfaceCreated(SurfaceHolder holder) {
            Log.v(TAG, "Surface created: " + holder);
            Log.v(TAG, "Is surface secure: " + DummySurface.isSecureSupported(this.context));

            //Attach the surface to the player
            player.setVideoSurface(holder.getSurface());

            // Re-enable the video and audio renderers.
            DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
            if (videoRendererIndex >= 0) {
                parametersBuilder.setRendererDisabled(videoRendererIndex, false);
            }
            if (audioRendererIndex >= 0) {
                parametersBuilder.setRendererDisabled(audioRendererIndex, false);
            }
            trackSelector.setParameters(parametersBuilder);
            if (listener != null) {
                // Tells the owner that the surface is ready. This happens only after the renderers
                // are re-enabled, so playback can produce frames from then on.
                listener.onExoPlayerViewCreated();
            }
        }

        @Override
        public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.v(TAG, "surface changed: " + holder + ", " + format);
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder holder) {
            Log.v(TAG, "surface destroyed: " + holder);
            // Clears both output targets and disables video and audio, so nothing renders to a
            // surface that no longer exists. The disabled state lasts until the next
            // surfaceCreated.
            if (player != null) {
                //Remove the surface from the player
                player.setVideoSurface(null);
                player.setVideoTextureView(null);
                DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                if (videoRendererIndex >= 0) {
                    parametersBuilder.setRendererDisabled(videoRendererIndex, true);
                }
                if (audioRendererIndex >= 0) {
                    parametersBuilder.setRendererDisabled(audioRendererIndex, true);
                }
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }
}
