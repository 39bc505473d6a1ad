// Stand-in for the "Typefaced" library (io.mercury.android.typefaced), which no registry serves:
// keeps the app's font families by name.
package io.mercury.android.typefaced;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public class TypefaceManager {

  private final Map<String, TypefaceFamily> families = new HashMap<>();

  public synchronized void addTypefaceFamily(String name, TypefaceFamily family) {
    families.put(name, family);
  }

  public synchronized TypefaceFamily getTypefaceFamily(String name) {
    return families.get(name);
  }

  /** The family's font for the style, or null when no family of that name was added. */
  public Typeface getTypeface(String familyName, int style) {
    TypefaceFamily family = getTypefaceFamily(familyName);
    return family != null ? family.getTypeface(style) : null;
  }
}
