package aero.panasonic.inflight.services.news;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object representing a news article with contents, if available.
 */
public final class ArticleV1 {
    private List<Image> images;
    private String headline;
    private String synopsis;
    private String body;
    private String id;
    private String byline;
    private String timestamp;

    /**
     * Builds a full article from the JSON root. A missing text key gives an empty string. A
     * JSONException from the image entries propagates to the caller.
     */
    static ArticleV1 fromJson(final JSONObject root) throws JSONException {
        final ArticleV1 dta = new ArticleV1();
        dta.headline = root.optString("headline");
        dta.synopsis = root.optString("synopsis");
        dta.body = root.optString("body");
        dta.id = root.optString("id");
        dta.byline = root.optString("byline");
        dta.timestamp = root.optString("timestamp");

        final String type = root.optString("feed_type");
        final String sourceUrl = root.optString("source_url");

        // Images are read in array order, and each entry goes through Image.fromJson.
        final JSONArray imagesJson = root.optJSONArray("images");
        final List<Image> images = new ArrayList<>();
        for (int i = 0; imagesJson != null && i < imagesJson.length(); i++) {
            // Each element must be a JSON object; getJSONObject throws JSONException for any other
            // value.
            images.add(Image.fromJson(imagesJson.getJSONObject(i)));
        }
        // Assigned only after every image has parsed, so a failure partway leaves no partly filled
        // list on a returned article.
        dta.images = images;
        return dta;
    }

    /**
     * Returns the article's contents/body.
     *
     * @return The contents/body.
     */
    public final String getBody() {
        return body;
    }


    /**
     * Returns the byline.
     *
     * @return The byline.
     */
    public final String getByline() {
        return byline;
    }


    /**
     * Returns the headline.
     *
     * @return The headline.
     */
    public final String getHeadline() {
        return headline;
    }


    /**
     * Returns the article id.
     *
     * @return The id.
     */
    public final String getId() {
        return id;
    }


    /**
     * Returns the images.
     *
     * @return The images.
     */
    public final List<Image> getImages() {
        return images;
    }


    /**
     * Returns the synopsis.
     *
     * @return The synopsis.
     */
    public final String getSynopsis() {
        return synopsis;
    }


    /**
     * Returns the timestamp.
     *
     * @return The timestamp.
     */
    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * The image.
     */
    public static class Image {
        private String caption;
        private String url;

        /**
         * A missing caption or url key yields an empty string, not null.
         */
        static Image fromJson(final JSONObject imageJson) {
            final Image image = new Image();
            image.caption = imageJson.optString("caption");
            image.url = imageJson.optString("url");
            return image;
        }

        /**
         * Returns the image url.
         *
         * @return The url.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Returns the image caption.
         *
         * @return The caption.
         */
        public String getCaption() {
            return caption;
        }
    }
}
