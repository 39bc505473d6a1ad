package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.common.v2.Bookmark;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common part of a remote-queue entry, the base of MediaQueueItem and MediaQueueRequestItem: the
 * media URI and the optional global URI, soundtrack/subtitle codes, category, parent media URI,
 * bookmark and extras, read from and written to the queue JSON.
 */
public class MediaQueueItemBase {
    protected String mediaUri = "";
    protected String globalUri = "";
    protected String soundtrack = "";
    protected String subtitle = "";
    protected String mCategoryId = "";
    protected String mParentMediaUri = "";
    protected Bookmark bookmark;
    protected JSONObject extras;

    public MediaQueueItemBase(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public MediaQueueItemBase(JSONObject item) {
        this.mediaUri = item.optString("mid", "");
        this.globalUri = item.optString("global_uri", "");
        this.soundtrack = item.optString("soundtrack", "");
        this.subtitle = item.optString("subtitle", "");
        this.mCategoryId = item.optString("cid", "");
        this.mParentMediaUri = item.optString("parent_media_uri", "");
        JSONObject bookmarkJson = item.optJSONObject("bookmark");
        if (bookmarkJson != null) {
            this.bookmark = new Bookmark(bookmarkJson);
        }
        this.extras = item.optJSONObject("extras");
    }

    /** The entry as the seat's remote media queue takes it; empty values are left out. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mid", mediaUri);
            putIfSet(json, "global_uri", globalUri);
            putIfSet(json, "soundtrack", soundtrack);
            putIfSet(json, "subtitle", subtitle);
            putIfSet(json, "cid", mCategoryId);
            putIfSet(json, "parent_media_uri", mParentMediaUri);
            if (bookmark != null) {
                json.put("bookmark", bookmark.toJson());
            }
            if (extras != null) {
                json.put("extras", extras);
            }
        } catch (JSONException e) {
            // keys are fixed non-null strings
        }
        return json;
    }

    private static void putIfSet(JSONObject json, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            json.put(key, value);
        }
    }
}
