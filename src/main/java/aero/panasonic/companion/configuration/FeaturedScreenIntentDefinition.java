/*
 * Describes a featured screen menu target by title, a show-menu flag, zone path and analytics
 * name. The Builder gathers the values, taking the title either as text or as a string resource,
 * and build() passes the Builder to the private constructor, which copies each value into a final
 * public field. from() fills the Builder from a DynamicMenuItem.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.navigation.DynamicMenuItem;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

import android.content.Context;

public class FeaturedScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    public final String title;
    public final boolean showMenu;
    public final String zonePath;
    public final String analyticsName;

    private FeaturedScreenIntentDefinition(Builder builder) {
        this.title = builder.title;
        this.showMenu = builder.showMenu;
        this.zonePath = builder.zonePath;
        this.analyticsName = builder.analyticsName;
    }

    /**
     * Always turns the menu on and takes title, zone path and analytics name from the menu item as
     * they are.
     */
    public static FeaturedScreenIntentDefinition from(DynamicMenuItem menuItem) {
        return new Builder()
                .showMenu(true)
                .title(menuItem.getTitle())
                .zonePath(menuItem.getZonePath())
                .analyticsName(menuItem.getAnalyticsName())
                .build();
    }

    public static class Builder {

        private String title;
        /**
         * False unless showMenu(true) is called.
         */
        private boolean showMenu;
        private String zonePath;
        private String analyticsName;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the resource at once through Context.getString; a later title(String) call
         * overwrites it because both setters share one field.
         */
        public Builder title(Context context, int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        public Builder showMenu(boolean showMenu) {
            this.showMenu = showMenu;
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

        public FeaturedScreenIntentDefinition build() {
            return new FeaturedScreenIntentDefinition(this);
        }
    }
}
