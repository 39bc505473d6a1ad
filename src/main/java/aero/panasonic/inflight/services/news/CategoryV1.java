package aero.panasonic.inflight.services.news;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An object representing part of news provider's structure.
 */
public final class CategoryV1 {
    private List<ArticleAbstractV1> articles;
    private String name;
    private String parentId;
    private String feedType;
    private List<String> subcategoryIds;
    private String id;

    /**
     * Instances come only from fromJson.
     */
    private CategoryV1() {
        // Not intended to be instantiated directly
    }

    /**
     * Builds one category. Its subcategories are stored only as id strings, so the tree is rebuilt
     * by looking up ids among sibling categories.
     */
    static CategoryV1 fromJson(final JSONObject categoryJson) {
        final CategoryV1 category = new CategoryV1();
        category.name = categoryJson.optString("name");
        category.parentId = categoryJson.optString("parent_id");

        final List<String> subcategoryIds = new ArrayList<>();
        // Order is kept as given. An element that is not a string is converted by optString, and a
        // JSON null element becomes an empty string.
        final JSONArray subcategoryIdsArray = categoryJson.optJSONArray("subcategory_ids");
        for (int i = 0; subcategoryIdsArray != null && i < subcategoryIdsArray.length(); i++) {
            subcategoryIds.add(subcategoryIdsArray.optString(i));
        }
        category.subcategoryIds = subcategoryIds;

        category.feedType = categoryJson.optString("feed_type");
        category.id = categoryJson.optString("id");

        final List<ArticleAbstractV1> articles = new ArrayList<>();
        // Each element becomes an abstract without a body. The full article is fetched separately
        // by id.
        final JSONArray articlesArray = categoryJson.optJSONArray("articles");
        for (int i = 0; articlesArray != null && i < articlesArray.length(); i++) {
            articles.add(ArticleAbstractV1.fromJson(articlesArray.optJSONObject(i)));
        }
        category.articles = articles;
        return category;
    }

    /**
     * Returns the article abstracts(headline, synopsis, id) for the category.
     *
     * @return The article abstracts.
     */
    public final List<ArticleAbstractV1> getArticleAbstracts() {
        return articles;
    }


    /**
     * Returns the feed type.
     *
     * @return The feed type.
     */
    public final String getFeedType() {
        return feedType;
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
     * Returns the category name.
     *
     * @return The category name.
     */
    public final String getName() {
        return name;
    }


    /**
     * Returns the parent id.
     *
     * @return The parent id.
     */
    public final String getParentId() {
        return parentId;
    }


    /**
     * Returns the category ids one level below.
     *
     * @return The sub category ids.
     **/
    public final List<String> getSubCategoryIds() {
        return subcategoryIds;
    }
}
