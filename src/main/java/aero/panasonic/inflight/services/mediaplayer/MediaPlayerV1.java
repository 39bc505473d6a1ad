package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * IFE MediaPlayerService used as a fragment. MediaPlayer can be instantiated by
 * calling initService of this class {@link MediaPlayerV1}
 * <p>
 * The fragment is added to the activity's FragmentManager under the given
 * fragment id.
 * </p>
 */
@SuppressWarnings("unused")
public class MediaPlayerV1 extends Fragment {

    private static final String TAG = "MediaPlayerV1";

    /**
     * SDK Version
     */

    public static final String SDK_VERSION = "04.05.00.1";

    /**
     * Created in onCreate or reused from the AOD connection, and null after onDestroy. Most public
     * calls check for null and return a default.
     */
    private MediaController mediaController;

    private String fragmentId;

    private MediaPlayerType playerType;

    private DefaultControlWidgets defaultControlWidgets;

    private Context appContext;

    /**
     * -1 means no container has been recorded; initialize sets it.
     */
    private int parentContainerId = -1;

    private SkinManager skinManager;

    /**
     * The current host activity. It is refreshed in onCreateView and cleared in onDestroy.
     */
    protected Activity mSelf;

    /**
     * True after pause() and false after play(). While true, onResume does not restart playback
     * automatically.
     */
    private boolean pausedByApi = false;

    // Instance of AOD Connection
    private IfeAodServiceConnection aodConnection = null;

    /**
     * Obtained in onCreate and read in onResume to check whether the screen is interactive.
     */
    private PowerManager powerManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        // This key must match the one written by initService. When no arguments are set, the id
        // becomes an empty string.
        fragmentId = getArguments() != null ? getArguments().getString(
                "fragmentID") : "";

        mSelf = getActivity();
        powerManager = (PowerManager) mSelf.getSystemService(Context.POWER_SERVICE);

        // Bind with AOD service to restore any AOD connection that may be
        // running
        IfeAodServiceConnection.bind(appContext);
        aodConnection = IfeAodServiceConnection.getInstance();

        boolean isNotTvOrRadioAod = false;
        // A controller for this fragmentId can only come from an active AOD connection, where
        // initialize registered it under the same id. Reusing it lets a running AOD session
        // outlive the fragment instance that started it.
        if (aodConnection != null && aodConnection.isConnected()
                && mediaController == null) {
            Log.v(TAG,
                    "Retrieving registered MediaController client for "
                            + fragmentId
                            + aodConnection.getController(fragmentId));
            if (aodConnection.getController(fragmentId) != null) {
                mediaController = aodConnection.getController(fragmentId);
                // The reused controller is kept only when it is an AOD player. For any other type
                // the flag stays false and the controller is replaced by a fresh one below.
                isNotTvOrRadioAod = isAod(mediaController.getMediaPlayerType());
            }

        }
        if (!isNotTvOrRadioAod) {
            Log.v(TAG, "Creating new MediaController client for " + fragmentId);
            mediaController = new MediaController(appContext, fragmentId);
            skinManager = new SkinManager(appContext);
        }
        // Covers the reuse path, where no SkinManager was created above. Either way, one
        // SkinManager ends up attached to both this fragment and the controller.
        if (skinManager == null) {
            skinManager = new SkinManager(appContext);
        }
        skinManager.setMediaPlayer(this);
        mediaController.attachSkinManager(skinManager);
        Log.v(TAG, "mMyMediaController= " + mediaController + "; mSkinManager="
                + skinManager);

