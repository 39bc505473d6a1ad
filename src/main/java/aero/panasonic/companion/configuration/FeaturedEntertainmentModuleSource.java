package aero.panasonic.companion.configuration;

/**
 * Defines a single entertainment item by its category id or its root category id.
 * Either may be null.
 */
public class FeaturedEntertainmentModuleSource implements FeaturedModuleSource {

    /**
     * Not a FeaturedModuleSource, so it cannot go into FeaturedScreenDefinition's module
     * collection.
     */
    public final String categoryId;
    public final String rootCategoryId;

    public FeaturedEntertainmentModuleSource(String categoryId, String rootCategoryId) {
        this.categoryId = categoryId;
        this.rootCategoryId = rootCategoryId;
    }
}
