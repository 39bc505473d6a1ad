/*
 * Holds a family name and its set of typeface definitions, the same inputs the TypefaceFamily
 * constructor takes.
 */
package aero.panasonic.companion.view.typeface;

import java.util.Set;

public class TypefaceFamilyDefinition {
    public final String name;
    public final Set<TypefaceDefinition> typefaceDefinitions;

    public TypefaceFamilyDefinition(
            String name,
            Set<TypefaceDefinition> typefaceDefinitions) {
        this.name = name;
        this.typefaceDefinitions = typefaceDefinitions;
    }
}