        // Retaining the instance keeps mediaController, skinManager and parentContainerId across
        // activity recreation. onCreate does not run again for the retained fragment, so
        // onCreateView must look up the parent view again.
        setRetainInstance(true);
    }

    public static void initService(final Activity context, final String id,
                                   final IInFlightCallback callback, InFlight inFlight) {

        String serviceName = InFlightServices.MEDIA_PLAYER_V1_SERVICE
                .getServiceName();

        // A null InFlight is replaced by a fresh instance, which is used only for the
        // compatibility check below.
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        // Returns without adding a fragment when the service is not compatible with SDK_VERSION.
        if (!inFlight.checkCompatibility(context, serviceName,
                MediaPlayerV1.SDK_VERSION, callback)) {
            return;
        }

        if (!ServiceUtil.isOnSeatback(context)
                || ServiceUtil.isSeatbackEmulator(context)) {

            if (PreloadManager.isPreloadComplete()) {
                Log.v(TAG, " do nothing ");
            } else {
                Log.v(TAG, " startPreload ");
                PreloadManager.stopPreload(context);
            }

        }
        final FragmentManager fragmentManager = context.getFragmentManager();

        final MediaPlayerV1 newFragment;
        // A null or empty id is rejected only after the compatibility check. It is reported as
        // ERROR_SERVICE_INTERNAL and no fragment is created.
        if (id == null || id.isEmpty()) {

            if (callback != null) {
                callback.onInitServiceFailed(serviceName,
                        InFlight.Error.ERROR_SERVICE_INTERNAL);
            }

            return;
        }

        // A fragment already added under this tag is reused, so repeated initService calls with
        // one id never create a second player.
        newFragment = (MediaPlayerV1) fragmentManager.findFragmentByTag(id);

        if (newFragment == null) {

            Log.d(TAG, "Creating MediaPlayerV1 instance " + id);
            final MediaPlayerV1 newFragmentInstance = new MediaPlayerV1();
            Bundle arg = new Bundle();
            arg.putString("fragmentID", id);
            newFragmentInstance.setArguments(arg);

            // While the activity is finishing, nothing is added and the callback is never called.
            if (!context.isFinishing()) {
                fragmentManager.beginTransaction()
                        .add(newFragmentInstance, id)
                        .commitAllowingStateLoss();

                // Report completion once the pending transaction has run on the main thread
                Handler mainHandler = new Handler(Looper.getMainLooper());

                // Runs after the add has been committed. Executing the pending transactions first
                // brings the fragment up to the activity's state, onCreate included, before the
                // instance is handed to the callback.
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // The activity may have started finishing between the post and this run.
                        // In that case the callback is skipped entirely.
                        if (context != null && !context.isFinishing()) {

                            // Activity.isDestroyed exists only from API 17, so older releases
                            // execute the transactions without that check.
                            if (Build.VERSION.SDK_INT > 16) {
                                if (!context.isDestroyed()) {
                                    fragmentManager.executePendingTransactions();
                                }
                            } else {
                                fragmentManager.executePendingTransactions();
                            }
                            if (callback != null) {
                                callback.onInitServiceComplete(
                                        newFragmentInstance, InFlightServices.MEDIA_PLAYER_V1_SERVICE.getServiceName());
                            }
                        }
                    }
                };
                mainHandler.post(myRunnable);

            }

        } else {
            // For an existing fragment the callback fires synchronously, before initService
            // returns.
            if (callback != null) {
                callback.onInitServiceComplete(newFragment,
                        InFlightServices.MEDIA_PLAYER_V1_SERVICE
                                .getServiceName());
            }
        }

    }

    public void initialize(MediaPlayerType mediaPlayerType, Rect rect,
                           View skin, ViewGroup parentContainer) throws Exception {
        Log.v(TAG, "initialize: PlayerType: " + mediaPlayerType);
        // Any type other than these four is rejected before any field is changed.
        if (mediaPlayerType != MediaPlayerType.AOD
                && mediaPlayerType != MediaPlayerType.VOD
                && mediaPlayerType != MediaPlayerType.TV
                && mediaPlayerType != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException: Not a valid MediaPlayerType");
        }
        // Stored before the container check, so playerType is already set when a null container
        // throws.
        playerType = mediaPlayerType;

        if (parentContainer == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:ParentContainer cannot be null");
        }

        Log.v(TAG, "initialise : fragment Id " + fragmentId
                + "mediaController " + mediaController);
        if (mediaController != null) {
            // Without a custom skin the default widgets are built. Only VOD and AOD get a seek
            // bar; TV and RADIO do not.
            if (skin == null) {
                boolean isSeekbarSupported = false;
                if (mediaPlayerType == MediaPlayerType.VOD
                        || mediaPlayerType == MediaPlayerType.AOD) {
                    isSeekbarSupported = true;
                }
                defaultControlWidgets = new DefaultControlWidgets(appContext,
                        isSeekbarSupported, rect);
                defaultControlWidgets.setMediaPlayer(this);
                skin = defaultControlWidgets;
            } else {
                Log.v(TAG, "skin before setMediaPlayer: " + skin);
                // A custom skin is wired back to this player only if it extends
                // BaseMediaPlayerControlWidgets. Any other view is passed to setUp as it is.
                if (skin instanceof BaseMediaPlayerControlWidgets) {
                    ((BaseMediaPlayerControlWidgets) skin).setMediaPlayer(this);
                }
            }

        }
        // A MediaPlayerV1Exception from setUp is logged and rethrown, and the AOD registration
        // below is then skipped.
        try {
            if (mediaController != null && parentContainer != null) {
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "
                        + mediaController);
                mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                        rect, skin, parentContainer);
                // Remembered so onCreateView can find the container again in a recreated activity.
                // It stays -1 while there is no controller.
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " + getActivity()
                        + " parentContainer " + parentContainerId);

            }
        } catch (MediaPlayerV1Exception e) {
            Log.exception(e);
            throw e;
        }

        /*
         * If player type is AOD then bind with service, get the current active
         * AOD session(if exists) and also register self as player controller
         */
        if (isAod(mediaPlayerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.bind(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            if (aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                // Registering under fragmentId is what allows onCreate to find this controller
                // later through getController and reuse it.
                aodConnection.register(mediaController, fragmentId);

            }

        }
    }

    /**
     * Follows the same steps as the ViewGroup overload, but accepts any View as the container.
     */
    public void initialize(MediaPlayerType mediaPlayerType, Rect rect,
                           View skin, View parentContainer) throws Exception {
        Log.v(TAG, "initialize: PlayerType: " + mediaPlayerType);
        if (mediaPlayerType != MediaPlayerType.AOD
                && mediaPlayerType != MediaPlayerType.VOD
                && mediaPlayerType != MediaPlayerType.TV
                && mediaPlayerType != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException: Not a valid MediaPlayerType");
        }

        playerType = mediaPlayerType;

        if (parentContainer == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:ParentContainer cannot be null");
        }

        Log.v(TAG, "initialise : fragment Id " + fragmentId
                + "mediaController " + mediaController);
        if (mediaController != null) {
            if (skin == null) {
                boolean isSeekbarSupported = false;
                if (mediaPlayerType == MediaPlayerType.VOD
                        || mediaPlayerType == MediaPlayerType.AOD) {
                    isSeekbarSupported = true;
                }
                defaultControlWidgets = new DefaultControlWidgets(appContext,
                        isSeekbarSupported, rect);
                defaultControlWidgets.setMediaPlayer(this);
                skin = defaultControlWidgets;

            } else {
                Log.v(TAG, "skin before setMediaPlayer: " + skin);
                if (skin instanceof BaseMediaPlayerControlWidgets) {
                    ((BaseMediaPlayerControlWidgets) skin).setMediaPlayer(this);
                }
            }

        }
        try {
            if (mediaController != null && parentContainer != null) {
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "
                        + mediaController);
                mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                        rect, skin, parentContainer);
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " + getActivity()
                        + " parentContainer " + parentContainerId);

            }
        } catch (MediaPlayerV1Exception e) {
            Log.exception(e);
            throw e;
        }

        /*
         * If player type is AOD then bind with service, get the current active
         * AOD session(if exists) and also register self as player controller
         */
        if (isAod(mediaPlayerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.bind(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            if (aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                aodConnection.register(mediaController, fragmentId);

            }

        }
    }

    /**
     * Follows the same steps as the skin-view overload. When no skin view is given, the player is
     * set up from the JSON skin text in skinFile instead of from default widgets.
     */
    public void initialize(MediaPlayerType mediaPlayerType, Rect rect,
                           View skin, String skinFile, ViewGroup parentContainer)
            throws Exception {
        Log.v(TAG, "initialize: PlayerType: " + mediaPlayerType);
        if (mediaPlayerType != MediaPlayerType.AOD
                && mediaPlayerType != MediaPlayerType.VOD
                && mediaPlayerType != MediaPlayerType.TV
                && mediaPlayerType != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException: Not a valid MediaPlayerType");
        }

        playerType = mediaPlayerType;
        if (parentContainer == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:ParentContainer cannot be null");
        }

        Log.v(TAG, "initialise : fragment Id " + fragmentId
                + "mediaController " + mediaController);
        if (mediaController != null) {
            if (skin == null) {
                skin = null;
                // A null, empty or literal "null" (in any case) skinFile falls back to a bundled
                // asset. If that asset cannot be read, the skin text is an empty string.
                if (skinFile == null || skinFile.isEmpty()
                        || skinFile.equalsIgnoreCase("null")) {
                    Log.d(TAG, "playerType=" + mediaPlayerType);
                    if (mediaPlayerType == MediaPlayerType.AOD) {
                        skinFile = readAsset(appContext, "native_aod_skin.json");
                    } else {
                        skinFile = readAsset(appContext, "native_vod_skin.json");
                    }
                }
            } else {
                Log.v(TAG, "skin before setMediaPlayer: " + skinFile);
                if (skin instanceof BaseMediaPlayerControlWidgets) {
                    ((BaseMediaPlayerControlWidgets) skin).setMediaPlayer(this);
                }
            }
        }
        try {
            if (mediaController != null && parentContainer != null) {
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "
                        + mediaController);
                // When a skin view is given it takes precedence and skinFile is not used.
                if (skin != null) {
                    mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                            rect, skin, parentContainer);
                } else {
                    mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                            rect, skinFile, parentContainer);
                }
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " + getActivity()
                        + " parentContainer " + parentContainerId);

            }
        } catch (MediaPlayerV1Exception e) {
            Log.exception(e);
            throw e;
        }

        /*
         * If player type is AOD then bind with service, get the current active
         * AOD session(if exists) and also register self as player controller
         */
        if (isAod(mediaPlayerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.bind(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            if (aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                aodConnection.register(mediaController, fragmentId);

            }

        }
    }

    /**
     * Same as the ViewGroup variant, except that the default skin asset for non-AOD players is
     * native_skin.json.
     */
    public void initialize(MediaPlayerType mediaPlayerType, Rect rect,
                           View skin, String skinFile, View parentContainer)
            throws Exception {
        Log.v(TAG, "initialize: PlayerType: " + mediaPlayerType);
        if (mediaPlayerType != MediaPlayerType.AOD
                && mediaPlayerType != MediaPlayerType.VOD
                && mediaPlayerType != MediaPlayerType.TV
                && mediaPlayerType != MediaPlayerType.RADIO) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException: Not a valid MediaPlayerType");
        }
        playerType = mediaPlayerType;
        if (parentContainer == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:ParentContainer cannot be null");
        }

        Log.v(TAG, "initialise : fragment Id " + fragmentId
                + "mediaController " + mediaController);
        if (mediaController != null) {
            if (skin == null) {
                skin = null;
                if (skinFile == null || skinFile.isEmpty()
                        || skinFile.equalsIgnoreCase("null")) {
                    if (mediaPlayerType == MediaPlayerType.AOD) {
                        skinFile = readAsset(appContext, "native_aod_skin.json");
                    } else {
                        skinFile = readAsset(appContext, "native_skin.json");
                    }
                }
            } else {
                Log.v(TAG, "skin before setMediaPlayer: " + skinFile);
                if (skin instanceof BaseMediaPlayerControlWidgets) {
                    ((BaseMediaPlayerControlWidgets) skin).setMediaPlayer(this);
                }
            }
        }
        try {
            if (mediaController != null && parentContainer != null) {
                Log.v(TAG, "MULTIPLAYER: Initializing mediaController: "
                        + mediaController);
                if (skin != null) {
                    mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                            rect, skin, parentContainer);
                } else {
                    mediaController.setUp(mediaPlayerType.getMediaPlayerType(),
                            rect, skinFile, parentContainer);
                }
                parentContainerId = parentContainer.getId();
                Log.v("In Initialize MPV1", "Activity " + getActivity()
                        + " parentContainer " + parentContainerId);

            }
        } catch (MediaPlayerV1Exception e) {
            Log.exception(e);
            throw e;
        }

        /*
         * If player type is AOD then bind with service, get the current active
         * AOD session(if exists) and also register self as player controller
         */
        if (isAod(mediaPlayerType)) {
            Log.v(TAG, "Register MediaController client");
            IfeAodServiceConnection.bind(appContext);
            aodConnection = IfeAodServiceConnection.getInstance();
            if (aodConnection != null) {
                Log.v(TAG, "Registering MediaController client");
                aodConnection.register(mediaController, fragmentId);
            }

        }
    }

    /**
     * Load the media into Media Player associated with fragment id. Loading a
     * playlist into MediaPlayer does not call Play API. Play should be called
     * explicitly on the MediaPlayer object by calling play().
     *
     * @param mediaURI                    list of mediaUri's to be loaded on the MediaPlayer
     * @param mediaPlayerCustomAttributes This object has additional custom attributes:<ul>
     *                                    <li><code>AutoPlay</code> (boolean): if True, then playback starts automatically</li>
     *                                    <li><code>Param1</code> (String): the PPV token for VOD items of object type PPV.</li>
     *                                    <li><code>SoundTrack</code> (String): The language code representing the soundtrack that should be
     *                                    used for playback.</li>
     *                                    <li>subtitle (String): The language code representing the subtitle that should be used.</li>
     *                                    </ul>
     * @throws Exception throws <code>MediaPlayerV1Exception</code> if mediaURI is null
     */
    public void loadMedia(ArrayList<String> mediaURI,
                          MediaPlayerV1CustomAttrib mediaPlayerCustomAttributes)
            throws Exception {

        if (mediaURI == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:mediaURI cannot be null");
        }
        if (mediaController != null) {
            try {
                // The attributes are dereferenced for this log, so they must not be null whenever
                // a controller exists.
                Log.v(TAG,
                        "MediaPlayerCustomAttributes: "
                                + "AutoPlay = "
                                + mediaPlayerCustomAttributes.mAutoPlay
                                + ", PPVToken = "
                                + mediaPlayerCustomAttributes.param1
                                + ", SoundTrack code = "
                                + mediaPlayerCustomAttributes.mSoundTrack
                                + ", Subtitle code = "
                                + mediaPlayerCustomAttributes.mSubtitle);
                mediaController.loadMedia(mediaURI,
                        mediaPlayerCustomAttributes);
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }
    }

    /**
     * Load the media into Media Player associated with fragment id.
     *
     * @param mediaURI  list of mediaUri's to be loaded on the MediaPlayer
     * @param autoPlayB set the flag to start auto play
     * @throws Exception throws <code>MediaPlayerV1Exception</code> if mediaURI is null
     */
    @Deprecated
    public void loadMedia(ArrayList<String> mediaURI, Boolean autoPlayB)
            throws Exception {

        if (mediaURI == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:mediaURI cannot be null");
        }
        if (mediaController != null) {
            try {
                mediaController.loadMediaWithAutoPlay(mediaURI, autoPlayB);
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }
    }

    /**
     * Load the media into Media Player associated with fragment id. Loading a
     * playlist into MediaPlayer does not call Play API. Play should be called
     * explicitly on the MediaPlayer object by calling play().
     *
     * @param mediaURI list of mediaUri's to be loaded on the MediaPlayer
     * @throws Exception throws <code>MediaPlayerV1Exception</code> if mediaURI is null
     */
    public void loadMedia(ArrayList<String> mediaURI) throws Exception {

        if (mediaURI == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:mediaURI cannot be null");
        }
        if (mediaController != null) {
            try {
                mediaController.loadMedia(mediaURI);
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }
    }


    /**
     * Load media items into the Media Player associated with the fragment id.
     * <p>
     * Note that calling load method only loads the items into the playlist. The playback can be initiated by
     * explicitly calling the play method.
     * </p>
     * @param mediaItemList List of media items.
     * @param loadPlaylistCustomAttributes custom attributes for loading
     * @throws Exception throws {@link MediaPlayerV1Exception} if mediaItemList is null
     */
    public void loadMedia(List<MediaItemBase> mediaItemList, MediaPlayerV1CustomAttrib loadPlaylistCustomAttributes)
            throws Exception {
        if (mediaItemList == null) {
            throw new MediaPlayerV1Exception(
                    "IllegalArgumentException:mediaURI cannot be null");
        }

        if (mediaController != null) {
            try {
                // As above, loadPlaylistCustomAttributes must not be null whenever a controller
                // exists.
                Log.v(TAG,
                        "MediaPlayerCustomAttributes: "
                                + "AutoPlay = "
                                + loadPlaylistCustomAttributes.mAutoPlay
                                + ", PPVToken = "
                                + loadPlaylistCustomAttributes.param1
                                + ", SoundTrack code = "
                                + loadPlaylistCustomAttributes.mSoundTrack
                                + ", Subtitle code = "
                                + loadPlaylistCustomAttributes.mSubtitle);

                mediaController.loadMedia(mediaItemList, loadPlaylistCustomAttributes);
            } catch (MediaPlayerV1Exception e) {
                throw e;
            }
        }
    }


    /**
     * Resume playback if the playback was paused.
     *
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void play() throws Exception {
        if (mediaController != null) {
            try {
                // Cleared before the call so that onResume may again restart the player after an
                // OS pause, even if play throws.
                pausedByApi = false;
                mediaController.play();
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }

        }

    }

    /**
     * Pauses playback if the playback was playing.
     *
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void pause() throws Exception {
        Log.v(TAG, "public pause api");

        if (mediaController != null) {
            try {
                // Set before pausing so that onResume will not restart a player the app paused
                // itself, even if an OS pause follows. It stays set even if pause throws.
                pausedByApi = true;
                mediaController.pause();
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }

        }

    }

    /**
     * Return the playback state.
     *
     * @return the playback state.
     */
    public boolean paused() {
        if (mediaController != null) {
            return mediaController.paused();
        }
        // With no controller, the player reports itself as paused.
        return true;
    }

    /**
     * Returns the percentage of the media that has been played.
     *
     * @return the percentage of the media that has been played.
     */
    public long buffered() {
        if (mediaController != null) {
            return mediaController.buffered();
        }
        return 0;
    }

    /**
     * Stops the playback.
     *
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void stop() throws Exception {
        if (mediaController != null) {
            try {
                mediaController.stop();
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }

        }
    }

    /**
     * Seek to specified time.
     *
     * @param position the offset from the start, in milliseconds.
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void seek(int position) throws Exception {
        Log.v(TAG, "seek() called inside MediaPlayerV1:" + position);
        if (mediaController != null) {
            try {
                Log.v(TAG, "seek() called inside MediaPlayerV1 1:" + position);
                mediaController.seek(position);
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }
    }

    /**
     * Get the duration of the media specified by the mediaURI.
     *
     * @return the duration of the media
     */
    public long getDuration() {

        if (mediaController != null) {
            return mediaController.getDuration();
        }

        return 0;

    }

    /**
     * Get the current playback position.
     *
     * @return the playback position
     */
    public long getCurrentTime() {
        if (mediaController != null) {
            return mediaController.getCurrentTime();
        }
        return 0;

    }

    public void playlistAddItemByMediaURI(ArrayList<String> mediaUri) {
        if (mediaController != null) {
            Log.v(TAG, "MPV1 PlaylistAdditebyMediaURI");
            mediaController.playlistAddItemByMediaURI(mediaUri);
        }
    }

    @Deprecated
    public void playlistAddItemByMediaURI(ArrayList<String> mediaUri, int mediaIndex) {
        if (mediaController != null) {
            mediaController.addItemAt(mediaUri, mediaIndex);
        }
    }

    public void playlistAddItemByIndex(ArrayList<String> mediaUri, int mediaIndex) {
        if (mediaController != null) {
            mediaController.addItemAt(mediaUri, mediaIndex);
        }
    }

    /**
     * Adds the list of {@link MediaItemBase} to the current playlist
     * @param mediaItems
     */
    public void playlistAddItem(List<MediaItemBase> mediaItems, PlaylistAddItemCustomAttrib playlistAddItemCustomAttrib) {
        if (mediaController != null) {
            mediaController.playlistAddItem(mediaItems, playlistAddItemCustomAttrib);
        }
    }

    /**
     * To play specific item in the playlist, call with mediaUri as parameter.
     *
     * @param mediaUri the mssmid which needs to be played
     * @return the player's result, or true if MediaPlayer is not initialized
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public boolean playlistPlayItemByMediaURI(String mediaUri) throws Exception {
        try {

            if (mediaController != null) {
                return mediaController.playlistPlayItemByMediaURI(mediaUri);
            }
            return true;
        } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
            throw mediaPlayerV1Exception;
        }
    }

    /**
     * To play the specific item at particular index call with index as a parameter.
     *
     * @param index the index of video
     * @return the player's result, or true if MediaPlayer is not initialized
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public boolean playlistPlayItemByIndex(int index) throws Exception {
        try {
            if (mediaController != null) {
                return mediaController.playlistPlayItemByIndex(index);
            }
            return true;
        } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
            throw mediaPlayerV1Exception;
        }
    }

    /**
     * To play the item matching the bookmark from the elapsed time stored in the bookmark.
     *
     * @param bookmark the bookmark included with the video playback
     * @return the player's result, or true if MediaPlayer is not initialized
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public boolean playlistPlayItemByBookmark(Bookmark bookmark)
            throws Exception {

        try {

            if (mediaController != null) {
                return mediaController.playlistPlayItemByBookmark(bookmark);
            }
            return true;
        } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
            throw mediaPlayerV1Exception;
        }

    }

    /**
     * Remove the item at the particulat index from the playlist for the supplied MediaPlayer
     *
     * @param index the index of video
     */
    public boolean playlistRemoveItemByIndex(int index) {

        if (mediaController != null) {
            return mediaController.playlistRemoveItemByIndex(index);
        }
        return false;
    }

    /**
     * Remove the item at the particulat mediaUri from the playlist for the supplied MediaPlayer
     *
     * @param mediaUri
     */
    public boolean playlistRemoveItemByMediaURI(String mediaUri) {

        if (mediaController != null) {
            return mediaController.playlistRemoveItemByMediaURI(mediaUri);
        }
        return false;
    }

    public void playlistItemReorderByIndex(int index, int fromIndex, int toIndex) {
        if (mediaController != null) {
            mediaController.playlistItemReorderByIndex(index, fromIndex, toIndex);
        }
    }

    /**
     * Play the next item in the playlist.
     *
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void playlistPlayNext() throws Exception {

        if (mediaController != null) {
            try {
                mediaController.playlistPlayNext();
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }

    }

    /**
     * Play the previous item in the playlist.
     *
     * @throws Exception throws <code>MediaPlayerV1Exception</code> from the player
     */
    public void playlistPlayPrevious() throws Exception {

        if (mediaController != null) {
            try {
                mediaController.playlistPlayPrevious();
            } catch (MediaPlayerV1Exception mediaPlayerV1Exception) {
                throw mediaPlayerV1Exception;
            }
        }

    }

    /**
     * Leaves the FULL display state.
     *
     * @return <code>false</code> if the MediaPlayerV1 is not initialized,
     * otherwise the player's result
     */
    public boolean cancelFullScreen() {
        if (mediaController != null) {
            return mediaController.cancelFullScreen();
        }
        return false;
    }

    /**
     * Indicates whether or not the media is being displayed as a FULL DisplayState.
     *
     * @return <code>true</code> if the media is being displayed as a FULL DisplayState,
     * <code>false</code> otherwise.
     */
    public boolean isFullScreen() {
        if (mediaController != null) {
            return mediaController.isFullScreen();
        }
        return false;
    }

    /**
     * Causes the display state to move to FULL
     *
     * @return <code>false</code> if the MediaPlayerV1 is not initialized,
     * otherwise the player's result
     */

    public boolean requestFullScreen() {
        if (mediaController != null) {
            return mediaController.requestFullScreen();
        }
        return false;
    }

    /**
     * Retrieves the current display state.
     *
     * @return returns the current display state as a String
     */
    public String getDisplayState() {
        if (mediaController != null) {
            return mediaController.getDisplayState();
        }
        return "";
    }

    /**
     * Returns the Repeat Mode .
     *
     * @return the Repeat Mode
     */
    public int playlistGetRepeatMode() {
        if (mediaController != null) {
            return mediaController.playlistGetRepeatMode();
        }
        return 0;
    }

    /**
     * Sets the Repeat Mode.
     *
     * @param repeatMode ,Integer value Repeat Mode
     */
    public void playlistSetRepeatMode(int repeatMode) {
        if (mediaController != null) {
            mediaController.playlistSetRepeatMode(repeatMode);
        }

    }

    /**
     * Returns the Shuffle Mode .
     *
     * @return the Shuffle Mode
     */
    public boolean playlistGetShuffleMode() {
        if (mediaController != null) {
            return mediaController.playlistGetShuffleMode();
        }
        return false;
    }

    /**
     * Sets the Shuffle Mode.
     *
     * @param shuffleMode
     */
    public void playlistSetShuffleMode(boolean shuffleMode) {
        if (mediaController != null) {
            mediaController.playlistSetShuffleMode(shuffleMode);
        }

    }

    /**
     * Provide a control skin view with custom layout.
     *
     * @param skin
     */
    public void configureGui(View skin) {

        // The skin widget is wired to this player even when there is no controller to receive it.
        if (skin instanceof BaseMediaPlayerControlWidgets) {
            ((BaseMediaPlayerControlWidgets) skin).setMediaPlayer(this);
        }
        if (mediaController != null) {
            mediaController.setGuiView(skin);
        }
    }

    /**
     * Provide a control skin by name.
     *
     * @param skinFileName
     */
    public void configureGui(String skinFileName) {
        // Null or empty names are ignored.
        if (skinFileName != null && !skinFileName.isEmpty()) {
            if (mediaController != null) {
                mediaController.setSkinName(skinFileName);
            }
        }
    }

    /**
     * Get the current playlist as list of mediaUri
     *
     * @return the current playlist as list of mediaUri
     */
    public ArrayList<String> playlistGetInfo() {

        if (mediaController != null) {
            return mediaController.playlistGetInfo();
        }
        // Returns null, not an empty list, when there is no controller.
        return null;

    }

    /**
     * Getting current playing item Index
     *
     * @return the index of video
     */
    public int playlistGetCurrentItemIndex() {
        if (mediaController != null) {
            return mediaController.playlistGetCurrentItemIndex();
        }

        // -1 means there is no controller.
        return -1;
    }

    /**
     * @return a boolean value that returns true or false, depending if there is a next item in the playlist
     */
    public boolean playlistHasNext() {
        if (mediaController != null) {
            return mediaController.playlistHasNext();
        }
        return false;

    }

    /**
     * @return a boolean value that returns true or false, depending if there is a previous item in the playlist
     */
    public boolean playlistHasPrevious() {
        if (mediaController != null) {
            return mediaController.playlistHasPrevious();
        }

        return false;
    }

    /**
     * Shows the player control gui.
     */
    public void show() {
        if (mediaController != null) {
            mediaController.show();
        }
    }

    /**
     * Hides the player control gui.
     */
    public void hide() {
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    public void setViewPort(Rect rect) {
        if (mediaController != null) {
            mediaController.setViewPort(rect);
        }
    }

    /**
     * Taken from the controller, not from the playerType field. Returns null when there is no
     * controller.
     */
    public MediaPlayerType getMediaPlayerType() {
        if (mediaController != null) {
            return mediaController.getMediaPlayerType();
        }
        return null;
    }

    /**
     * Get the language code of the currently playing AOD item's soundtrack.
     *
     * @return
     */
    public String getSoundTrack() {
        return mediaController.getSoundTrack();
    }

    /**
     * Set the AOD item's soundtrack using a language code.
     *
     * @param soundTrackCode
     */
    public void setSoundTrack(String soundTrackCode) {
        mediaController.setSoundTrack(soundTrackCode);
    }

    /**
     * Get the language code of the currently playing AOD item's subtitle.
     *
     * @return
     */
    public String getSubtitle() {
        return mediaController.getSubtitle();
    }

    /**
     * Set the AOD item's subtitle using a language code.
     *
     * @param subtitleCode
     */
    public void setSubtitle(String subtitleCode) {
        mediaController.setSubtitle(subtitleCode);
    }

    /**
     * Enables or disables closed captions.
     *
     * @param value If true enables closed captions
     */
    public void enableClosedCaption(boolean value) {
        if (mediaController != null) {
            mediaController.enableClosedCaption(value);
        }
    }

    /**
     * Returns the preference of the CC API.
     *
     * @return
     */
    public boolean hasClosedCaption() {
        if (mediaController != null) {
            return mediaController.hasClosedCaption();
        }
        return false;
    }

    /**
     * Return the status of the CC API.
     *
     * @return
     */
    public boolean isClosedCaptionEnabled() {
        if (mediaController != null) {
            return mediaController.isClosedCaptionEnabled();
        }
        return false;
    }

    /**
     * Null after onDestroy.
     */
    final Activity getParentActivity() {
        return mSelf;
    }

    /**
     * if media type is AOD, return TRUE , FALSE otherwise
     *
     * @param mediaPlayerType
     * @return
     */
    private static boolean isAod(MediaPlayerType mediaPlayerType) {
        boolean isAOD = false;
        if (mediaPlayerType == MediaPlayerType.AOD) {
            isAOD = true;
        }
        Log.v(TAG, "isAOD : " + isAOD);
        return isAOD;

    }

    /**
     * Create a bookmark for the current position in the playlist.
     *
     * @return The bookmark corresponding to the current playlist item and its
     * position. If there is no selected playlist item, an empty
     * Bookmark object is returned.
     */
    public Bookmark createBookmark() {
        // With no controller or no current item, the bookmark stays empty.
        Bookmark tempBookmark = new Bookmark();

        if (mediaController != null
                && mediaController.getCurrentItem() != null) {
            tempBookmark.setMediaUri(mediaController.getCurrentItem()
                    .getMediaUri());
            // A loaded advertisement gives an elapsed time of 0, so playing from this bookmark
            // starts the item from its beginning rather than inside the advertisement.
            if (mediaController.getCurrentItem().isLoaded()
                    && mediaController.getCurrentItem().getBufferInfo()
                    .isAdvertisement()) {
                tempBookmark.setElapsedTime(0);
            } else {
                tempBookmark.setElapsedTime(mediaController.getCurrentTime());
            }

        }
        return tempBookmark;
    }

    /**
     * Enables playing notification when the AOD application moves to background.
     *
     * @param notification notification to be added
     * @return notificationId returns notificationId passed to foregrounding of
     * service, or Integer.MIN_VALUE if not started.
     */
    public int enableBackgroundAodNotification(Notification notification) {
        // Integer.MIN_VALUE is returned for a non-AOD player or an inactive connection.
        int notificationId = Integer.MIN_VALUE;

        Log.v(TAG, "enableNotificationForBackgroundAod() : " + getMediaPlayerType() + ", mIfeAodConnection: "
                + aodConnection);

        // Checks the controller's type, not the playerType field, so it is false when there is no
        // controller.
        if (isAod(getMediaPlayerType())) {
            Log.v(TAG,
                    "startBackgroundAodPlayback() : " + playerType + ", mIfeAodConnection: "
                            + (aodConnection != null && aodConnection.isConnected()));
            if (aodConnection != null && aodConnection.isConnected()) {
                notificationId = aodConnection.startForeground(notification);
            }
        }

        return notificationId;
    }

    /**
     * Disables playing notification when the AOD application moves to
     * background.
     *
     */
    public boolean disableBackgroundAodNotification() {
        Log.v(TAG,
                "disableNotificationForBackgroundAod() : " + getMediaPlayerType() + ", mIfeAodConnection: "
                        + aodConnection);
        // Releases the binding whatever the player type. Returns false only when there is no
        // active connection.
        if (aodConnection != null && aodConnection.isConnected()) {
            aodConnection.stopForeground();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Return true if the mediaUri is seekable
     */
    public boolean isMediaSeekable() {
        return mediaController != null && mediaController.isMediaSeekable();
    }

    /**
     * Return true if the media is advertisement
     *
     * @return
     */
    public boolean isAdvertisement() {
        return (mediaController != null && mediaController.isAdvertisement());
    }

    /**
     * Skips the advertisement
     *
     * @return
     */
    public boolean skipAdvertisement() {
        return (mediaController != null && mediaController
                .skipAdvertisement());
    }

    /**
     * False when there is no controller or no OS pause handler.
     */
    protected boolean isPausedByOS() {
        return mediaController != null && mediaController.osPauseHandler != null && mediaController.osPauseHandler.isPausedByOs();
    }

    /**
     * Subclass of the common v2 Bookmark. Apart from widening access to the two setters, every
     * override only delegates to the base class.
     */
    public static class Bookmark extends aero.panasonic.inflight.services.common.v2.Bookmark {

        public Bookmark(String mediaUri) {
            super(mediaUri);

        }

        public Bookmark() {
        }

        public Bookmark(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * Overriding here makes this protected setter accessible within this package, so
         * createBookmark in the enclosing class can call it. Without the override it stays on the
         * base class in another package, where MediaPlayerV1 cannot reach it.
         */
        @Override
        protected void setMediaUri(String mediaUri) {
            super.setMediaUri(mediaUri);
        }

        @Override
        public String getMediaUri() {
            return super.getMediaUri();
        }

        /**
         * Overridden for the same reason as setMediaUri, so that createBookmark can call
         * setElapsedTime.
         */
        @Override
        protected void setElapsedTime(long elapsedTime) {
            super.setElapsedTime(elapsedTime);
        }

        @Override
        public long getElapsedTime() {
            return super.getElapsedTime();
        }

        @Override
        public boolean isAvailable() {
            return super.isAvailable();
        }

        @Override
        public void saveBookmark(String fragmentID) {
            super.saveBookmark(fragmentID);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public JSONObject toJson() {
            return super.toJson();
        }

        @Override
        public String toJsonString() {
            return super.toJsonString();
        }

    }

    /**
     * All work here, including removing the fragment, happens only while the AOD connection is
     * active. Otherwise the call returns without any effect.
     */
    public void remove() throws Exception {
        Log.v(TAG, "Removing MediaPlayerV1 fragment " + mediaController);
        // unregister MediaController client

        aodConnection = IfeAodServiceConnection.getInstance();
        if (aodConnection != null && aodConnection.isConnected()) {
            // The binding is released first; the controller lookup below still goes through the
            // same connection object.
            aodConnection.stopForeground();

            Log.v(TAG, "Retrieving registered MediaController client for " + fragmentId + aodConnection.getController(fragmentId));
            MediaController mediaPlayercontrol = aodConnection
                    .getController(fragmentId);

            if (mediaPlayercontrol != null) {
                // Only AOD controllers are removed and unregistered here, since onDestroy skips
                // remove for AOD. Failures are logged and swallowed so that the fragment removal
                // still runs.
                if (isAod(mediaPlayercontrol.getMediaPlayerType())) {
                    try {
                        Log.d(TAG, "Calling remove ofAOD player: "
                                + mediaPlayercontrol);

                        mediaPlayercontrol.remove();

                        if (aodConnection != null) {
                            aodConnection.unregister(fragmentId);

                        }
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }
            }

            // The transaction is posted to the UI thread, so it runs after remove has returned.
            if (mSelf != null) {
                final MediaPlayerV1 player = MediaPlayerV1.this;

                mSelf.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Checked again because onDestroy clears mSelf, and it may run before this
                        // posted runnable.
                        if (mSelf != null) {
                            Fragment dlgFragment = mSelf
                                    .getFragmentManager().findFragmentByTag(player.fragmentId);

                            // Removal happens only if a fragment with this tag still exists.
                            // Committing with state loss lets the removal go through even after
                            // the activity has saved its state.
                            if (dlgFragment != null) {

                                mSelf
                                        .getFragmentManager()
                                        .beginTransaction()
                                        .remove(mSelf
                                                .getFragmentManager()
                                                .findFragmentByTag(
                                                        player.fragmentId))
                                        .commitAllowingStateLoss();
                            }
                        }
                    }
                });
            }

        }

    }

    /**
     * Read Default Skin File from the assets and return the contents in a string
     */

    private static String readAsset(Context context, String path) {
        // Returns an empty string when the asset cannot be opened, or whatever was read so far if
        // reading fails partway.
        StringBuilder buf = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets()
                    .open(path), "UTF-8"));

            // Line breaks are dropped: the lines `{`, `"a": 1` and `}` become `{"a": 1}`. This is
            // harmless for JSON unless a string value spans lines.
            for (String str = in.readLine(); str != null; str = in.readLine()) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buf.toString();
    }

    /**
     * The fragment has no view of its own and returns null. Instead it hands the player the parent
     * container, found again by its stored id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView in MPV1");

        // Refreshed here because a retained instance is attached to a new activity after
        // recreation.
        mSelf = getActivity();
        // parentContainerId is -1 until initialize has run with a controller, so this block is
        // skipped on first creation.
        if (parentContainerId >= 0) {
            final View parentView = getActivity().findViewById(
                    parentContainerId);
            if (parentView != null) {
                Log.d(TAG, "View in MPV1: " + parentView.getId());
                Log.d(TAG, "View in MPV1: " + parentView);
                Log.v(TAG, "Setting ParentView from onCreateView in MPV1");
                if (mediaController != null) {
                    mediaController.setParentView(parentView);
                }

            }
        }

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSelf == null) {
            return;
        }

        // Skipped during configuration changes so that a rotation does not pause playback.
        if (!mSelf.isChangingConfigurations() && mediaController != null
                && mediaController.osPauseHandler != null) {
            try {
                // AOD - keeps on playing background
                // But the other players(VOD) shoud be paused
                if (mediaController.playerType != MediaPlayerType.AOD
                        .getMediaPlayerType() && mediaController.isBackgroundAllowed()) {
                    Log.v(TAG,
                            "Activity pushed to background, pause the player. "
                                    + mediaController.playerType);
                    // Marks the pause as OS-initiated before pausing, which onResume depends on.
                    // Calling the controller directly rather than pause() leaves pausedByApi
                    // unchanged.
                    mediaController.osPauseHandler.setPausedByOs(true);

                    mediaController.releaseAudioTrack();
                    mediaController.pause();
                }

            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        if (mediaController != null && mediaController.osPauseHandler != null) {
            boolean isScreenInteractive;
            try {
                // PowerManager.isInteractive exists only from API 20 (KITKAT_WATCH); older
                // releases use the deprecated isScreenOn.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    isScreenInteractive = powerManager.isInteractive();
                } else {
                    isScreenInteractive = powerManager.isScreenOn();
                }
                Log.v(TAG, "resume the player, mPauseAPI = " + pausedByApi +
                        ", isPausedByOS = " + mediaController.osPauseHandler.isPausedByOs() + ", " +
                        "isScreenInteractive() = " + isScreenInteractive +
                        ", MediaPlayerState.ACTIVATED = " + (4016 == mediaController.getPlayerState()));
                // Only an OS pause is resumed, and only while the screen is interactive. With the
                // screen off the flag stays set, and a later onResume tries again.
                if (mediaController.osPauseHandler.isPausedByOs() && isScreenInteractive) {
                    // Cleared even when no restart follows, so an AOD player, or one paused
                    // through pause(), is not touched on later resumes.
                    mediaController.osPauseHandler.setPausedByOs(false);
                    // 4016: activated player state
                    if (mediaController.playerType != MediaPlayerType.AOD.getMediaPlayerType()
                            && !pausedByApi && 4016 == mediaController.getPlayerState()) {
                        if (mediaController.getAudioSessionId() == 4012) {
                            mediaController.releaseAudioTrack();
                        } else {
                            mediaController.play();
                        }
                    }
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    /**
     * The controller outlives the view along with the retained instance, so its player view is
     * detached from the old container here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "Destroying the View");
        if (mediaController != null) {
            Log.v(TAG, "Removing View from Parent Container");
            mediaController.detachView();
        }
    }

    /**
     * Non-AOD controllers are removed here. An AOD controller stays registered with the AOD
     * connection so playback can continue, and it is released in remove().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaController != null) {
            try {

                Log.d(TAG, "Calling remove in onDestroy: " + mediaController);

                if (!isAod(getMediaPlayerType())) {
                    mediaController.remove();
                }
            } catch (Exception e) {
                Log.exception(e);
            }

            Log.d(TAG, "Setting mMyMediaController to null");

            // References are dropped for every player type, so afterwards most public calls return
            // their no-controller defaults.
            mediaController = null;
            skinManager = null;

            mSelf = null;

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
