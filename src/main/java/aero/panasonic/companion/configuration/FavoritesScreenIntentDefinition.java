/*
 * Describes a favorites menu target by title, zone path, top-level flag and analytics name, built
 * through the Builder, whose fields the private constructor reads into final public fields. from()
 * maps a DynamicMenuItem onto the Builder, and the order of its setter calls does not matter
 * because each sets a separate field.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.navigation.DynamicMenuItem;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

public class FavoritesScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    public final String title;
    public final boolean isTopLevel;
    public final String zonePath;
    public final String analyticsName;

    private FavoritesScreenIntentDefinition(Builder builder) {
        this.isTopLevel = builder.isTopLevel;
        this.title = builder.title;
        this.zonePath = builder.zonePath;
        this.analyticsName = builder.analyticsName;
    }

    /**
     * Always marks the result top-level and passes the menu item's zone path, title and analytics
     * name through unchanged.
     */
    public static FavoritesScreenIntentDefinition from(DynamicMenuItem menuItem) {
        return new Builder()
                .zonePath(menuItem.getZonePath())
                .title(menuItem.getTitle())
                .isTopLevel(true)
                .analyticsName(menuItem.getAnalyticsName())
                .build();
    }

    public static class Builder {
        private String title;
        /**
         * False unless set, so only from() or an explicit isTopLevel(true) yields a top-level
         * definition.
         */
        private boolean isTopLevel;
        private String zonePath;
        private String analyticsName;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder isTopLevel(boolean isTopLevel) {
            this.isTopLevel = isTopLevel;
            return this;
        }

        public Builder zonePath(String zonePath) {
            this.zonePath = zonePath;
            return this;
        }

        public Builder analyticsName(String analyticsName) {
            this.analyticsName = analyticsName;
            return this;
        }

        public FavoritesScreenIntentDefinition build() {
            return new FavoritesScreenIntentDefinition(this);
        }
    }
}
