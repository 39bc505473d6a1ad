/*
 * Walks a view and its descendants depth-first, clearing drawable callbacks so the drawables no
 * longer call back into their views.
 */
package aero.panasonic.companion.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** Releases a view tree's drawables and listeners when its screen is destroyed. */
public final class Cleanup {
  private Cleanup() {
  }

  public static void unbind(View view) {
    // Null is accepted, so callers can pass a view that may be missing.
    if (view == null) {
      return;
    }
    Drawable background = view.getBackground();
    if (background != null) {
      background.setCallback(null);
    }
    if (view instanceof ImageView) {
      Drawable drawable = ((ImageView) view).getDrawable();
      if (drawable != null) {
        drawable.setCallback(null);
      }
    }
    // Recursion stops at AdapterView, so the rows of lists and other adapter views are left
    // untouched.
    if (view instanceof ViewGroup && !(view instanceof android.widget.AdapterView)) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        unbind(group.getChildAt(i));
      }
    }
  }
}
