// Stand-in for the "Typefaced" library (io.mercury.android.typefaced), which no registry serves:
// a font family is a set of font files from the app's assets, one per style.
package io.mercury.android.typefaced;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

public class TypefaceFamily {

  public static final int STYLE_REGULAR = 0;
  public static final int STYLE_BOLD = 1;
  public static final int STYLE_ITALIC = 2;
  public static final int STYLE_BOLD_ITALIC = 3;
  public static final int STYLE_LIGHT = 4;
  public static final int STYLE_LIGHT_ITALIC = 5;
  public static final int STYLE_MEDIUM = 6;
  public static final int STYLE_MEDIUM_ITALIC = 7;
  public static final int STYLE_BLACK = 8;
  public static final int STYLE_BLACK_ITALIC = 9;
  public static final int STYLE_THIN = 10;
  public static final int STYLE_THIN_ITALIC = 11;

  private final Context context;
  private final SparseArray<String> files = new SparseArray<>();
  private final SparseArray<Typeface> typefaces = new SparseArray<>();

  public TypefaceFamily(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  /** Registers the asset font file for a style; the font is loaded when first asked for. */
  public void addTypeface(String assetFileName, int style) {
    files.put(style, assetFileName);
  }

  /** The font of the style, the regular one when the family has none for it. */
  public synchronized Typeface getTypeface(int style) {
    Typeface typeface = typefaces.get(style);
    if (typeface == null) {
      String file = files.get(style, files.get(STYLE_REGULAR));
      if (file == null) {
        return Typeface.DEFAULT;
      }
      typeface = Typeface.createFromAsset(context.getAssets(), file);
      typefaces.put(style, typeface);
    }
    return typeface;
  }
}
