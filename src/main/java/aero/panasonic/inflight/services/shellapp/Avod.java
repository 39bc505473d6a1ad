/*
 * Drives the media players behind a web-facing shell. Each API call names a player id, which is
 * looked up in a map of MediaPlayerV1 instances; the call is forwarded, and failures are logged
 * rather than thrown. A load stores its media pack and then takes one of two paths: it asks
 * SkinManager for a JSON skin, whose readiness callback builds the skin view and starts the player
 * service, or it starts the service directly. onInitServiceComplete then initializes the player,
 * records it and hands it the media list. Two local broadcast receivers turn player and system
 * events into jsCallbacks dispatches, and full-screen events also turn the screen. A load that
 * arrives while a player is being removed is held until the REMOVE event.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerFullScreenType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1CustomAttrib;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player API, the service-init callback and the skin-ready callback. Most state
 * lives in fields shared by these callbacks, the two receivers and the runnables posted to
 * handlers, so several fields are written on one thread and read on another.
 */
class Avod implements IInFlightCallback, IAvod, SkinManager.SkinListener {


    static final String TAG = "Avod";

    /**
     * Skin view built in onSkinReady; null until a skin is ready, and replaced each time one is.
     * Before it is replaced or torn down, newWidevineInstance is called on it.
     */
    hasNext skinView;
    /**
     * Last rect passed to updateViewport, raw and unscaled, even when it is not four values long;
     * releaseResources clears it.
     */
    private int[] viewport;
    /**
     * Cached results of the query methods below. When the player lookup fails or throws, the
     * method returns whatever the previous successful call left here, which may belong to another
     * player. playlistIndex starts at -1.
     */
    private String[] playlistItems = null;
    private int playlistIndex = -1;
    private long duration = 0;
    private long currentTime = 0;
    /**
     * Shared by getMaxVolume, which stores the stream maximum here, and getVolume, which then
     * overwrites it with the fraction. It holds -1 until either succeeds and is returned unchanged
     * when no parent activity exists.
     */
    private double volume = -1;


    /**
     * Handler from the most recent load. The service-init callback posts its work here, and it
     * ignores the service when this is null, as it is before any load and after releaseResources.
     */
    Handler callbackHandler = null;
    
    IJsCallbacks jsCallbacks;
    /**
     * Media pack of the most recent load, whatever player it belongs to.
     */
    private getContentDuration currentMedia;

    Activity activity;
    

    /**
     * Initialized players keyed by the player id of their media pack. An entry is added only after
     * initialize returns in onInitServiceComplete, so a player whose service is still starting is
     * reported as missing by every control method.
     */
    ConcurrentHashMap<String, MediaPlayerV1> mediaPlayers;
    /**
     * Each loaded media pack keyed by player id; a later load with the same id replaces the entry.
     * The service-init callback finds a pack here through its fragment id, and the REMOVE handler
     * finds one through pendingPlayerId.
     */
    ConcurrentHashMap<String, getContentDuration> mediaItems;
    ConcurrentHashMap<String, Map<String, String>> subtitleLists;
    ConcurrentHashMap<String,Map<String, String>> soundtrackLists;
  
    /**
     * True while mediaPlayerReceiver is registered. It is checked so that repeated loads register
     * the receiver once and destroy unregisters it only when registered.
     */
    boolean receiverRegistered = false;

    private Handler mainHandler;
    private SkinManager skinManager;

    // by default assume that viewport is absolute
    ViewportPosition viewportPosition =ViewportPosition.ABSOLUTE;
    /**
     * Position the video container is currently arranged for. setViewportPosition compares each
     * request against it and moves the container only on a change, so starting at ABSOLUTE means a
     * first ABSOLUTE request moves nothing.
     */
    private ViewportPosition currentViewportPosition =ViewportPosition.ABSOLUTE;


    /**
     * videoContainer is moved between these two: into fullScreenContainer for FIXED and into
     * normalContainer for anything else.
     */
    private View fullScreenContainer;
    private View normalContainer;
    private ViewGroup videoContainer;

    /**
     * Last value returned by getDisplayState; null until a lookup succeeds.
     */
    private String displayState;
    /**
     * Set by setVideoFullScreenMode. While it is anything but FULL_SCREEN_LANDSCAPE, the default
     * null included, full-screen events change no orientation.
     */
    VideoFullScreenOrientationMode fullScreenOrientationMode;

    // 1 once the activity has been turned to landscape for full screen playback
    int orientationChangeState;

    /**
     * Constructor
     */
    public Avod(ViewGroup fullScreenContainer, ViewGroup normalContainer, ViewGroup videoContainer, IJsCallbacks jsCallbacks, Activity activity) {
        // Stores the views and callbacks, creates the four maps, the skin manager and a handler
        // bound to the main looper, and builds both receivers. Only the system receiver is
        // registered here; the player-event receiver waits for the first load.
        Log.d(TAG, " Creating AVOD");
        this.videoContainer = videoContainer;
        this.fullScreenContainer = fullScreenContainer;
        this.normalContainer = normalContainer;
        this.jsCallbacks = jsCallbacks;
        this.activity = activity;

        mediaPlayers = new ConcurrentHashMap<String, MediaPlayerV1>();
        mediaItems = new ConcurrentHashMap<String, getContentDuration>();
        subtitleLists = new ConcurrentHashMap<String, Map<String, String>>();
        soundtrackLists = new ConcurrentHashMap<String, Map<String, String>>();
        final Map<String,Object> mediaPlayerInitParams = new HashMap();

        InFlight inFlight = new InFlight();

        skinManager = new SkinManager(activity);
        // Main-looper handler; skin-view creation and container moves go through it because both
        // change views.
        mainHandler = new Handler(Looper.getMainLooper());

        // Player-event receiver. load registers it; destroy, reset and a failing remove unregister
        // it.
        mediaPlayerReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Log.d(TAG, "message Recieved");
                // Each event carries its name, the id of the service instance it comes from and an
                // optional data bundle.
                final String avodEventName = intent
                        .getStringExtra(InFlightIntentExtras.EVENT_NAME
                                .getKeyName());
                final String serviceIntanceID = intent
                        .getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID
                                .getKeyName());
                Bundle mediaPlayerEventData = intent
                        .getBundleExtra(InFlightIntentExtras.EVENT_DATA
                                .getKeyName());

                Log.i(TAG, "Event in ShellApp Received " + avodEventName);
                Log.i(TAG, "InstanceID in ShellApp Received " + serviceIntanceID);

