/*
 * Registers twelve Roboto font files with the base typeface family, pairing each file name with
 * one style constant across the regular, light, thin, medium, bold and black weights, each upright
 * and italic.
 */
package aero.panasonic.companion.view.typeface;

import android.content.Context;

@Deprecated
public class RobotoTypefaceFamily extends io.mercury.android.typefaced.TypefaceFamily {

    public static final String FAMILY_NAME = "roboto";

    public RobotoTypefaceFamily(Context context) {
        super(context);

        // Each style constant appears once below, so every weight and italic pairing maps to
        // exactly one file.
        addTypeface("Roboto-Regular.ttf", STYLE_REGULAR);
        addTypeface("Roboto-Bold.ttf", STYLE_BOLD);
        addTypeface("Roboto-BoldItalic.ttf", STYLE_BOLD_ITALIC);
        addTypeface("Roboto-Italic.ttf", STYLE_ITALIC);
        addTypeface("Roboto-Light.ttf", STYLE_LIGHT);
        addTypeface("Roboto-LightItalic.ttf", STYLE_LIGHT_ITALIC);
        addTypeface("Roboto-Black.ttf", STYLE_BLACK);
        addTypeface("Roboto-BlackItalic.ttf", STYLE_BLACK_ITALIC);
        addTypeface("Roboto-Medium.ttf", STYLE_MEDIUM);
        addTypeface("Roboto-MediumItalic.ttf", STYLE_MEDIUM_ITALIC);
        addTypeface("Roboto-Thin.ttf", STYLE_THIN);
        addTypeface("Roboto-ThinItalic.ttf", STYLE_THIN_ITALIC);
    }
}
