/*
 * Holds the state images of a clickable widget and wires them to an ImageButton. Setting an asset
 * through ClickStates posts a ClickableImageTask to a main-thread handler. The tasks fill the
 * bitmap fields and stateDrawable, and setImageDrawable pushes the drawable to the button on the
 * main thread, whether the button or the images come first.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

abstract class WidgetClickable extends Widget {

    /**
     * Static, so every instance shares the loader most recently passed to any constructor.
     */
    private static ImageLoader imageLoader;
    /**
     * Created once by the first constructor and then reused; it posts to the main looper, so image
     * requests and view updates run on the UI thread.
     */
    private static Handler handler;
    static String TAG = WidgetClickable.class.getSimpleName();

    /**
     * @return the imageLoader
     */
    static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public WidgetClickable(ImageLoader imageLoader) {
        WidgetClickable.imageLoader = imageLoader;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    private ClickStates clickStates;

    /**
     * Scratch slot written by each ClickableImageTask response; the three state fields below keep
     * the per-state results.
     */
    Bitmap bitmap;
    Bitmap enabledBitmap;
    Bitmap disabledBitmap;
    Bitmap pressedBitmap;
    StateListDrawable stateDrawable;
    ImageButton imageButton;

    public class ClickStates {
        private WidgetClickable widgetClickable;

        private BaseAsset upAsset;

        private BaseAsset disabledAsset;

        private BaseAsset downAsset;

        public ClickStates() {
            widgetClickable = WidgetClickable.this;
        }

        /**
         * @return the disabledAsset
         */
        public BaseAsset getDisabledAsset() {
            return disabledAsset;
        }

        /**
         * @param disabledAsset the disabledAsset to set
         */
        public void setDisabledAsset(BaseAsset disabledAsset) {
            this.disabledAsset = disabledAsset;
            // Only assets that are hasPrevious get loaded, because the task reads its URL and clip
            // values from that type; other assets are stored but not loaded.
            if (disabledAsset != null && disabledAsset instanceof hasPrevious) {
                handler.post(new ClickableImageTask(widgetClickable, (hasPrevious) disabledAsset, 2));
            }
        }

        /**
         * @return the downAsset
         */
        public BaseAsset getDownAsset() {
            return downAsset;
        }

        /**
         * @param downAsset the downAsset to set
         */
        public void setDownAsset(BaseAsset downAsset) {
            this.downAsset = downAsset;
            if (downAsset != null && downAsset instanceof hasPrevious) {
                handler.post(new ClickableImageTask(widgetClickable, (hasPrevious) downAsset, 0));
            }
        }

        /**
         * @return the upAsset
         */
        public BaseAsset getUpAsset() {
            return upAsset;
        }

        /**
         * @param upAsset the upAsset to set
         */
        public void setUpAsset(BaseAsset upAsset) {
            this.upAsset = upAsset;
            if (upAsset != null && upAsset instanceof hasPrevious) {
                handler.post(new ClickableImageTask(widgetClickable, (hasPrevious) upAsset, 1));
            }
        }
    }

    /**
     * @return the clickStates
     */
    public ClickStates getClickStates() {
        if (clickStates == null) {
            clickStates = new ClickStates();
        }
        return clickStates;
    }


    /**
     * Stores the button so later image responses can reapply the drawable to it; when no drawable
     * exists yet, nothing is posted now.
     */
    public void setImageDrawable(final ImageButton imageButton) {
        this.imageButton = imageButton;
        if (stateDrawable != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    imageButton.setImageDrawable(stateDrawable);
                    // setBackground exists only from API 16; older releases use the deprecated
                    // setBackgroundDrawable, and both calls clear the button's background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        imageButton.setBackground(null);
                    } else {
                        imageButton.setBackgroundDrawable(null);
                    }

                }
            });

        }

    }

}