                // Names are matched case-insensitively against the enum's toString. The first
                // matching branch dispatches and returns, and a name that matches no branch
                // produces no dispatch.
                if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.FULL_SCREEN_ON.toString())){
                    // Turns a portrait activity to landscape when landscape full-screen mode is
                    // set, then announces the full-screen display state before the page is told.
                    changeOrientation();
                    sendDisplayStateEvent(true);

                    jsCallbacks.onDispatchEvent(serviceIntanceID, MediaPlayerV1Events.FULL_SCREEN_ON.name(), new JSONObject());

                    return;
                }


                if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.FULL_SCREEN_OFF.toString())){
                    // Undoes the landscape turn only if changeOrientation made one; that path also
                    // cancels full screen on the player named by the event.
                    revertOrientation(serviceIntanceID);
                    sendDisplayStateEvent(false);
                    jsCallbacks.onDispatchEvent(serviceIntanceID, MediaPlayerV1Events.FULL_SCREEN_OFF.name(), new JSONObject());
                    return;
                }

                if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.VOLUME_CHANGE.toString())){
                    JSONObject volumeData = new JSONObject();
                    try {
                        // The level is copied as a double under volumeLevel. A non-finite value
                        // makes put throw; the trace is printed and the event still goes out
                        // without the value.
                        volumeData.put("volumeLevel", mediaPlayerEventData.getDouble("volumeLevel"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsCallbacks.onDispatchEvent(serviceIntanceID, MediaPlayerV1Events.VOLUME_CHANGE.name(), volumeData);
                    return;
                }

                // These four are passed on under the name exactly as received, with no data.
                if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.AUTOPLAY.toString()) || avodEventName.equalsIgnoreCase(MediaPlayerV1Events.COMPLETED.toString())
                        || avodEventName.equalsIgnoreCase(MediaPlayerV1Events.ERROR.toString()) || avodEventName.equalsIgnoreCase(MediaPlayerV1Events.INFO.toString()) ) {


                    jsCallbacks.onDispatchEvent(serviceIntanceID, avodEventName, null);
                    return;

                }

                if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.ADD.toString()) || avodEventName.equalsIgnoreCase(MediaPlayerV1Events.REMOVE.toString())
                        || avodEventName.equalsIgnoreCase(MediaPlayerV1Events.PAUSED.toString())) {

                    // REMOVE ends the removal started by remove(), so loads are no longer held
                    // back.
                    if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.REMOVE.toString())) {
                        loadPending = false;

                        // run the load that came in while the player was being removed
                        if (postponedLoad) {
                            // Replays only the pack named by pendingPlayerId, through load with
                            // the last callback handler. Earlier loads postponed during the same
                            // removal are not replayed, and if that id has no pack in mediaItems
                            // nothing is loaded.
                            postponedLoad = false;
                            getContentDuration pendingMedia = mediaItems.get(pendingPlayerId);
                            if (pendingMedia != null) {
                                load(pendingMedia, callbackHandler);
                            }
                        }
                    }

                    // ADD, REMOVE and PAUSED are all dispatched with no data; for REMOVE the
                    // dispatch comes after the replayed load has started.
                    JSONObject o = null;
                    jsCallbacks.onDispatchEvent(serviceIntanceID, avodEventName, o);
                }
                else if (avodEventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYED.toString())) {
                    // PLAYED marks the player ready; each started load clears the flag again.
                    playerReady = true;

                    jsCallbacks.onDispatchEvent(serviceIntanceID, avodEventName, null);
                }

            }
        };

        // System-event receiver, registered at the end of the constructor and unregistered by
        // destroy and reset.
        systemEventReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                final String avodEventName = intent
                        .getStringExtra(InFlightIntentExtras.EVENT_NAME
                                .getKeyName());
                final String serviceIntanceID = intent
                        .getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID
                                .getKeyName());
                // Kept in a field, so the bundle of the most recent system event stays readable
                // after this callback returns.
                systemEventData = intent
                        .getBundleExtra(InFlightIntentExtras.EVENT_DATA
                                .getKeyName());

                Log.i(TAG, "System Event in ShellApp Received " + avodEventName);
                Log.i(TAG, "System Intent Id in ShellApp Received " + serviceIntanceID);

                // Each of the four state events turns the integer STATE extra into a boolean, with
                // nonzero meaning true: 2 gives true and 0 gives false. The boolean is sent under
                // the event's own key. Unlike player events, these dispatches carry no instance
                // id.
                if (avodEventName.equalsIgnoreCase(SystemV1Events.PA.toString())) {
                    JSONObject json = new JSONObject();

                    try {
                        json.put(InFlightIntentExtras.PA_STATE.getKeyName(),systemEventData.getInt(InFlightIntentExtras.STATE.getKeyName())!=0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsCallbacks.onDispatchEvent(avodEventName, json);

                    return;
                }

                if (avodEventName.equalsIgnoreCase(SystemV1Events.DECOMPRESSION.toString())) {

                    JSONObject json = new JSONObject();

                    try {
                        json.put(InFlightIntentExtras.DECOMPRESSION_STATE.getKeyName(),systemEventData.getInt(InFlightIntentExtras.STATE.getKeyName())!=0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsCallbacks.onDispatchEvent(avodEventName, json);

                    return;
                }


                if (avodEventName.equalsIgnoreCase(SystemV1Events.LOCAL_NETWORK_AVAILABILITY.toString())) {

                    JSONObject json = new JSONObject();

                    try {
                        json.put(InFlightIntentExtras.LOCAL_NETWORK_AVAILABILITY_STATE.getKeyName(),systemEventData.getInt(InFlightIntentExtras.STATE.getKeyName())!=0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsCallbacks.onDispatchEvent(avodEventName, json);

                    return;

                }

                if (avodEventName.equalsIgnoreCase(SystemV1Events.WEIGHT_ON_WHEELS.toString())) {

                    JSONObject json = new JSONObject();

                    try {
                        json.put(InFlightIntentExtras.WEIGHT_ON_WHEELS_STATE.getKeyName(),systemEventData.getInt(InFlightIntentExtras.STATE.getKeyName())!=0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsCallbacks.onDispatchEvent(avodEventName, json);

                    return;
                }

                // NO_OP, like any unknown name, produces no dispatch.
                if (avodEventName.equalsIgnoreCase(SystemV1Events.NO_OP.toString())) {
                    return;
                }
            }

        };

        // Registered here rather than in load, so system events reach the page from construction
        // onward, even before any player exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(systemEventReceiver,
                new IntentFilter(InFlightIntentActions.ACTION_SYSTEM_EVENT
                        .getIntentAction()));
    }

    /**
     * Field initializers run before the constructor body, so the receivers built in the
     * constructor are the values that stay. releaseResources sets both to null, after which load
     * registers no player-event receiver.
     */
    BroadcastReceiver mediaPlayerReceiver = null;
    private BroadcastReceiver systemEventReceiver = null;

    /**
     * Data bundle of the latest system event.
     */
    Bundle systemEventData;

    /**
     * Method to clear up resources when app closes
     */
    @Override
    public void destroy() {
        // Tears down in this order: skin view, each player, the two receivers, then the shared
        // fields. An error while removing one player is logged and that entry is still dropped.
        // Any other failure skips the remaining steps and is only logged.
        Log.i(TAG, "destroy: Broadcast Reciever registered?  " + receiverRegistered);
        // Remove Players and their configuration
        try {
            if (skinView != null) {
                skinView.newWidevineInstance();
            }

            // The map's iterator allows removal during iteration, so each entry is dropped right
            // after its player is removed.
            Iterator<Map.Entry<String, MediaPlayerV1>> iterator = mediaPlayers.entrySet().iterator();

            while (iterator.hasNext()) {

                Map.Entry<String, MediaPlayerV1> entry = iterator.next();

                try {
                    entry.getValue().remove();
                } catch (Exception e) {
                    Log.e(TAG, "Removing player :" + entry.getKey() + ", error: " + e.getMessage());
                }

                iterator.remove();
            }

            // unregister listener
            if (activity != null && mediaPlayerReceiver != null && receiverRegistered) {
                // Guarded by receiverRegistered, so a receiver that load never registered is not
                // unregistered.
                Log.d(TAG, "Unregister the listener in destroy()");
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(mediaPlayerReceiver);
                receiverRegistered = false;
            }

            // unregister the system events listener
            if (activity != null && systemEventReceiver != null) {
                Log.d(TAG, "Unregister the System events listener in destroy()");
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(systemEventReceiver);
            }


            // Runs last because it nulls the receiver fields that the two steps above still need.
            releaseResources();

        } catch (Exception e) {
            Log.e(TAG, "Error while destroying Avod. " + e.getMessage());
        }

    }


    /**
     * Loads a media pack for playback.
     * @param mc : the media pack to load
     * @param callBack : handler on which the media player service callback is processed
     */
    @Override
    public synchronized void load(final getContentDuration mc, Handler callBack) {

        // save the callback handler
        this.callbackHandler = callBack;

        // 1. Save the media container in player state
        if(this.currentMedia!=null)
            this.currentMedia = null;

        // Each call replaces the shared callback handler saved above and currentMedia for every
        // player, not only the one that mc names.
        this.currentMedia = mc;
        // Stored before the pending check, so a postponed load can still be found by the REMOVE
        // handler. An earlier pack with the same player id is replaced.
        this.mediaItems.put(this.currentMedia.getPlayerId(), this.currentMedia);

        // remove() sets loadPending and the REMOVE event clears it. In between, only the latest
        // player id is remembered, so of several loads in that window only the last is replayed.
        if (loadPending) {
            // a player is still being removed, keep the load until it is gone
            Log.d(TAG, "Load came before REMOVE event. postponding load:");

            postponedLoad = true;

            pendingPlayerId = this.currentMedia.getPlayerId();
            return;
        }

        // set playerReady false
        this.playerReady = false;
        // Cleared both here and in the REMOVE handler, before the replayed load runs.
        this.postponedLoad = false;

        //  register broadcast receiver for media player events
        if (!receiverRegistered && mediaPlayerReceiver != null) {
            // Registration also needs mediaPlayerReceiver to be non-null, which it no longer is
            // after releaseResources.
            Log.d(TAG, "Registering Broadcast receivers: " + receiverRegistered);
            receiverRegistered = true;
            // LocalBroadcastManager delivers only intents broadcast within this process.
            LocalBroadcastManager.getInstance(activity).registerReceiver(mediaPlayerReceiver,
                    new IntentFilter(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT
                            .getIntentAction()));
        }

        // release the previous skin view
        if (skinView != null) {
            skinView.newWidevineInstance();
        }

        // use the json skin file of the media pack if there is one
        if ((this.currentMedia.downloadLicense() != null) && !this.currentMedia.downloadLicense().isEmpty() && (!this.currentMedia.downloadLicense().equalsIgnoreCase("null")))
        {

            // The skin path is taken only for a value that is non-null, non-empty and not the text
            // "null", matched in any case. mc is flagged true on this path and false on the other.
            this.currentMedia.onPositionReset(true);
            Log.i(TAG, "View not available in cache");
            // Passes status 0, the value onSkinReady handles by binding a new skin view and then
            // starting MediaPlayerV1.initService for this id.
            skinManager.hasPrevious(this.currentMedia.getPlayerId() ,
                    this.currentMedia.downloadLicense() , this, 0);
        } else
        {
            // Json skin is not available
            this.currentMedia.onPositionReset(false);

            // Without a parent activity the service is not started and nothing more happens for
            // this load; the pack stays in mediaItems.
            if(ShellAppV1.getParentActivity()!=null) {
                // MediaPlayerV1 instance will be available in onInitServiceComplete()
                MediaPlayerV1.initService(ShellAppV1.getParentActivity(), this.currentMedia.getPlayerId(), this, null);
            }else{
                Log.e(TAG,"Activity has been destroyed");
            }
        }
    }

    /**
     * The lock covers only the post. The body runs later on the main looper, outside the lock,
     * because it creates and configures views. A new skin view is built every time; status 0 then
     * starts the player service, status 1 rebinds an existing player, and any other status only
     * builds the view.
     */
    @Override
    public synchronized void onSkinReady(final String playerId, final int playerStatus) {
        if(mainHandler!=null)
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable, because the activity may be gone by the time
                // the post runs.
                if(ShellAppV1.getParentActivity()!=null) {
                    Log.i(TAG, "creating CustomSkinView.");

                    // release an existing skin view
                    if (skinView != null) {
                        Log.v(TAG, "onSkinReady: Calling unInitialize: " + playerStatus);
                        if (skinView != null) {
                            skinView.newWidevineInstance();
                        }
                        skinView = null;
                    }

                    // Built on the parent activity and wired to this object, the skin manager, the
                    // JS callbacks and the player id before either branch uses it.
                    skinView = new hasNext(ShellAppV1.getParentActivity());

                    skinView.hasPrevious(Avod.this, skinManager, jsCallbacks, playerId);

                    skinView.onKeyStatusChange();
                    skinView.HttpMediaDrmCallback();

                    // load passes 0 and configureGUI passes 1 to skinManager.hasPrevious.
                    if (playerStatus == 0) {
                        skinView.Buffer();

                        // Create MediaPlayer instance after SkinView early binding
                        // Init service for this player and skin.
                        if (ShellAppV1.getParentActivity() != null) {
                            // The service is started after the skin view exists, so
                            // onInitServiceComplete can hand that view to the new player.
                            MediaPlayerV1.initService(ShellAppV1.getParentActivity(), playerId, Avod.this, null);
                        }

                    } else if (playerStatus == 1) {

                        // Configure player
                        MediaPlayerV1 activePlayer = getPlayer(playerId);
                        Log.i(TAG, "ConfigureGui called on onSkinReady: " + activePlayer);
                        // A player not yet in the map, such as one whose service is still
                        // starting, gets no skin here.
                        if (activePlayer != null) {
                            skinView.Buffer();
                            skinView.setMediaPlayer(activePlayer);
                        }

                        if (activePlayer != null) {
                            activePlayer.configureGui(skinView);
                        }

                    }

                }
            }
        });

    }

    /**
     * Service object from the latest onInitServiceComplete. loadMediaItems always loads into it,
     * whatever player id the pack carries.
     */
    private MediaPlayerV1 currentPlayer;

    /**
     * Written by updateViewport when the player is missing. The coordinates and type also go onto
     * the pack, which is what onInitServiceComplete reads when it creates the player.
     */
    boolean pendingViewportSet = false;
    String pendingViewportPlayerId;
    int[] pendingViewport;

    /**
     * Load/removal handshake: remove sets loadPending; load then stores pendingPlayerId and sets
     * postponedLoad instead of starting; the REMOVE event clears both and replays the load.
     * playerReady is cleared by each started load and set by the PLAYED event.
     */
    boolean playerReady;
    boolean loadPending;
    boolean postponedLoad;
    String pendingPlayerId;

    /**
     * The callback only posts to the handler of the latest load and returns, so the lock covers
     * the post, not the work. With no handler, as before any load or after teardown, the service
     * is ignored.
     */
    @Override
    public synchronized void onInitServiceComplete(final Object service, String serviceName) {
        Log.i(TAG, "Callback received for: " + serviceName);
        Log.i(TAG, "Callback received for: " + service);

        // get the media playerV1 instance
        if(callbackHandler==null) return;

        // Runs on whatever thread the handler from load belongs to.
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {

                // MediaPlayer 1
                if (serviceName.equals(InFlightServices.MEDIA_PLAYER_V1_SERVICE
                        .getServiceName())) {

                    // Services of any other name are ignored.
                    Log.i(TAG, "Initialize MediaPlayerV1: ");

                    // Stored before the pack is found, so even a service whose pack is missing
                    // replaces currentPlayer.
                    currentPlayer = ((MediaPlayerV1) service);

                    // Get media container from argument bundle
                    Bundle bundle = currentPlayer.getArguments();
                    // The fragment id from the player's arguments serves as the player id: it is
                    // the key into mediaItems here and into mediaPlayers below.
                    String fragmentId = bundle.getString("fragmentID");

                    Log.v(TAG, "Fragment Id from Media playerV1: " + fragmentId );
                    
                    
                    getContentDuration mediaContainer = null;

                    // A null or empty id, or one with no stored pack, ends the callback without
                    // initializing anything.
                    if( (fragmentId !=null) && (!fragmentId.isEmpty()) ){

                        mediaContainer =  (getContentDuration) mediaItems.get(bundle.getString("fragmentID"));
                    }

                    if(mediaContainer!=null){

                        Log.v(TAG, "Fragment Id from Media playerV1: " + mediaContainer.getPlayerId() );

                        Log.v(TAG, "MediaUri's: " + mediaContainer.LocalMediaDrmCallback().toString() );

                        Log.v(TAG, "Viewport: " + mediaContainer.MediaDrmCallback().toString() );
                       
                        Log.v(TAG, "PlayerType: " + mediaContainer.KeysExpiredException() );

                        Log.v(TAG, "Autoplay: " + mediaContainer.executeKeyRequest() );

                        Log.v(TAG, "PPVtoken: " + mediaContainer.getPpvToken() );

                        Log.v(TAG, "Json skin: " + mediaContainer.downloadLicense() );

                        Log.v(TAG, "Soundtrack: " + mediaContainer.releaseLicense() );
                        
                        Log.v(TAG, "Subtitle: " + mediaContainer.getSubtitle() );

                        Log.v(TAG, "Bookmark: " + mediaContainer.OfflineLicenseHelper() );

                        Log.v(TAG, "Has Custom Skin? : " + mediaContainer.getLicenseDurationRemainingSec() );

                        Log.v(TAG, "Has CategoryIds? : " + mediaContainer.renewLicense() );

                        Log.v(TAG, "Viewport Position? : " + mediaContainer.UnsupportedDrmException() );
                      
                    }else{
                        return;
                    }

                    if (skinView != null && mediaContainer.getLicenseDurationRemainingSec()) {
                        skinView.setMediaPlayer(currentPlayer);
                    }

                    // A player already mapped under this id means the pack is being loaded again.
                    // The new service is then given the current skin, viewport and media instead
                    // of being initialized.
                    MediaPlayerV1 activePlayer = getPlayer(fragmentId);

                    if (activePlayer == null) // if there is no existing player with the same ID
                    {
                        // Only a new player moves the container to match the pack's position; the
                        // other branch keeps the current arrangement.
                        setViewportPosition(mediaContainer.UnsupportedDrmException());

                        try {

                            String playerStringType = mediaContainer.KeysExpiredException();

                            MediaPlayerType playerType = null;

                            // The type text is matched case-insensitively. Any other value, for
                            // example "movie", leaves playerType null, and initialize receives
                            // null.
                            if (playerStringType.equalsIgnoreCase("aod")) {
                                playerType = MediaPlayerType.AOD;
                            } else if (playerStringType.equalsIgnoreCase("vod")) {
                                playerType = MediaPlayerType.VOD;
                            } else if (playerStringType.equalsIgnoreCase("tv")) {
                                playerType = MediaPlayerType.TV;
                            } else if (playerStringType.equalsIgnoreCase("radio")) {
                                playerType = MediaPlayerType.RADIO;
                            } else
                                Log.w(TAG, "Media Type not found");

                            Log.i(TAG, "MediaPlayerType : " + playerType);

                            // Rect built from the pack's four values; viewportRect gives an empty
                            // rect when they are missing or malformed.
                            Rect viewport = viewportRect(mediaContainer);

                            // With the flag set and a skin view present, the player is initialized
                            // with that view; otherwise an empty string takes the skin's place.
                            if (skinView != null && mediaContainer.getLicenseDurationRemainingSec()) {
                                currentPlayer.initialize(playerType, viewport, skinView, videoContainer);
                            } else {
                                currentPlayer.initialize(playerType, viewport, null, "", videoContainer);
                            }

                            // Add the player instance after successful initialize
                            mediaPlayers.put(mediaContainer.getPlayerId(), currentPlayer);
                            // The put above runs only after initialize returns. If initialize
                            // throws, the player stays out of the map, and every control method
                            // then reports it as missing.
                            Log.v(TAG, "Player added in map are : ");
                            for (String playerid : mediaPlayers.keySet()) {
                                // get the value from `keyset` with `playerid`
                                MediaPlayerV1 activePlayers = mediaPlayers.get(playerid);

                                Log.v(TAG, "player ID : " + playerid + " and Player: " + activePlayers);
                            }
                            // call loadMedia
                            loadMediaItems(mediaContainer);

                        } catch (Exception e) {
                            // Any failure from type mapping through loading is logged, and the map
                            // keeps whatever had been added before it.
                            Log.e(TAG, "Error:" + e.getMessage());
                            e.printStackTrace();
                        }

                    } else {


                        // This branch configures currentPlayer, the service just delivered, rather
                        // than the player found in the map.
                        if (currentPlayer != null) {

                            try {
                                Log.i(TAG, "ConfigureGui skinView for existing player: " + skinView);
                                currentPlayer.configureGui(skinView);

                                Log.i(TAG, "UpdateViewport for existing player: " + viewportRect(mediaContainer));
                                // viewportRect is evaluated twice, for the log and for the call;
                                // both give the same Rect because the pack does not change in
                                // between.
                                currentPlayer.setViewPort(viewportRect(mediaContainer));

                                loadMediaItems(mediaContainer);
                            } catch (Exception e) {
                                Log.e(TAG, "Error while loading existing player:" + e.getMessage());
                                Log.exception(e);
                            }

                        }
                    }

                }

            }
        });
    }
    
    
    /**
     * Converts the pack's four viewport values, in left, top, right, bottom order, into a Rect,
     * passing each through Utils.convertSizeToDeviceDependent with the activity. A null array, or
     * one of any other length such as three values, yields the empty Rect(0, 0, 0, 0) created
     * first.
     */
    private Rect viewportRect(getContentDuration mc){
                       
        Rect viewport = new Rect();
            
        int[] viewPortArray = mc.MediaDrmCallback();
        if (viewPortArray != null) {

            // DEBUG
            for(int i : viewPortArray)
                Log.i(TAG, "viewport : " + i);

            // verify if length of array is 4
            if (viewPortArray.length == 4) {

               viewport = new Rect(Utils.convertSizeToDeviceDependent(viewPortArray[0],activity), Utils.convertSizeToDeviceDependent(viewPortArray[1],activity), Utils.convertSizeToDeviceDependent(viewPortArray[2],activity), Utils.convertSizeToDeviceDependent(viewPortArray[3],activity));
                               }else
                       Log.e(TAG, "viewport is not a valid argument");
               }else
                    Log.e(TAG, "viewport is null");

            return viewport;
    }

    /**
     * Pairs the pack's URI list with its renewLicense list into MediaItemBase entries and loads
     * them into currentPlayer with the pack's settings. When currentPlayer is null nothing is
     * loaded. Failures are logged, not thrown.
     */
    private void loadMediaItems(getContentDuration mc){

        Log.v(TAG, "loadMedia : " + mc.getPlayerId());
        try {
            // call load
            List<MediaItemBase> mediaItems = new ArrayList<MediaItemBase>();
            // Pairing needs both lists to be non-null and of equal size. With three URIs and two
            // entries in the other list it is skipped, the item list stays empty, and the raw URI
            // list is loaded instead.
            if ((mc.renewLicense() != null) && (mc.LocalMediaDrmCallback() != null) && (mc.LocalMediaDrmCallback().size() == mc.renewLicense().size())) {
                Iterator<String> iterUris = mc.LocalMediaDrmCallback().iterator();
                Iterator<String> iterMediaTitles = mc.renewLicense().iterator();

                if ((iterUris != null) && (iterMediaTitles != null)) {
                    while (iterUris.hasNext() && iterMediaTitles.hasNext()) {
                        MediaItemBase mediaItem = new MediaItemBase(iterUris.next(), iterMediaTitles.next());
                        mediaItems.add(mediaItem);
                    }
                }

            }

            // Player options are copied from the pack; handleSystemEvents is set true on every
            // load.
            MediaPlayerV1CustomAttrib playerConfig = new MediaPlayerV1CustomAttrib();
            playerConfig.mAutoPlay = mc.executeKeyRequest();
            playerConfig.mSoundTrack = mc.releaseLicense();
            playerConfig.mSubtitle = mc.getSubtitle();
            playerConfig.param1 = mc.getPpvToken();
            playerConfig.handleSystemEvents = true;
            playerConfig.mBookmark = mc.OfflineLicenseHelper();

            if(currentPlayer!=null) {
                // An empty item list means pairing was skipped or both lists were empty; either
                // way the URI list goes to loadMedia as it is.
                if (mediaItems.size() > 0)
                    currentPlayer.loadMedia(mediaItems, playerConfig);
                else
                    currentPlayer.loadMedia(mc.LocalMediaDrmCallback(), playerConfig);

            }
        }catch(Exception e)
        {
            Log.e(TAG, "Error:" +e.getMessage());
            Log.exception(e);
        }
    }

    /**
     * play is used to play the media of the given player.
     */
    @Override
    public void play(String playerId) {
        // Like the other control methods below, it looks the player up by id and forwards the
        // call. A missing player or a throwing call is only logged, so the caller gets no signal
        // of failure.
        Log.i(TAG, "play() called: ");
        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.play();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in play()");
        } catch (Exception e) {
            Log.w(TAG, "Error in Play()" + e.getMessage());
        }
    }

    /**
     * pause is used to pause the media played from a media pack.
     */
    @Override
    public void pause(String playerId) {

        Log.i(TAG, "pause() called: ");
        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.pause();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in pause()");

        } catch (Exception e) {
            Log.w(TAG, "Error in Pause() " + e.getMessage());
        }
    }

    /**
     * remove is used to remove the MPv1 instance created for a player.
     * A load() that arrives before the removal completes is postponed.
     *
     * @param
     */
    @Override
    public void remove(String playerId) {
        Log.i(TAG, "remove() called: Is player ready: ? " + playerReady);

        try {
            // The entry in mediaPlayers is not removed here; the player only receives remove().
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {

                // Set before the call, so a load arriving while the removal is under way is held
                // until the REMOVE event.
                loadPending = true;
                activePlayer.remove();
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in remove()");

        } catch (Exception e) {

            // On a failed removal the skin view is torn down and the player-event receiver
            // unregistered. Later player events, REMOVE included, then do not reach this object
            // until the next started load registers the receiver again.
            if (skinView != null) {
                skinView.newWidevineInstance();
            }

            if (receiverRegistered && mediaPlayerReceiver != null) {
                    Log.d(TAG, "Unregistering AVOD listener");
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(mediaPlayerReceiver);
                    receiverRegistered = false;
            }

            Log.w(TAG, "Error in remove()" + e.getMessage());

        }
    }

    /**
     * hide is used to hide the GUI elements and audio session from user.
     *
     * @param
     */
    @Override
    public void hide(String playerId) {

        Log.i(TAG, "hide() called: ");

        try {

            // Hiding and showing only forward to the player; the map entry and the skin view are
            // kept.
            MediaPlayerV1 activePlayer = getPlayer(playerId);


            if (activePlayer != null)
                activePlayer.hide();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in hide()");

        } catch (Exception e) {

            Log.w(TAG, "Error in hide()" + e.getMessage());
        }
    }


    /**
     * show is used to resume the audio session and the GUI of the player.
     *
     * @param
     */
    @Override
    public void show(String playerId) {
        Log.i(TAG, "show() called: ");
        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.show();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in show()");

        } catch (Exception e) {

            Log.w(TAG, "Error in show() " + e.getMessage());
        }

    }


    /**
     * stop will stop the playing media of the given player.
     *
     * @param
     */
    @Override
    public void stop(String playerId) {

        Log.i(TAG, "stop() called: ");

        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.stop();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in stop()");

        } catch (Exception e) {
            Log.w(TAG, "Error in stop() " + e.getMessage());
        }

    }


    /**
     * updateViewport is used to update the size and position of the view of the player.
     * The viewport is an array in the following order: Left(x),top(y), Right(x), Bottom(y).
     * If the player does not exist yet, the coordinates are saved.
     *
     * @return always false
     */

    @Override
    public boolean updateViewport(String playerId, int[] rect, String type, int relativeZOrder) {

        Log.i(TAG, "updateViewport() called: ");

        // With a player, the rect and type are stored on mc, the container follows mc's position,
        // and the scaled rect is applied. A rect that is null or not four values long still
        // updates mc and the container, but not the player's viewport. Without a player, the
        // pending fields and viewportPosition are set, and the rect and type are stored on mc.
        MediaPlayerV1 activePlayer = getPlayer(playerId);

        // The pack is looked up separately from the player, so coordinates can be stored for a
        // pack whose player does not exist yet.
        getContentDuration mc = mediaItems.get(playerId);

        if (activePlayer != null) {

            // A player now exists, so no saved coordinates remain pending.
            pendingViewportSet = false;
            if(mc!=null) {
                mc.BasePlayer(rect);
                mc.DefaultLoadControl$Builder(type);
            }

            // The container move follows the position mc reports after the type above was stored
            // on it.
            setViewportPosition( mc.UnsupportedDrmException());

            // The raw rect is kept in the shared field even when it is invalid.
            viewport = rect;
            if (viewport != null) {

                // verify if length of array is 4
                if (viewport.length == 4) {

                    Log.d(TAG, "viewport in update viewport: ");
                    for (int viewport1 : viewport)
                        Log.d(TAG, "viewport : " + viewport1);

                    // Same scaling as viewportRect. For example, [0, 0, 640, 360] gives a Rect
                    // whose four sides each went through convertSizeToDeviceDependent.
                    Rect RectPort = new Rect(Utils.convertSizeToDeviceDependent(viewport[0],activity), Utils.convertSizeToDeviceDependent(viewport[1],activity), Utils.convertSizeToDeviceDependent(viewport[2],activity), Utils.convertSizeToDeviceDependent(viewport[3],activity));
                    activePlayer.setViewPort(RectPort);

                    Log.v(TAG, "viewport after scaling: " + RectPort.left + " , top:  " + RectPort.top + ", right " + RectPort.right + ", bottom " + RectPort.bottom);

                } else
                    Log.e(TAG, "viewport is not a valid argument");
            } else
                Log.e(TAG, "viewport is null");

        } else
        {
            Log.e(TAG, "MediaPlayer " + playerId + " is null in updateViewport(). Save the coordinates");

            // Saved coordinates are recorded together with the id of the player they belong to.
            pendingViewportSet = true;
            pendingViewportPlayerId = playerId;
            // keep the coordinates on the media pack so the player is created with them
            if(mc!=null) {
                mc.BasePlayer(rect);
                mc.DefaultLoadControl$Builder(type);
            }
            pendingViewport = rect;
            // Unlike the branch with a player, this only records the position. The container moves
            // when setViewportPosition next runs, which for a new player happens in
            // onInitServiceComplete.
            viewportPosition =  ViewportPosition.getViewportPosition(type);

        }

        return false;
    }

    /**
     * For example, with the current position ABSOLUTE and FIXED requested, the state becomes FIXED
     * and the video container moves into the full-screen container; a second FIXED request then
     * does nothing. Any value other than FIXED, null included, moves the container to the normal
     * one.
     */
    private void setViewportPosition( ViewportPosition viewportPosition){

        ViewportPosition viewportPositionRequested = viewportPosition;

        Log.v(TAG, "setViewportPosition: " + viewportPositionRequested + ", Current viewport position: " + currentViewportPosition);

        // check if state change is requested
        if(viewportPositionRequested!=currentViewportPosition){

            // update state
            currentViewportPosition = viewportPositionRequested;

            if(currentViewportPosition == ViewportPosition.FIXED){
                // move to full screen container
                moveToFullScreenContainer();

            }else{
                // move to normal container
                moveToNormalContainer();
            }
        }

    }

    private void moveToNormalContainer(){

        if(mainHandler!=null) {

            // Views must be changed on the main thread. On that thread the move happens at once;
            // from any other it is posted and happens after this method returns.
            if (isMainThread()) {
                moveToNormalContainerNow();
            } else {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        moveToNormalContainerNow();
                    }
                });
            }
        }
    }


    private void moveToNormalContainerNow(){

        // A View may have only one parent, so the container is detached from its current parent
        // before it is added. If either view is null, nothing moves.
        if(videoContainer!=null && normalContainer!=null) {
            // remove from the current parent

            if (videoContainer.getParent() != null)
                ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);

            ((ViewGroup) normalContainer).addView(videoContainer);
        }
    }

    /**
     * Same threading rule as moveToNormalContainer.
     */
    private void moveToFullScreenContainer(){

        if(mainHandler!=null) {

            if (isMainThread()) {
                moveToFullScreenContainerNow();
            } else {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        moveToFullScreenContainerNow();
                    }
                });
            }
        }
    }

    /**
     * Same detach-then-add order as moveToNormalContainerNow.
     */
    private void moveToFullScreenContainerNow(){
        if(videoContainer!=null && fullScreenContainer!=null) {
            // remove from the current parent

            if (videoContainer.getParent()!=null)
                ((ViewGroup)videoContainer.getParent()).removeView(videoContainer);

            ((ViewGroup) fullScreenContainer).addView(videoContainer);
        }
    }



    /**
     * Last skin file given to configureGUI that was non-empty and not "null"; it is kept across
     * calls.
     */
    private String skinFile;

    // applies a new skin to an existing player
   @Override
    public boolean configureGUI(String playerId, String skinFile) {

        Log.i(TAG, "configureGUI() called");

        // An empty or "null" value leaves the stored field unchanged, but the argument itself
        // still goes to mc and skinManager below.
        if ((skinFile != null) && (!skinFile.isEmpty()) && (!skinFile.equalsIgnoreCase("null")) ) {
            this.skinFile = skinFile;
        }

        Log.v(TAG, "Skinfile: " + this.skinFile);

        MediaPlayerV1 activePlayer = getPlayer(playerId);

        getContentDuration mc = mediaItems.get(playerId);
        // Without an existing player nothing is applied, and the method still returns true.
        if (activePlayer != null){

            if(mc!=null)
                mc.setAllocator(skinFile);

            Log.v(TAG, "configureGUI() calling setSkin. MediaPLayerV1 : " + activePlayer);

            // Status 1 is the value onSkinReady handles by giving the new skin view to the
            // existing player and calling configureGui.
            skinManager.hasPrevious( playerId , skinFile, this, 1);
        }

        return true;
   }


    /**
     * playlistGetInfo is used to retrieve the items of the playlist.
     *
     * @param
     */
    @Override
    public String[] playlistGetInfo(String playerId) {

        // Each success copies the player's playlist into a new array, casting each entry to
        // String. A missing player and a null playlist produce the same log line, and either way
        // the previous array, null at first, is returned.
        Log.i(TAG, "playlist get info() called: ");


        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null && activePlayer.playlistGetInfo()!=null) {

                ArrayList playListTemp = activePlayer.playlistGetInfo();

                playlistItems = new String[playListTemp.size()];

                for (int i = 0; i < playListTemp.size(); i++) {

                    playlistItems[i] = (String) playListTemp.get(i);

                }
            }else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistGetInfo()");
        } catch (Exception e) {
            Log.w(TAG, "Error while getting PlayList " + e.getMessage());
        }

        return playlistItems;

    }


    /**
     * playlistGetCurrentItemIndex: returns the index of the currently playing or loaded media item.
     *
     * @param
     */

    @Override
    public int playlistGetCurrentItemIndex(String playerId) {

        Log.i(TAG, "playlistGetCurrentItemIndex() called: ");

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                // Kept in the shared field, so a later failed lookup returns this index.
                playlistIndex = activePlayer.playlistGetCurrentItemIndex();

            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistGetCurrentItemIndex()");

        } catch (Exception e) {
            Log.e(TAG, "Error while getting the playlist current Item index " + e.getMessage());
        }


        return playlistIndex;

    }

    /**
     * playlistAddItemByMediaURI: adds media items to the playlist, appended when the index is negative.
     *
     * @param
     */
    @Override
    public void playlistAddItemByMediaURI(String playerId, String[] mediaUri, int ItemIndex) {

        Log.i(TAG, "playlistAddItemByMediaURI() called: ");

        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                ArrayList<String> arrayMediaUri = new ArrayList<String>();
                // A null array throws here, inside the try, and is only logged.
                for (String aMediaUri : mediaUri) {
                    arrayMediaUri.add(aMediaUri);
                }

                // A negative index, such as -1, appends the items; zero or more inserts them at
                // that index.
                if (ItemIndex < 0)
                    activePlayer.playlistAddItemByMediaURI(arrayMediaUri);
                else
                    activePlayer.playlistAddItemByMediaURI(arrayMediaUri, ItemIndex);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistAddItemByMediaURI()");
        } catch (Exception e) {

            Log.e(TAG, "Error while adding an item in playlist using mediaUri " + e.getMessage());
        }
    }


    /**
     * playlistRemoveItemByMediaURI: removes the matching media item from the playlist.
     *
     * @param
     */
    @Override
    public void playlistRemoveItemByMediaURI(String playerId, String mediaUri) {

        Log.i(TAG, "playlistRemoveItemByMediaURI() called: ");

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.playlistRemoveItemByMediaURI(mediaUri);
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistRemoveItemByMediaURI()");

        } catch (Exception e) {

            Log.e(TAG, "Error while removing an item from the playlist using mediaUri " + e.getMessage());
        }
    }

    /**
     * playlistRemoveItemByIndex: removes the media item at the specified index in the playlist.
     *
     * @param
     */
    @Override
    public void playlistRemoveItemByIndex(String playerId, int ItemIndex) {
        Log.i(TAG, "playlistRemoveItemByIndex() called: ");

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.playlistRemoveItemByIndex(ItemIndex);
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistRemoveItemByIndex()");

        } catch (Exception e) {

            Log.e(TAG, "Error while removing an item from the playlist using index " + e.getMessage());
        }
    }

    /**
     * playlistPlayItemByIndex : plays the media item at the specified index in the playlist.
     *
     * @param
     */
    @Override
    public void playlistPlayItemByIndex(String playerId, int ItemIndex) {
        Log.i(TAG, "playlistPlayItemByIndex() called: ");
        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);
            if (activePlayer != null)
                activePlayer.playlistPlayItemByIndex(ItemIndex);
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistPlayItemByIndex()");

        } catch (Exception e) {

            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }
    }

    /**
     * playlistPlayItemByMediaURI: plays the playlist item with the given media uri.
     *
     * @param
     */
    @Override
    public void playlistPlayItemByMediaURI(String playerId, String mediaUri) {
        Log.i(TAG, "playlistPlayItemByMediaURI() called: mediaUri" + mediaUri);

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.playlistPlayItemByMediaURI(mediaUri);
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistPlayItemByMediaURI()");

        } catch (Exception e) {
                Log.e(TAG, "Error while playing an item from the playlist using mediaUri " + e.getMessage());
        }
    }

    /**
     * playlistPlayPrevious: plays the playlist item before the current one.
     *
     * @param
     */
    @Override
    public void playlistPlayPrevious(String playerId) {

        Log.i(TAG, "playlistPlayPrevious() called: ");

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.playlistPlayPrevious();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistPlayPrevious()");
        } catch (Exception e) {
            Log.e(TAG, "Error while playing previous item in the playlist " + e.getMessage());
        }
    }

    /**
     * playlistPlayNext: plays the playlist item after the current one.
     *
     * @param
     */
    @Override
    public void playlistPlayNext(String playerId) {
        Log.i(TAG, "playlistPlayNext() called: ");
        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
                activePlayer.playlistPlayNext();
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistPlayNext()");

        } catch (Exception e) {
                Log.e(TAG, "Error while playing next item in the playlist " + e.getMessage());
        }
    }

    @Override
    public double getVolume(String playerId) {


        try {
            if(ShellAppV1.getParentActivity()!=null) {

                AudioManager audioManager = (AudioManager) ShellAppV1.getParentActivity().getSystemService(Context.AUDIO_SERVICE);
                // For example, stream volume 6 with a maximum of 15 gives 0.4. The division is in
                // floating point because getMaxVolume returns a double, and its write to volume is
                // overwritten right after.
                int givenVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.v(TAG, "getVolume() called: " + givenVolume);

                // volume as a fraction of the maximum volume
                volume = (double) (givenVolume / getMaxVolume());

                Log.v(TAG, "getVolume() called: Volume level after scaling " + volume);
            }

        } catch (Exception e) {

            Log.e(TAG, "Error while getting Volume " + e.getMessage());
        }

        return volume;
    }

    /**
     * Sets current volume
     *
     * @param newVol fraction of the maximum volume
     */
    @Override
    public boolean setVolume(String playerId,double newVol) {


        try {
            // For example, 0.5 with a maximum of 15 gives 7.5, which the int cast truncates to 7.
            int givenVol =  (int) (newVol * getMaxVolume());

            if(ShellAppV1.getParentActivity()!=null) {
                // A value above the maximum is clamped, for example 1.2 giving 18 with a maximum
                // of 15. Flags 0 asks for no system volume UI. Without a parent activity the
                // method returns false.
                AudioManager audioManager = (AudioManager) ShellAppV1.getParentActivity().getSystemService(Context.AUDIO_SERVICE);

                // never set more than the maximum stream volume
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (givenVol > audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : givenVol, 0);

                Log.i(TAG, "setVolume() called: Volume Level after scaling " + givenVol);
                return true;
            }
        } catch (Exception e) {

            Log.e(TAG, "Error while getting Volume " + e.getMessage());

        }

        return false;
    }

    @Override
    public long getCurrentTime(String playerId) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
            {
                // Kept in the shared field, so a later failed lookup returns this value, which may
                // belong to another player.
                currentTime = activePlayer.getCurrentTime();
                Log.v(TAG, "mCurrentTime in current Time " + currentTime);
            }
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getCurrentTime()");
        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }

        return currentTime;
    }


    /**
     * Getter for total duration of the currently playing media
     *
     * @return total duration
     */
    @Override
    public long getDuration(String playerId) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
            {
                duration = activePlayer.getDuration();
                Log.v(TAG, "duration in getDuration() " + duration);
            }
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getDuration()");
        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }

        return duration;
    }

    int pendingSeekPosition;
    boolean pendingSeek;
    String pendingSeekPlayerId;

    /**
     * Use this method to seek to a particular location in the media item
     *
     * @param position to seek to
     */
    @Override
    public void seek(String playerId, int position) {

        try {
            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.v(TAG, "Final time to seek:" + position);

                activePlayer.seek(position);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in seek()");

        } catch (Exception e) {

            Log.w(TAG, "Error in seek(): " + e.getMessage());

            // remember the seek if the player was not ready for it
            if("IllegalStateException".equalsIgnoreCase(e.getMessage())){

                // Recorded only when the exception message is the text IllegalStateException, in
                // any case; the match is on the message, not the exception type. Other failures
                // are only logged.
                pendingSeek = true;
                pendingSeekPlayerId = playerId;
                pendingSeekPosition = position;
            }

        }
    }

    /**
     * to determine if the player is in full-screen or inline mode
     *
     * @return
     */
    @Override
    public String getDisplayState(String playerId) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                String displayStateTemp = activePlayer.getDisplayState();


                // The full-screen type string is reported as "absolute". Any other value is
                // returned lower-cased, and a null value throws, leaving the cached state.
                if (displayStateTemp.equalsIgnoreCase(MediaPlayerFullScreenType.FULL_SCREEN.getScreenType()))
                    displayStateTemp = "ABSOLUTE";


                displayState = displayStateTemp.toLowerCase();

                Log.v(TAG, "getDisplayState() called:" + displayState);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getDisplayState()");

        } catch (Exception e) {
            Log.w(TAG, "Error in getDisplayState()" + e.getMessage());
        }

        return displayState;
    }

    @Override
    public void orientationChange() {
            Log.v(TAG, "orientationChange()");
        // Forwards to the skin view only while one exists and the parent activity is alive and not
        // finishing.
        if ( (skinView != null) && (ShellAppV1.getParentActivity()!=null) && (!ShellAppV1.getParentActivity().isFinishing()) ) {

            skinView.executeProvisionRequest();
        }
   }

    /**
     * This API switches GUI layout to full Screen mode
     */
    @Override
    public boolean requestFullScreen(String playerId){
            Log.v(TAG, "requestFullScreen() called:");
        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.i(TAG, "change oreination after requestFullScreen()");

                // Returns true once the player accepts the call. This method turns no screen; the
                // receiver's FULL_SCREEN_ON branch does.
                activePlayer.requestFullScreen();
                Log.i(TAG, "requestFullScreen() in AVOD completes.");
                return true;
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in requestFullScreen()");

        } catch (Exception e) {
            Log.w(TAG, "Error in requestFullScreen()" + e.getMessage());
        }
        return false;
    }


    /**
     * This method is use to change GUI layout to accommodate video in normal screen mode
     */
    @Override
    public boolean cancelFullScreen(String playerId) {

        Log.v(TAG, "cancelFullScreen() called:");
        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                // revertOrientation also calls this, with the instance id from the FULL_SCREEN_OFF
                // event.
                activePlayer.cancelFullScreen();
                return true;
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in cancelFullScreen()");

        } catch (Exception e) {
            Log.w(TAG, "Error in cancelFullScreen()" + e.getMessage());
        }
        return false;
    }



    /*
    Soundtrack
    The two methods getsoundtrack() and  setSoundTrack() are used to inquire and set language that has been selected for the sound track.
     */
    @Override
    public String getSoundTrack(String playerId) {

        // Empty string when the player is missing or the call fails; getSubtitle below works the
        // same way.
        String soundTrack ="";

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                soundTrack = activePlayer.getSoundTrack();
                Log.v(TAG, "getSoundTrack() called: language code returned: " + soundTrack);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getSoundTrack()");

        } catch (Exception e) {
            Log.e(TAG, "Error while getting Soundtrack. " + e.getMessage());
        }

        return soundTrack;
    }

    @Override
    public void setSoundTrack(String playerId,String language) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.v(TAG, "setSoundTrack() called with language code: " + language);
                activePlayer.setSoundTrack(language);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in setSoundTrack()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting Soundtrack. " + e.getMessage());
        }
    }

    /*
    Subtitle

        The two methods getsubtitle() and  setSubtitle() are used to inquire and set language that has been selected for the subtitle
     */
    @Override
    public String getSubtitle(String playerId) {
        String subtitle ="";
        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null)
            {
                subtitle= activePlayer.getSubtitle();
                Log.v(TAG, "getSubtitle() called: subtitle code returned: " + subtitle);
            }
            else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getSubtitle()");

        } catch (Exception e) {
            Log.e(TAG, "Error while getting Subtitle. " + e.getMessage());
        }

        return subtitle;
    }

    @Override
    public void setSubtitle(String playerId,String language) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.v(TAG, "setSubtitle() called with subtitle code: " + language);
                activePlayer.setSubtitle(language);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in setSubtitle()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting Subtitle. " + e.getMessage());
        }

    }

    /**
     * playlistSetRepeatMode : sets the repeat mode of the playlist, given as a number.
     *
     * @param
     */

    @Override
    public void playlistSetRepeatMode(String playerId, String repeatMode) {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.v(TAG, "playlistSetRepeatMode() called with repeat mode: " + repeatMode);
                // A repeat mode that is not an integer, such as "all", makes parseInt throw; the
                // error is logged and nothing is set.
                activePlayer.playlistSetRepeatMode(Integer.parseInt(repeatMode));
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistSetRepeatMode()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }
    }

    @Override
    public int playlistGetRepeatMode(String playerId) {

        // 0 is returned when the player is missing or the call fails.
        int repeatMode =0;

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                repeatMode = activePlayer.playlistGetRepeatMode();
                Log.v(TAG, "playlistGetRepeatMode() called: repeat mode: " + repeatMode);
                return repeatMode;
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistSetRepeatMode()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }

        return repeatMode;
    }

    /**
     * playlistSetShuffleMode : turns the shuffle mode of the playlist on or off.
     *
     * @param
     */
    @Override
    public void playlistSetShuffleMode(String playerId, boolean shuffleMode) {
        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                Log.v(TAG, "playlistSetShuffleMode() called with shuffle mode: " + shuffleMode);
                activePlayer.playlistSetShuffleMode(shuffleMode);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistSetShuffleMode()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting shuffle mode. " + e.getMessage());
        }
    }

    @Override
    public boolean playlistGetShuffleMode(String playerId) {

        // false is returned when the player is missing or the call fails.
        boolean shuffleMode =false;

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                shuffleMode = activePlayer.playlistGetShuffleMode();
                Log.v(TAG, "playlistGetShuffleMode() called: shuffle mode: " + shuffleMode);
                return shuffleMode;
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistGetShuffleMode()");

        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }

        return shuffleMode;
    }


    /**
     * getBookmark() : gets a bookmark of the current playing item.
     *
     * @param
     */

    @Override
    public MediaPlayerV1.Bookmark getBookmark(String playerId)  {

        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);
            if (activePlayer != null) {
                Log.v(TAG, "getBookmark: " + playerId);

                // null is returned when the player is missing or the call fails.
                return activePlayer.createBookmark();
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in getBookmark()");
        } catch (Exception e) {
            Log.e(TAG, "Error while getting bookmark. " + e.getMessage());
        }

        return null;
    }

    /**
     * playlistPlayItemByBookmark(Bookmark)
     * plays the media item at the place specified by the bookmark in the playlist.
     *
     * @param
     */
    @Override
    public void playlistPlayItemByBookmark(String playerId, MediaPlayerV1.Bookmark bookmarkPos) {

        Log.i(TAG, "playlistPlayItemByBookmark() called: ");
        try {

            MediaPlayerV1 activePlayer = getPlayer(playerId);

            if (activePlayer != null) {
                activePlayer.playlistPlayItemByBookmark(bookmarkPos);
            } else
                Log.e(TAG, "MediaPlayer " + playerId + " is null in playlistPlayItemByBookmark()");

        } catch (Exception e) {

            Log.e(TAG, "Error while playing an item in the playlist using bookmark " + e.getMessage());
        }
    }
    
    @Override
    public void reset() {
        // Same teardown as destroy, but without an outer try, so a failure in a later step is
        // thrown to the caller. The player-event receiver is unregistered here without checking
        // receiverRegistered.
        Log.v(TAG, "reset() called:");

        if (skinView != null) {
            skinView.newWidevineInstance();
        }

        Iterator<Map.Entry<String, MediaPlayerV1>> iterator = mediaPlayers.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<String, MediaPlayerV1> entry = iterator.next();

            try {
                entry.getValue().remove();
            } catch (Exception e) {
                Log.e(TAG, "Removing player :" + entry.getKey());
            }

            iterator.remove();
        }

        // unregister listener
        Log.d(TAG, "Unregistering receiver during reset.");
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mediaPlayerReceiver);
        receiverRegistered = false;

        // unregister the system events listener before its field is cleared
        if (systemEventReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(systemEventReceiver);
        }

        releaseResources();
    }


    private void releaseResources(){

        // Clears the shared fields but not the maps or the skin view, which the callers handle.
        // Because the receivers are dropped for good, a later load registers no player-event
        // receiver. onInitServiceComplete ignores services until a load supplies a new handler.
        mediaPlayerReceiver = null;
        systemEventReceiver = null;
        viewport = null;
        playlistItems = null;
        receiverRegistered = false;
        currentMedia = null;

        if(callbackHandler!=null)
            callbackHandler.removeCallbacks(null);

        callbackHandler = null;
    }


    /**
     * Returns null for an unknown id. A null id makes the ConcurrentHashMap throw
     * NullPointerException, already in the log line; callers inside a try log it as a failed call.
     */
    private MediaPlayerV1 getPlayer(String playerId) {
        Log.v(TAG, "Getting requested media player from map. ");
        Log.v(TAG, "Player id: " + playerId + " and player : " +mediaPlayers.get(playerId) );

        if (mediaPlayers.containsKey(playerId)) {
            return mediaPlayers.get(playerId);
        } else
            return null;
    }


    /**
     * null when no list is stored under the id; a null id throws as in getPlayer.
     */
    public final Map<String, String> getSubtitleList(String playerId) {
        Log.v(TAG, "Getting requested subtitleList for player: " + playerId + " from map. ");
        if (subtitleLists.containsKey(playerId)) {
            return subtitleLists.get(playerId);
        } else
            return null;
    }

    /**
     * Same lookup as getSubtitleList, on the soundtrack map.
     */
    public final Map<String, String> getSoundtrackList(String playerId) {
        Log.v(TAG, "Getting requested soundtrack for player: " + playerId + " from map. ");
        if (soundtrackLists.containsKey(playerId)) {
            return soundtrackLists.get(playerId);
        } else
            return null;
    }

    /**
     * Maximum index of the music stream, for example 15, stored in the shared volume field and
     * returned. With no parent activity, or on failure, it returns whatever volume held: -1 at
     * first, or the last fraction from getVolume.
     */
    @Override
    public double getMaxVolume() {
        Log.v(TAG, "getMaxVolume() called:");

            try {
                if(ShellAppV1.getParentActivity()!=null) {
                    AudioManager audioManager = (AudioManager) ShellAppV1.getParentActivity().getSystemService(Context.AUDIO_SERVICE);
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                    Log.e(TAG, "Getting Max Volume " + maxVolume);
                    volume = maxVolume;

                }
            } catch (Exception e) {
                Log.e(TAG, "Error while getting Volume " + e.getMessage());

            }

        return volume;
    }

    /**
     * Sends one VOLUME_CHANGE with no data for each player id in the map during iteration;
     * newLevel is only logged.
     */
    public final void onVolumeChanged(int newLevel) {

        String message = "Event recieved: VOLUME_CHANGE, newLevel: " + newLevel;

        Log.i(TAG, message);

        Iterator<String> iterator = mediaPlayers.keySet().iterator();

        while (iterator.hasNext()) {

            String playerId = iterator.next();
            jsCallbacks.onDispatchEvent(playerId,MediaPlayerV1Events.VOLUME_CHANGE.name(), null);

        }
    }

    /**
     * Viewport placement: FIXED puts the video in the full-screen container, ABSOLUTE in the
     * normal one.
     */
    public enum ViewportPosition {
        ABSOLUTE,FIXED;

        /**
         * Only "fixed", in any case, gives FIXED; every other string, for example "absolute",
         * gives ABSOLUTE. A null type throws.
         */
        public static ViewportPosition getViewportPosition(String type){
            if(type.equalsIgnoreCase("fixed"))
                return ViewportPosition.FIXED;
            else
                return ViewportPosition.ABSOLUTE;
        }

        /**
         * Inverse mapping: any value but ABSOLUTE, null included, gives "fixed".
         */
        public static String getViewportPosition(ViewportPosition type){
            if(type == ViewportPosition.ABSOLUTE)
                return "absolute";
            else
                return "fixed";
        }
    }

    int eventId =-1;

    @Override
    public void setVideoFullScreenMode ( VideoFullScreenOrientationMode orientationMode ) {

        // Only stores the mode; it takes effect at the next FULL_SCREEN_ON or FULL_SCREEN_OFF
        // event.
        fullScreenOrientationMode = orientationMode;

        Log.v(TAG, " setVideoPlaybackOrientationMode called: orientationMode : " + orientationMode);

    }

    // go back to portrait after full screen playback in landscape
    private void revertOrientation(String playerId) {
        Log.v(TAG, "RevertOrientation called: ");
        // Acts only after changeOrientation has set the state to 1 and only while landscape mode
        // is still selected.
        if (orientationChangeState == 1 && fullScreenOrientationMode == VideoFullScreenOrientationMode.FULL_SCREEN_LANDSCAPE) {
            cancelFullScreen(playerId);
            // Portrait is requested first to leave landscape; SENSOR then hands orientation back
            // to the device sensor.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Builds a bundle holding the full-screen or the normal screen type. It is passed, with the
     * activity, to BaseRenderer.BasePlayer under the MEDIA_DISPLAY_STATE_CHANGE name.
     */
    private void sendDisplayStateEvent(boolean fullScreen) {
        Bundle bundle = new Bundle();
        if (fullScreen) {
            bundle.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName(),
                    MediaPlayerFullScreenType.FULL_SCREEN.getScreenType());
        } else {
            bundle.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName(),
                    MediaPlayerFullScreenType.NORMAL.getScreenType());
        }
        BaseRenderer.BasePlayer(ShellAppV1Events.MEDIA_DISPLAY_STATE_CHANGE.name(), bundle, activity);
    }

    // turn a portrait activity to landscape for full screen playback
    private void changeOrientation() {
        Log.v(TAG, "ChangeOrientation called: " + fullScreenOrientationMode);
        // Acts only when the activity is currently portrait and landscape mode is set. An activity
        // already in landscape leaves orientationChangeState as it was.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                && fullScreenOrientationMode == VideoFullScreenOrientationMode.FULL_SCREEN_LANDSCAPE) {
            Log.v(TAG, "ChangeOrientation called ..1: ");
            orientationChangeState = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * True only on the main looper's thread; false when mainHandler is null.
     */
    private boolean isMainThread() {
        return (mainHandler!=null && (Thread.currentThread() == mainHandler.getLooper().getThread()));
    }

    @Override
    public void onInitServiceFailed(String serviceName, InFlight.Error errorCode) {
        // The failure is only logged; the pack stays in mediaItems and no player is created for
        // it.
        Log.e(TAG, "Service " + serviceName + " failed to initialize");
    }

    @Override
    public void pauseVODPlayer() {

    }

    @Override
    public void scaleMediaView(float scaleFactor) {

    }

    @Override
    public void hideNativeControls(String playerId) {

    }

    @Override
    public void showNativeControls(String playerId) {

    }

}
