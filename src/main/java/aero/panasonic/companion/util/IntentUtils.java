package aero.panasonic.companion.util;

import android.content.Intent;

/** Intent comparisons. */
public final class IntentUtils {
  private IntentUtils() {
  }

  /** @return true when both intents open the same screen with the same data and extras. */
  public static boolean isTheSame(Intent a, Intent b) {
    if (a == null || b == null) {
      return a == b;
    }
    if (!a.filterEquals(b)) {
      return false;
    }
    android.os.Bundle ea = a.getExtras();
    android.os.Bundle eb = b.getExtras();
    if (ea == null || eb == null) {
      return (ea == null || ea.isEmpty()) && (eb == null || eb.isEmpty());
    }
    if (!ea.keySet().equals(eb.keySet())) {
      return false;
    }
    for (String key : ea.keySet()) {
      Object va = ea.get(key);
      Object vb = eb.get(key);
      if (va == null ? vb != null : !va.equals(vb)) {
        return false;
      }
    }
    return true;
  }
}
