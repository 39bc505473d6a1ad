package aero.panasonic.inflight.services.media;

import aero.panasonic.inflight.services.common.v2.Soundtrack;
import aero.panasonic.inflight.services.common.v2.Subtitle;
import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class representing a Media item.
 */
public class MediaItemBase {
    private final static String TAG = MediaItemBase.class.getSimpleName();

    /**
     * Text fields start as "" rather than null, so getters return an empty string for anything
     * never filled in.
     */
    private String mMediaUri = "";
    private String mParentMediaUri = "";
    private String mContentType = "";
    private String title = "";
    /**
     * -1 marks an unknown year. getYear boxes it, so it never returns null.
     */
    private int year = -1;
    private String mGenre = "";
    private String shortTitle = "";
    private String shortDescription = "";
    private String description = "";
    private String criticScore = "";
    private String mDirector = "";
    private String mCast = "";
    private String review = "";
    private String countryOrigin = "";
    private String peopleScore = "";
    private String trailerMediaUri = "";
    private String artist = "";
    private String copyright = "";
    private String mRating = "";
    private String ratingDescription = "";
    private String duration = "";
    /**
     * -1 means the expected child count is unknown, which is different from 0 children.
     */
    private int childMediaCount = -1;
    private String aspectRatio = "";

    /**
     * Both constructors create every collection, so these getters never return null.
     */
    private List<ImageInfo> posterImages;
    private List<ImageInfo> synopsisImages;
    private List<Soundtrack> soundtracks;
    private List<Subtitle> subtitles;
    private HashMap<String, String> attributes;
    private String mMediaType = "";
    private String mCategoryId = "";

    /**
     * These are also created in each constructor, so the instances built here are replaced at
     * once.
     */
    private HashMap<String, String> price = new HashMap<String, String>();
    private List<String> bundles = new ArrayList<String>();

    /**
     * Constructs a new object
     */
    public MediaItemBase() {
        super();
        attributes = new HashMap<String, String>();
        posterImages = new ArrayList<ImageInfo>();
        synopsisImages = new ArrayList<ImageInfo>();
        soundtracks = new ArrayList<Soundtrack>();
        subtitles = new ArrayList<Subtitle>();
        price = new HashMap<String, String>();
        bundles = new ArrayList<String>();
    }

    /**
     * Constructs a new object
     *
     * @param mediaUri Id of the current Media
     * @param categoryId the Media item category
     */
    public MediaItemBase(String mediaUri, String categoryId) {
        super();
        mMediaUri = mediaUri;
        mCategoryId = categoryId;
        attributes = new HashMap<String, String>();
        posterImages = new ArrayList<ImageInfo>();
        synopsisImages = new ArrayList<ImageInfo>();
        soundtracks = new ArrayList<Soundtrack>();
        subtitles = new ArrayList<Subtitle>();
        price = new HashMap<String, String>();
        bundles = new ArrayList<String>();
    }

    /**
     * Gets the id of this Media.
     *
     * @return Media id.
     */
    public String getMediaUri() {
        return mMediaUri;
    }


    /**
     * Gets the id of the parent Media.
     *
     * @return parent Media id.
     */
    public String getParentMediaUri() {
        return mParentMediaUri;
    }

    /**
     * Gets type of this Media. Can be a VIDEO, MUSIC etc...
     *
     * @return Type of this Media.
     */
    public String getContentType() {
        return mContentType;
    }

    /**
     * Gets the title of this Media.
     *
     * @return the title of this Media.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the Media year.
     *
     * @return Media year.
     */
    public Integer getYear() {
        return year;
    }

    /**
     * Gets the genre of this Media.
     *
     * @return the genre of this Media.
     */
    public String getGenre() {
        return mGenre;
    }

    /**
     * Gets the short title of this Media.
     *
     * @return the short title of this Media.
     */
    public String getShortTitle() {
        return shortTitle;
    }

    /**
     * Gets the short description of this Media.
     *
     * @return the short description of this Media.
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Gets the long description of this Media.
     *
     * @return the long description of this Media.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the critic score of this Media.
     *
     * @return the critic score of this Media.
     */
    public String getCriticScore() {
        return criticScore;
    }

    /**
     * Gets the director of this Media.
     *
     * @return the director of this Media.
     */
    public String getDirector() {
        return mDirector;
    }

    /**
     * Gets the cast of this Media.
     *
     * @return the cast of this Media.
     */
    public String getCast() {
        return mCast;
    }

    /**
     * Gets the review of this Media.
     *
     * @return the review of this Media.
     */
    public String getReview() {
        return review;
    }

    /**
     * Gets the country of origin of this Media.
     *
     * @return the country of origin of this Media.
     */
    public String getCountryOrigin() {
        return countryOrigin;
    }

    /**
     * Gets the people score of this Media.
     *
     * @return the people score of this Media.
     */
    public String getPeopleScore() {
        return peopleScore;
    }

    /**
     * Gets the media id of the trailer for this Media.
     *
     * @return the media id of the trailer for this Media.
     */
    public String getTrailerMediaUri() {
        return trailerMediaUri;
    }

    /**
     * Gets the artist of this Media.
     *
     * @return the artist of this Media.
     */
    public String getArtist() {
        return artist;
    }

    /**
     * Gets the copyright of this Media.
     *
     * @return the copyright of this Media.
     */
    public String getCopyright() {
        return copyright;
    }

