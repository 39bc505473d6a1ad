/*
 * Abstract contract behind FavoritesListV1, which forwards its public calls to one subclass,
 * picked by whether the code runs on the seatback. Subclasses own the list, its disk copy, its
 * JSON form and the two update listeners. The base constructors and finalize add no behavior.
 */
package aero.panasonic.inflight.services.user.favorites;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

abstract class FavoritesBaseController {
    public abstract void onStop();
    protected abstract void clear();
    /**
     * Returns how many items of the given list were added, which FavoritesListV1 passes straight
     * back to its caller.
     */
    protected abstract int add(List<FavoriteItem> listOfFavoriteItems);
    protected abstract boolean add(FavoriteItem favoriteItem);
    protected abstract boolean remove(FavoriteItem favoriteItem);
    protected abstract boolean remove(String mediaUri);
    protected abstract void remove(int itemId);
    public abstract List<FavoriteItem> getItems();
    protected abstract ArrayList<FavoriteItem> jsonToList(JSONArray jsonArray);
    protected abstract void populateFavoritesFromJson(JSONArray favoritesJson);
    protected abstract void saveToDisk();
    protected abstract boolean restoreFromDisk();
    protected abstract ArrayList<FavoriteItem> getItemsByContentType(String contentType);
    protected abstract JSONArray toSerializedData();
    @Override
    public abstract String toString();
    protected abstract void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener);
    protected abstract void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener);

    FavoritesBaseController(){}

    /**
     * The context is ignored here, so subclasses must keep whatever they need from it.
     */
    protected FavoritesBaseController(Context context){}

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
