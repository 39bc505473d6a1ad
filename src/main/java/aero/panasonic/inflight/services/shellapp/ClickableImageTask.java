/*
 * Loads one state image for a clickable widget and merges it into that widget's shared state
 * drawable. run hands the asset's URL to the shared Volley ImageLoader. On each response the
 * listener may crop the bitmap to the asset's clip rectangle, scales it, and files it as the
 * pressed, enabled or disabled image chosen by state. The three tasks of one widget share its
 * bitmap fields, stateDrawable and imageButton, so each response builds on what earlier ones left.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

final class ClickableImageTask implements  Runnable {

    final WidgetClickable clickable;
    final hasPrevious previous;
    /**
     * 0 is the pressed (down) asset, 1 is enabled (up) and 2 is disabled, as ClickStates passes
     * them; any other value stores the image in no state field.
     */
    final int state;
    ClickableImageTask(WidgetClickable widget, hasPrevious previous, int state) {
        this.clickable = widget;
        this.previous = previous;
        this.state = state;
    }

    @Override
    public final void run() {
        ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

            @Override
            public void onResponse(final ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                Log.v(WidgetClickable.TAG, "imageContainer: " + imageContainer);
                Log.v(WidgetClickable.TAG, "imageContainer requesturl: " + imageContainer.getRequestUrl());
                // clickable.bitmap is a scratch slot shared across responses; each response
                // overwrites it before copying it into its own state field.
                clickable.bitmap = imageContainer.getBitmap();
                Log.v(WidgetClickable.TAG, "Bitmap: " + clickable.bitmap);
                if (clickable.bitmap != null) {
                    // One drawable is shared by all three states and is created by whichever
                    // response arrives first. It is rebuilt when the pressed image arrives.
                    if (clickable.stateDrawable == null) {
                        clickable.stateDrawable = new StateListDrawable();
                    }
                    Bitmap bitmap = clickable.bitmap;
                    Log.v(WidgetClickable.TAG, "Clipping the Bitmap: " + previous.getName() + ", " + bitmap + " bitmaptop " + previous.isLastPeriod() + " left "
                            + previous.getIndexOfPeriod() + " width " + previous.getUidOfPeriod() + " height " + previous.Timeline$Period());
                    // These values go to createBitmap as width and height, with getIndexOfPeriod
                    // and isLastPeriod as x and y. With width 100, height 50, x 10 and y 20 on a
                    // 200 by 100 bitmap, 110 <= 200 and 70 <= 100, so it crops; with x 150, 250 >
                    // 200 and the full bitmap is kept.
                    if (previous.getUidOfPeriod() > 0 && previous.Timeline$Period() > 0)
                        //only if the clip area lies within the bitmap
                        if ((previous.getUidOfPeriod() + previous.getIndexOfPeriod()) <= bitmap.getWidth()
                                && (previous.Timeline$Period() + previous.isLastPeriod()) <= bitmap.getHeight())
                            bitmap = Bitmap.createBitmap(bitmap, previous.getIndexOfPeriod(),
                                    previous.isLastPeriod(), previous.getUidOfPeriod(),
                                    previous.Timeline$Period());
                    clickable.bitmap = bitmap;
                    if (clickable.bitmap != null) {
                        // Without an application context the bitmap keeps its loaded size, and
                        // none of the state branches below builds or applies a drawable.
                        if (ShellAppV1.getApplicationContext() != null) {
                            clickable.bitmap = Bitmap.createScaledBitmap(clickable.bitmap,
                                    Utils.convertSizeToDeviceDependent(clickable.bitmap.getWidth(),
                                            ShellAppV1.getApplicationContext()),
                                    Utils.convertSizeToDeviceDependent(clickable.bitmap.getHeight(),
                                            ShellAppV1.getApplicationContext()),
                                    true);

                        }
                    }
                    // StateListDrawable uses the first added entry that matches, so the pressed
                    // entry is always placed ahead of the others.
                    if (state == 0) {
                        // Builds a fresh drawable so that pressed comes first, then re-adds any
                        // enabled and disabled bitmaps that arrived earlier; entries on the old
                        // drawable are dropped with it.
                        clickable.pressedBitmap = clickable.bitmap;
                        Log.v(WidgetClickable.TAG, "Pressed Bitmap: " + clickable.pressedBitmap);
                        if (ShellAppV1.getApplicationContext() != null) {
                            if (clickable.pressedBitmap != null) {
                                StateListDrawable drawable = new StateListDrawable();
                                drawable.addState(new int[] {android.R.attr.state_pressed},
                                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(),
                                                clickable.pressedBitmap));
                                if (clickable.enabledBitmap != null) {
                                    drawable.addState(new int[] {android.R.attr.state_enabled},
                                            new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(),
                                                    clickable.enabledBitmap));
                                }
                                if (clickable.disabledBitmap != null) {
                                    drawable.addState(new int[] {-android.R.attr.state_enabled},
                                            new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(),
                                                    clickable.disabledBitmap));
                                }
                                clickable.stateDrawable = drawable;
                            }
                            if (clickable.imageButton != null) {
                                // Reapplies the drawable only if a button is already attached;
                                // otherwise setImageDrawable applies it when the button is
                                // attached later.
                                clickable.setImageDrawable(clickable.imageButton);
                            }
                        }
                    } else if (state == 1) {
                        clickable.enabledBitmap = clickable.bitmap;
                        Log.v(WidgetClickable.TAG, "Enabled Bitmap: " + clickable.enabledBitmap);
                        if (ShellAppV1.getApplicationContext() != null) {
                            if (clickable.enabledBitmap != null) {
                                // Appends to the drawable created above or by an earlier response;
                                // if the pressed response comes later, it rebuilds the drawable
                                // and carries this entry over from enabledBitmap.
                                clickable.stateDrawable.addState(new int[] {android.R.attr.state_enabled},
                                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(),
                                                clickable.enabledBitmap));
                            }
                            if (clickable.imageButton != null) {
                                clickable.setImageDrawable(clickable.imageButton);
                            }
                        }
                    } else if (state == 2) {
                        clickable.disabledBitmap = clickable.bitmap;
                        Log.v(WidgetClickable.TAG, "Disabled Bitmap: " + clickable.disabledBitmap);
                        if (ShellAppV1.getApplicationContext() != null) {
                            if (clickable.disabledBitmap != null) {
                                // The minus sign makes this entry match when state_enabled is
                                // absent; it is likewise carried into a rebuilt drawable.
                                clickable.stateDrawable.addState(new int[] {-android.R.attr.state_enabled},
                                        new BitmapDrawable(ShellAppV1.getApplicationContext().getResources(),
                                                clickable.disabledBitmap));
                            }
                            if (clickable.imageButton != null) {
                                clickable.setImageDrawable(clickable.imageButton);
                            }
                        }

                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the state keeps whatever bitmap it had, and the button
                // is not touched.
                Log.e(WidgetClickable.TAG, "onErrorResponse: " + error.getMessage());
            }
        };
        // Volley's ImageLoader.get must run on the main thread, which is why WidgetClickable posts
        // this task through a main-looper handler instead of calling run directly.
        WidgetClickable.getImageLoader().get(previous.getPeriodByUid(), imageListener);
    }

}
