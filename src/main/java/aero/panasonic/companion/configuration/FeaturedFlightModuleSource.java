/*
 * Picks one of four styles for a flight module; the style is fixed at construction and may be
 * null.
 */
package aero.panasonic.companion.configuration;

public class FeaturedFlightModuleSource implements FeaturedModuleSource {

    public final Style style;

    public enum Style {
        STYLE_1,
        STYLE_2,
        STYLE_3,
        STYLE_4
    }

    public FeaturedFlightModuleSource(Style style) {
        this.style = style;
    }
}
