/*
 * Keeps the favorites list in memory for a seat whose configured IP is local, and after each
 * change broadcasts the whole list as JSON. Every mutation serializes the current items and hands
 * the string to a background RequestThread. That thread's RequestHandler wraps it in an Intent and
 * sends it through a PendingIntent broadcast. Remote add or remove bundles arrive through
 * onRemoteMessageReceived, are applied through the same add and remove methods (so they broadcast
 * again), and are then reported to the seat listener on the thread that built the controller.
 * Sends made before the background looper is ready are queued and flushed once it starts. After
 * onStop, mutations still change the list but no longer broadcast.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.user.utils.RemoteMessageReceivedListener;
import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationManager;
import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registered with FavoritesSyncNotificationManager under listenerId, so incoming sync bundles are
 * delivered to onRemoteMessageReceived.
 */
class FavoritesRemoteSyncController extends FavoritesSyncController implements RemoteMessageReceivedListener {

    private final static String TAG = "FavoritesRemoteSyncController";

    /**
     * Application context, set to null by onStop; restoreFromDisk and saveToDisk dereference it,
     * so they need to run before onStop.
     */
    private Context context;
    private final int listenerId;
    /**
     * Live list that getItems returns directly; populateFavorites, restoreFromDisk and
     * populateFavoritesFromJson replace it wholesale instead of copying into it.
     */
    private ArrayList<FavoriteItem> items;
    private long threadId;
    private Handler handler;
    private RequestThread requestThread;
    FavoritesListV1.SeatFavoritesListUpdateListener seatListUpdateListener;

    /**
     * Must run on a thread that has a Looper, because the no-argument Handler constructor binds to
     * the current thread's looper and throws if there is none.
     */
    FavoritesRemoteSyncController(Context context) {
        this.context = context.getApplicationContext();
        this.listenerId = hashCode();
        this.items = new ArrayList<>();
        this.threadId = -1;
        long currentThreadId = Thread.currentThread().getId();
        // Handler bound to the creating thread, used to post listener callbacks
        if (currentThreadId != threadId) {
            handler = new Handler();
            threadId = Thread.currentThread().getId();
        }

        // The thread's RequestHandler only exists after onLooperPrepared runs on the new thread,
        // so broadcasts requested right after start are queued in pendingMessages.
        requestThread = new RequestThread(this.context);
        requestThread.start();

        // Subscription comes last, so remote callbacks can only reach a fully constructed object.
        FavoritesSyncNotificationManager.getInstance().subscribe(listenerId, this);
    }

    @Override
    protected void populateFavoritesFromJson(JSONArray jArray) {
        // Each element is parsed by jsonToList, so a bad element cuts the list short rather than
        // failing; the resulting list is broadcast either way.
        this.items = jsonToList(jArray);
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
    }

    protected void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {
        this.seatListUpdateListener = listener;
    }

    protected void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {

    }

    @Override
    protected boolean restoreFromDisk() {
        Log.v(TAG, "restoreFromDisk: " + context);
        try {
            // Reads the same app-private file name that saveToDisk writes.
            FileInputStream inputStream = context.openFileInput("PACFavortiesList.json");
            JSONArray jArray = new JSONArray(FileUtil.inputStreamToString(inputStream));
            this.items = jsonToList(jArray);
            if (requestThread != null) {
                requestThread.sendRequestMessage(toSerializedData().toString());
            }
            return true;
        } catch (FileNotFoundException e) {
            // When no saved file exists, the current list (empty for a new controller) is still
            // broadcast, and the method returns false.
            android.util.Log.w(TAG, "FileNotFoundException: Favorites List file was not found on disk." +
                    "Verify the Favorites List was saved previously through a successful call to FavoritesListV1.saveToDisk(Context)");
            if (requestThread != null) {
                requestThread.sendRequestMessage(toSerializedData().toString());
            }
        } catch (JSONException e) {
            // Malformed file text leaves items untouched, sends nothing and returns false.
            android.util.Log.e(TAG, e.getMessage());
        }
        return false;
    }

    @Override
    protected void restoreFromDisk(ArrayList<FavoriteItem> items) {
        this.items = items;
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
    }

