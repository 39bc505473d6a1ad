/*
 * Builds a bookmark conflict from a JSON object, keeping the raw JSON, both values, both
 * timestamps and a shortened conflicting key. Local and remote bookmark maps come from the setters
 * if they were given, otherwise from the weakly held controller. resolveConflict passes this item
 * back to that controller.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class BookmarkConflictItem extends ConflictItem {

	private static final String TAG = BookmarkConflictItem.class.getSimpleName();
	protected long mLocalTimestamp, mRemoteTimestamp;
	private WeakReference<IBookmarkController> controller;
	private String conflictingKey;
	private Map<String, List<Bookmark>> localBookmarks;
	private Map<String, List<Bookmark>> remoteBookmarks;

	/**
	 * jsonObject must not be null. Missing string fields become empty strings and missing
	 * timestamps become 0 through the opt getters.
	 */
	BookmarkConflictItem(IBookmarkController controller, JSONObject jsonObject) {
		Log.v(TAG, "BookmarkConflictItem() " + jsonObject);
		this.controller = new WeakReference<>(controller);

		mConflictJsonItem = jsonObject.toString();
		key = jsonObject.optString("conflict_key");
		mLocalJsonItem = jsonObject.optString("local_value");
		mRemoteJsonItem = jsonObject.optString("remote_value");
		mLocalTimestamp = jsonObject.optLong("local_timestamp");
		mRemoteTimestamp = jsonObject.optLong("remote_timestamp");

		// The conflicting key is the part after the first "~". For example, "bookmarks~a~b" gives
		// "a~b", a key with no "~" is kept as is, and an empty key falls back to
		// Bookmarks.ConflictKeys.BOOKMARKS, which is "bookmarks".
		String usingKey = key;
		if (usingKey == null || usingKey.isEmpty()) {
			usingKey = Bookmarks.ConflictKeys.BOOKMARKS;
		}
		else if (usingKey.contains("~")) {
			int start = usingKey.indexOf("~") + 1;
			int end = usingKey.length();
			usingKey = usingKey.substring(start, end);
		}
		conflictingKey = usingKey;
	}

	final String getLocalValue() {
		return mLocalJsonItem;
	}

	final String getRemoteValue() {
		return mRemoteJsonItem;
	}

	final String getConflictValue() {
		return mConflictJsonItem;
	}

	protected void setConflictingKey(String key) {
		conflictingKey = key;
	}

	public String getConflictingKey() {
		return conflictingKey;
	}

	protected Date getLocalTimestamp() {
		// A timestamp of 0 or less, including one missing from the JSON, reads as null rather than
		// the epoch.
		return mLocalTimestamp > 0 ? new Date(mLocalTimestamp) : null;
	}

	protected void setLocalTimestamp(long timestamp) {
		mLocalTimestamp = timestamp;
	}

	protected Date getRemoteTimestamp() {
		return mRemoteTimestamp > 0 ? new Date(mRemoteTimestamp) : null;
	}

	protected void setRemoteTimestamp(long timestamp) {
		mRemoteTimestamp = timestamp;
	}

	/**
	 * A map set through setLocalBookmarks wins. Otherwise the controller's current items are
	 * returned, or null if the controller has been collected.
	 */
	public Map<String, List<Bookmark>> getLocalBookmarks() {
		if (localBookmarks != null) {
			return localBookmarks;
		}
		else if (controller.get() != null) {
			return controller.get().getBookmarkItems();
		}
		else {
			return localBookmarks;
		}
	}

	protected void setLocalBookmarks(Map<String, List<Bookmark>> map) {
		localBookmarks = map;
	}

	public Map<String, List<Bookmark>> getRemoteBookmarks() {
		if (remoteBookmarks != null) {
			return remoteBookmarks;
		}
		else if (controller.get() != null) {
			// The controller derives the remote map from the full conflict JSON kept by the
			// constructor.
			return controller.get().getRemoteBookmarks(mConflictJsonItem);
		}
		else {
			return remoteBookmarks;
		}
	}

	protected void setRemoteBookmarks(Map<String, List<Bookmark>> map) {
		remoteBookmarks = map;
	}

	@Override
	public void resolveConflict(ConflictResolution resolution) {
		if (controller.get() != null) {
			// Unlike the additional item, this passes itself, so the controller receives the
			// specific conflict along with the resolution.
			controller.get().resolveConflict(this, resolution);
		}
	}

}
