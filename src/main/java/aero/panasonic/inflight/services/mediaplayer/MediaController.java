/*
 * Keeps a playlist of media URIs and a separate play order of indexes into it, and drives one
 * lazily created ExoPlayer that holds a single item at a time. load fills the playlist,
 * rebuildOrder lays out the order, and playIndex sets, prepares and starts the chosen item. The
 * player's listener moves along the order when an item ends, following the repeat mode, and
 * reports play, pause and item changes as local broadcasts tagged with the fragment id. The view
 * side builds a FrameLayout with a video surface (VOD and TV only) under the skin view and places
 * it in a parent, either at a viewport rect or filling it. The player is created by setUp or by
 * the first load; remove releases it and empties the playlist.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine behind one MediaPlayerV1 fragment (registered under the fragment id with
 * IfeAodServiceConnection for background audio, and driven by NotificationReceiver): a playlist of
 * media URIs played one at a time by an ExoPlayer, its repeat/shuffle order, the player's view
 * (video surface plus control skin) inside the parent container, tracks and full-screen state.
 * All calls are made on the main thread.
 */
public class MediaController {
    private static final String TAG = "MediaController";

    /** Player states returned by getPlayerState. */
    static final int STATE_IDLE = 4010;
    /**
     * prepareView moves IDLE to INITIALIZED, each playIndex sets ACTIVATED and remove sets
     * RELEASED; nothing here sets IDLE again.
     */
    static final int STATE_INITIALIZED = 4015;
    static final int STATE_ACTIVATED = 4016;
    static final int STATE_RELEASED = 4019;

    /**
     * getDisplayState returns these, and HIDDEN wins over FULLSCREEN when both flags are set.
     */
    static final String DISPLAY_NORMAL = "NORMAL";
    static final String DISPLAY_FULLSCREEN = "FULLSCREEN";
    static final String DISPLAY_HIDDEN = "HIDDEN";

    /** Remembers whether the player was paused because the app went to the background. */
    static final class OsPauseHandler {
        /**
         * Only stored here; no method of MediaController reads or writes it.
         */
        private boolean pausedByOs;

        boolean isPausedByOs() {
            return pausedByOs;
        }

        void setPausedByOs(boolean pausedByOs) {
            this.pausedByOs = pausedByOs;
        }
    }

    /** Buffer facts of the loaded item. */
    final class BufferInfo {
        /**
         * Reads the controller's current player at call time, so the answer does not depend on
         * which PlaylistItem handed out this BufferInfo.
         */
        boolean isAdvertisement() {
            return player != null && player.isPlayingAd();
        }
    }

    /** One entry of the playlist. */
    final class PlaylistItem {
        private final String mediaUri;

        PlaylistItem(String mediaUri) {
            this.mediaUri = mediaUri;
        }

        String getMediaUri() {
            return mediaUri;
        }

        /** True when this is the item in the player and the player has it ready or buffering. */
        boolean isLoaded() {
            // Compared by identity with the current item, so an equal URI elsewhere in the
            // playlist does not count; IDLE and ENDED states, and a released player, give false.
            return player != null && getCurrentItem() == this
                    && (player.getPlaybackState() == Player.STATE_READY
                    || player.getPlaybackState() == Player.STATE_BUFFERING);
        }

        BufferInfo getBufferInfo() {
            // A fresh object on each call; it holds no state of its own.
            return new BufferInfo();
        }
    }

    final OsPauseHandler osPauseHandler = new OsPauseHandler();
    /** MediaPlayerType code given to setUp; 0 before. */
    int playerType;

    private final Context context;
    private final String fragmentId;
    /**
     * Skin results are posted through this so the view change and the request-id check run on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SkinManager skinManager;
    private ExoPlayer player;
    private int playerState = STATE_IDLE;

    private final List<PlaylistItem> playlist = new ArrayList<>();
    /** Play order: indexes into playlist, shuffled when shuffle mode is on. */
    private final List<Integer> order = new ArrayList<>();
    /**
     * -1 means no current item; getCurrentItem then returns null and every playlist move that
     * needs a position is refused.
     */
    private int orderPosition = -1;
    /**
     * Kept as a MediaPlayerRepeatModeType ordinal, the same int that playlistSetRepeatMode
     * accepts.
     */
    private int repeatMode = MediaPlayerRepeatModeType.REPEAT_MODE_NONE.ordinal();
    private boolean shuffleMode;
    /**
     * Overwritten by every loadMedia call that carries a MediaPlayerV1CustomAttrib, from its
     * handleSystemEvents flag.
     */
    private boolean backgroundAllowed;

