/*
 * Holds one favorite's fields and converts them to and from a JSON object. The JSON constructor
 * reads the snake_case keys (plus "userRating") with empty or zero defaults, and toJson writes the
 * same keys back but leaves out empty strings and unset numbers. Identity rests on the media URI
 * alone: equals and compare match it ignoring case, and hashCode folds it to lower case so equal
 * items hash alike.
 */
package aero.panasonic.inflight.services.user.favorites;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteItem implements Comparator<FavoriteItem> {
    private long mElapsedTime = 0;
    private String mMediaUri; // Unique key for favorites
    private String mGlobalUri;
    private String mTitle;
    private String mContentType;
    private String mDuration;
    private String mParentMediaUri;
    private String mSynopsisUrl;
    private String mTag;
    /**
     * Integer.MIN_VALUE marks a rating or view count as unset, and toJson then omits the key. Only
     * the media-URI constructor keeps this marker, because the JSON constructor defaults both to
     * 0, so parsed items always write both keys.
     */
    private double mRating = Integer.MIN_VALUE;
    private int mViewCount = Integer.MIN_VALUE;


    public AvailabilityStatus getAvailabilityStatus() {
        return null;
    }

    public enum AvailabilityStatus {
        UNKNOWN,
        AVAILABLE,
        TRAILER
    }

    public String getTag() {
        return "";
    }

    public FavoriteItem(String mediaUri) {
        mMediaUri = mediaUri;
    }

    /**
     * getString runs first and throws when "media_uri" is missing; the catch then leaves every
     * field at its initial value, so the URI stays null and the other strings stay null rather
     * than "".
     */
    public FavoriteItem(JSONObject jsonObject) {
        try {
            mMediaUri = jsonObject.getString("media_uri");
            mGlobalUri = jsonObject.optString("global_uri", "");
            mParentMediaUri = jsonObject.optString("parent_media_uri", "");
            mTitle = jsonObject.optString("title", "");
            mContentType = jsonObject.optString("content_type", "");
            mSynopsisUrl = jsonObject.optString("synopsis_url", "");
            mDuration = jsonObject.optString("duration", "");
            mTag = jsonObject.optString("tag", "");
            mRating = jsonObject.optDouble("userRating", 0D);
            mElapsedTime = jsonObject.optLong("elapsed_time",0);
            mViewCount = jsonObject.optInt("view_count",0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each string key goes in its own try, so one failed put does not stop the rest; elapsed_time
     * is always written, even when 0.
     */
    public JSONObject toJson() {
        JSONObject jsonFavorites = new JSONObject();

        if (mMediaUri != null && !mMediaUri.isEmpty()) {
            try {
                jsonFavorites.put("media_uri", mMediaUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mParentMediaUri != null && !mParentMediaUri.isEmpty()) {
            try {
                jsonFavorites.put("parent_media_uri", mParentMediaUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mGlobalUri != null && !mGlobalUri.isEmpty()) {
            try {
                jsonFavorites.put("global_uri", mGlobalUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mContentType != null && !mContentType.isEmpty()) {
            try {
                jsonFavorites.put("content_type", mContentType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mSynopsisUrl != null && !mSynopsisUrl.isEmpty()) {
            try {
                jsonFavorites.put("synopsis_url", mSynopsisUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mTitle != null && !mTitle.isEmpty()) {
            try {
                jsonFavorites.put("title", mTitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mDuration != null && !mDuration.isEmpty()) {
            try {
                jsonFavorites.put("duration", mDuration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mTag != null && !mTag.isEmpty()) {
            try {
                jsonFavorites.put("tag", mTag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // The double rating is compared with the int marker widened to -2147483648.0, so only
            // a rating still at the marker is skipped.
            if (mRating != Integer.MIN_VALUE) {
                jsonFavorites.put("userRating", mRating);
            }
            if (mViewCount != Integer.MIN_VALUE) {
                jsonFavorites.put("view_count", mViewCount);
            }
            jsonFavorites.put("elapsed_time", mElapsedTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonFavorites;
    }

    @Override
    public int compare(FavoriteItem f1, FavoriteItem f2) {
        // The first argument's media URI must be non-null or this throws. The result is 0 when the
        // URIs match ignoring case and 1 otherwise, whatever their order.
        if(f1.getMediaUri().equalsIgnoreCase(f2.getMediaUri()))
            return 0;
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FavoriteItem) {
            // Two items with null URIs count as equal; a null URI never equals a non-null one.
            return mMediaUri == null ? ((FavoriteItem) o).mMediaUri == null : mMediaUri.equalsIgnoreCase(((FavoriteItem) o).mMediaUri);
        }
        return false;
    }

    /**
     * A URI that parses as an int hashes to that number, so "42" gives 42. parseInt(null) also
     * throws NumberFormatException, which leads to the loop, which is skipped for null, giving 7.
     */
    @Override
    public int hashCode() {
        int prime = 7;
        try {
            return Integer.parseInt(mMediaUri);
        } catch (NumberFormatException e) {
            // not numeric, fall back to a string hash
        }
        for (int i = 0; mMediaUri != null && i < mMediaUri.length(); i++) {
            // Each character is folded to lower case so URIs differing only in case hash alike.
            // For "Ab": 7*31+97=314, then 314*31+98=9832.
            prime = (prime * 31) + Character.toLowerCase(Character.toUpperCase(mMediaUri.charAt(i)));
        }
        return prime;
    }

    @Override
    public String toString() {
        return "FavoritesItem: MediaUri: " + mMediaUri ;
    }

    /**
     * The int rating is stored as a double, which is also what the JSON constructor reads.
     */
    public void setRating(int rating) {
        mRating=rating;
    }

    public String getDuration(){
        return mDuration;
    }

    public void setElapsedTime(long elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    public String getParentMediaUri() {
        return mParentMediaUri;
    }

    public void setParentMediaUri(String uri) {
        mParentMediaUri = uri;
    }

    public float getElapsedTime() {
        return mElapsedTime;
    }

    public double getRating() {
        return mRating;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public String getGlobalUri() {
        return mGlobalUri;
    }

    public String getmMediaUri(){
        return mMediaUri;
    }

    public String getMediaUri() {
        return mMediaUri;
    }

    public void setMediaUri(String mediaUri) {
        mMediaUri = mediaUri;
    }

    public void setGlobalUri(String uri) {
        mGlobalUri = uri;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSynopsisUrl() {
        return mSynopsisUrl;
    }

    public void setSynopsisUrl(String synopsisUrl) {
        mSynopsisUrl = synopsisUrl;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }
}
