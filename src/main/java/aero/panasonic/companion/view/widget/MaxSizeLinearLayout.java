package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Subclass of {@link LinearLayout} with the api for specifying maximum height and/or width.
 * <p>
 * The max height / width attributes should be set as attributes for this view and not on the layout params.
 */
public class MaxSizeLinearLayout extends LinearLayout {

    private int maxWidth;
    private int maxHeight;

    public MaxSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_MaxSizeLinearLayout, 0, 0);
        // Integer.MAX_VALUE as the default means "no limit" for either axis.
        maxWidth = a.getDimensionPixelOffset(R.styleable.pacm_MaxSizeLinearLayout_layout_maxWidth, Integer.MAX_VALUE);
        maxHeight = a.getDimensionPixelOffset(R.styleable.pacm_MaxSizeLinearLayout_layout_maxHeight, Integer.MAX_VALUE);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // check if we are specified as unspecified but have a specific max width
        if (widthMode == MeasureSpec.UNSPECIFIED && maxWidth != Integer.MAX_VALUE) {
            widthMode = MeasureSpec.AT_MOST;
            widthSize = maxWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // check if we are specified as unspecified but have a specific max height
        if (heightMode == MeasureSpec.UNSPECIFIED && maxHeight != Integer.MAX_VALUE) {
            heightMode = MeasureSpec.AT_MOST;
            heightSize = maxHeight;
        }

        // EXACTLY and AT_MOST sizes are also clamped while their mode is kept. Example: EXACTLY
        // 800 with maxWidth 600 measures EXACTLY 600.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxWidth), widthMode),
                MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), heightMode));
    }
}
