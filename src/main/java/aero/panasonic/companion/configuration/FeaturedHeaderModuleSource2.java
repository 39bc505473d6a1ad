/*
 * Names the category behind a featured header module and the media detail type it uses. The
 * category is given either directly as a CategoryIdentifier or, through the deprecated
 * constructor, built from raw id strings.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;

public class FeaturedHeaderModuleSource2 implements FeaturedModuleSource {

    public final CategoryIdentifier categoryIdentifier;
    public final MediaDetailPresenter.Type type;

    public FeaturedHeaderModuleSource2(CategoryIdentifier categoryIdentifier,
                                       MediaDetailPresenter.Type type) {
        this.categoryIdentifier = categoryIdentifier;
        this.type = type;
    }

    /**
     * Deprecated. Use the constructor which takes a categoryIdentifier
     */
    @Deprecated
    public FeaturedHeaderModuleSource2(String id,
                                       String rootCategory,
                                       MediaDetailPresenter.Type type) {
        // The root category is checked first, so when both are given the id is ignored: ("a", "b",
        // t) yields a RootCategoryIdentifier for "b".
        if (rootCategory != null) {
            categoryIdentifier = new CategoryIdentifier.RootCategoryIdentifier(rootCategory);
            this.type = type;
        } else if (id != null) {
            categoryIdentifier = new CategoryIdentifier.UriCategoryIdentifier(id);
            this.type = type;
        } else {
            // Both null is rejected because the final categoryIdentifier must be set on every
            // path.
            throw new IllegalArgumentException("rootCategory or id must not be null");
        }

    }
}
