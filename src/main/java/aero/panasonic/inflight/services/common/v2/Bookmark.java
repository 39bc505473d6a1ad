package aero.panasonic.inflight.services.common.v2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playback position of one media item: its media URI, parent media URI, elapsed time and the
 * soundtrack/subtitle codes in use, read from and written to JSON (keys as in the remote media
 * queue items: mid, parent_media_uri, elapsed_time, soundtrack, subtitle).
 */
public class Bookmark {
    private String mediaUri = "";
    private String parentMediaUri = "";
    private long elapsedTime = 0;
    private String soundtrackCode = "";
    private String subtitleCode = "";

    public Bookmark() {
    }

    /** A JSON object string, or else the media URI itself. */
    public Bookmark(String jsonStringOrMediaUri) {
        if (jsonStringOrMediaUri != null && jsonStringOrMediaUri.trim().startsWith("{")) {
            try {
                fromJson(new JSONObject(jsonStringOrMediaUri));
            } catch (JSONException e) {
                // not JSON after all: nothing is read
            }
        } else if (jsonStringOrMediaUri != null) {
            this.mediaUri = jsonStringOrMediaUri;
        }
    }

    public Bookmark(JSONObject bookmark) {
        if (bookmark != null) {
            fromJson(bookmark);
        }
    }

    private void fromJson(JSONObject json) {
        mediaUri = json.optString("mid", "");
        parentMediaUri = json.optString("parent_media_uri", "");
        elapsedTime = json.optLong("elapsed_time", 0);
        soundtrackCode = json.optString("soundtrack", "");
        subtitleCode = json.optString("subtitle", "");
    }

    public String getMediaUri() {
        return mediaUri;
    }

    protected void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public String getParentMediaUri() {
        return parentMediaUri;
    }

    protected void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    protected void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setSoundtrackCode(String soundtrackCode) {
        this.soundtrackCode = soundtrackCode;
    }

    public String getSoundtrackCode() {
        return soundtrackCode;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleCode() {
        return subtitleCode;
    }

    /** A bookmark is usable once it names a media item. */
    public boolean isAvailable() {
        return mediaUri != null && !mediaUri.isEmpty();
    }

    /** Ties this position to the given media item. */
    public void saveBookmark(String mediaUid) {
        this.mediaUri = mediaUid;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("mid", mediaUri);
            json.put("parent_media_uri", parentMediaUri);
            json.put("elapsed_time", elapsedTime);
            json.put("soundtrack", soundtrackCode);
            json.put("subtitle", subtitleCode);
        } catch (JSONException e) {
            // keys are fixed non-null strings
        }
        return json;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public String toString() {
        return "Bookmark" + toJsonString();
    }
}
