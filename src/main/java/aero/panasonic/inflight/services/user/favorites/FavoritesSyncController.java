/*
 * Abstract base for favorites sync controllers and the process-wide factory for them. getInstance
 * decides once, from the first IICore config entry, whether to build FavoritesRemoteSyncController
 * (IP is local) or FavoritesRemoteSyncRequestController. On that first call it also starts a
 * receiver HandlerThread and registers a FavoritesSyncNotificationReceiver whose broadcasts are
 * handled on that thread. Subclasses supply all list storage and mutation. The base adds JSON
 * parsing and unregisters the receiver in onStop.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.data.iicore.datasource.SeatDisplayLru;
import aero.panasonic.inflight.services.user.utils.RemoteMessageReceivedListener;
import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationReceiver;
import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncReceiverHandlerThread;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

abstract class FavoritesSyncController extends FavoritesBaseController implements
        RemoteMessageReceivedListener {

    private final static String TAG = FavoritesSyncController.class.getSimpleName();

    /**
     * Static singleton state, assigned only during the first getInstance call.
     */
    private static FavoritesSyncController instance;
    private static Context context;
    private static SeatDisplayLru config;
    private static FavoritesSyncNotificationReceiver notificationReceiver;
    private static FavoritesSyncReceiverHandlerThread receiverThread;
    private static Handler receiverHandler;

    /**
     * Synchronized so concurrent first calls build a single instance; later calls return it and
     * ignore their context argument.
     */
    public static synchronized FavoritesSyncController getInstance(Context context) {
        if (instance == null) {
            FavoritesSyncController.context = context;
            IICoreConfigDataSource source = IICoreConfigDataSource.getInstance(context.getApplicationContext());
            // Assumes the config list is non-empty and that its first element is a SeatDisplayLru;
            // otherwise get or the cast throws.
            config = (SeatDisplayLru) source.getIICoreConfig().get(0);

            if (Utils.isLocal(config.ip)) {
                Log.v(TAG, "Instantiating FRSC: ");
                instance = new FavoritesRemoteSyncController(context.getApplicationContext());
            } else {
                Log.v(TAG, "Instantiating FRSRC: ");
                instance = new FavoritesRemoteSyncRequestController(context.getApplicationContext(), config.ip);
            }

            receiverThread = new FavoritesSyncReceiverHandlerThread("FavoritesReceiverHandlerThread");
            receiverThread.start();
            receiverHandler = receiverThread.getHandler();
            notificationReceiver = new FavoritesSyncNotificationReceiver();
            // The receiver is registered with the caller's context as passed, which onStop later
            // uses to unregister it.
            context.registerReceiver(notificationReceiver,
                    new IntentFilter("aero.panasonic.inflight.services.user.utils.FavoritesSyncNotificationReceiver"),
                    null, receiverHandler);
        }
        return instance;
    }

    @Override
    protected abstract void saveToDisk();

    protected abstract void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener);

    protected abstract void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener);

    protected abstract boolean restoreFromDisk();

    protected abstract void restoreFromDisk(ArrayList<FavoriteItem> items);

    public abstract void populateFavorites(ArrayList<FavoriteItem> items);

    public abstract List<FavoriteItem> getItems();

    protected abstract ArrayList<FavoriteItem> getItemsByContentType(String contentType);

    protected abstract int add(List<FavoriteItem> items);

    protected abstract boolean add(FavoriteItem item);

    protected abstract boolean remove(FavoriteItem item);

    protected abstract boolean remove(String key);

    protected abstract void remove(int position);

    protected abstract void clear();

    protected abstract String toSerializedData(List<FavoriteItem> items);

    protected abstract String toSerializedData(FavoriteItem item);

    @Override
    protected abstract JSONArray toSerializedData();

    @Override
    public abstract String toString();

    @Override
    protected ArrayList<FavoriteItem> jsonToList(JSONArray jsonList) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        try {
            for (int i = 0; i < jsonList.length(); i++) {
                FavoriteItem item = new FavoriteItem(jsonList.getJSONObject(i));
                items.add(item);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return items;
    }

    @Override
    public void onStop() {
        Log.v(TAG, "onStop()");

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this can succeed only once per registration.
        context.unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void finalize() throws Throwable {
        // Finalization routes through onStop, so the receiver is unregistered only if onStop has
        // not already done so.
        onStop();
        super.finalize();
    }

    @Override
    public abstract void onRemoteMessageReceived(Bundle message);
}
