/*
 * Builds a named typeface family from a set of definitions by adding each file and its style to
 * the base family; the name is kept so TypefaceLoader can register the family under it.
 */
package aero.panasonic.companion.view.typeface;

import android.content.Context;

import java.util.Set;

public class TypefaceFamily extends io.mercury.android.typefaced.TypefaceFamily {

    public final String name;

    public TypefaceFamily(
            Context context,
            String name,
            Set<TypefaceDefinition> typefaceDefinitions) {
        super(context);
        this.name = name;
        for(TypefaceDefinition typefaceDefinition : typefaceDefinitions) {
            addTypeface(typefaceDefinition.filename, typefaceDefinition.style);
        }
    }
}