    /**
     * Gets a list of attributes for this Media.
     *
     * @return a list of attributes for this Media.
     */
    public Map<String, String> getAttributes() {
        // The live map is returned, not a copy, so changes made by a caller are seen by this item.
        // The same holds for the list and map getters below.
        return attributes;
    }

    /**
     * Gets rating of this Media.
     *
     * @return rating of this Media.
     */
    public String getRating() {
        return mRating;
    }

    /**
     * Gets rating description of this Media.
     *
     * @return rating description of this Media.
     */
    public String getRatingDescription() {
        return ratingDescription;
    }

    /**
     * Gets the duration of this Media.
     *
     * @return duration of this Media.
     */
    public String getDuration() {
        return duration;
    }

    /**
     * Gets the expected number of child items of this Media.
     *
     * @return Count of children.
     */
    public int getChildMediaCount() {
        return childMediaCount;
    }

    /**
     * Gets the media type
     *
     * @return Gets the media type
     */
    public String getMediaType() {
        return mMediaType;
    }

    /**
     * Gets the list of poster images
     *
     * @return list of poster images
     */
    public List<ImageInfo> getPosterImages() {
        return posterImages;
    }

    /**
     * Gets the synopsis image information
     *
     * @return list of synopsis images
     */
    public List<ImageInfo> getSynopsisImages() {
        return synopsisImages;
    }

    /**
     * Gets the list of soundtracks description
     *
     * @return list of soundtracks description
     */
    public List<Soundtrack> getSoundtracks() {
        return soundtracks;
    }

    /**
     * Gets the list of subtitles descriptions
     *
     * @return list of subtitles descriptions
     */
    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    /**
     * Gets the category ID
     *
     * @return category ID
     */
    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Sets the category ID
     *
     * @param categoryId Category ID Id
     */
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    /**
     * Get the prices of this media item.
     *
     * @return Contains a list of key/value pairs representing the prices of this media.
     */
    public Map<String, String> getPrice() {
        return price;
    }

    /**
     * Get the bundle content IDs of this media item.
     *
     * @return Bundled content IDs of this media item.
     */
    public List<String> getBundles() {
        return bundles;
    }

    /**
     * Gets the aspect ratio (ex: 16:9)
     *
     * @return the aspect ratio (ex: 16:9)
     */
    public String getAspectRatio() {
        return aspectRatio;
    }
    /**
     * Method to transform a JSONObject to a map of key/value pair.<br>
     * This method will go through all the children key of the json and add the data in the map
     *
     * @param data JSON to be transformed into a map
     * @param className Origin of the call
     * @return The complete map of key/value pair
     */
    static HashMap<String, String> jsonToMap(JSONObject data, String className) {
        HashMap<String, String> result = new HashMap<String, String>();
        if (data == null) {
            return result;
        }
        JSONArray keys = data.names();
        if (keys != null) {
            // The loop bound is data.length(), which matches the number of entries in names(). A
            // key that cannot be read is skipped and the rest are still processed.
            for (int index = 0; index < data.length(); index++) {
                String key;
                try {
                    key = keys.getString(index);
                    if(key == null){
                        continue;
                    }
                } catch (JSONException e) {
                    Log.d(className, "wrong formate in JSON key " + e.getMessage());
                    continue;
                }
                // If getString fails, the value is retried as a nested object and stored as its
                // JSON text. If that also fails, the key is left out and both failures are logged.
                try {
                    result.put(key, data.getString(key));
                } catch (JSONException e) {
                    // value is not a plain string; store the nested object as text
                    try {
                        result.put(key, data.getJSONObject(key).toString());
                    } catch (JSONException e1) {
                        Log.d(className, "wrong formate in JSONObject " + e1.getMessage());
                    }
                    Log.d(className, "wrong formate in JSON JSONObject " + e.getMessage());
                }
            }
        }
        return result;
    }

    @Deprecated
    public class SoundTrack {
        private Integer languageCode;
        private String languageIso;
        private HashMap<String, String> languageName;

        /**
         * Missing fields take the opt defaults: {"language_iso":"en"} gives code 0, iso "en" and
         * an empty name map, because a null language_name becomes an empty map.
         */
        public SoundTrack(JSONObject soundLanguageItem) {
            languageCode = soundLanguageItem.optInt("language_code");
            languageIso = soundLanguageItem.optString("language_iso");
            languageName = jsonToMap(soundLanguageItem.optJSONObject("language_name"), TAG);
        }

        public Integer getLanguageCode() {
            return languageCode;
        }

        public String getLanguageISO() {
            return languageIso;
        }

        public Map<String, String> getLanguageName() {
            return languageName;
        }
    }

    @Deprecated
    public class SubTitle {
        private Integer languageCode;
        private String languageIso;
        private HashMap<String, String> languageName;
        private Boolean selectable;

        /**
         * Missing fields take the opt defaults: code 0, iso "", selectable false and an empty name
         * map.
         */
        public SubTitle(JSONObject subTitleLanguageItem) {

            languageCode = subTitleLanguageItem.optInt("language_code");
            languageIso = subTitleLanguageItem.optString("language_iso");
            selectable = subTitleLanguageItem.optBoolean("selectable");
            languageName = jsonToMap(subTitleLanguageItem.optJSONObject("language_name"), TAG);
        }

        public Integer getLanguageCode() {
            return languageCode;
        }

        public Boolean getSelectable() {
            return selectable;
        }

        public String getLanguageISO() {
            return languageIso;
        }

        public Map<String, String> getLanguageName() {
            return languageName;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "MediaItems: mid =" + mMediaUri + ", categoryId: " + mCategoryId;
    }
}
