/*
 * Holds the phone's favourites in an in-memory ArrayList and stores them in a private app file as
 * a JSON array of FavoriteItem.toJson objects. Adding rejects null items and duplicates, and
 * removal works by item, media URI or position. restoreFromDisk and populateFavoritesFromJson
 * replace the whole list. saveToDisk writes the whole list and is never called here after a
 * change.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The favourites list of a phone (FavoritesListV1's delegate off a seatback): kept in memory and
 * stored in the app's private file FavoritesListV1.STORED_FILE_NAME.
 */
class FavoritesController extends FavoritesBaseController {
    private static final String TAG = "FavoritesController";
    private final Context context;
    private ArrayList<FavoriteItem> items = new ArrayList<>();
    private FavoritesListV1.SeatFavoritesListUpdateListener seatListUpdateListener;
    private FavoritesListV1.RemoteFavoritesListUpdateListener remoteListUpdateListener;

    FavoritesController(Context context) {
        // Keeps the application context, which outlives any activity passed in, and falls back to
        // the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onStop() {
        // Only the listeners are dropped; the list stays in memory.
        seatListUpdateListener = null;
        remoteListUpdateListener = null;
    }

    @Override
    protected void clear() {
        items.clear();
    }

    @Override
    protected int add(List<FavoriteItem> list) {
        int added = 0;
        for (FavoriteItem item : list) {
            // Counts only items that were really added: adding [a, a, null] to an empty list
            // returns 1.
            if (add(item)) added++;
        }
        return added;
    }

    @Override
    protected boolean add(FavoriteItem item) {
        // Duplicates are found through FavoriteItem.equals.
        if (item == null || items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    @Override
    protected boolean remove(FavoriteItem item) {
        return items.remove(item);
    }

    @Override
    protected boolean remove(String mediaUri) {
        // Builds a probe item from the URI, so this removes a stored item only when
        // FavoriteItem.equals matches the probe against it.
        return items.remove(new FavoriteItem(mediaUri));
    }

    @Override
    protected void remove(int position) {
        // An out-of-range position is ignored silently.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
    }

    @Override
    public List<FavoriteItem> getItems() {
        // Returns the list itself, not a copy. The loads below replace the field, so a list
        // obtained earlier does not show later loads.
        return items;
    }

    @Override
    protected ArrayList<FavoriteItem> jsonToList(JSONArray jsonArray) {
        ArrayList<FavoriteItem> list = new ArrayList<>();
        // A null array gives an empty list. An entry that fails to parse is logged and skipped,
        // and the rest are kept.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            try {
                list.add(new FavoriteItem(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                Log.e(TAG, "bad favourite: " + e.getMessage());
            }
        }
        return list;
    }

    @Override
    protected void populateFavoritesFromJson(JSONArray favoritesJson) {
        items = jsonToList(favoritesJson);
    }

    @Override
    protected void saveToDisk() {
        // MODE_PRIVATE overwrites any earlier file. getBytes uses the platform charset, which is
        // UTF-8 on Android.
        try (OutputStream out = context.openFileOutput(FavoritesListV1.STORED_FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(toSerializedData().toString().getBytes());
        } catch (IOException e) {
            Log.e(TAG, "saveToDisk: " + e.getMessage());
        }
    }

    @Override
    protected boolean restoreFromDisk() {
        try (FileInputStream in = context.openFileInput(FavoritesListV1.STORED_FILE_NAME)) {
            // The field is replaced only after both the read and the parse succeed. A missing file
            // or bad JSON returns false and leaves the current items as they are.
            items = jsonToList(new JSONArray(FileUtil.inputStreamToString(in)));
            return true;
        } catch (FileNotFoundException e) {
            Log.v(TAG, "no stored favourites list yet");
        } catch (IOException | JSONException e) {
            Log.e(TAG, "restoreFromDisk: " + e.getMessage());
        }
        return false;
    }

    @Override
    protected ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        ArrayList<FavoriteItem> list = new ArrayList<>();
        for (FavoriteItem item : items) {
            // Compared without regard to case. Items with no content type are skipped, and a null
            // contentType matches nothing.
            if (item.getContentType() != null && item.getContentType().equalsIgnoreCase(contentType)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected JSONArray toSerializedData() {
        JSONArray array = new JSONArray();
        for (FavoriteItem item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    @Override
    public String toString() {
        // One media URI per line, each followed by a newline.
        StringBuilder sb = new StringBuilder();
        for (FavoriteItem item : items) {
            sb.append(item.getMediaUri()).append('\n');
        }
        return sb.toString();
    }

    @Override
    protected void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {
        this.seatListUpdateListener = listener;
    }

    @Override
    protected void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {
        this.remoteListUpdateListener = listener;
    }
}
