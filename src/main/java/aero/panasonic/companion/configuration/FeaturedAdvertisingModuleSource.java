/*
 * Picks one of two styles for an advertising module and an optional default image id, with -1
 * meaning no image.
 */
package aero.panasonic.companion.configuration;

public class FeaturedAdvertisingModuleSource implements FeaturedModuleSource {

    /**
     * An instance field, not a static one, so it is read through an object; the one-argument
     * constructor stores it as the image id.
     */
    public final int DEFAULT_IMAGE_NONE = -1;

    public final Style style;

    public final int defaultImageId;

    public enum Style {
        STYLE_1,
        STYLE_2
    }

    public FeaturedAdvertisingModuleSource(Style style) {
        this.style = style;
        this.defaultImageId = DEFAULT_IMAGE_NONE;
    }

    public FeaturedAdvertisingModuleSource(Style style, int defaultImageId) {
        this.style = style;
        this.defaultImageId = defaultImageId;
    }
}