    private FrameLayout container;
    private SurfaceView surfaceView;
    private View guiView;
    private WeakReference<View> parentView = new WeakReference<>(null);
    /**
     * Null makes the container fill its parent; otherwise its size and left/top offset come from
     * this rect.
     */
    private Rect viewPort;
    private boolean fullScreen;
    private boolean hidden;

    private String soundTrack;
    private String subtitle;
    private boolean closedCaptionEnabled;
    /**
     * Incremented per setSkinName call; a skin result is applied only when its id still equals
     * this value.
     */
    private int skinRequestId;

    public MediaController(Context context, String fragmentId) {
        this.context = context;
        this.fragmentId = fragmentId;
    }

    final void attachSkinManager(SkinManager skinManager) {
        this.skinManager = skinManager;
    }

    final MediaPlayerType getMediaPlayerType() {
        return MediaPlayerType.fromCode(playerType);
    }

    final int getPlayerState() {
        return playerState;
    }

    final boolean isBackgroundAllowed() {
        return backgroundAllowed;
    }

    private ExoPlayer ensurePlayer() {
        // Built on the main looper so listener callbacks arrive on the same thread as the rest of
        // this class; the track preferences are pushed right away so languages set before the
        // player existed take effect.
        if (player == null) {
            player = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // Only the end of an item advances the playlist; ExoPlayer holds one item at a
                    // time, so it never advances by itself.
                    if (state == Player.STATE_ENDED) {
                        onItemEnded();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Log.e(TAG, "Playback error on " + fragmentId + ": " + error.getMessage());
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    // Any change of play-when-ready, whether from play, pause, stop or playIndex,
                    // becomes a PLAYED or PAUSED event with no data.
                    sendEvent(playWhenReady ? "PLAYED" : "PAUSED", null);
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    // The event data is the URI string of the item now in the player; items
                    // without a local configuration send nothing.
                    if (mediaItem != null && mediaItem.localConfiguration != null) {
                        sendEvent("MEDIA_CHANGED", mediaItem.localConfiguration.uri.toString());
                    }
                }
            });
            // Handles the case where setUp built the surface before the first load; prepareView
            // handles the opposite order.
            if (surfaceView != null) {
                player.setVideoSurfaceView(surfaceView);
            }
            applyTrackPreferences();
        }
        return player;
    }

    /** Reports a player event to the app (ACTION_MEDIAPLAYER_EVENT, a local broadcast), e.g. for its mini player. */
    private void sendEvent(String name, String data) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT.getIntentAction())
                .putExtra(InFlightIntentExtras.EVENT_NAME.getKeyName(), name)
                .putExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName(), fragmentId)
                .putExtra(InFlightIntentExtras.EVENT_DATA.getKeyName(), data));
    }

    // ---- view ----

    final void setUp(int mediaPlayerType, Rect rect, View skin, View parentContainer) throws MediaPlayerV1Exception {
        // The given skin view is placed at once; the other setUp loads a skin file instead and
        // shows it only when the SkinManager reports it ready.
        prepareView(mediaPlayerType, rect, parentContainer);
        setGuiView(skin);
    }

    final void setUp(int mediaPlayerType, Rect rect, String skinFile, View parentContainer) throws MediaPlayerV1Exception {
        prepareView(mediaPlayerType, rect, parentContainer);
        // A null or empty file name leaves whatever skin is already shown.
        if (skinFile != null && !skinFile.isEmpty()) {
            setSkinName(skinFile);
        }
    }

    private void prepareView(int mediaPlayerType, Rect rect, View parentContainer) throws MediaPlayerV1Exception {
        // Checked before any field changes, so a rejected call leaves the controller as it was.
        if (!(parentContainer instanceof ViewGroup)) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: parentContainer must be a ViewGroup");
        }
        playerType = mediaPlayerType;
        viewPort = rect;
        // The container is built only once, so a later setUp with another player type keeps the
        // first layout: a surface exists only if the first setUp was for VOD or TV.
        if (container == null) {
            container = new FrameLayout(context);
            if (mediaPlayerType == MediaPlayerType.VOD.getMediaPlayerType()
                    || mediaPlayerType == MediaPlayerType.TV.getMediaPlayerType()) {
                surfaceView = new SurfaceView(context);
                container.addView(surfaceView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (player != null) {
                    player.setVideoSurfaceView(surfaceView);
                }
            }
        }
        setParentView(parentContainer);
        ensurePlayer();
        // Only IDLE moves forward, so a repeated setUp after media was loaded keeps ACTIVATED.
        if (playerState == STATE_IDLE) {
            playerState = STATE_INITIALIZED;
        }
    }

    final void setParentView(View parent) {
        // Without a container or with a parent that is not a ViewGroup, the container stays where
        // it is.
        if (container == null || !(parent instanceof ViewGroup)) {
            return;
        }
        // Detaching first is needed because an Android view may have only one parent; addView on a
        // view that still has one throws IllegalStateException.
        detachView();
        parentView = new WeakReference<>(parent);
        ((ViewGroup) parent).addView(container, layoutParams());
        // Reapplies the hidden flag, so a hide() done while detached still holds after attaching.
        container.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    final void detachView() {
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    private ViewGroup.LayoutParams layoutParams() {
        // Example: a viewport Rect(100, 50, 740, 410) gives 640 x 360 at left margin 100 and top
        // margin 50; full screen or no rect fills the parent.
        if (fullScreen || viewPort == null) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(viewPort.width(), viewPort.height());
        params.leftMargin = viewPort.left;
        params.topMargin = viewPort.top;
        return params;
    }

    final void setViewPort(Rect rect) {
        viewPort = rect;
        // While detached only the field changes; setParentView uses the new rect when it attaches
        // the container.
        if (container != null && container.getParent() != null) {
            container.setLayoutParams(layoutParams());
        }
    }

    final void setGuiView(View skin) {
        // Without a container the skin is only stored, not added to any view.
        if (container == null) {
            guiView = skin;
            return;
        }
        if (guiView != null) {
            container.removeView(guiView);
        }
        guiView = skin;
        if (skin != null) {
            // A skin that still sits in another parent is removed from it first; it is added after
            // the surface, so it lies above the video in the FrameLayout.
            if (skin.getParent() instanceof ViewGroup) {
                ((ViewGroup) skin.getParent()).removeView(skin);
            }
            container.addView(skin, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Loads the skin JSON of that asset file through the SkinManager and shows the view it builds. */
    final void setSkinName(String skinFileName) {
        if (skinManager == null) {
            return;
        }
        // Example: two calls give ids 1 and 2; if the result for id 1 arrives after the second
        // call, its readyId no longer matches and it is dropped.
        final int requestId = ++skinRequestId;
        skinManager.setSkin(null, readAsset(skinFileName), new SkinManager.SkinListener() {
            @Override
            public void onSkinReady(WeakReference<MediaPlayerV1> mediaPlayerRef, final int readyId) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // skinManager is read again at run time, since the post may run later than
                        // the callback.
                        if (readyId == skinRequestId && skinManager != null) {
                            setGuiView(skinManager.buildView(context, null));
                        }
                    }
                });
            }
        }, requestId);
    }

    /**
     * Lines are joined without separators, which keeps JSON structure intact; on an IOException
     * the text read so far, possibly empty, is returned and the error logged.
     */
    private String readAsset(String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot read skin " + name + ": " + e.getMessage());
        }
        return text.toString();
    }

    final void show() {
        hidden = false;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    final void hide() {
        hidden = true;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    final boolean requestFullScreen() {
        // true means the layout actually changed; a repeated request or a missing container
        // returns false, and cancelFullScreen works the same way in reverse.
        if (fullScreen || container == null) {
            return false;
        }
        fullScreen = true;
        container.setLayoutParams(layoutParams());
        return true;
    }

    final boolean cancelFullScreen() {
        if (!fullScreen || container == null) {
            return false;
        }
        fullScreen = false;
        container.setLayoutParams(layoutParams());
        return true;
    }

    final boolean isFullScreen() {
        return fullScreen;
    }

    final String getDisplayState() {
        if (hidden) {
            return DISPLAY_HIDDEN;
        }
        return fullScreen ? DISPLAY_FULLSCREEN : DISPLAY_NORMAL;
    }

    // ---- loading and transport ----

    final void loadMedia(ArrayList<String> mediaUris) throws MediaPlayerV1Exception {
        load(mediaUris, true, null);
    }

    final void loadMediaWithAutoPlay(ArrayList<String> mediaUris, Boolean autoPlay) throws MediaPlayerV1Exception {
        // A null autoPlay counts as true, the same as loadMedia without it.
        load(mediaUris, autoPlay == null || autoPlay, null);
    }

    final void loadMedia(ArrayList<String> mediaUris, MediaPlayerV1CustomAttrib attrib) throws MediaPlayerV1Exception {
        applyAttrib(attrib);
        // applyAttrib runs before load so the track languages are in place before the first item
        // is prepared; a null attrib means autoplay and no bookmark.
        load(mediaUris, attrib == null || attrib.mAutoPlay, attrib == null ? null : attrib.mBookmark);
    }

    final void loadMedia(List<MediaItemBase> mediaItems, MediaPlayerV1CustomAttrib attrib) throws MediaPlayerV1Exception {
        applyAttrib(attrib);
        load(urisOf(mediaItems), attrib == null || attrib.mAutoPlay, attrib == null ? null : attrib.mBookmark);
    }

    /**
     * Null sound track or subtitle keeps the earlier choice, while backgroundAllowed is
     * overwritten every time.
     */
    private void applyAttrib(MediaPlayerV1CustomAttrib attrib) {
        if (attrib == null) {
            return;
        }
        backgroundAllowed = attrib.handleSystemEvents;
        if (attrib.mSoundTrack != null) {
            soundTrack = attrib.mSoundTrack;
        }
        if (attrib.mSubtitle != null) {
            subtitle = attrib.mSubtitle;
        }
        if (player != null) {
            applyTrackPreferences();
        }
    }

    /**
     * Null items and items without a URI are skipped, so the result can be empty and load then
     * rejects it.
     */
    private static ArrayList<String> urisOf(List<MediaItemBase> mediaItems) {
        ArrayList<String> uris = new ArrayList<>();
        if (mediaItems != null) {
            for (MediaItemBase item : mediaItems) {
                if (item != null && item.getMediaUri() != null) {
                    uris.add(item.getMediaUri());
                }
            }
        }
        return uris;
    }

    private void load(ArrayList<String> mediaUris, boolean autoPlay, MediaPlayerV1.Bookmark bookmark)
            throws MediaPlayerV1Exception {
        // Checked before clearing, so a rejected load keeps the old playlist and the current item.
        if (mediaUris == null || mediaUris.isEmpty()) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: mediaURI cannot be empty");
        }
        playlist.clear();
        for (String uri : mediaUris) {
            playlist.add(new PlaylistItem(uri));
        }
        // With shuffle on, item 0 is put first; when a bookmark starts elsewhere, playIndex finds
        // that item's place in the shuffled order instead.
        rebuildOrder(0);
        int start = 0;
        long position = 0;
        // The bookmark is honoured only if its URI is in the new list (first match); otherwise
        // playback starts at item 0 from 0 ms.
        if (bookmark != null && bookmark.isAvailable()) {
            int index = indexOf(bookmark.getMediaUri());
            if (index >= 0) {
                start = index;
                position = bookmark.getElapsedTime();
            }
        }
        playIndex(start, position, autoPlay);
    }

    private int indexOf(String mediaUri) {
        for (int i = 0; i < playlist.size(); i++) {
            if (playlist.get(i).getMediaUri().equals(mediaUri)) {
                return i;
            }
        }
        return -1;
    }

    /** Rebuilds the play order so that the given playlist index comes first when shuffling. */
    private void rebuildOrder(int currentIndex) {
        // Without shuffle the order is 0..n-1; with shuffle the current index is removed by value,
        // the rest shuffled and the current index put first, e.g. 4 items, current 2 → [2, then 0,
        // 1, 3 in random order].
        order.clear();
        for (int i = 0; i < playlist.size(); i++) {
            order.add(i);
        }
        if (shuffleMode && !order.isEmpty()) {
            order.remove(Integer.valueOf(currentIndex));
            Collections.shuffle(order);
            order.add(0, currentIndex);
        }
        // Empty playlist gives -1 here, meaning no current item.
        orderPosition = order.indexOf(currentIndex);
    }

    private void playIndex(int index, long positionMs, boolean autoPlay) {
        ExoPlayer p = ensurePlayer();
        // The order position is looked up by value, so a jump to any playlist index keeps next and
        // previous relative to that item in the present order.
        orderPosition = order.indexOf(index);
        // setMediaItem replaces everything the player holds with this one item; a negative start
        // position is clamped to 0.
        p.setMediaItem(MediaItem.fromUri(playlist.get(index).getMediaUri()), Math.max(positionMs, 0));
        p.prepare();
        p.setPlayWhenReady(autoPlay);
        playerState = STATE_ACTIVATED;
    }

    private void onItemEnded() {
        // REPEAT_ONE restarts the same item from 0; otherwise the next entry in the order plays,
        // wrapping only under REPEAT_ALL, and at the end of a non-repeating list the player just
        // stays ended.
        if (repeatMode == MediaPlayerRepeatModeType.REPEAT_MODE_ONE.ordinal()) {
            playIndex(order.get(orderPosition), 0, true);
        } else if (playlistHasNext()) {
            playIndex(order.get(nextPosition()), 0, true);
        }
    }

    private int nextPosition() {
        // Wraps to the start: with 3 entries, position 2 gives 0.
        return (orderPosition + 1) % order.size();
    }

    private int previousPosition() {
        // Adding the size keeps Java's remainder non-negative: with 3 entries, position 0 gives (0
        // - 1 + 3) % 3 = 2.
        return (orderPosition - 1 + order.size()) % order.size();
    }

    final PlaylistItem getCurrentItem() {
        if (orderPosition < 0 || orderPosition >= order.size()) {
            return null;
        }
        return playlist.get(order.get(orderPosition));
    }

    private void requireMedia() throws MediaPlayerV1Exception {
        if (player == null || getCurrentItem() == null) {
            throw new MediaPlayerV1Exception("IllegalStateException: no media loaded");
        }
    }

    final void play() throws MediaPlayerV1Exception {
        requireMedia();
        // After stop() or releaseAudioTrack the player is IDLE and must be prepared again before
        // it can play.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }

    final void pause() throws MediaPlayerV1Exception {
        requireMedia();
        player.pause();
    }

    final boolean paused() {
        return player == null || !player.getPlayWhenReady();
    }

    final void stop() throws MediaPlayerV1Exception {
        requireMedia();
        // The player is left IDLE at 0 ms and not playing, so a later play() prepares it and
        // starts from the beginning; the play-when-ready change also sends PAUSED.
        player.stop();
        player.seekTo(0);
        player.setPlayWhenReady(false);
    }

    final void seek(int positionMs) throws MediaPlayerV1Exception {
        requireMedia();
        // The loaded-media check comes first, so with nothing loaded a negative position reports
        // no media rather than a bad argument.
        if (positionMs < 0) {
            throw new MediaPlayerV1Exception("IllegalArgumentException: position cannot be negative");
        }
        player.seekTo(positionMs);
    }

    final long buffered() {
        return player == null ? 0 : player.getBufferedPosition();
    }

    final long getDuration() {
        // While the duration is still unknown ExoPlayer reports C.TIME_UNSET, returned here as 0.
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return 0;
        }
        return player.getDuration();
    }

    final long getCurrentTime() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    final boolean isMediaSeekable() {
        return player != null && player.isCurrentMediaItemSeekable();
    }

    final boolean isAdvertisement() {
        return player != null && player.isPlayingAd();
    }

    /** Skips the playing advertisement by seeking to the content's start. */
    final boolean skipAdvertisement() {
        if (!isAdvertisement()) {
            return false;
        }
        player.seekTo(player.getCurrentMediaItemIndex(), 0);
        return true;
    }

    final int getAudioSessionId() {
        return player == null ? C.AUDIO_SESSION_ID_UNSET : player.getAudioSessionId();
    }

    /** Gives up the audio output while the app is in the background; play() prepares it again. */
    final void releaseAudioTrack() {
        if (player != null) {
            // The position is saved before stop and restored after it, so the next play() prepares
            // the same item and resumes where it stopped.
            long position = player.getCurrentPosition();
            player.stop();
            player.seekTo(position);
        }
    }

    final void remove() throws MediaPlayerV1Exception {
        detachView();
        if (player != null) {
            // Clearing the reference lets a later load or setUp build a fresh player through
            // ensurePlayer; the container and surface are kept.
            player.release();
            player = null;
        }
        playlist.clear();
        order.clear();
        orderPosition = -1;
        playerState = STATE_RELEASED;
    }

    // ---- playlist ----

    final void playlistAddItemByMediaURI(ArrayList<String> mediaUris) {
        addItemAt(mediaUris, playlist.size());
    }

    final void playlistAddItem(List<MediaItemBase> mediaItems, PlaylistAddItemCustomAttrib attrib) {
        // A null attrib or a negative index appends; an index past the end is clamped to the end
        // by addItemAt.
        int index = attrib == null || attrib.mIndex < 0 ? playlist.size() : attrib.mIndex;
        addItemAt(urisOf(mediaItems), index);
    }

    final void addItemAt(ArrayList<String> mediaUris, int index) {
        if (mediaUris == null || mediaUris.isEmpty()) {
            return;
        }
        // The current item is remembered by identity so its new playlist index can be found, e.g.
        // current at 2 and two items inserted at 0 → current at 4.
        PlaylistItem current = getCurrentItem();
        int at = Math.max(0, Math.min(index, playlist.size()));
        for (String uri : mediaUris) {
            // at++ keeps the inserted URIs in their given order.
            playlist.add(at++, new PlaylistItem(uri));
        }
        rebuildOrder(current == null ? 0 : playlist.indexOf(current));
        // rebuildOrder points at index 0, so with no current item the position is reset to keep it
        // that way.
        if (current == null) {
            orderPosition = -1;
        }
    }

    final boolean playlistPlayItemByMediaURI(String mediaUri) throws MediaPlayerV1Exception {
        int index = indexOf(mediaUri);
        if (index < 0) {
            return false;
        }
        playIndex(index, 0, true);
        return true;
    }

    final boolean playlistPlayItemByIndex(int index) throws MediaPlayerV1Exception {
        if (index < 0 || index >= playlist.size()) {
            return false;
        }
        playIndex(index, 0, true);
        return true;
    }

    final boolean playlistPlayItemByBookmark(MediaPlayerV1.Bookmark bookmark) throws MediaPlayerV1Exception {
        if (bookmark == null || !bookmark.isAvailable()) {
            return false;
        }
        int index = indexOf(bookmark.getMediaUri());
        if (index < 0) {
            return false;
        }
        playIndex(index, bookmark.getElapsedTime(), true);
        return true;
    }

    final boolean playlistRemoveItemByIndex(int index) {
        if (index < 0 || index >= playlist.size()) {
            return false;
        }
        PlaylistItem current = getCurrentItem();
        PlaylistItem removed = playlist.remove(index);
        // Removing the playing item stops the player and empties it, leaving no current item;
        // otherwise the current item's shifted index is found again, e.g. current at 3, remove 1 →
        // current at 2.
        if (removed == current) {
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
            rebuildOrder(0);
            orderPosition = -1;
        } else {
            rebuildOrder(current == null ? 0 : playlist.indexOf(current));
            if (current == null) {
                orderPosition = -1;
            }
        }
        return true;
    }

    final boolean playlistRemoveItemByMediaURI(String mediaUri) {
        // An unknown URI gives -1, which the range check turns into false.
        return playlistRemoveItemByIndex(indexOf(mediaUri));
    }

    /** Moves the playlist entry at fromIndex to toIndex. */
    final void playlistItemReorderByIndex(int index, int fromIndex, int toIndex) {
        // The entry is removed before it is inserted, so it ends up exactly at toIndex: [A, B, C,
        // D] from 0 to 2 → [B, C, A, D].
        if (fromIndex < 0 || fromIndex >= playlist.size() || toIndex < 0 || toIndex >= playlist.size()) {
            return;
        }
        PlaylistItem current = getCurrentItem();
        playlist.add(toIndex, playlist.remove(fromIndex));
        rebuildOrder(current == null ? 0 : playlist.indexOf(current));
        if (current == null) {
            orderPosition = -1;
        }
    }

    final boolean playlistHasNext() {
        // With no current item there is no next; REPEAT_ALL always has one by wrapping, while
        // REPEAT_ONE does not count here.
        if (orderPosition < 0 || order.isEmpty()) {
            return false;
        }
        return repeatMode == MediaPlayerRepeatModeType.REPEAT_MODE_ALL.ordinal()
                || orderPosition < order.size() - 1;
    }

    final boolean playlistHasPrevious() {
        if (orderPosition < 0 || order.isEmpty()) {
            return false;
        }
        return repeatMode == MediaPlayerRepeatModeType.REPEAT_MODE_ALL.ordinal() || orderPosition > 0;
    }

    final void playlistPlayNext() throws MediaPlayerV1Exception {
        if (!playlistHasNext()) {
            throw new MediaPlayerV1Exception("IllegalStateException: no next item in the playlist");
        }
        playIndex(order.get(nextPosition()), 0, true);
    }

    final void playlistPlayPrevious() throws MediaPlayerV1Exception {
        if (!playlistHasPrevious()) {
            throw new MediaPlayerV1Exception("IllegalStateException: no previous item in the playlist");
        }
        playIndex(order.get(previousPosition()), 0, true);
    }

    final int playlistGetRepeatMode() {
        return repeatMode;
    }

    final void playlistSetRepeatMode(int repeatMode) {
        // Values outside the enum's ordinals are ignored and keep the present mode.
        if (repeatMode >= 0 && repeatMode < MediaPlayerRepeatModeType.values().length) {
            this.repeatMode = repeatMode;
        }
    }

    final boolean playlistGetShuffleMode() {
        return shuffleMode;
    }

    final void playlistSetShuffleMode(boolean shuffleMode) {
        // Each call rebuilds the order, so setting shuffle on again reshuffles; turning it off
        // returns to playlist order at the current item's index.
        PlaylistItem current = getCurrentItem();
        this.shuffleMode = shuffleMode;
        rebuildOrder(current == null ? 0 : playlist.indexOf(current));
        if (current == null) {
            orderPosition = -1;
        }
    }

    /**
     * A new list, so changing it does not touch the playlist.
     */
    final ArrayList<String> playlistGetInfo() {
        ArrayList<String> uris = new ArrayList<>();
        for (PlaylistItem item : playlist) {
            uris.add(item.getMediaUri());
        }
        return uris;
    }

    final int playlistGetCurrentItemIndex() {
        PlaylistItem current = getCurrentItem();
        // An index into the playlist, not a position in the play order.
        return current == null ? -1 : playlist.indexOf(current);
    }

    // ---- tracks ----

    private void applyTrackPreferences() {
        // Needs a non-null player, which every caller checks; a null language clears that
        // preference, and text tracks are disabled only when no subtitle is chosen and closed
        // captions are off.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setPreferredAudioLanguage(soundTrack)
                .setPreferredTextLanguage(subtitle)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, subtitle == null && !closedCaptionEnabled)
                .build());
    }

    final String getSoundTrack() {
        return soundTrack;
    }

    final void setSoundTrack(String soundTrackCode) {
        soundTrack = soundTrackCode;
        if (player != null) {
            applyTrackPreferences();
        }
    }

    final String getSubtitle() {
        return subtitle;
    }

    final void setSubtitle(String subtitleCode) {
        subtitle = subtitleCode;
        if (player != null) {
            applyTrackPreferences();
        }
    }

    final void enableClosedCaption(boolean value) {
        closedCaptionEnabled = value;
        if (player != null) {
            applyTrackPreferences();
        }
    }

    final boolean hasClosedCaption() {
        // Reflects the tracks of the item the player has now, so it is false before that item is
        // prepared.
        return player != null && player.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT);
    }

    final boolean isClosedCaptionEnabled() {
        return closedCaptionEnabled;
    }

    @Override
    public String toString() {
        return "MediaController[" + fragmentId + "]";
    }
}
