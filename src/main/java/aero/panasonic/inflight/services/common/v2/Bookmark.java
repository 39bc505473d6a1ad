package aero.panasonic.inflight.services.common.v2;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playback position of one media item: its media URI, parent media URI, elapsed time and the
 * soundtrack/subtitle codes in use, as JSON (keys as in the remote media queue items: mid,
 * parent_media_uri, elapsed_time, soundtrack, subtitle). saveBookmark writes that JSON to a file,
 * and the String constructor reads it back from the file.
 */
public class Bookmark {
    private String mediaUri = "";
    private String parentMediaUri = "";
    private long elapsedTime = 0;
    private String soundtrackCode = "";
    private String subtitleCode = "";

    public Bookmark() {
    }

    /**
     * The path of a file that saveBookmark wrote, whose JSON is read; else a JSON object string;
     * else the media URI itself. An unreadable file or broken JSON leaves the bookmark empty.
     */
    public Bookmark(String pathJsonStringOrMediaUri) {
        String text = pathJsonStringOrMediaUri;
        boolean isFile = text != null && new File(text).isFile();
        if (isFile) {
            text = read(new File(text));
        }
        if (text != null && text.trim().startsWith("{")) {
            try {
                fromJson(new JSONObject(text));
            } catch (JSONException e) {
                // not JSON after all: nothing is read
            }
        } else if (text != null && !isFile) {
            this.mediaUri = text;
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

    /**
     * Writes this bookmark's JSON to the file at the given path (its folders are made first), for
     * the String constructor to read back. A failed write throws IllegalStateException.
     */
    public void saveBookmark(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer out = new FileWriter(file)) {
            out.write(toJsonString());
        } catch (IOException e) {
            throw new IllegalStateException("bookmark not saved to " + path, e);
        }
    }

    private static String read(File file) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        try (Reader in = new FileReader(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return text.toString();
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
