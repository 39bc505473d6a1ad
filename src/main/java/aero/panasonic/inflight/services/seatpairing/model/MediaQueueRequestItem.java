/*
 * Builds the item descriptions that callers hand to the queue's load, launch and add commands.
 * Each constructor fills fields of MediaQueueItemBase from its arguments, and the setters cover
 * bookmark, extras, category and parent uri.
 */
package aero.panasonic.inflight.services.seatpairing.model;

import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1;

import org.json.JSONObject;

/**
 * Item description sent to the remote queue. Every constructor passes mediaUri to the
 * MediaQueueItemBase constructor, and the longer forms only add globalUri, soundtrack, subtitle,
 * bookmark and extras on top.
 */
public class MediaQueueRequestItem extends MediaQueueItemBase {

    public MediaQueueRequestItem(String mediaUri) {
        super(mediaUri);
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri) {
        super(mediaUri);
        this.globalUri = globalUri;
    }

    /**
     * Arguments are stored as given with no null checks, so a null soundtrack or subtitle stays
     * null on the item.
     */
    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrack, String subtitle) {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrack = soundtrack;
        this.subtitle = subtitle;
    }

    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrack, String subtitle, JSONObject extras) {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrack = soundtrack;
        this.subtitle = subtitle;
        this.extras = extras;
    }

    /**
     * The only constructor that takes a bookmark; with the others, attach one later through
     * setBookmark.
     */
    public MediaQueueRequestItem(String globalUri, String mediaUri, String soundtrack, String subtitle, SeatBookmarkV1.Bookmark bookmark, JSONObject extras) {
        super(mediaUri);
        this.globalUri = globalUri;
        this.soundtrack = soundtrack;
        this.subtitle = subtitle;
        this.bookmark = bookmark;
        this.extras = extras;
    }

    public void setBookmark(SeatBookmarkV1.Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    /**
     * Category and parent uri have no constructor parameter, so setters are the only way to give
     * them a value.
     */
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public void setParentMediaUri(String parentMediaUri) {
        mParentMediaUri = parentMediaUri;
    }
}
