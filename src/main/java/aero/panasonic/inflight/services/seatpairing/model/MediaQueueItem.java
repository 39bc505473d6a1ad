/*
 * Turns one JSON object describing a remote queue entry into string fields plus an elapsed time,
 * and formats it for logging. The base constructor receives the same JSON first, then this class
 * reads its own snake_case keys, so a key the JSON lacks leaves the field empty rather than null.
 * The getters expose part of these fields, with uri, subtitle and soundtrack coming from the base
 * class.
 */
package aero.panasonic.inflight.services.seatpairing.model;

import org.json.JSONObject;

/**
 * Read-only view of one entry of the remote queue, built from its JSON. mediaUri, globalUri,
 * subtitle, soundtrack and mCategoryId are inherited from MediaQueueItemBase.
 */
public class MediaQueueItem extends MediaQueueItemBase {
    public String queueId = "";
    public String parentMediaUri = "";
    public String title = "";
    public String contentType = "";
    public String synopsisUrl = "";
    public String duration = "";
    public String parentTitle = "";
    public String posterUrl = "";
    public String tag = "";

    /**
     * Starts at -1, but the constructor always overwrites it, and optLong gives 0 when
     * elapsed_time is missing or not numeric.
     */
    private long elapsedTime = -1;

    public MediaQueueItem(JSONObject item) {

        // Must come first, as Java requires; the base class fills the inherited fields from the
        // same object.
        super(item);

        // optString without a fallback returns an empty string for a missing key, so every string
        // field ends up non-null after construction.
        queueId = item.optString("id");
        parentMediaUri = item.optString("parent_media_uri");
        title = item.optString("title");
        parentTitle = item.optString("parent_title","");
        contentType = item.optString("content_type");
        synopsisUrl = item.optString("synopsis_url");
        elapsedTime = item.optLong("elapsed_time");
        duration = item.optString("duration");
        posterUrl = item.optString("poster_url");
        // Read here after super, so it replaces whatever the base constructor left in mCategoryId.
        mCategoryId = item.optString("cid","");
    }

    @Override
    public String toString() {
        String s = "";
        s += "[ QueueId:" + queueId
                + ", title: " + title
                + ", categoryId:" + mCategoryId
                + ", pt:" + parentTitle
                + ", mid:" + mediaUri
                + ", dur:" + duration
                + ", subtitle:" + subtitle
                + ", soundtrack:" + soundtrack
                + ", elpse:" + elapsedTime + "]";
        // The trailing newline lets a list of items print one entry per line when concatenated.
        s = s + "\n";
        return s;
    }

    /**
     * i is the caller's position for the item, used only in the output and not stored; the item
     * itself does not know its index.
     */
    public String toShortString(int i) {
        String s = "";
        s += "[ index:" + i
                + ", QueueId: " + queueId
                + ", title: " + title
                + ", dur:" + duration
                + ", subtitle:" + subtitle
                + ", soundtrack:" + soundtrack
                + ", elpse:" + elapsedTime + "]";
        s = s + "\n";
        return s;
    }


    public float getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getGlobalUri() {
        return globalUri;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public String getParentMediaUri() {
        return parentMediaUri;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public String getSoundtrack() {
        return soundtrack;
    }

    public String getTag() {
        return "";
    }
}
