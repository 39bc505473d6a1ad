package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.BuildConfig;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This service supports adding, removing, modifying, and obtaining Favorites information. Favorites are presented as a List of favoriteItem.
 * It is allowed to create a new FavoritesListV1 and only contain those favoritesItem's relevant to the your application.
 */
public class FavoritesListV1{

    /**
     * This list is only a fallback while there is no delegate. Once the Context constructor has
     * set a delegate, every read goes to the delegate and this list stays empty.
     */
    private ArrayList<FavoriteItem> items;
    protected static final String STORED_FILE_NAME = "PACFavortiesList.json";
    private static final String TAG = FavoritesListV1.class.getSimpleName();

    /**
     * This is null unless the list was built with a Context. Without it, each public method logs a
     * warning and returns an empty, false or 0 result instead of throwing.
     */
    private FavoritesBaseController delegate;

    /**
     * A null sdk is replaced by a new InFlight. If the compatibility check fails, no list is
     * created and onInitServiceComplete is not called.
     */
    public static void initService(Context c, IInFlightCallback serviceCallback, InFlight sdk) {
        final String serviceName = InFlightServices.FAVORITES_LIST_V1_SERVICE.getServiceName();

        if (sdk == null) {
            sdk = new InFlight();
        }

        if (!sdk.checkCompatibility(c, serviceName, BuildConfig.VERSION, serviceCallback)) {
            return;
        }

        // Building the list chooses the controller and restores saved data before the callback
        // runs. With a null callback the list is still built, but it is never handed out.
        final FavoritesListV1 favoritesListV1 = new FavoritesListV1(c.getApplicationContext());
        if (serviceCallback != null) {
            serviceCallback.onInitServiceComplete(favoritesListV1, serviceName);
        }
    }

    /**
     * Favorites V1 Interface for receiving callbacks of Favorite list.
     */
    public interface SeatFavoritesListUpdateListener {

        /**
         * Method for receiving a call back of newly added favorite items.
         *
         * @param addedItem which was added from the seat
         */
        void onFavoriteItemsAdded(List<FavoriteItem> addedItem);

        /**
         * Method for receiving a call back of removed favorite items.
         *
         * @param removedItem which was removed from the seat
         */
        void onFavoriteItemsRemoved(List<FavoriteItem> removedItem);
    }

    /**
     * Favorites V1 Interface for receiving callbacks of Remote Favorite list.
     */
    public interface RemoteFavoritesListUpdateListener {

        /**
         * Method used to get remote favorites list updates.
         */
        void onRemoteFavoritesListChanged(List<FavoriteItem> favoritesList);
    }

    /**
     * Initialize and populate the FavoritesList with the input serialized Json data
     * or prepare the object to use {@link FavoritesListV1#fromSerializedData(JSONArray)} to deserialize data
     *
     * @param favoritesList JSONArray
     */
    public FavoritesListV1(JSONArray favoritesList) {
        // This sets no delegate, so only getItems sees these parsed items, and every other
        // operation only logs a warning.
        items = jsonToList(favoritesList);
    }

    /**
     * Using this constructor will lead to an uninitialized behavior.
     * It is important that this service is initialized using the {@link FavoritesListV1#initService}.
     */
    public FavoritesListV1() {
        items = new ArrayList<>();
    }

