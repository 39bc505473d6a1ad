/*
 * Holds a URL and an analytics name as a menu target whose public fields are final, so values are
 * fixed once built. Instances come either from a DynamicMenuItem through from() or from the
 * Builder, and the private constructor reads the builder's fields once.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.navigation.DynamicMenuItem;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

import android.content.Context;

public class ActionViewByUrlScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    public final String url;
    public final String analyticsName;

    private ActionViewByUrlScreenIntentDefinition(Builder builder) {
        this.url = builder.url;
        this.analyticsName = builder.analyticsName;
    }

    /**
     * Takes the menu item's getUrl and getAnalyticsName results as they are, so a null from either
     * stays null in the result.
     */
    public static ActionViewByUrlScreenIntentDefinition from(DynamicMenuItem menuItem) {
        return new Builder()
                .url(menuItem.getUrl())
                .analyticsName(menuItem.getAnalyticsName())
                .build();
    }

    public static class Builder {

        private String url;
        private String analyticsName;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Resolves the string resource at call time through Context.getString, so the stored URL
         * is the text for the configuration active then.
         */
        public Builder url(Context context, int urlId) {
            this.url = context.getString(urlId);
            return this;
        }

        public Builder analyticsName(String analyticsName) {
            this.analyticsName = analyticsName;
            return this;
        }

        public ActionViewByUrlScreenIntentDefinition build() {
            return new ActionViewByUrlScreenIntentDefinition(this);
        }
    }
}
