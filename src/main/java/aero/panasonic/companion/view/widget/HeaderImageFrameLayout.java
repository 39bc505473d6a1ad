package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extension of {@link FrameLayout} for viewing header images
 * which account for:
 * <p>
 * - content minimum height - we do not want to allow the content view
 * to fill the content area so much that title text is not displayed.
 * <p>
 * - match-width aspect-ratio - we always want the image content to match
 * the monitor width.
 */
public class HeaderImageFrameLayout extends FrameLayout {


    public HeaderImageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // We assume that we have a container that has padding on the right and possibly left.
        // Adjusting to the width of the padded container since we dont want to scale
        // to the actual monitor width
        width -= getResources().getDimensionPixelOffset(R.dimen.pacm_home_column_content_calc);

        int height = measureHeightWithMinimumContentRestriction(this, width,
                getResources().getDimensionPixelOffset(R.dimen.pacm_home_column_content_min_height));

        // Despite its name, this exact spec carries the full incoming width and is passed as the
        // width spec below.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(heightMeasureSpec, height);
    }

    /**
     * Computes an exact height measure spec from the given width and places restrictions on
     * the height to prevent it from overflowing the space left for content. This method does not check if
     * the layout param combination is valid.
     *
     * @param view            view being measured
     * @param width           starting width
     * @param minContentWidth minimum height the view should have for content
     * @return the measured height
     */
    public static int measureHeightWithMinimumContentRestriction(View view, int width, int minContentWidth) {
        //TODO directly subclass FrameLayout to measure against aspect ratio diff and available height instead of using hard coded values from dimens

        //flight tracker aspect ratio diff
        Resources res = view.getResources();
        // If the theme doesn't resolve actionBarSize, the action bar counts as 0 pixels.
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, res.getDisplayMetrics());
        }

        // The flight tracker design may differ in height depending on the monitor. By using the following dimension value,
        // we are assuming the maximum flight tracker height
        int flightTrackerHeight = res.getDimensionPixelSize(R.dimen.pacm_flight_tracker_height);

        // Calculate based off the height of the device minus the action bar and flight tracker to calculate
        // how much space is left and provide the left over space as the max height so only the remaining
        // space is claimed. We are also opting for a static dimension here instead because we need a definite
        // specified value for height.
        int heightPixels = res.getDisplayMetrics().heightPixels;
        // Example: screen 1920, action bar 168, flight tracker 400 leaves 1352. A minContentWidth
        // of 300 caps the height at 1052.
        int availableDimen = heightPixels - (actionBarHeight + flightTrackerHeight);
        int sourceMaxHeight = availableDimen - minContentWidth;

        // The return value is an EXACTLY measure spec, not a raw height. The height equals width
        // unless width exceeds the cap. Example: width 1080 with cap 1052 gives 1052.
        int height = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (width > sourceMaxHeight) {
            height = MeasureSpec.makeMeasureSpec(sourceMaxHeight, MeasureSpec.EXACTLY);
        }

        return height;
    }
}
