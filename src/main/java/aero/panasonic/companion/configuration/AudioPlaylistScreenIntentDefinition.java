/*
 * Describes an audio playlist menu target by title, zone path, top-level flag and analytics name.
 * The Builder collects the values, and build() hands the Builder to the private constructor, which
 * reads each value once into a final public field. from() fills the Builder straight from a
 * DynamicMenuItem.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.navigation.DynamicMenuItem;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

public class AudioPlaylistScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    public final String title;
    public final boolean isTopLevel;
    public final String zonePath;
    public final String analyticsName;

    private AudioPlaylistScreenIntentDefinition(Builder builder) {
        this.isTopLevel = builder.isTopLevel;
        this.title = builder.title;
        this.zonePath = builder.zonePath;
        this.analyticsName = builder.analyticsName;
    }

    /**
     * Always marks the result top-level; title, zone path and analytics name pass through
     * unchanged, null included.
     */
    public static AudioPlaylistScreenIntentDefinition from(DynamicMenuItem menuItem) {
        return new Builder()
                .isTopLevel(true)
                .title(menuItem.getTitle())
                .zonePath(menuItem.getZonePath())
                .analyticsName(menuItem.getAnalyticsName())
                .build();
    }

    public static class Builder {

        private String title;
        private String zonePath;
        /**
         * Stays false unless isTopLevel(true) is called, so hand-built definitions are not
         * top-level by default.
         */
        private boolean isTopLevel;
        private String analyticsName;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder zonePath(String zonePath) {
            this.zonePath = zonePath;
            return this;
        }

        public Builder isTopLevel(boolean isTopLevel) {
            this.isTopLevel = isTopLevel;
            return this;
        }

        public Builder analyticsName(String analyticsName) {
            this.analyticsName = analyticsName;
            return this;
        }

        /**
         * Each call returns a new instance, and later setter calls on the same Builder do not
         * change instances already built.
         */
        public AudioPlaylistScreenIntentDefinition build() {
            return new AudioPlaylistScreenIntentDefinition(this);
        }
    }
}
