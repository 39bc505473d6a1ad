package aero.panasonic.inflight.services.common.v2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playback position in a media item: its media URI (and parent's), and the elapsed time in ms.
 * MediaPlayerV1.Bookmark and SeatBookmarkV1.Bookmark extend it. It travels as JSON
 * ({"mediaUri", "parentMediaUri", "elapsedTime"}).
 */
public class Bookmark {
    private static final Map<String, Bookmark> SAVED = new HashMap<>();

    private String mediaUri;
    private String parentMediaUri;
    private long elapsedTime;

    public Bookmark() {
    }

    /** A JSON object string (as toJsonString writes it) or else a plain media URI. */
    public Bookmark(String jsonStringOrMediaUri) {
        if (jsonStringOrMediaUri != null && jsonStringOrMediaUri.trim().startsWith("{")) {
            try {
                fromJson(new JSONObject(jsonStringOrMediaUri));
            } catch (JSONException e) {
                mediaUri = jsonStringOrMediaUri;
            }
        } else {
            mediaUri = jsonStringOrMediaUri;
        }
    }

    public Bookmark(JSONObject jsonObject) {
        if (jsonObject != null) {
            fromJson(jsonObject);
        }
    }

    private void fromJson(JSONObject json) {
        mediaUri = json.optString("mediaUri", null);
        parentMediaUri = json.optString("parentMediaUri", null);
        elapsedTime = json.optLong("elapsedTime", 0L);
    }

    protected void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    protected void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }

    public String getParentMediaUri() {
        return parentMediaUri;
    }

    protected void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    /** True when the bookmark points at a media item. */
    public boolean isAvailable() {
        return mediaUri != null && !mediaUri.isEmpty();
    }

    /** Keeps this bookmark for the process under the given id (a player fragment id or media uid). */
    public void saveBookmark(String id) {
        synchronized (SAVED) {
            SAVED.put(id, this);
        }
    }

    /** The bookmark last saved under the id, or null. */
    public static Bookmark getSavedBookmark(String id) {
        synchronized (SAVED) {
            return SAVED.get(id);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mediaUri", mediaUri);
            json.put("parentMediaUri", parentMediaUri);
            json.put("elapsedTime", elapsedTime);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toString() {
        return "Bookmark: " + toJsonString();
    }
}
