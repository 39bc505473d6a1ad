package aero.panasonic.companion.util;

/** String checks usable without an Android runtime. */
public final class TextUtils {
  private TextUtils() {
  }

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  public static boolean equals(CharSequence a, CharSequence b) {
    if (a == b) return true;
    if (a == null || b == null || a.length() != b.length()) return false;
    return a.toString().equals(b.toString());
  }
}
