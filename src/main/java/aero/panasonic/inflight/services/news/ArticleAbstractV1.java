package aero.panasonic.inflight.services.news;

import org.json.JSONObject;

/**
 * An object representing a news article abstract.
 * It doesn't contain the article contents/body.
 */
public final class ArticleAbstractV1 {
    /**
     * Fields are set only by fromJson, because the constructor is private, and no setter exists.
     */
    private String headline;
    private String id;
    private String imageUrl;
    private String sourceUrl;
    private String synopsis;
    private String timestamp;
    private String url;

    /**
     * Constructor.
     */
    private ArticleAbstractV1() {
        // Not intended to be instantiated directly
    }

    /**
     * Builds an abstract from one article entry; the body is never read here. A missing key leaves
     * its field as an empty string rather than null.
     */
    static ArticleAbstractV1 fromJson(final JSONObject articleJson) {
        final ArticleAbstractV1 article = new ArticleAbstractV1();
        article.id = articleJson.optString("id");
        article.headline = articleJson.optString("headline");
        article.imageUrl = articleJson.optString("image_url");
        article.synopsis = articleJson.optString("synopsis");
        // Kept as the raw string from the JSON; no date parsing or validation happens here.
        article.timestamp = articleJson.optString("timestamp");
        article.url = articleJson.optString("url");
        article.sourceUrl = articleJson.optString("source_url");
        return article;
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
     * Returns the image url of the article.
     *
     * @return The thumbnail url.
     */
    public final String getImageUrl() {
        return imageUrl;
    }


    /**
     * Returns the source url of the article.
     *
     * @return The source url.
     */
    public final String getSourceUrl() {
        return sourceUrl;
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
     * Returns the url.
     *
     * @return The url.
     */
    public final String getUrl() {
        return url;
    }
}
