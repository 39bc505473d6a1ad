package aero.panasonic.inflight.services.news;

import org.json.JSONObject;

/**
 * An object representing a live text news provider.
 */
public final class ProviderV1 {
    private String categoriesUrl;
    private String name;
    private String id;
    private String lang;

    /**
     * Instances come only from fromJson.
     */
    private ProviderV1() {
        // Not intended to be instantiated directly
    }


    /**
     * A missing key yields an empty string. categoriesUrl is kept as given and not resolved.
     */
    static ProviderV1 fromJson(final JSONObject providerJson) {
        final ProviderV1 provider = new ProviderV1();
        provider.lang = providerJson.optString("lang");
        provider.name = providerJson.optString("name");
        provider.id = providerJson.optString("id");
        provider.categoriesUrl = providerJson.optString("categories_url");
        return provider;
    }

    /**
     * Returns the url of the endpoint containing the categories structure and its articles.
     *
     * @return The url.
     */
    public final String getCategoriesUrl() {
        return categoriesUrl;
    }


    /**
     * Returns the id.
     *
     * @return The id.
     */
    public final String getId() {
        return id;
    }


    /**
     * Returns the lang.
     *
     * @return The lang.
     */
    public final String getLang() {
        return lang;
    }


    /**
     * Returns the name.
     *
     * @return The name.
     */
    public final String getName() {
        return name;
    }
}
