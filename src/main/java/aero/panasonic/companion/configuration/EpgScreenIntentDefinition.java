/*
 * Describes the EPG menu target by a top-level flag, an analytics name and a StringSource for the
 * title, so the title can be either a string resource or literal text. Values go through the
 * Builder into final public fields via the private constructor, and from() builds one from a
 * DynamicMenuItem.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.navigation.DynamicMenuItem;
import aero.panasonic.companion.view.stringresolver.ResourceStringSource;
import aero.panasonic.companion.view.stringresolver.SimpleStringSource;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

public class EpgScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    public final boolean isTopLevel;
    public final String analyticsName;
    public final StringSource titleSource;

    private EpgScreenIntentDefinition(Builder builder) {
        this.isTopLevel = builder.isTopLevel;
        this.analyticsName = builder.analyticsName;
        this.titleSource = builder.titleSource;
    }

    /**
     * Wraps the menu item's title in a SimpleStringSource, replacing the Builder's resource
     * default, and always sets top-level.
     */
    public static EpgScreenIntentDefinition from(DynamicMenuItem menuItem) {
        return new Builder()
                .isTopLevel(true)
                .analyticsName(menuItem.getAnalyticsName())
                .titleSource(new SimpleStringSource(menuItem.getTitle()))
                .build();
    }

    public static class Builder {

        private boolean isTopLevel;
        private String analyticsName;
        /**
         * Defaults to the pacm_live_tv string resource, which is kept whenever titleSource() is
         * never called.
         */
        private StringSource titleSource = new ResourceStringSource(R.string.pacm_live_tv);

        public Builder isTopLevel(boolean isTopLevel) {
            this.isTopLevel = isTopLevel;
            return this;
        }

        public Builder analyticsName(String analyticsName) {
            this.analyticsName = analyticsName;
            return this;
        }

        /**
         * Overwrites the default; a null argument is stored as it is.
         */
        public Builder titleSource(StringSource titleSource) {
            this.titleSource = titleSource;
            return this;
        }

        public EpgScreenIntentDefinition build() {
            return new EpgScreenIntentDefinition(this);
        }
    }
}
