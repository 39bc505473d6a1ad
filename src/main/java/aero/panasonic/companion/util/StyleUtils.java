package aero.panasonic.companion.util;

import android.content.Context;
import android.content.res.TypedArray;
import java.util.Locale;

/** Small text and theme helpers. */
public final class StyleUtils {
  private StyleUtils() {
  }

  /** "light RAIN" gives "Light Rain". */
  public static String toTitleCase(String text) {
    if (text == null) {
      return null;
    }
    StringBuilder out = new StringBuilder(text.length());
    boolean startOfWord = true;
    for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
      out.append(startOfWord ? Character.toTitleCase(c) : c);
      startOfWord = Character.isWhitespace(c);
    }
    return out.toString();
  }

  /** The colour that the style resource gives to the attribute. */
  public static int getColor(Context context, int styleRes, int attr) {
    TypedArray a = context.obtainStyledAttributes(styleRes, new int[]{attr});
    try {
      return a.getColor(0, 0xFF000000);
    } finally {
      a.recycle();
    }
  }
}