    @Override
    protected void saveToDisk() {
        try {
            // MODE_PRIVATE replaces the previous file contents on each save; failures are only
            // logged, so callers get no signal.
            OutputStream f = context.openFileOutput("PACFavortiesList.json", Context.MODE_PRIVATE);
            f.write(toSerializedData().toString().getBytes());
            f.close();
        } catch (FileNotFoundException e) {
            android.util.Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            android.util.Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public List<FavoriteItem> getItems() {
        return items;
    }

    @Override
    protected ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        ArrayList<FavoriteItem> parsedItems = new ArrayList<>();

        for (FavoriteItem item : items) {
            // Matching ignores case, so "Movie" and "movie" select the same items.
            if (item.getContentType().equalsIgnoreCase(contentType)) {
                parsedItems.add(item);
            }
        }

        return parsedItems;
    }

    @Override
    protected int add(List<FavoriteItem> items) {
        // Duplicates are checked against the list as it grows, so repeats inside the argument are
        // also skipped. Example: items [A] plus argument [A, B, B] adds B once and returns 1. The
        // list is broadcast even when nothing was added.
        int added = 0;
        for (FavoriteItem item : items) {
            if (!this.items.contains(item)) {
                this.items.add(item);
                added++;
            }
        }
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
        return added;
    }

    @Override
    protected boolean add(FavoriteItem item) {
        // Unlike the list overload, this one broadcasts only when the item was actually added.
        if (!this.items.contains(item)) {
            this.items.add(item);
            if (requestThread != null) {
                requestThread.sendRequestMessage(toSerializedData().toString());
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean remove(FavoriteItem item) {
        // The list is broadcast whether or not anything was removed.
        boolean removed = this.items.remove(item);
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
        return removed;
    }

    @Override
    protected boolean remove(String mediaUri) {
        // Matches through FavoriteItem.equals against a probe item built from the media URI.
        boolean removed = this.items.remove(new FavoriteItem(mediaUri));
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
        return removed;
    }

    @Override
    protected void remove(int position) {
        // An out-of-range position throws IndexOutOfBoundsException before any broadcast is sent.
        this.items.remove(position);
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
    }

    @Override
    protected void clear() {
        this.items.clear();
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
    }

    @Override
    public void populateFavorites(ArrayList<FavoriteItem> items) {
        // The caller's list object itself becomes the live list.
        this.items = items;
        if (requestThread != null) {
            requestThread.sendRequestMessage(toSerializedData().toString());
        }
    }

    @Override
    protected String toSerializedData(List<FavoriteItem> items) {
        JSONArray jArray = new JSONArray();
        for (FavoriteItem item : items) {
            jArray.put(item.toJson());
        }
        return jArray.toString();
    }

    @Override
    protected String toSerializedData(FavoriteItem favoriteItem) {
        JSONArray jArray = new JSONArray();
        jArray.put(favoriteItem.toJson());
        return jArray.toString();
    }

    @Override
    protected JSONArray toSerializedData() {
        JSONArray jArray = new JSONArray();
        for (FavoriteItem item : items) {
            jArray.put(item.toJson());
        }
        return jArray;
    }

    @Override
    public String toString() {
        // One URI per line, each followed by a newline; an empty list gives "".
        String favorites = "";
        for (FavoriteItem item : items) {
            favorites += item.getMediaUri() + "\n";
        }
        return favorites;
    }

    @Override
    public void onRemoteMessageReceived(Bundle message) {
        Log.v(TAG, "onRemoteMessageReceived : " + message);
        try {
            RemoteSyncIntentExtras event = (RemoteSyncIntentExtras) message.getSerializable(
                    RemoteSyncIntentExtras.EVENT_NAME.getKeyName());
            String json = message.getString(RemoteSyncIntentExtras.JSON_LIST.getKeyName());
            final ArrayList<FavoriteItem> list = jsonToList(new JSONArray(json));
            Log.v(TAG, "onRemoteMessageReceived : " + event);
            // A missing event name leaves event null, and the switch then throws
            // NullPointerException, which the generic catch logs; nothing is applied or reported.
            // Other event values change nothing.
            switch (event) {
                case REQUEST_ADD:
                case REQUEST_ADD_ALL:
                    Log.v(TAG, "addItems : " + list);
                    add(list);
                    break;
                case REQUEST_REMOVE:
                case REQUEST_REMOVE_ALL:
                    removeItems(list);
                    break;
            }

            // Posting runs the listener on the constructor thread's looper rather than on the
            // thread that delivered the message.
            if (handler != null && seatListUpdateListener != null) {
                Log.v(TAG, "Posting Remote FavoritesList Update event: " +
                        "operation: " + event + " , " + list);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the listener may be cleared between posting and
                        // running.
                        if (seatListUpdateListener != null) {
                            if (event == RemoteSyncIntentExtras.REQUEST_ADD ||
                                    event == RemoteSyncIntentExtras.REQUEST_ADD_ALL) {
                                seatListUpdateListener.onFavoriteItemsAdded(list);
                            }

                            if (event == RemoteSyncIntentExtras.REQUEST_REMOVE ||
                                    event == RemoteSyncIntentExtras.REQUEST_REMOVE_ALL) {
                                seatListUpdateListener.onFavoriteItemsRemoved(list);
                            }
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON text fails before the switch, so the list is left unchanged and no
            // listener is called.
            Log.e(TAG, "Exception occurred while adding items: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void removeItems(List<FavoriteItem> list) {
        Log.v(TAG, "removeItems : " + list);
        for (FavoriteItem item : list) {
            remove(item);
        }
    }

    @Override
    public void onStop() {
        Log.v(TAG, "onStop()");

        if (requestThread != null) {
            requestThread.quit();
            requestThread.cleanup();
            requestThread = null;
        }

        context = null;
    }

    @Override
    protected void finalize() throws Throwable {
        // Safe to repeat after an explicit onStop, because the requestThread null check skips the
        // second teardown.
        onStop();
        super.finalize();
    }

    /**
     * Background-priority looper thread that owns the RequestHandler performing the broadcasts.
     */
    private static class RequestThread extends HandlerThread {

        private final static String TAG = "FavoriteItem";

        private Context context;
        private RequestHandler handler;
        /**
         * Holds messages sent before the handler exists; filled by sendRequestMessage and drained
         * in onLooperPrepared.
         */
        private List<Message> pendingMessages;

        public RequestThread(Context context) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.pendingMessages = new ArrayList<>();
            this.context = context;
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            this.handler = new RequestHandler(getLooper(), context);
            Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " +
                    pendingMessages.size());
            while (!pendingMessages.isEmpty()) {
                // remove(0) drains the queue in the order the messages arrived, so the last list
                // sent is the last one broadcast.
                handler.sendMessage(pendingMessages.remove(0));
            }
        }

        void cleanup() {
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendSetRequest.ordinal());
                handler = null;
            }
        }

        /**
         * The JSON travels in msg.obj, and what carries the enum ordinal (1 for
         * MsgSendRemoteMessageRequest); the attached bundle stays empty.
         */
        void sendRequestMessage(String message) {
            Log.v(TAG, "sendRequestMessage() " + message);
            Message msg = new Message();
            msg.obj = message;
            Bundle bundle = new Bundle();

            Log.v(TAG, "sending event update as remote message" + handler);
            msg.what = RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal();
            msg.setData(bundle);

            if (handler != null) {
                Log.v(TAG, "sendRequestMessage() to handler: ");
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }
    }

    private static class RequestHandler extends Handler {

        private final static String TAG = RequestHandler.class.getSimpleName();

        private Context context;

        /**
         * Message.what values are these ordinals, so reordering the constants changes the codes
         * used on both sides.
         */
        enum MessageId {
            MsgSendSetRequest,
            MsgSendRemoteMessageRequest,
            MsgCancelRequest
        }

        public RequestHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // Maps what back to the enum by index; a value outside 0..2 would throw
            // ArrayIndexOutOfBoundsException.
            MessageId id = MessageId.values()[msg.what];
            String json = (String) msg.obj;
            switch (id) {
                case MsgSendRemoteMessageRequest: {
                    try {
                        RemoteSyncIntentExtras event = RemoteSyncIntentExtras.EVENT_DATA_UPDATE_FAVORITES_LIST;
                        // The intent carries the event name and sync operation type, plus a nested
                        // bundle holding the JSON list and the receiver class name.
                        Intent mIntent = new Intent();
                        mIntent.setAction("aero.panasonic.inflight.services.ifecoreservice");
                        mIntent.putExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), event);
                        mIntent.putExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName(),
                                RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId());
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(),
                                RemoteSyncIntentExtras.EVENT_DATA_UPDATE_FAVORITES_LIST);
                        bundle1.putString(RemoteSyncIntentExtras.JSON_LIST.getKeyName(), json);
                        bundle1.putString(RemoteSyncIntentExtras.EVENT_RECEIVER.getKeyName(),
                                "aero.panasonic.inflight.services.user.utils.FavoritesSyncNotificationReceiver");
                        mIntent.putExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName(),
                                bundle1);

                        // Because the request code and intent stay the same, FLAG_UPDATE_CURRENT
                        // reuses one PendingIntent and replaces its extras, so each send carries
                        // the newest list.
                        PendingIntent pintent = PendingIntent.getBroadcast(context,
                                RemoteSyncIntentExtras.EVENT_DATA_UPDATE_FAVORITES_LIST.ordinal(),
                                mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // sending the intent
                        pintent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // A cancelled PendingIntent is only logged, so that update is not
                        // delivered.
                        Log.e(TAG, "PendingIntent.CanceledException: " + e.getMessage());
                    }
                }
                break;

                default:
                    break;
            }
        }
    }
}
