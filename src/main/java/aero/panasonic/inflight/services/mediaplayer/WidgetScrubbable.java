/*
 * Builds the track and thumb graphics of a SeekBar-based widget from configurable assets. The
 * owner sets the progress and clip assets, the track height and the thumb's up, down and disabled
 * assets and size before setViewProperties runs; that method styles the track from the progress
 * and clip assets and delegates the thumb to ThumbDrawables. ThumbDrawables turns each asset into
 * a drawable, at once for color and gradient assets or through tasks posted on a main-looper
 * handler for image and base64 assets, collects them in one StateListDrawable and applies it as
 * the thumb on the UI thread.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

/**
 * {@link Widget} that is scrubbable. Also known as SeekBar.
 */
abstract class WidgetScrubbable extends Widget {

	static final String TAG = "WidgetScrubbable";
	private Context context; // context of the activity
	private ThumbDrawables thumbDrawables;
	private Handler handler;
	private String trackHeight;
	private BaseAsset progressAsset;
	private BaseAsset clipAsset;
	private SeekBar seekBar;

	/**
	 * @param context Context of the activity
	 * @param imageLoader loader used for the thumb images
	 */
	public WidgetScrubbable(final Context context, ImageLoader imageLoader) {
		// The loader also goes into the inherited field getUid, from which ThumbDrawables receives
		// it.
		super(context, imageLoader);
		this.context = context;
		this.getUid = imageLoader;

		if (handler == null) {
			// Bound to the main looper so thumb updates posted from any thread run on the UI
			// thread.
			handler = new Handler(Looper.getMainLooper());
		}

		if (thumbDrawables == null) {
			thumbDrawables = new ThumbDrawables(this.context, handler, this.getUid);
		}
	}

	/**
	 * @return thumb drawables
	 */
	final ThumbDrawables getThumbDrawables() {
		return thumbDrawables;
	}

	/**
	 * @param asset clip asset
	 */
	final void setClipAsset(BaseAsset asset) {
		this.clipAsset = asset;
	}

	/**
	 * @param asset progress asset
	 */
	final void setProgressAsset(BaseAsset asset) {
		this.progressAsset = asset;

	}

	/**
	 * @param trackHeight track height
	 */
	final void setTrackHeight(String trackHeight) {
		this.trackHeight = trackHeight;
	}

	@SuppressWarnings({ "deprecation", "ResourceType" })
	@Override
	protected View setViewProperties(View view) {
		super.setViewProperties(view);

		// The view must be a SeekBar; the cast throws ClassCastException otherwise.
		seekBar = (SeekBar) view;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setSplitTrack exists from API 21; turning it off draws the track continuously under
			// the thumb instead of leaving a gap around it.
			seekBar.setSplitTrack(false);
		}

		// Thumb setup runs before the track, and its image or base64 drawables arrive later
		// through posted tasks.
		view = thumbDrawables.setViewProperties(view);
		ShapeDrawable clipShape = null;
		Drawable progressDrawable = null;

		// Only ColorAsset and previous progress assets produce a progress drawable; with any other
		// type the track is left unchanged below.
		if (progressAsset instanceof ColorAsset) {
			ShapeDrawable progressShape = new ShapeDrawable(new RectShape());
			// Color comes from getAdGroupTimeUs and corner rounding from getNextAdIndexToPlay,
			// used as given, while the height is parsed from trackHeight and scaled to the device,
			// so trackHeight must hold an integer string.
			progressShape.getPaint().setColor(((ColorAsset) progressAsset).getAdGroupTimeUs());
			progressShape.getPaint().setPathEffect(
					new CornerPathEffect(((ColorAsset) progressAsset).getNextAdIndexToPlay()));
			progressShape.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(
					Integer.parseInt(trackHeight), context));

