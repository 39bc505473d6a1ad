package aero.panasonic.inflight.services.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * Convert the base64 string to the bitmap and update the respective drawable
 */
final class WidgetScrubbable$ThumbDrawables$Base64Task implements Runnable {
    /**
     * Runs on the main thread from the handler and decodes synchronously there.
     */
    private WidgetScrubbable.ThumbDrawables thumbDrawables;
    private hasPrevious base64Asset;
    private int state;

    /**
     * @param thumbDrawables drawables to update
     * @param base64Asset asset holding the base64 image
     * @param state state that is to be updated
     */
    WidgetScrubbable$ThumbDrawables$Base64Task(final WidgetScrubbable.ThumbDrawables thumbDrawables,
            final hasPrevious base64Asset, final int state) {
        this.thumbDrawables = thumbDrawables;
        this.base64Asset = base64Asset;
        this.state = state;
    }

    /*
     * Convert the base64 to the bitmap there itself and update the drawable
     */
    @Override
    public final void run() {
        // Decoding the base64 and getting the bitmap

        byte[] decodedImg = Base64.decode(base64Asset.getPeriodPosition(),
                Base64.DEFAULT);
        // Invalid base64 makes Base64.decode throw IllegalArgumentException. Bytes that are not an
        // image give null here, and the state is left unchanged.
        Bitmap base64Bitmap = BitmapFactory.decodeByteArray(decodedImg, 0,
                decodedImg.length);
        if (base64Bitmap != null) {
            // Unlike the URL task, the image is neither cropped nor scaled, and defaultDrawable is
            // not touched.
            Drawable drawable = new BitmapDrawable(thumbDrawables.context.getResources(), base64Bitmap);
            if (state == 0) {
                thumbDrawables.pressedDrawable = drawable;
            } else if (state == 1) {
                thumbDrawables.enabledDrawable = drawable;
            } else if (state == 2) {
                thumbDrawables.disabledDrawable = drawable;
            }
            thumbDrawables.updateDrawable(state);
        }
    }

}
