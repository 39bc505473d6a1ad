/*
 * Builds one media metadata record from a JSON object, resolving localized text fields for one
 * requested language as it reads them. The package-private constructor does all the work in a
 * fixed order. It copies plain strings and numbers with org.json opt getters, so absent keys
 * become empty strings, 0 or null rather than errors. It then fills image lists, prices,
 * soundtracks, subtitles, bundles and aspect ratio. Images are taken first from an "images" object
 * whose keys carry a numeric type prefix, and the older poster_url or synopsis_url map fills a
 * kind only when that step produced no list for it. The getters return the stored values, and the
 * raw JSON stays available for keys this class does not model.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.Soundtrack;
import aero.panasonic.inflight.services.common.v2.Subtitle;
import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItem extends MediaItemBase {
	/**
	 * JSON key names read by the constructor; FIELD_MID is the fallback key used when media_uri is
	 * empty, and FIELD_ASPECTRATIO maps to the key "aspect".
	 */
	public static final String FIELD_MEDIA_URI = "media_uri";
	public static final String FIELD_MID = "mid";
	public static final String FIELD_PARENT_MEDIA_URI = "parent_media_uri";
	public static final String FIELD_CONTENT_TYPE = "content_type";
	public static final String FIELD_TITLE = "title";
	public static final String FIELD_YEAR = "year";
	public static final String FIELD_GENRE = "genre";
	public static final String FIELD_SHORT_TITLE = "short_title";
	public static final String FIELD_SHORT_DESCRIPTION = "short_description";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_CRITIC_SCORE = "critic_score";
	public static final String FIELD_DIRECTOR = "director";
	public static final String FIELD_CAST = "cast";
	public static final String FIELD_REVIEW = "review";
	public static final String FIELD_COUNTRYORIGIN = "countryorigin";
	public static final String FIELD_PEOPLESCORE = "peoplescore";
	public static final String FIELD_TRAILER_MEDIA_URI = "trailer_media_uri";
	public static final String FIELD_ARTIST = "artist";
	public static final String FIELD_COPYRIGHT = "copyright";
	public static final String FIELD_RATING = "rating";
	public static final String FIELD_RATING_DESCRIPTION = "rating_description";
	public static final String FIELD_FREQUENT_FLYER_TIER = "frequent_flyer_tier"; 
	public static final String FIELD_DURATION = "duration";
	public static final String FIELD_NUMBER_OF_PLAYERS = "number_of_players";
	public static final String FIELD_CHILD_MEDIA_COUNT = "child_media_count";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_ATTRIBUTES = "attributes";
	public static final String FIELD_POSTER_URL = "poster_url";
	public static final String FIELD_SYNOPSIS_URL = "synopsis_url";
	public static final String FIELD_PRICE = "price";
	public static final String FIELD_SOUNDTRACKS = "soundtracks";
	public static final String FIELD_SUBTITLES = "subtitles";
	public static final String FIELD_BUNDLES = "bundles";
	public static final String FIELD_ASPECTRATIO = "aspect";

	private static final String TAG = "MediaItem";
	/**
	 * Raw source object, stored by reference so getFieldbyName and getJsonObject can expose keys
	 * that no field here models.
	 */
	private final JSONObject mJsonObject;
	private String mediaUri;
	private String parentMediaUri;
	private String contentType;
	private String title;
	/**
	 * Boxed so that a missing or unparseable year stays null instead of reading as 0.
	 */
	private Integer year;
	private String genre;
	private String shortTitle;
	private String shortDescription;
	private String description;
	private String criticScore;
	private String director;
	private String cast;
	private String review;
	private String countryOrigin;
	private String peopleScore;
	private String trailerMediaUri;
	private String artist;
	private String copyright;
	private HashMap<String, String> attributes;
	/**
	 * Each list is null until onExtvMetadataSuccess or the constructor's fallback creates it; once
	 * the constructor finishes, both are non-null, possibly empty.
	 */
	private List<ImageInfo> posterImages;
	private List<ImageInfo> synopsisImages;
	private String rating;
	private String ratingDescription;
	/**
	 * Declared final, so the language requires exactly one assignment in the constructor, which it
	 * gets from frequent_flyer_tier.
	 */
	private final String frequentFlyerTier;
	private String duration;
	/**
	 * Zero when child_media_count is absent, because optInt defaults to 0.
	 */
	private int childMediaCount;
	private String mediaType;

	private HashMap<String, String> price;
	private List<Soundtrack> soundtracks;
	private List<Subtitle> subtitles;
	private String aspectRatio;
	/**
	 * Stays null when the bundles key is absent or not an array, unlike soundtracks and subtitles,
	 * which become empty lists.
	 */
	private List<String> bundles;

	/*
	 * Constructor
	 * Creates MediaItems object from JSONObject
	 */
	MediaItem(JSONObject mediaItem, String language) {
		// Kept before any parsing so the raw object is exactly what the caller passed in.
		mJsonObject = mediaItem;

		// org.json returns null from names() for an object with no keys, so an empty array stands
		// in and the copy loop below runs zero times.
		JSONArray jsonKeys = mediaItem.names() == null ? new JSONArray() : mediaItem.names();
		// Starts as every top-level key of the input, and each parsing step below removes the key
		// it consumed. It is a local list that ends with the keys no step removed.
		ArrayList<String> alreadyParsedFields = new ArrayList<>();

		int len = jsonKeys.length();
		if(len > 0){
			for (int index = 0; index < jsonKeys.length(); ++index) {
				try {
					alreadyParsedFields.add(jsonKeys.getString(index));
				} catch (JSONException e) {
					Log.exception(e);
				}
			}
		}

		// In the case we do not get mediaUri, fallback to mediaId
		mediaUri = mediaItem.optString(FIELD_MEDIA_URI);
		// optString yields "" for a missing key, so an absent or empty media_uri falls back to
		// mid; if both are missing, mediaUri is the empty string.
		if (mediaUri.isEmpty()) {
			mediaUri = mediaItem.optString(FIELD_MID);
		}
		alreadyParsedFields.remove(FIELD_MEDIA_URI);

		parentMediaUri = mediaItem.optString(FIELD_PARENT_MEDIA_URI);
		alreadyParsedFields.remove(FIELD_PARENT_MEDIA_URI);

		contentType = mediaItem.optString(FIELD_CONTENT_TYPE);
		alreadyParsedFields.remove(FIELD_CONTENT_TYPE);

		JSONObject localizedField = mediaItem.optJSONObject(FIELD_TITLE);
		if (localizedField != null) {
			title = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_TITLE);

		localizedField = mediaItem.optJSONObject(FIELD_YEAR);
		if (localizedField != null) {
			// The year's localized text goes through parseInteger: "1999" becomes 1999, while ""
			// or "n/a" leaves year null.
			year = parseInteger(jsonHelper.localizedText(localizedField, language));
		}
		alreadyParsedFields.remove(FIELD_YEAR);

		localizedField = mediaItem.optJSONObject(FIELD_GENRE);
		if (localizedField != null) {
			genre = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_GENRE);

		localizedField = mediaItem.optJSONObject(FIELD_SHORT_TITLE);
		if (localizedField != null) {
			shortTitle = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_SHORT_TITLE);

		localizedField = mediaItem.optJSONObject(FIELD_SHORT_DESCRIPTION);
		if (localizedField != null) {
			shortDescription = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_SHORT_DESCRIPTION);

		localizedField = mediaItem.optJSONObject(FIELD_DESCRIPTION);
		if (localizedField != null) {
			description = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_DESCRIPTION);

		localizedField = mediaItem.optJSONObject(FIELD_CRITIC_SCORE);
		if (localizedField != null) {
			criticScore = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_CRITIC_SCORE);

		localizedField = mediaItem.optJSONObject(FIELD_DIRECTOR);
		if (localizedField != null) {
			director = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_DIRECTOR);

		localizedField = mediaItem.optJSONObject(FIELD_CAST);
		if (localizedField != null) {
			cast = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_CAST);

		localizedField = mediaItem.optJSONObject(FIELD_REVIEW);
		if (localizedField != null) {
			review = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_REVIEW);

		localizedField = mediaItem.optJSONObject(FIELD_COUNTRYORIGIN);
		if (localizedField != null) {
			countryOrigin = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_COUNTRYORIGIN);

		localizedField = mediaItem.optJSONObject(FIELD_PEOPLESCORE);
		if (localizedField != null) {
			peopleScore = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_PEOPLESCORE);

		localizedField = mediaItem.optJSONObject(FIELD_TRAILER_MEDIA_URI);
		if (localizedField != null) {
			trailerMediaUri = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_TRAILER_MEDIA_URI);

		localizedField = mediaItem.optJSONObject(FIELD_ARTIST);
		if (localizedField != null) {
			artist = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_ARTIST);

		localizedField = mediaItem.optJSONObject(FIELD_COPYRIGHT);
		if (localizedField != null) {
			copyright = jsonHelper.localizedText(localizedField, language);
		}
		alreadyParsedFields.remove(FIELD_COPYRIGHT);

		JSONObject attributesJsonObject = mediaItem.optJSONObject(FIELD_ATTRIBUTES);
		// attributes receives whatever toStringMap makes of optJSONObject's result, which is null
		// when the key is absent or not an object.
		attributes = jsonHelper.toStringMap(attributesJsonObject, TAG);
		alreadyParsedFields.remove(FIELD_ATTRIBUTES);

		// Must run before the null checks below, because whether each list is still null decides
		// if the older URL maps are read.
		onExtvMetadataSuccess(mJsonObject);
		// Each kind falls back on its own, so an images object holding only type 1 entries still
		// lets poster_url fill the posters.
		if (posterImages == null) {
			// Try the "old" JSON format
			posterImages = new ArrayList<ImageInfo>();
			addImages(mediaItem, FIELD_POSTER_URL, 2);
		}
		if (synopsisImages == null) {
			// Try the "old" JSON format
			synopsisImages = new ArrayList<ImageInfo>();
			addImages(mediaItem, FIELD_SYNOPSIS_URL, 1);
		}

		// Remove fields
		alreadyParsedFields.remove(FIELD_POSTER_URL);
		alreadyParsedFields.remove(FIELD_SYNOPSIS_URL);

		rating = mediaItem.optString(FIELD_RATING);
		alreadyParsedFields.remove(FIELD_RATING);

		ratingDescription = mediaItem.optString(FIELD_RATING_DESCRIPTION);
		alreadyParsedFields.remove(FIELD_RATING_DESCRIPTION);

		duration = mediaItem.optString(FIELD_DURATION);
		alreadyParsedFields.remove(FIELD_DURATION);

		// optInt also parses numeric strings, so "12" gives 12; anything it cannot read gives 0.
		childMediaCount = mediaItem.optInt(FIELD_CHILD_MEDIA_COUNT);
		alreadyParsedFields.remove(FIELD_CHILD_MEDIA_COUNT);

		mediaType = mediaItem.optString(FIELD_TYPE);
		alreadyParsedFields.remove(FIELD_TYPE);

		// Not used
		mediaItem.optString("global_uri");
		alreadyParsedFields.remove("global_uri");
		frequentFlyerTier = mediaItem.optString(FIELD_FREQUENT_FLYER_TIER);
		alreadyParsedFields.remove(FIELD_FREQUENT_FLYER_TIER);

		// Not used
		mediaItem.optString("key_type");
		alreadyParsedFields.remove("key_type");

		// Prices use the same string-map conversion as attributes, keyed by whatever names the
		// price object uses.
		price = jsonHelper.toStringMap(mediaItem.optJSONObject(FIELD_PRICE), TAG);
		alreadyParsedFields.remove(FIELD_PRICE);

		// Both helpers return an empty list rather than null when the array is missing.
		soundtracks = parseSoundtracks(mediaItem.optJSONArray(FIELD_SOUNDTRACKS), TAG);
		alreadyParsedFields.remove(FIELD_SOUNDTRACKS);

		subtitles = parseSubtitles(mediaItem.optJSONArray(FIELD_SUBTITLES), TAG);
		alreadyParsedFields.remove(FIELD_SUBTITLES);

		//bundles
		JSONArray bundlesArray = mediaItem.optJSONArray(FIELD_BUNDLES);
		if (bundlesArray != null) {
			bundles = new ArrayList<String>();
			String bundle;
			for (int i = 0; i < bundlesArray.length(); i++) {
				bundle = bundlesArray.optString(i);
				if (!bundle.isEmpty()) {
					bundles.add(bundle);
				}
			}
		}

		// A missing aspect key gives the empty string.
		aspectRatio = mediaItem.optString(FIELD_ASPECTRATIO);
		alreadyParsedFields.remove(FIELD_ASPECTRATIO);
	}

	private static Integer parseInteger(String intString) {
		// Null and empty input return null without logging; only text that Integer.valueOf
		// rejects, such as "12a", is logged before null is returned.
		if(intString == null || intString.isEmpty()) {
			return null;
		}
		try {
			return Integer.valueOf(intString);
		} catch (NumberFormatException ex) {
			Log.exception(ex);
			return null;
		}
	}

	/**
	 * Retrieves the field media_uri.
	 */
	@Override
	public final String getMediaUri() {
		// Never null: it holds media_uri, else mid, else the empty string.
		return mediaUri;
	}

	/**
	 * Retrieves the field parent_media_uri.
	 */
	@Override
	public final String getParentMediaUri() {
		return parentMediaUri;
	}

	/**
	 * Retrieves the field content_type.
	 */
	@Override
	public final String getContentType() {
		return contentType;
	}

	/**
	 * Retrieves the field title.
	 */
	@Override
	public final String getTitle() {
		// Null when title was missing or was not an object.
		return title;
	}

	/**
	 * Retrieves the field year.
	 */
     @Override
	public final Integer getYear() {
		// Null when the year was absent, empty or not a whole number.
		return year;
	}

	/**
	 * Retrieves the field genre.
	 */
     @Override
	public final String getGenre() {
		return genre;
	}

	/**
	 * Retrieves the field short_title.
	 */
     @Override
	public final String getShortTitle() {
		return shortTitle;
	}

	/**
	 * Retrieves the field short_description.
	 */
     @Override
	public final String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Retrieves the field description.
	 */
     @Override
	public final String getDescription() {
		return description;
	}

	/**
	 * Retrieves the field critic_score.
	 */
     @Override
	public final String getCriticScore() {
		return criticScore;
	}

	/**
	 * Retrieves the field director.
	 */
     @Override
	public final String getDirector() {
		return director;
	}

	/**
	 * Retrieves the field cast.
	 */
     @Override
	public final String getCast() {
		return cast;
	}

	/**
	 * Retrieves the field review.
	 */
     @Override
	public final String getReview() {
		return review;
	}

	/**
	 * Retrieves the field countryorigin.
	 */
     @Override
	public final String getCountryOrigin() {
		return countryOrigin;
	}

	/**
	 * Retrieves the field peoplescore.
	 */
     @Override
	public final String getPeopleScore() {
		return peopleScore;
	}

	/**
	 * Retrieves the field trailer_media_uri.
	 */
     @Override
	public final String getTrailerMediaUri() {
		return trailerMediaUri;
	}

	/**
	 * Retrieves the field artist.
	 */
     @Override
	public final String getArtist() {
		return artist;
	}

	/**
	 * Retrieves the field copyright.
	 */
     @Override
	public final String getCopyright() {
		return copyright;
	}

	/**
	 * Retrieves the field attributes.
	 */
     @Override
	public final Map<String, String> getAttributes() {
		// Returns the stored map itself, so callers see and can change the same instance this
		// object holds.
		return attributes;
	}

	/**
	 * Retrieves the field rating.
	 */
     @Override
	public final String getRating() {
		return rating;
	}

	/**
	 * Retrieves the field rating_description.
	 */
     @Override
	public final String getRatingDescription() {
		return ratingDescription;
	}

	/**
	 * Retrieves the field frequent_flyer_tier.
	 */

	public final String getFrequentFlyerTier() {
		return frequentFlyerTier;
	}

	/**
	 * Retrieves the field duration.
	 */
     @Override
	public final String getDuration() {
		return duration;
	}

	/**
	 * Retrieves the field child_media_count.
	 */
     @Override
	public final int getChildMediaCount() {
		// Zero when the key was absent or unreadable.
		return childMediaCount;
	}

	/**
	 * Retrieves the field type.
	 */
     @Override
	public final String getMediaType() {
		return mediaType;
	}

	// imageType 2 is a poster image, 1 a synopsis image
	private void addImages(JSONObject mediaItem, String imageField, int imageType) {
		// The map's keys are not kept. Each value becomes one ImageInfo holding only the URL and
		// the given type, so a map with two sizes adds two entries, in the map's unspecified
		// iteration order.
		HashMap<String, String> images = jsonHelper.toStringMap(mediaItem.optJSONObject(imageField), TAG);
		for (String imageSize : images.keySet()) {
			final String url = images.get(imageSize);
			ImageInfo imageInfo = new ImageInfo(url, null, null, imageType);
			// Types other than 2 and 1 add nothing; the constructor passes only these two.
			if (imageType == 2) {
				posterImages.add(imageInfo);
			} else if (imageType == 1) {
				synopsisImages.add(imageInfo);
			}
		}
	}

	/**
	 * @param json object of media metadata
     */
	private void onExtvMetadataSuccess(JSONObject json) {
		// Returns early, leaving both lists null, when there is no object, no images object, or
		// images has no keys; the constructor then reads the old format for both kinds.
		if ( json == null ) {
			return;
		}

		final JSONObject images = json.optJSONObject("images");
		if ( images == null ) {
			return;
		}

		JSONArray jsonKeys = images.names();
		if ( jsonKeys == null ) {
			return;
		}

		//parsing metadata as json object
		for (int index = 0; index < images.length(); ++index) {
			try {
				String image = jsonKeys.getString(index);
				if ( image == null ) {
					continue;
				}

				try {//process each image
					// The text before the first underscore is the image type: for a key like
					// "2_large", parts[0] is "2", so the image goes to the posters. A key without
					// an underscore is used whole.
					String[] parts = image.split("_");

					// A non-numeric prefix or a value that is not an object throws here or just
					// below, and the inner catch skips that entry silently, so one bad entry does
					// not stop the loop.
					final int ImageType  =  Integer.parseInt(parts[0]);

					JSONObject imageObj  =  images.getJSONObject(image);

					// ImageInfo is built from the nested object, then its type is overwritten with
					// the one taken from the key.
					ImageInfo imageInfo = new ImageInfo(imageObj);

					imageInfo.setType(ImageType);
					// Parsed types other than 2 and 1 are discarded.
					if (ImageType == 2) {
						if (posterImages == null) {
							posterImages = new ArrayList<ImageInfo>();
						}
						posterImages.add(imageInfo);

					} else if (ImageType == 1) {
						if (synopsisImages == null) {
							synopsisImages = new ArrayList<ImageInfo>();
						}
						synopsisImages.add(imageInfo);
					}
				} catch (Exception exception) {//image error

				}

			} catch (JSONException e) {
				Log.d(TAG, "wrong formate in JSON key " + e.getMessage());
			}
		}
	}

	/**
	 * Retrieves the field poster_url.
	 */
     @Override
	public final List<ImageInfo> getPosterImages() {
		return posterImages;
	}

	/**
	 * Retrieves the field synopsis_url.
	 */
     @Override
	public final List<ImageInfo> getSynopsisImages() {
		return synopsisImages;
	}

	/**
	 * Retrieves the field soundtracks.
	 */
     @Override
	public final List<Soundtrack> getSoundtracks() {
		return soundtracks;
	}

	/**
	 * Retrieves the field subtitles.
	 */
     @Override
	public final List<Subtitle> getSubtitles() {
		return subtitles;
	}

	/**
	 * Retrieves the field price.
	 */
     @Override
	public final Map<String, String> getPrice() {
		return price;
	}

	/**
	 * @return bundles in media attributes
     */
	@Override
	public final List<String> getBundles() {
		return bundles;
	}

	/**
	 * @return the aspectRatio
	 */
	@Override
	public final String getAspectRatio() {
		return aspectRatio;
	}

	/**
	 * @param fieldName
	 * @return the a specific field of a metadata item
	 */
	public final String getFieldbyName(String fieldName) {
		// Reads straight from the raw JSON, so it returns "" for a missing key and JSON text for
		// object values, not the localized text the parsed getters return.
		return mJsonObject.optString(fieldName);
	}

	/**
	 * @return the mediaItem in the form of JSONObject
     */
	public final JSONObject getJsonObject() {
		// Returns the same object passed to the constructor, not a copy.
		return mJsonObject;
	}

	/**
	 * Each element must be an object. An element where getJSONObject or the Soundtrack constructor
	 * throws JSONException is logged at debug level and skipped, so the result can be shorter than
	 * the array.
	 */
	private static List<Soundtrack> parseSoundtracks(JSONArray data, String tag) {
		ArrayList<Soundtrack> list = new ArrayList<Soundtrack>();

		if (data == null) {
			return list;
		}
		for (int i = 0; i < data.length(); i++) {
			try {
				JSONObject jsubcategory = data.getJSONObject(i);
				Log.d(tag, "subcategory: " + jsubcategory.toString());
				Soundtrack subcategory = new Soundtrack(jsubcategory);
				list.add(subcategory);
			} catch (JSONException e) {
				Log.d(tag, "wrong format in JSONArray " + e.getMessage());
			}
		}
		return list;
	}

	/**
	 * Same shape as parseSoundtracks, but failed elements are logged at error level.
	 */
	private static List<Subtitle> parseSubtitles(JSONArray data, String tag) {
		ArrayList<Subtitle> list = new ArrayList<Subtitle>();

		// No subtitles, not an error
		if (data == null) {
			return list;
		}
		for (int i = 0; i < data.length(); i++) {
			try {
				JSONObject jsubtitle = data.getJSONObject(i);
				Log.d(tag, "subcategory: " + jsubtitle.toString());
				Subtitle subtitle = new Subtitle(jsubtitle);
				list.add(subtitle);
			} catch (JSONException e) {
				Log.e(tag, "wrong format in JSONArray " + e.getMessage());
			}
		}
		return list;
	}

	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder();
		// Only mediaUri is included, under the label mid.
		builder.append("MediaItems: mid =").append(mediaUri);

		return  builder.toString();
	}
}
