/*
 * Loads drawable resources in four forms: unchanged through AppCompat, drawn with a given theme,
 * tinted with one colour resource, or painted into a bitmap. The themed and bitmap paths try
 * VectorDrawableCompat first and fall back to the platform Resources.getDrawable when it gives
 * null. The class holds no state and cannot be instantiated.
 */
package aero.panasonic.companion.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Loads (vector) drawables tinted with a colour resource.
 */
public final class VectorDrawableUtils {

  private VectorDrawableUtils() {
  }

  /** The drawable as it is, untinted. */
  public static Drawable createVectorDrawable(Context context, int drawableRes) {
    return AppCompatResources.getDrawable(context, drawableRes);
  }

  /** The drawable with the colours of the given theme. */
  public static Drawable createVectorDrawable(Context context, int drawableRes, Resources.Theme theme) {
    Drawable drawable = VectorDrawableCompat.create(context.getResources(), drawableRes, theme);
    // VectorDrawableCompat.create gives null for a resource that is not a vector, so other
    // drawable kinds still load through the platform call.
    return drawable != null ? drawable : context.getResources().getDrawable(drawableRes, theme);
  }

  public static Drawable createVectorDrawable(Context context, int drawableRes, int colorRes) {
    Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
    if (drawable == null) {
      return null;
    }
    // mutate gives this drawable its own state, so the tint does not reach other drawables loaded
    // from the same resource.
    drawable = DrawableCompat.wrap(drawable.mutate());
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
    return drawable;
  }

  public static Bitmap createVectorDrawableBitmap(Context context, int drawableRes, Resources.Theme theme) {
    Drawable drawable = VectorDrawableCompat.create(context.getResources(), drawableRes, theme);
    if (drawable == null) {
      drawable = context.getResources().getDrawable(drawableRes, theme);
    }
    // A drawable with no size of its own reports -1, and createBitmap rejects sizes below 1, so
    // such a drawable becomes a 1 by 1 bitmap; a 24 by 24 vector gives 24 by 24.
    int width = Math.max(1, drawable.getIntrinsicWidth());
    int height = Math.max(1, drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // A drawable paints only inside its bounds, so without this call nothing would reach the
    // canvas.
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }
}
