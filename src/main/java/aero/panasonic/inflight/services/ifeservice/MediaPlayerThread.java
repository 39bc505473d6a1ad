package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * IfeService's media player thread: a looper thread (one a process) whose handler
 * (MediaPlayerHandler) keeps the players the clients register (4001), which of them is active
 * (4002/4004), drops them (4003) and takes the bandwidth state (4005). Its player list answers
 * IfeService.getPlayerTypes.
 */
class MediaPlayerThread implements Runnable {
    private static final String TAG = "MediaPlayerThread";

    private static MediaPlayerThread instance;

    /** The registered players. */
    final PlayerList players = new PlayerList();

    private final Handler serviceHandler;
    private volatile MediaPlayerHandler handler;

    private MediaPlayerThread(Handler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    /** Creates the instance if there is none. */
    static synchronized void initInstance(Handler serviceHandler) {
        if (instance == null) {
            instance = new MediaPlayerThread(serviceHandler);
        }
    }

    /** The instance, or null before initInstance and after deleteInstance. */
    static synchronized MediaPlayerThread getInstance() {
        return instance;
    }

    static synchronized void deleteInstance() {
        instance = null;
    }

    Handler getHandler() {
        return handler;
    }

    Handler getServiceHandler() {
        return serviceHandler;
    }

    void stopLooper() {
        if (handler != null) {
            handler.getLooper().quit();
        }
    }

    @Override
    public void run() {
        Log.v(TAG, "MediaPlayer thread started");
        Looper.prepare();
        handler = new MediaPlayerHandler(this);
        Looper.loop();
    }

    /**
     * Player registrations by player type: the callback and the startPlayer flag of register(),
     * plus which player is active.
     */
    static final class PlayerList {
        private final List<MediaPlayerListenerDetails> players = new ArrayList<>();
        private int activeType = -1;
        private int bandwidthStatus;

        synchronized void add(int type, aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback callback, int startPlayer) {
            remove(type);
            players.add(new MediaPlayerListenerDetails(type, callback, startPlayer));
        }

        synchronized MediaPlayerListenerDetails remove(int type) {
            for (int i = 0; i < players.size(); i++) {
                if (players.get(i).getRefId() == type) {
                    if (activeType == type) activeType = -1;
                    return players.remove(i);
                }
            }
            return null;
        }

        synchronized List<MediaPlayerListenerDetails> all() {
            return new ArrayList<>(players);
        }

        synchronized int getActiveType() {
            return activeType;
        }

        synchronized void setActiveType(int type) {
            activeType = type;
        }

        synchronized void setBandwidthStatus(int status) {
            bandwidthStatus = status;
        }

        synchronized int getBandwidthStatus() {
            return bandwidthStatus;
        }

        /**
         * The registered player types: listType 0 all of them, 1 the active one, 2 the inactive
         * ones. toBeActivated leaves the types as they are (the activation itself is the 4003/4002
         * IfeService sends).
         */
        synchronized List<Integer> getPlayerTypes(int listType, boolean toBeActivated) {
            List<Integer> types = new ArrayList<>();
            for (MediaPlayerListenerDetails player : players) {
                boolean active = player.getRefId() == activeType;
                if (listType == 0 || (listType == 1 && active) || (listType == 2 && !active)) {
                    types.add(player.getRefId());
                }
            }
            return types;
        }
    }
}
