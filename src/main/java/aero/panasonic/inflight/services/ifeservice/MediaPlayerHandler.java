/*
 * Runs on the media player thread's looper and applies each message to the thread's shared
 * PlayerList: registering or dropping players, switching the active type and broadcasting
 * bandwidth status. A client whose callback throws RemoteException is removed, which also clears
 * the active type if it was that client's.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

/**
 * Handler of the media player thread (MediaPlayerThread). One player is active at a time: activating a
 * player (4002, or 4001 with startPlayer set) tells the active one to deactivate (event
 * EVENT_DEACTIVATE) and the new one that it is active (EVENT_ACTIVATE).
 */
class MediaPlayerHandler extends Handler {
    private static final String TAG = "MediaPlayerHandler";

    /**
     * Message codes arrive in msg.what; arg1 carries the player type, or the status for 4005.
     */
    static final int MSG_REGISTER = 4001;
    static final int MSG_ACTIVATE = 4002;
    static final int MSG_UNREGISTER = 4003;
    static final int MSG_DEACTIVATE_DONE = 4004;
    static final int MSG_BW_STATUS = 4005;

    /** onMediaPlayerEvent codes. */
    static final int EVENT_ACTIVATE = 1;
    static final int EVENT_DEACTIVATE = 2;
    static final int EVENT_BW_STATUS = 3;

    private final MediaPlayerThread thread;

    MediaPlayerHandler(MediaPlayerThread thread) {
        super();
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg) {
        MediaPlayerThread.PlayerList players = thread.players;
        switch (msg.what) {
            case MSG_REGISTER:
                // A message whose obj is not a media player callback is dropped without logging.
                if (msg.obj instanceof IMediaPlayerCallback) {
                    // arg2 is the startPlayer flag; add first removes an earlier registration of
                    // the same type, so re-registering the active type resets it to -1 and the
                    // activation below sends no deactivate.
                    players.add(msg.arg1, (IMediaPlayerCallback) msg.obj, msg.arg2);
                    if (msg.arg2 == 1) {
                        activate(players, msg.arg1);
                    }
                }
                break;
            case MSG_ACTIVATE:
                activate(players, msg.arg1);
                break;
            case MSG_UNREGISTER:
                // Removing the active type leaves no player active, and no callback is told.
                players.remove(msg.arg1);
                break;
            case MSG_DEACTIVATE_DONE:
                Log.v(TAG, "player " + msg.arg1 + " deactivated");
                break;
            case MSG_BW_STATUS:
                players.setBandwidthStatus(msg.arg1);
                Bundle bw = new Bundle();
                bw.putInt("status", msg.arg1);
                // Every registered player gets the same status bundle; iterating the copy from
                // all() lets send remove a failed player mid-loop.
                for (MediaPlayerListenerDetails player : players.all()) {
                    send(players, player, EVENT_BW_STATUS, bw);
                }
                break;
            default:
                Log.d(TAG, "Received Unknown msg");
                break;
        }
    }

    /**
     * Example: with type 2 active, activating 3 sends EVENT_DEACTIVATE to type 2 and then
     * EVENT_ACTIVATE to type 3; activating 3 again only resends EVENT_ACTIVATE. The active type is
     * set even when no player of that type is registered.
     */
    private void activate(MediaPlayerThread.PlayerList players, int type) {
        int previous = players.getActiveType();
        players.setActiveType(type);
        for (MediaPlayerListenerDetails player : players.all()) {
            if (player.getRefId() == previous && previous != type) {
                send(players, player, EVENT_DEACTIVATE, new Bundle());
            }
        }
        for (MediaPlayerListenerDetails player : players.all()) {
            if (player.getRefId() == type) {
                send(players, player, EVENT_ACTIVATE, new Bundle());
            }
        }
    }

    private void send(MediaPlayerThread.PlayerList players, MediaPlayerListenerDetails player, int event, Bundle data) {
        try {
            player.getCallback().onMediaPlayerEvent(event, data);
        } catch (RemoteException e) {
            Log.exception(e);
            players.remove(player.getRefId());
        }
    }
}
