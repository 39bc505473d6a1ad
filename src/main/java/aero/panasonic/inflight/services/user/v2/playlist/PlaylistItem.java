/*
 * A playlist entry identified by its media URI, with optional metadata that is serialized to JSON
 * in two formats. toJson writes long key names for each field that is set, and toPaxProfileJson
 * writes short keys plus a timestamp. Identity depends only on the media URI, compared without
 * regard to case, so equals and hashCode treat "ABC" and "abc" as the same item.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.user.v2.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class PlaylistItem extends MediaItemBase {

	public enum AvailabilityStatus {
		UNKNOWN, AVAILABLE, TRAILER
	}

	/**
	 * JSON key shared by the JSON constructor and toJson.
	 */
	protected static final String MEDIA_URI = "media_uri";

	protected AvailabilityStatus mAvailabilityStatus;

	protected String mContentType;
	protected String mMediaUri;
	protected String mParentMediaUri;
	protected String mTitle;
	protected String mSynopsisUrl;
	protected String mDuration;
	protected String mTag;
	protected String mQueueId; // used by payloads
	protected long mElapsedTime = 0;
	/**
	 * Integer.MIN_VALUE marks "not set" for both this field and mRating, and either one is left
	 * out of the JSON when it holds that value.
	 */
	protected int mViewCount = Integer.MIN_VALUE;
	protected double mRating = Integer.MIN_VALUE;
	private long mTimestamp;

	/**
	 * Unlike the other constructors this does not stamp the time, so the timestamp stays 0 until
	 * setTimestamp is called.
	 */
	public PlaylistItem() {
		super();
	}

	public PlaylistItem(String mediaUri) {
		super();
		this.mMediaUri = mediaUri;
		mTimestamp = Utils.getTimeStamp();
	}

	public PlaylistItem(JSONObject jsonItem) {
		super();
		try {
			// The timestamp is set before parsing, so it is kept even if the media_uri lookup
			// fails.
			mTimestamp = Utils.getTimeStamp();
			// A missing media_uri throws, and the exception is caught below; mMediaUri stays null
			// and content_type is not read.
			mMediaUri = jsonItem.getString(MEDIA_URI);
			// An absent content_type becomes "" rather than null, and toJson then leaves it out.
			mContentType = jsonItem.optString("content_type", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each field is put inside its own try block, so a failure on one field does not drop the
	 * fields after it. Null and empty strings are omitted, and mQueueId is written under the key
	 * "id".
	 */
	protected JSONObject toJson() {
		JSONObject jsonItem = new JSONObject();
		try {
			if (null != mMediaUri && !mMediaUri.isEmpty()) {
				jsonItem.put(MEDIA_URI, mMediaUri);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mParentMediaUri && !mParentMediaUri.isEmpty()) {
				jsonItem.put("parent_media_uri", mParentMediaUri);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mContentType && !mContentType.isEmpty()) {
				jsonItem.put("content_type", mContentType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mSynopsisUrl && !mSynopsisUrl.isEmpty()) {
				jsonItem.put("synopsis_url", mSynopsisUrl);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mTitle && !mTitle.isEmpty()) {
				jsonItem.put("title", mTitle);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mDuration && !mDuration.isEmpty()) {
				jsonItem.put("duration", mDuration);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mTag && !mTag.isEmpty()) {
				jsonItem.put("tag", mTag);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mQueueId && !mQueueId.isEmpty()) {
				jsonItem.put("id", mQueueId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			// mRating is a double compared against the int sentinel, which widens exactly, so an
			// unset rating is skipped.
			if (mRating != Integer.MIN_VALUE) {
				jsonItem.put("userRating", mRating);
			}
			if (mViewCount != Integer.MIN_VALUE) {
				jsonItem.put("viewCount", mViewCount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonItem;
	}

	/**
	 * Uses short keys: ct, id and mid.
	 */
	protected JSONObject toPaxProfileJson() {
		JSONObject jsonItem = new JSONObject();
		try {
			if (null != mContentType && !mContentType.isEmpty()) {
				jsonItem.put("ct", mContentType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mQueueId && !mQueueId.isEmpty()) {
				jsonItem.put("id", mQueueId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (null != mMediaUri && !mMediaUri.isEmpty()) {
				jsonItem.put("mid", mMediaUri);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String timeStamp = Long.toString(mTimestamp);
		try {
			// Long.toString never gives null or empty, so "ts" is always written, and it is "0"
			// for an item built with no arguments.
			if (null != timeStamp && !timeStamp.isEmpty()) {
				jsonItem.put("ts", timeStamp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (mRating != Integer.MIN_VALUE) {
				jsonItem.put("userRating", mRating);
			}
			if (mViewCount != Integer.MIN_VALUE) {
				jsonItem.put("viewCount", mViewCount);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonItem;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof PlaylistItem) {
			// Two items with null URIs are equal, and an item with a null URI is never equal to
			// one that has a URI.
			return mMediaUri == null ? ((PlaylistItem) obj).mMediaUri == null : mMediaUri.equalsIgnoreCase(((PlaylistItem) obj).mMediaUri);
		} else {
			return false;
		}
	}

	/**
	 * A numeric URI hashes to its own value, "1234" gives 1234. Otherwise seed 7, times 31 plus
	 * each case-folded char: "ab" gives (7*31+97)*31+98 = 9832. Overflow wraps as int arithmetic.
	 */
	@Override
	public int hashCode() {

		int hashCode;
		try {// use the numeric value if the media uri is a number
			// A null URI also throws NumberFormatException here, so it hashes to 7.
			hashCode = Integer.parseInt(mMediaUri);
		} catch (NumberFormatException e) {
			hashCode = 7;
			for (int i = 0; mMediaUri != null && i < mMediaUri.length(); i++) {
				// Folding through upper then lower case keeps hashes equal for any two URIs that
				// equalsIgnoreCase treats as equal.
				hashCode = hashCode * 31 + Character.toLowerCase(Character.toUpperCase(mMediaUri.charAt(i)));
			}
		}
		return hashCode;
	}

	protected void setRating(int stars) {
		// The int star count is stored in the double field, so 4 stars is written to JSON as 4.0.
		this.mRating = stars;
	}

	protected void setElapsedTime(long duration) {
		this.mElapsedTime = duration;
	}

	@Override
	@SuppressWarnings("WeakerAccess")
	public String getParentMediaUri() {
		return mParentMediaUri;
	}

	protected void setParentMediaUri(String parentMediaUri) {
		this.mParentMediaUri = parentMediaUri;
	}

	@SuppressWarnings("WeakerAccess")
	public float getElapsedTime() {
		// The long value is widened to float when it is returned.
		return mElapsedTime;
	}

	@Override
	public String getMediaUri() {
		return this.mMediaUri;
	}

	protected void setMediaUri(String mediaUri) {
		this.mMediaUri = mediaUri;
	}

	@Override
	public String getContentType() {
		return this.mContentType;
	}

	protected void setContentType(String contentType) {
		this.mContentType = contentType;
	}

	@Override
	public String toString() {
		return "PlaylistItem: MediaUri: " + this.mMediaUri;
	}

	protected void setTitle(String title) {
		this.mTitle = title;
	}

	public String getId() {
		return mQueueId;
	}

	protected void setSynopsisUrl(String url) {
		this.mSynopsisUrl = url;
	}

	public long getTimestamp() {
			return this.mTimestamp;
	}

	protected void setTimestamp(long timestamp) {
		this.mTimestamp = timestamp;
	}

}
