/*
 * Loads a thumb image from a URL through the shared Volley ImageLoader, optionally crops it to a
 * rectangle carried by the asset, scales it to the thumb size and hands it to ThumbDrawables for
 * one thumb state. ThumbDrawables.setViewProperties posts this task on its main-looper handler.
 * The listener writes defaultDrawable and the slot for the state, then calls updateDrawable, which
 * adds the drawable to the shared StateListDrawable and reposts the thumb refresh.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Call the ImageLoader to get the bitmap and update the respective drawable
 */
final class WidgetScrubbable$ThumbDrawables$ImageTask implements Runnable {
    private final WidgetScrubbable.ThumbDrawables thumbDrawables;
    private final ImageAsset bitmapAsset;
    /**
     * Thumb state code: 0 pressed, 1 enabled, 2 disabled; any other value still sets
     * defaultDrawable but fills no state slot.
     */
    private final int state;

    /**
     * @param thumbDrawables drawables to update
     * @param bitmapAsset asset holding the image url
     * @param state state that is to be updated
     */
    WidgetScrubbable$ThumbDrawables$ImageTask(final WidgetScrubbable.ThumbDrawables thumbDrawables,
            final ImageAsset bitmapAsset, final int state) {
        this.thumbDrawables = thumbDrawables;
        this.bitmapAsset = bitmapAsset;
        this.state = state;
    }

    /*
     * Call the imageLoader to get the bitmap and update the drawable when the image comes back
     */
    @Override
    public final void run() {

        // Runs when the handler delivers the task, on the main thread, which is where Volley
        // expects ImageLoader.get to be called; the result arrives later through the listener.
        thumbDrawables.imageLoader.get(bitmapAsset.getUrl(),
                new ImageLoader.ImageListener() {

                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        // A failed load is only logged; the state's drawable stays as it was and
                        // updateDrawable is not called.
                        Log.e(WidgetScrubbable.TAG, "onErrorResponse: " + error.getMessage());
                    }

                    @Override
                    public final void onResponse(
                            ImageLoader.ImageContainer response,
                            boolean isImmediate) {
                        Log.v(WidgetScrubbable.TAG, "imageContainer: " + response);
                        Log.v(WidgetScrubbable.TAG, "imageContainer requesturl: " + response.getRequestUrl());
                        // Volley can call onResponse first with isImmediate true and no bitmap
                        // when the image is not cached, then again once it arrives, so the null
                        // check below skips that first call.
                        Bitmap bitmap = response.getBitmap();
                        Log.v(WidgetScrubbable.TAG, "Bitmap: " + bitmap);
                        // Setting the height and width of the
                        // drawable
                        // here.
                        if (bitmap != null) {
                            ImageAsset bitmapAsset = WidgetScrubbable$ThumbDrawables$ImageTask.this.bitmapAsset;
                            //clipping the bitmap
                            Bitmap clippedBitmap = null;
                            if (bitmap != null) {
                                Log.v(WidgetScrubbable.TAG, "Clipping the Bitmap: " + bitmapAsset.getName() + ", " + bitmap + " bitmaptop " + bitmapAsset.isLastPeriod() + " left " + bitmapAsset.getIndexOfPeriod() + " width " + bitmapAsset.getUidOfPeriod() + " height " + bitmapAsset.Timeline$Period());
                                // Crops only when both width and height are positive and the rectangle
                                // fits. For example, left 10 plus width 40 is within a 64-px-wide
                                // bitmap, since 50 ≤ 64.
                                if ((bitmapAsset.getUidOfPeriod() > 0  &&  bitmapAsset.Timeline$Period() > 0)
                                        && (bitmapAsset.getUidOfPeriod() + bitmapAsset.getIndexOfPeriod() <= bitmap.getWidth())
                                        && (bitmapAsset.Timeline$Period() + bitmapAsset.isLastPeriod() <= bitmap.getHeight())) {
                                    // getIndexOfPeriod and isLastPeriod give the crop's left and
                                    // top, getUidOfPeriod and Timeline$Period its width and
                                    // height, following createBitmap's x, y, width, height order.
                                    clippedBitmap = Bitmap.createBitmap(bitmap, bitmapAsset.getIndexOfPeriod(), bitmapAsset.isLastPeriod(), bitmapAsset.getUidOfPeriod(), bitmapAsset.Timeline$Period());
                                    bitmap = clippedBitmap;
                                }
                            }
                            if ((bitmap != null) && (thumbDrawables.context != null)) {
                                int width = bitmap.getWidth(), height =  bitmap.getHeight();
                                // Configured thumb width and height are parsed as integers and win
                                // when positive; otherwise the bitmap's own size is kept, so width
                                // "0" and height "32" on a 40x40 bitmap scale to the device sizes
                                // of 40 and 32.
                                if (Integer.parseInt(thumbDrawables.width) > 0) {
                                    width = Integer.parseInt(thumbDrawables.width);
                                }
                                if (Integer.parseInt(thumbDrawables.height) > 0) {
                                    height = Integer.parseInt(thumbDrawables.height);
                                }
                                bitmap = Bitmap.createScaledBitmap(bitmap, Utils.convertSizeToDeviceDependent(width, thumbDrawables.context), Utils.convertSizeToDeviceDependent(height, thumbDrawables.context), true);
                            }
                            // Each loaded image replaces defaultDrawable, so it holds the latest
                            // one, which updateDrawable can fall back to as a wildcard state.
                            thumbDrawables.defaultDrawable = new BitmapDrawable(thumbDrawables.context.getResources(), bitmap);
                            if (state == 0) {
                                thumbDrawables.pressedDrawable = thumbDrawables.defaultDrawable;
                            } else if (state == 1) {
                                thumbDrawables.enabledDrawable = thumbDrawables.defaultDrawable;
                            } else if (state == 2) {
                                thumbDrawables.disabledDrawable = thumbDrawables.defaultDrawable;
                            }
                            // Adds the drawable to the state list and posts ThumbDrawables.run to
                            // reapply the thumb.
                            thumbDrawables.updateDrawable(state);
                        }
                    }
                });
    }

}