			progressDrawable = progressShape;
		} else if (progressAsset instanceof previous) {
			ShapeDrawable progressShape = new ShapeDrawable(new RectShape());
			progressShape.getPaint().setColor(
					((previous) progressAsset).getAdDurationUs().get(0));
			progressShape.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(
					Integer.parseInt(trackHeight), context));

			// Assigning the gradient color using the arrayList.
			int[] arrayList = new int[2];
			// At most two colors are copied: with [A, B, C] the gradient runs A to B, and with a
			// single entry the second color stays 0.
			for (int i = 0; i < Math.min(arrayList.length, ((previous) progressAsset)
					.getAdDurationUs().size()); i++) {
				arrayList[i] = ((previous) progressAsset)
						.getAdDurationUs().get(i);
			}
			GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arrayList);
			gradientDrawable.setShape(GradientDrawable.RECTANGLE);

			//Assigning the gradient type.
			gradientDrawable.setGradientType(((previous) progressAsset).hasPlayedAdGroup());

			// Adding corner radius if the corners has the radius value

			if (((previous) progressAsset).Timeline$Window() != null) { //radius
				float[] corners = new float[((previous) progressAsset).Timeline$Window().size()];
				for (int i = 0; i < ((previous) progressAsset).Timeline$Window().size(); i++) {
					corners[i] = ((previous) progressAsset).Timeline$Window().get(i);
				}
				// All of Timeline$Window is copied but only its first entry sets the radius,
				// scaled to device pixels.
				gradientDrawable.setCornerRadius(Utils.convertSizeToDeviceDependent((int) corners[0], context));
			}

			Drawable[] progressDrawables = new Drawable[2];
			progressDrawables[0] = gradientDrawable;
			progressDrawables[1] = progressShape;
			// LayerDrawable draws layer 0 first, so the gradient is painted beneath the solid
			// shape.
			progressDrawable = new LayerDrawable(progressDrawables);
		}

		if (clipAsset instanceof ColorAsset) {
			ShapeDrawable s = new ShapeDrawable(new RectShape());
			clipShape = s;
			// The clip's color comes from getAdGroupTimeUs and its corner rounding from
			// getNextAdIndexToPlay scaled to the device.
			s.getPaint().setColor(((ColorAsset) clipAsset).getAdGroupTimeUs());
			s.getPaint()
					.setPathEffect(
							new CornerPathEffect(Utils.convertSizeToDeviceDependent(
									((ColorAsset) clipAsset).getNextAdIndexToPlay(),
									context)));
		}

		// The track is replaced only when both a clip shape and a progress drawable exist;
		// otherwise the SeekBar keeps its current progress drawable.
		if ((clipShape != null) && (progressDrawable != null)) {
			// Anchored left and clipping horizontally, the ClipDrawable shows a left-hand share of
			// the clip shape in proportion to its level, 0 to 10000, which is how the filled part
			// grows with progress.
			ClipDrawable clip = new ClipDrawable(clipShape, Gravity.LEFT,
					ClipDrawable.HORIZONTAL);

			DisplayMetrics displayMetrics = DeviceInfo.getDisplayMetrics(context);
			// Inset in pixels on every side of the progress layer, picked by density bucket and
			// API level: densityDpi 320 gives 20 on API 21 or later and 8 below it, and densities
			// under 120 use 1.
			int progressDrawableSize = 20;
			int density = displayMetrics.densityDpi;
			if (density >= 120 && density < 160) {
                Log.v(TAG, "LOW - MEDIUM");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 1;
                } else {
                    progressDrawableSize = 10;
                }
            } else if (density >= 160 && density < 240) {
                Log.v(TAG, "MEDIUM - HIGH");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 1;
                } else {
                    progressDrawableSize = 10;
                }
            } else if (density >= 240 && density < 320) {
                Log.v(TAG, "HIGH - XHDPI");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 1;
                } else {
                    progressDrawableSize = 10;
                }
            } else if (density >= 320 && density < 480) {
                Log.v(TAG, "XHDPI - XXHDPI");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 8;
                } else {
                    progressDrawableSize = 20;
                }
            } else if (density >= 480 && density < 640) {
                Log.v(TAG, "XXHDPI - XXXHDPI");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 8;
                } else {
                    progressDrawableSize = 20;
                }
            } else if (density >= 640) {
                Log.v(TAG, "XXXHDPI and more");
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    progressDrawableSize = 8;
                } else {
                    progressDrawableSize = 20;
                }
            } else {
                Log.v(TAG, "default");
                progressDrawableSize = 1;
            }

			Drawable[] layers = new Drawable[2];
			// The inset shrinks the background track inside the layer bounds while the clip layer
			// keeps the full bounds.
			layers[0] = new InsetDrawable(progressDrawable, progressDrawableSize);
			layers[1] = clip;
			LayerDrawable layerDrawable = new LayerDrawable(layers);
			((SeekBar) view).setProgressDrawable(layerDrawable);

		}

		return view;
	}

	/**
	 * Holds the three thumb assets and the drawables made from them and owns the StateListDrawable
	 * used as the thumb. State codes shared with the task classes are 0 pressed (downAsset), 1
	 * enabled (upAsset) and 2 disabled (disabledAsset). run applies the state list to the stored
	 * SeekBar and is reposted by every updateDrawable call.
	 */
	static final class ThumbDrawables implements Runnable {

		private BaseAsset disabledAsset;
		private BaseAsset upAsset;
		private BaseAsset downAsset;

		Context context; // context of the activity
		private SeekBar seekBar;
		ImageLoader imageLoader;
		private Handler handler;
		private StateListDrawable stateList;
		Drawable enabledDrawable;
		Drawable disabledDrawable;
		/**
		 * Written by the image task with each loaded bitmap; updateDrawable adds it as the
		 * wildcard state when the requested state's own drawable is missing.
		 */
		Drawable defaultDrawable;

		Drawable pressedDrawable;
		/**
		 * Thumb size as integer strings, parsed with Integer.parseInt by colorDrawable and the
		 * image task; values of 0 or less keep the natural size.
		 */
		String height;
		String width;

		public ThumbDrawables(Context context, Handler handler,
				ImageLoader imageLoader) {
			this.context = context;
			this.handler = handler;
			this.imageLoader = imageLoader;
			if (stateList == null) {
				this.stateList = new StateListDrawable();
			}

		}

		final View setViewProperties(View view) {
			// Kept for run, which sets the thumb on it later.
			seekBar = (SeekBar) view;
			seekBar.setThumbOffset(0);

			// Assets are handled in the order disabled, down, up; StateListDrawable uses the first
			// added state that matches, so for color and gradient assets the pressed drawable is
			// found before the enabled one.
			if (disabledAsset != null) {
				if (disabledAsset instanceof ImageAsset) {
					Log.e(TAG, "diasbled asset is bitmap");
					ImageAsset bitmapAsset = (ImageAsset) disabledAsset;
					// Image and base64 drawables are built in posted tasks, so while this state's
					// slot is still empty the updateDrawable call below can add only
					// defaultDrawable; the task calls updateDrawable again once its drawable is
					// ready.
					handler.post(new WidgetScrubbable$ThumbDrawables$ImageTask(this, bitmapAsset, 2));
				} else if (disabledAsset instanceof hasPrevious) {
					Log.e(TAG, "diasbled asset is base64");
					hasPrevious base64Asset = (hasPrevious) disabledAsset;
					handler.post(new WidgetScrubbable$ThumbDrawables$Base64Task(this, base64Asset, 2));
				} else if (disabledAsset instanceof ColorAsset) {
					Log.e(TAG, "diasbled asset is color");
					disabledDrawable = colorDrawable(disabledAsset);
				} else if (disabledAsset instanceof previous) {
					Log.e(TAG, "diasbled asset is gradient");
					disabledDrawable = gradientDrawable(disabledAsset);
				}

				updateDrawable(2);
			}

			if (downAsset != null) {
				if (downAsset instanceof ImageAsset) {
                    Log.e(TAG,"down asset is bitmap");
					ImageAsset bitmapAsset = (ImageAsset) downAsset;
					handler.post(new WidgetScrubbable$ThumbDrawables$ImageTask(this, bitmapAsset, 0));
				} else if (downAsset instanceof hasPrevious) {
                    Log.e(TAG,"down asset is base64");
					hasPrevious base64Asset = (hasPrevious) downAsset;
					handler.post(new WidgetScrubbable$ThumbDrawables$Base64Task(this, base64Asset, 0));
				} else if (downAsset instanceof ColorAsset) {
                    Log.e(TAG,"down asset is color");
					pressedDrawable = colorDrawable(downAsset);
				} else if (downAsset instanceof previous) {
                    Log.e(TAG,"down asset is gradient");
					pressedDrawable = gradientDrawable(downAsset);
				}

				updateDrawable(0);
			}

			if (upAsset != null) {
				if (upAsset instanceof ImageAsset) {
                    Log.e(TAG,"upasset asset is bitmap");
					ImageAsset bitmapAsset = (ImageAsset) upAsset;
					handler.post(new WidgetScrubbable$ThumbDrawables$ImageTask(this, bitmapAsset, 1));
				} else if (upAsset instanceof hasPrevious) {
                    Log.e(TAG,"upasset asset is base64");
					hasPrevious base64Asset = (hasPrevious) upAsset;
					handler.post(new WidgetScrubbable$ThumbDrawables$Base64Task(this, base64Asset, 1));
				} else if (upAsset instanceof ColorAsset) {
                    Log.e(TAG,"upasset asset is color");
					enabledDrawable = colorDrawable(upAsset);
				} else if (upAsset instanceof previous) {
                    Log.e(TAG,"upasset asset is gradient");
					enabledDrawable = gradientDrawable(upAsset);
				}

				updateDrawable(1);
			}

			return seekBar;
		}

		/**
		 * @return disabled asset
		 */
		final BaseAsset getDisabledAsset() {
			return disabledAsset;
		}

		/**
		 * @param asset disabled asset
		 */
		final void setDisabledAsset(BaseAsset asset) {
			this.disabledAsset = asset;
		}

		/**
		 * @return down asset
		 */
		final BaseAsset getDownAsset() {
			return downAsset;
		}

		/**
		 * @param asset down asset
		 */
		final void setDownAsset(BaseAsset asset) {
			this.downAsset = asset;
		}

		/**
		 * @param height thumb height
		 */
		final void setHeight(String height) {
			this.height = height;
		}

		/**
		 * @return up asset
		 */
		final BaseAsset getUpAsset() {
			return upAsset;
		}

		/**
		 * @param asset up asset
		 */
		final void setUpAsset(BaseAsset asset) {
			this.upAsset = asset;
		}

		/**
		 * @param width thumb width
		 */
		public final void setWidth(String width) {
			this.width = width;
		}

		/**
		 * update the drawable according to the state.
		 * 
		 * @param state
		 *            state that is to be updated
		 */
		final void updateDrawable(int state) {
			// Without a context nothing is added, but the refresh is still posted.
			if (context != null) {
				Log.v(TAG, "updateDrawable: " + state + ", pressed: "
						+ pressedDrawable + ", enabled: " + enabledDrawable
						+ ", disabled: " + disabledDrawable);
				if ((state == 0) && (pressedDrawable != null)) {
					// Each call appends a new entry; earlier entries stay, and lookups stop at the
					// first match.
					stateList.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
				} else if ((state == 1) && (enabledDrawable != null)) {
					stateList.addState(new int[] { android.R.attr.state_enabled }, enabledDrawable);
				} else if ((state == 2) && (disabledDrawable != null)) {
					stateList.addState(new int[] { -android.R.attr.state_enabled }, disabledDrawable);
				} else if (defaultDrawable != null) {
					// The wildcard matches every state, so entries added after it are never
					// reached.
					stateList.addState(StateSet.WILD_CARD, defaultDrawable);
				}
			}
			if (stateList != null) {
				// Reposting run reapplies the thumb on the UI thread so padding follows the new
				// intrinsic size.
				handler.post(this);
			}
		}

		/**
		 * @param asset gradient asset
		 * @return gradientDrawable
		 */
		private static Drawable gradientDrawable(
				BaseAsset asset) {
			int[] arrayList = new int[2];
			// Same color rules as the progress gradient in setViewProperties, but the radius from
			// the first Timeline$Window entry is used in raw pixels.
			for (int i = 0; i < Math.min(arrayList.length, ((previous) asset).getAdDurationUs()
					.size()); i++) {
				arrayList[i] = ((previous) asset).getAdDurationUs()
						.get(i);
			}
			GradientDrawable gradientDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, arrayList);
			//Assigning the gradient type.
			gradientDrawable.setGradientType(((previous) asset)
					.hasPlayedAdGroup());

			// Adding corner radius if the corners has the radius value

			if (((previous) asset).Timeline$Window() != null) { //radius
				float[] corners = new float[((previous) asset)
						.Timeline$Window().size()];
				for (int i = 0; i < ((previous) asset)
						.Timeline$Window().size(); i++) {
					corners[i] = ((previous) asset)
							.Timeline$Window().get(i);
				}
				gradientDrawable.setCornerRadius(corners[0]);
			}

			return gradientDrawable;
		}

		/**
		 * @param asset color asset
		 * @return color drawable
		 */
		private ShapeDrawable colorDrawable(BaseAsset asset) {
			ShapeDrawable drawable;

			ColorAsset colorAsset = ((ColorAsset) asset);
			// A positive getNextAdIndexToPlay makes the thumb an oval and, below, also adds a
			// device-scaled corner path effect; zero or less gives a plain rectangle.
			if (colorAsset.getNextAdIndexToPlay() > 0) {
				drawable = new ShapeDrawable(new OvalShape());
			} else {
				drawable = new ShapeDrawable(new RectShape());
			}
			drawable.getPaint().setColor(colorAsset.set());
			Log.v(TAG, "Width: " + width + ", Height : " + height);
			// Configured thumb size applies first and the asset's own positive width and height,
			// set afterwards, override it: width "24" with asset width 30 gives the device size of
			// 30.
			if (Integer.parseInt(width) > 0) {
				drawable.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(Integer.parseInt(width), context));
			}
			if (Integer.parseInt(height) > 0) {
				drawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(height), context));
			}
			if (colorAsset.getNextAdIndexToPlay() > 0) {
				drawable.getPaint().setPathEffect(
						new CornerPathEffect(Utils.convertSizeToDeviceDependent(colorAsset.getNextAdIndexToPlay(), context)));
			}
			if (colorAsset.getWidth() > 0) {
				drawable.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(colorAsset.getWidth(), context));
			}
			if (colorAsset.getHeight() > 0) {
				drawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(colorAsset.getHeight(), context));
			}
			return drawable;
		}

		// Adding the drawables for the images with the states.
		@Override
		public final void run() {
			Log.v(TAG, "setImageDrawable: " + seekBar + ", states: " + stateList);
			if (seekBar != null) {
				seekBar.setThumb(stateList);
				// Left padding is half the state list's intrinsic width and right padding half its
				// intrinsic height; top and bottom padding are kept.
				seekBar.setPadding(stateList.getIntrinsicWidth() / 2,
						seekBar.getPaddingTop(),
						stateList.getIntrinsicHeight() / 2,
						seekBar.getPaddingBottom());
			}
		}

	}

}
