/*
 * Converts dp to pixels by scaling with densityDpi over 160, e.g. 10 dp at 480 dpi is 30 pixels.
 */
package com.melviza.zhao.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** dp to pixel conversion. */
public class SizeUtil {
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
