/*
 * Joins two bitmaps side by side into a new RGB_565 bitmap, with the first on the left. A missing
 * image is replaced by a white one the size of the other, and when both are missing a white 1380
 * by 1843 bitmap is returned.
 */
package com.dorvinor.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

public class ImageUtil {
    public static Bitmap combineImages(Bitmap c, Bitmap s) {

        if(c == null && s == null) {
            Bitmap empty = Bitmap.createBitmap(
                    1380, 1843, Bitmap.Config.ARGB_4444);
            new Canvas(empty).drawColor(Color.WHITE);
            return empty;
        }

        Bitmap cs = null;

        try {

            if(c == null) {
                c = Bitmap.createBitmap(
                        s.getWidth(), s.getHeight(), Bitmap.Config.RGB_565);
                new Canvas(c).drawColor(Color.WHITE);
            }

            if(s == null) {
                s = Bitmap.createBitmap(
                        c.getWidth(), c.getHeight(), Bitmap.Config.RGB_565);
                new Canvas(s).drawColor(Color.WHITE);
            }

        }catch (IllegalStateException e) {
            e.printStackTrace();

            // If creating a white replacement throws, whichever input is present is returned, or
            // null when neither is.
            if (c == null && s != null) {
                return s;
            } else if (s == null && c != null) {
                return c;
            } else {
                return null;
            }
        }

        int width, height;

        // Both branches compute the same result: the width is the sum of both widths and the
        // height is the left image's height, so a taller right image is cut off; for example
        // 100x200 and 150x300 give 250x200.
        if (c.getWidth() > s.getWidth()) {
            width = c.getWidth() + s.getWidth();
            height = c.getHeight();
        } else {
            width = c.getWidth() + s.getWidth();
            height = c.getHeight();
        }

        try {
            cs = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas comboImage = new Canvas(cs);
            comboImage.drawBitmap(c, 0f, 0f, null);
            comboImage.drawBitmap(s, c.getWidth(), 0f, null);

            //cleaning cache
            c.recycle();
            s.recycle();
            c = cs;

        }catch(OutOfMemoryError e) {
            e.printStackTrace();
        }catch(IllegalStateException e) {
            e.printStackTrace();
        }

        // On success this is the combined bitmap; if creating or drawing it throws, the left image
        // (or its white replacement) is returned instead.
        return c;
    }
}
