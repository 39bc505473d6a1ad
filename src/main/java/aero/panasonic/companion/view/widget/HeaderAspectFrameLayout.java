/*
 * Measures to an aspect ratio, then caps the height so that enough screen height stays free for
 * the content below the header.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.util.Pair;

/**
 * Header implementation of {@link AspectRatioFrameLayout}
 */
public class HeaderAspectFrameLayout extends AspectRatioFrameLayout {

    public HeaderAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Pair<Integer, Integer> aspectRatioSpecs = getAspectRatioMeasureSpecs(getLayoutParams(), widthMeasureSpec, heightMeasureSpec, getRatio());

        // The aspect-ratio height is passed in as the starting size. The helper returns an EXACTLY
        // spec of that size, or of the display height minus the action bar, flight tracker and
        // minimum content heights, whichever is smaller.
        int height = HeaderImageFrameLayout.measureHeightWithMinimumContentRestriction(this,
                MeasureSpec.getSize(aspectRatioSpecs.second),
                getResources().getDimensionPixelOffset(R.dimen.pacm_home_column_content_min_height));

        superOnMeasure(aspectRatioSpecs.first, height);
    }
}
