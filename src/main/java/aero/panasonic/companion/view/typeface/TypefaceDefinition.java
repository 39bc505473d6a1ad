/*
 * Pairs one font file name with the integer style that file provides within a family.
 */
package aero.panasonic.companion.view.typeface;

public class TypefaceDefinition {
    public final String filename;
    public final int style;

    public TypefaceDefinition(
            String filename,
            int style) {
        this.filename = filename;
        this.style = style;
    }
}
