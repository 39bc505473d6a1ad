/*
 * Renders a clickable widget's look from up to three assets, one each for pressed, enabled and
 * disabled, and applies it to its Android view. The ClickStates setters route each asset by its
 * type. Images from a URL or from Base64 text are decoded on the main thread through the shared
 * static Handler. Colour and gradient assets become drawables at once. Each finished drawable is
 * stored by state code (0 pressed, 1 enabled, 2 disabled), added to stateDrawable by
 * updateDrawable and pushed to the view, so the view is styled whether it arrives before or after
 * the images load.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;

abstract class WidgetClickable extends Widget{
    static String TAG ="WidgetClickable";


    private ClickStates clickStates;
    private View view;
    /**
     * Shared by every instance and bound to the main looper, so each posted Runnable runs on the
     * UI thread. The first constructor call creates it.
     */
    private static Handler mainHandler;
    /**
     * Drawable from the most recent image load, whichever state it was for. It is shown instead of
     * stateDrawable when clickStates was never created.
     */
    protected Drawable loadedDrawable;

    protected Drawable pressedDrawable;
    protected Drawable enabledDrawable;
    protected Drawable disabledDrawable;
    /**
     * Collects one entry per state as drawables arrive. StateListDrawable uses the first entry
     * whose states match, so the order in which loads finish decides which entry wins for a view
     * that is both pressed and enabled.
     */
    protected StateListDrawable stateDrawable;

    public WidgetClickable(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
        // Keeps the application context rather than the caller's, for resources and size
        // conversion in callbacks that run later.
        webViewParent = context.getApplicationContext();
        this.getUid = imageLoader;
        if(stateDrawable==null)
            stateDrawable =new StateListDrawable();
        if(mainHandler==null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    protected View setViewProperties(View view) {
        super.setViewProperties(view);
        // Kept so updateDrawable can restyle the view when an image finishes loading after this
        // call.
        this.view = view;
        Log.v(TAG, "setImageDrawable: "+view+", States: "+clickStates);
        if(this.view!=null){
            // Posted so the view is touched only on the main thread, whichever thread configures
            // the widget.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // An ImageButton shows the drawable as its image and has its background
                    // cleared; other views take the drawable as their background.
                    if(view instanceof ImageButton){
                        Log.v(TAG, "setImageDrawable: ImageButton: ");
                        // clickStates becomes non-null only through getClickStates, so a widget
                        // never asked for states shows just the last loaded drawable.
                        if(clickStates!=null)
                            ((ImageButton)view).setImageDrawable(stateDrawable);
                        else
                            ((ImageButton)view).setImageDrawable(loadedDrawable);
                        // setBackground exists from API 16; older releases use
                        // setBackgroundDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            view.setBackground(null);
                        else
                            view.setBackgroundDrawable(null);
                    }else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                            if(clickStates!=null)
                                view.setBackground(stateDrawable);
                            else
                                view.setBackground(loadedDrawable);
                        }
                        else
                            view.setBackgroundDrawable(stateDrawable);
                    }
                }
            });

        }

        return view;
    }

    /**
     * Creating ClickStates here also switches both apply paths from loadedDrawable to
     * stateDrawable.
     */
    public ClickStates getClickStates(){
        if(clickStates==null)
            clickStates = new ClickStates();
        return clickStates;
    }


    /**
     * Loads an image by URL, crops and scales it, and stores it under state (0 pressed, 1 enabled,
     * 2 disabled). Any other state value only sets loadedDrawable, and a load error stores
     * nothing.
     */
    protected void getImageResources(final ImageAsset imageAsset, final int state) {
        // Volley's ImageLoader.get must be called on the main thread, hence the post; its
        // callbacks also arrive on that thread.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                getUid.get(imageAsset.getUrl(), new ImageLoader.ImageListener() {
                    @Override
                    public final void onErrorResponse(VolleyError volleyError) {
                        Log.e(TAG, "onErrorResponse: " + volleyError.getMessage());
                    }

                    @Override
                    public final void onResponse(ImageLoader.ImageContainer imageContainer, boolean isCached) {
                        Log.v(TAG, "imageContainer: " + imageContainer);
                        Log.v(TAG, "imageContainer requesturl: " + imageContainer.getRequestUrl());
                        Bitmap btMap = imageContainer.getBitmap();
                        Log.v(TAG, "Bitmap: " + btMap);
                        // Volley can first answer with a null bitmap while the request is in
                        // flight and call again with the image, so only a call carrying a bitmap
                        // does any work.
                        if (btMap != null) {
                            // Crop only when the requested region fits inside the bitmap
                            if (imageAsset.getUidOfPeriod() > 0 && imageAsset.Timeline$Period() > 0) {
                                // The region starts at x getIndexOfPeriod and y isLastPeriod and
                                // measures getUidOfPeriod by Timeline$Period. For example, a
                                // 200-wide bitmap with x 50 and width 100 passes since 150 <= 200;
                                // width 160 gives 210 and the bitmap stays uncropped.
                                if ((imageAsset.getUidOfPeriod() + imageAsset.getIndexOfPeriod()) > (btMap.getWidth())) {
                                } else if ((imageAsset.Timeline$Period() + imageAsset.isLastPeriod()) > (btMap.getHeight())) {
                                } else {
                                    btMap = Bitmap.createBitmap(
                                            btMap,
                                            imageAsset.getIndexOfPeriod(),
                                            imageAsset.isLastPeriod(),
                                            imageAsset.getUidOfPeriod(),
                                            imageAsset.Timeline$Period()
                                    );
                                }
                            }
                            // Target size is the widget's own width and height when positive, else
                            // the bitmap's. Each is passed through
                            // Utils.convertSizeToDeviceDependent before filtered scaling; for
                            // example, widget width 0 and bitmap width 120 converts 120.
                            if(btMap!=null && webViewParent!=null){
                                int width = btMap.getWidth();
                                if(getWidth()>0)
                                    width = getWidth();

                                int height = btMap.getHeight();
                                if (getHeight() > 0)
                                    height = getHeight();

                                btMap = Bitmap.createScaledBitmap(btMap,Utils.convertSizeToDeviceDependent(width, webViewParent),Utils.convertSizeToDeviceDependent(height, webViewParent),true);
                            }
                            // Each load overwrites loadedDrawable, so it holds the image of
                            // whichever state arrived last.
                            loadedDrawable = new BitmapDrawable(webViewParent.getResources(), btMap);
                            Log.v(TAG, "Bitmap drawable: " + loadedDrawable);
                            if (state == 0) {
                                pressedDrawable = loadedDrawable;
                            } else if (state == 1) {
                                enabledDrawable = loadedDrawable;
                            } else if (state == 2) {
                                disabledDrawable = loadedDrawable;
                            }
                            // Adds the state entry and reapplies the view. If the view is not set
                            // yet, setViewProperties applies the result later.
                            updateDrawable(state);
                        }
                    }
                });

            }
        });

    }

    /**
     * Same as the URL variant, but the image is Base64 text from getPeriodPosition decoded in
     * memory, and the bitmap is neither cropped nor scaled.
     */
    protected void getImageResources(final hasPrevious assetImage, final int state) {
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                final byte[] decodedString = Base64.decode(assetImage.getPeriodPosition(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image, and then nothing
                // is stored or applied.
                Bitmap btMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Log.v(TAG, "Bitmap: " + btMap);
                if (btMap != null) {
                    loadedDrawable = new BitmapDrawable(webViewParent.getResources(), btMap);
                    if (state == 0) {
                        pressedDrawable = loadedDrawable;
                    } else if (state == 1) {
                        enabledDrawable = loadedDrawable;
                    } else if (state == 2) {
                        disabledDrawable = loadedDrawable;
                    }
                    updateDrawable(state);
                }
            }
        });


    }

    /**
     * Adds the drawable for one state to stateDrawable, then reapplies it to the view the same way
     * setViewProperties does. A state whose drawable is still null adds nothing but still triggers
     * the reapply.
     */
    protected void updateDrawable(int state) {
        if (webViewParent != null) {
            if (state == 0 && pressedDrawable != null) {
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);


            } else if (state == 1 && enabledDrawable != null) {
                stateDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);


            } else if (state == 2 && disabledDrawable != null) {
                // A negative attribute matches when the view is not enabled.
                stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

            }

        }

        Log.v(TAG, "setImageDrawable: "+view+", States: "+clickStates);
        // view is null until setViewProperties runs; until then only the drawable is recorded.
        if(this.view!=null){
            // Posted even when already on the main thread, so the view changes after the current
            // callback returns.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    if(view instanceof ImageButton){
                        Log.v(TAG, "setImageDrawable: ImageButton: ");
                        if(clickStates!=null)
                            ((ImageButton)view).setImageDrawable(stateDrawable);
                        else
                            ((ImageButton)view).setImageDrawable(loadedDrawable);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            view.setBackground(null);
                        else
                            view.setBackgroundDrawable(null);
                    }else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                            if(clickStates!=null)
                                view.setBackground(stateDrawable);
                            else
                                view.setBackground(loadedDrawable);
                        }
                        else
                            view.setBackgroundDrawable(stateDrawable);
                    }
                }
            });

        }

    }

    /**
     * Each setter stores the asset and builds its drawable by type. ImageAsset and hasPrevious load
     * asynchronously through getImageResources. ColorAsset and previous are built and applied at
     * once on the calling thread. Setting null only clears the field, and entries already added to
     * stateDrawable stay.
     */
    public class ClickStates {
        private BaseAsset downAsset;
        private BaseAsset upAsset;
        private BaseAsset disabledAsset;
        /**
         * Alias of the outer instance, which runs the loads and owns the drawable fields set
         * below.
         */
        private WidgetClickable owner = WidgetClickable.this;

        public BaseAsset getDisabledAsset() {
            return disabledAsset;
        }

        /**
         * The disabled state uses code 2, which updateDrawable maps to not enabled.
         */
        public void setDisabledAsset(BaseAsset disabledAsset) {
            this.disabledAsset = disabledAsset;
            if (disabledAsset != null) {
                if (disabledAsset instanceof ImageAsset) {
                    owner.getImageResources((ImageAsset) disabledAsset, 2);
                } else if (disabledAsset instanceof hasPrevious) {
                    owner.getImageResources((hasPrevious) disabledAsset, 2);
                } else if (disabledAsset instanceof ColorAsset) {
                    ColorAsset assetRectangles = (ColorAsset) disabledAsset;
                            ShapeDrawable rec = new ShapeDrawable(new RectShape());
                            Paint paint = rec.getPaint();
                            // The colour comes from set(). A positive getNextAdIndexToPlay becomes
                            // the corner radius, and a positive width and height become the
                            // intrinsic size, each converted with the stored context.
                            paint.setColor(assetRectangles.set());
                            if (assetRectangles.getNextAdIndexToPlay() > 0)
                                rec.getPaint().setPathEffect(new CornerPathEffect(Utils.convertSizeToDeviceDependent(assetRectangles.getNextAdIndexToPlay(),webViewParent)));
                            if (assetRectangles.getWidth() > 0)
                                rec.setIntrinsicWidth(Utils.convertSizeToDeviceDependent( assetRectangles.getWidth(),webViewParent));
                            if (assetRectangles.getHeight() > 0)
                                rec.setIntrinsicHeight(Utils.convertSizeToDeviceDependent( assetRectangles.getHeight(),webViewParent));

                            disabledDrawable = rec;
                            // Colour drawables are built on the calling thread; only the view
                            // update is posted.
                            owner.updateDrawable(2);


                } else if (disabledAsset instanceof previous) {
                            previous assetGradient = (previous) disabledAsset;
                            // Holds exactly two colours: entries after the second are left out,
                            // and a missing one stays 0.
                            int[] colors = new int[2];
                            for (int i = 0; i < Math.min(colors.length, assetGradient.getAdDurationUs().size()); i++) {
                                colors[i] = assetGradient.getAdDurationUs().get(i);
                            }
                            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);

                    gradient.setGradientType(assetGradient.hasPlayedAdGroup());

                            if(assetGradient.Timeline$Window()!=null){
                                float[] cornerRadii = new float[assetGradient.Timeline$Window().size()];
                                for (int i = 0; i < assetGradient.Timeline$Window().size(); i++) {
                                    cornerRadii[i] = assetGradient.Timeline$Window().get(i);
                                }
                                // Only the first value reaches the drawable, as one radius for all
                                // corners. For example, a list of 8, 8, 0, 0 rounds every corner
                                // by 8.
                                gradient.setCornerRadius(cornerRadii[0]);
                            }


                            disabledDrawable = gradient;
                    owner.updateDrawable(2);


                }
            }

        }

        public BaseAsset getDownAsset() {
            return downAsset;
        }

        /**
         * The pressed state uses code 0; each asset type is built the same way as in
         * setDisabledAsset.
         */
        public void setDownAsset(BaseAsset downAsset) {
            this.downAsset = downAsset;
            if (downAsset != null) {
                if (downAsset instanceof ImageAsset) {
                    owner.getImageResources((ImageAsset) downAsset, 0);
                } else if (downAsset instanceof hasPrevious) {
                    owner.getImageResources((hasPrevious) downAsset, 0);
                } else if (downAsset instanceof ColorAsset) {
                    ColorAsset assetRectangles = (ColorAsset) downAsset;

                            ShapeDrawable rec = new ShapeDrawable(new RectShape());
                            Paint paint = rec.getPaint();
                            paint.setColor(assetRectangles.set());
                            if (assetRectangles.getNextAdIndexToPlay() > 0)
                                rec.getPaint().setPathEffect(new CornerPathEffect(Utils.convertSizeToDeviceDependent(assetRectangles.getNextAdIndexToPlay(),webViewParent)));
                            if (assetRectangles.getWidth() > 0)
                                rec.setIntrinsicWidth(Utils.convertSizeToDeviceDependent( assetRectangles.getWidth(),webViewParent));
                            if (assetRectangles.getHeight() > 0)
                                rec.setIntrinsicHeight(Utils.convertSizeToDeviceDependent( assetRectangles.getHeight(),webViewParent));

                            pressedDrawable = rec;
                            owner.updateDrawable(0);


                } else if (downAsset instanceof previous) {
                            previous assetGradient = (previous) downAsset;
                            int[] colors = new int[2];
                            for (int i = 0; i < Math.min(colors.length, assetGradient.getAdDurationUs().size()); i++) {
                                colors[i] = assetGradient.getAdDurationUs().get(i);
                            }
                            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);

                    gradient.setGradientType(assetGradient.hasPlayedAdGroup());

                            if(assetGradient.Timeline$Window()!=null){
                                float[] cornerRadii = new float[assetGradient.Timeline$Window().size()];
                                for (int i = 0; i < assetGradient.Timeline$Window().size(); i++) {
                                    cornerRadii[i] = assetGradient.Timeline$Window().get(i);
                                }
                                gradient.setCornerRadius(cornerRadii[0]);
                            }


                            pressedDrawable = gradient;
                            owner.updateDrawable(0);

                }
            }

        }

        public BaseAsset getUpAsset() {
            return upAsset;
        }

        /**
         * The up state uses code 1, stored as enabledDrawable and matched by state_enabled.
         */
        public void setUpAsset(BaseAsset upAssetImage) {
            this.upAsset = upAssetImage;
            // Tests the field just assigned, which holds the same value as the parameter.
            if (upAsset != null) {
                if (upAsset instanceof ImageAsset) {
                    owner.getImageResources((ImageAsset) upAsset, 1);
                } else if (upAsset instanceof hasPrevious) {
                    owner.getImageResources((hasPrevious) upAsset, 1);
                } else if (upAsset instanceof ColorAsset) {
                    ColorAsset assetRectangles = (ColorAsset) upAsset;

                    ShapeDrawable rec = new ShapeDrawable(new RectShape());
                    Paint paint = rec.getPaint();
                    paint.setColor(assetRectangles.set());
                    if (assetRectangles.getNextAdIndexToPlay() > 0)
                        rec.getPaint().setPathEffect(new CornerPathEffect(Utils.convertSizeToDeviceDependent(assetRectangles.getNextAdIndexToPlay(),webViewParent)));
                    if (assetRectangles.getWidth() > 0)
                        rec.setIntrinsicWidth(Utils.convertSizeToDeviceDependent( assetRectangles.getWidth(),webViewParent));
                    if (assetRectangles.getHeight() > 0)
                        rec.setIntrinsicHeight(Utils.convertSizeToDeviceDependent( assetRectangles.getHeight(),webViewParent));

                    enabledDrawable = rec;
                    owner.updateDrawable(1);


                } else if (upAsset instanceof previous) {
                            previous assetGradient = (previous) upAsset;
                            int[] colors = new int[2];
                            for (int i = 0; i < Math.min(colors.length, assetGradient.getAdDurationUs().size()); i++) {
                                colors[i] = assetGradient.getAdDurationUs().get(i);
                            }
                            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,colors);

                    gradient.setGradientType(assetGradient.hasPlayedAdGroup());

                            if(assetGradient.Timeline$Window()!=null){
                                float[] cornerRadii = new float[assetGradient.Timeline$Window().size()];
                                for (int i = 0; i < assetGradient.Timeline$Window().size(); i++) {
                                    cornerRadii[i] = assetGradient.Timeline$Window().get(i);
                                }
                                gradient.setCornerRadius(cornerRadii[0]);
                            }


                            enabledDrawable = gradient;
                            owner.updateDrawable(1);

                }
            }

        }
    }


}