    public void fromSerializedData(JSONArray favoritesJson) {
        if (delegate != null) {
            delegate.populateFavoritesFromJson(favoritesJson);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Parsing stops at the first element that is not an object. Earlier items are kept and later
     * ones are dropped. Entries without media_uri are kept with a null URI.
     */
    private static ArrayList<FavoriteItem> jsonToList(JSONArray jsonItems) {
        final ArrayList<FavoriteItem> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonItems.length(); i++) {
                list.add(new FavoriteItem(jsonItems.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return list;
    }

    /**
     * Initialize the favorites list.
     */
    public FavoritesListV1(Context context) {

        items = new ArrayList<>();

        // On the seatback the controller comes from FavoritesSyncController.getInstance. Otherwise
        // each list gets its own new FavoritesController.
        if (ServiceUtil.isOnSeatback()) {
            Log.v(TAG, "Instantiating FSC");
            delegate = FavoritesSyncController.getInstance(context.getApplicationContext());
        } else {
            Log.v(TAG, "Instantiating FC");
            delegate = new FavoritesController(context.getApplicationContext());
        }
        // This must run after delegate is set, or it would only warn and return false. The restore
        // result is not checked.
        restoreFromDisk(context);
    }

    /**
     * @return the items of this favorites list
     */
    public List<FavoriteItem> getItems() {
        if (delegate != null) {
            return delegate.getItems();
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return items;
    }

    /**
     * Save the current FavoritesList to disk.
     */
    public void saveToDisk(Context context) {
        // The context argument is not used, and the delegate saves on its own.
        if (delegate != null) {
            delegate.saveToDisk();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Restore and populate the favoritesList from the saved version on disk.
     */
    public boolean restoreFromDisk(Context context) {
        // The context argument is not used here either.
        if (delegate != null) {
            return delegate.restoreFromDisk();
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return false;
    }

    /**
     * Bulk add items into the favorites list.
     *
     * @param items      to be added to the favorites list.
     * @return number of successfully added items
     */
    public int add(List<FavoriteItem> items) {
        // Returns 0 before initialization, the same as when no items were added.
        if (delegate != null) {
            return delegate.add(items);
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return 0;
    }

    /**
     * Adds a single item to the favorites list.
     *
     * @param item to be added to the favorites list.
     * @return Success if an item was added to the favoritesListV1.
     * @see FavoritesListV1.SeatFavoritesListUpdateListener
     */
    public boolean add(FavoriteItem item) {
        if (delegate != null) {
            return delegate.add(item);
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return false;
    }

    /**
     * Remove an item from the favorites list if it contains the item
     *
     * @param item to be removed from the favoritesItem list
     * @return Success if an item was successfully removed from the favoritesListV1
     *
     */
    public boolean remove(FavoriteItem item) {
        if (delegate != null) {
            return delegate.remove(item);
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return false;
    }

    /**
     * The delegate removes by media URI.
     */
    public boolean remove(String mediaUri) {
        if (delegate != null) {
            return delegate.remove(mediaUri);
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return false;
    }

    /**
     * Remove an item from the favorites list at the given index
     * @param index of item to be removed from the favoritesList
     */
    public void remove(int index) {
        // Without a delegate this does nothing apart from logging.
        if (delegate != null) {
            delegate.remove(index);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Clear all items from the favorites list
     */
    public void clear() {
        if (delegate != null) {
            delegate.clear();
        } else {
            Log.w(TAG,"Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Before initialization this returns a new empty list, never null.
     */
    public ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        if (delegate != null) {
            return delegate.getItemsByContentType(contentType);
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return new ArrayList<>();
    }

    /**
     * @return a JSONArray of this favorites list
     */
    public JSONArray toSerializedData() {
        if (delegate != null) {
            return delegate.toSerializedData();
        }
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return new JSONArray();
    }

    /**
     * Before initialization this returns "" and logs a warning.
     */
    public String toString() {
        if (delegate !=null)
            return delegate.toString();
        Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        return "";
    }

    /**
     * Assigns an object to the {@link SeatFavoritesListUpdateListener} attribute.
     * @param listener objects that implements the {@link SeatFavoritesListUpdateListener} that is to be assigned
     */
    public void setSeatFavoritesListUpdateListener(SeatFavoritesListUpdateListener listener) {
        if (delegate != null) {
            delegate.setSeatFavoritesListUpdateListener(listener);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Assigns an object to the {@link RemoteFavoritesListUpdateListener} attribute.
     * @param listener objects that implements the {@link RemoteFavoritesListUpdateListener} that is to be assigned
     */
    public void setRemoteFavoritesListUpdateListener(RemoteFavoritesListUpdateListener listener) {
        if (delegate != null) {
            delegate.setRemoteFavoritesListUpdateListener(listener);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }
}
