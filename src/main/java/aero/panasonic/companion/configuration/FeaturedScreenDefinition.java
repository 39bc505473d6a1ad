/*
 * Pairs one of two screen styles with the collection of module sources that make up a featured
 * screen.
 */
package aero.panasonic.companion.configuration;

import java.util.Collection;

/**
 * Definition for initializing a featured screen
 */
public class FeaturedScreenDefinition implements aero.panasonic.companion.configuration.pacm.FeaturedScreenWidgetSource {

    public final ScreenStyle screenStyle;
    /**
     * Stored by reference and not copied, so changes made to the passed collection after
     * construction show here.
     */
    public final Collection<FeaturedModuleSource> featuredModuleSources;

    public FeaturedScreenDefinition(ScreenStyle screenStyle,
                                    Collection<FeaturedModuleSource> featuredModuleSources) {
        this.screenStyle = screenStyle;
        this.featuredModuleSources = featuredModuleSources;
    }

    public enum ScreenStyle {
        STYLE_1,
        STYLE_2
    }
}
