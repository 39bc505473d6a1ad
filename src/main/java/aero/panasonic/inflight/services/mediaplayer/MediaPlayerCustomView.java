package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Custom layout that stretches its middle {@link View}'s over the space left
 * between the {@link View}'s marked as {@link LayoutParams#POSITION_LEFT} or
 * {@link LayoutParams#POSITION_RIGHT}.
 */
final class MediaPlayerCustomView extends ViewGroup {

    MediaPlayerCustomView(Context context) {
        super(context);
    }

    /**
     * Width is the widest middle child plus the summed left and right children, each including
     * horizontal margins. Height is the tallest child plus vertical margins, and GONE children
     * take no space.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        int maxWidth = 0;
        int maxHeight = 0;
        int stretchWidth = 0;
        // Reset on every pass; onLayout reads these totals afterwards.
        leftWidth = 0;
        rightWidth = 0;
        int childState = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Measure the child.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            if (lp.position == LayoutParams.POSITION_LEFT) {
                // Each side entry is at least the widest middle child measured before it, so child
                // order changes the totals. For example, a 100 wide middle child followed by a 40
                // wide left child adds 100.
                leftWidth += Math.max(stretchWidth,
                        child.getMeasuredWidth() + lp.leftMargin
                                + lp.rightMargin);
            } else if (lp.position == LayoutParams.POSITION_RIGHT) {
                rightWidth += Math.max(stretchWidth,
                        child.getMeasuredWidth() + lp.leftMargin
                                + lp.rightMargin);
            } else {
                stretchWidth = Math.max(stretchWidth, child.getMeasuredWidth()
                        + lp.leftMargin + lp.rightMargin);
            }

            maxHeight = Math.max(maxHeight,
                    child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            // Combining states lets a child's too-small flag reach the parent; the height state is
            // shifted into the height bits below.
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }

        // Account for rows and columns.
        maxWidth = stretchWidth + (leftWidth + rightWidth);

        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    /**
     * Left children are packed rightward from the left padding and right children leftward from
     * the right padding. Middle children span the gap between the left and right totals from
     * onMeasure. Every child is then placed inside its frame by its gravity.
     */
    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        final int myLeftWidth = leftWidth;
        final int myRightWidth = rightWidth;

        // These come from the measured totals, not from children already placed in this pass.
        int leftPos = parentLeft + myLeftWidth;
        int rightPos = parentRight - myRightWidth;
        final int parentTop = getPaddingTop();
        final int parentBottom = b - t - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.
                        getLayoutParams();
                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                if (lp.position == LayoutParams.POSITION_LEFT) {
                    frame.left = parentLeft + lp.leftMargin;
                    frame.right = parentLeft + width + lp.rightMargin;
                    parentLeft = frame.right;
                } else if (lp.position == LayoutParams.POSITION_RIGHT) {
                    frame.right = parentRight - lp.rightMargin;
                    frame.left = parentRight - width - lp.leftMargin;
                    parentRight = frame.left;
                } else {
                    frame.left = leftPos + lp.leftMargin;
                    frame.right = rightPos - lp.rightMargin;
                }


                frame.top = parentTop + lp.topMargin;
                frame.bottom = parentBottom - lp.bottomMargin;

                // Sizes the child to its measured size within the frame. frame and outBounds are
                // reused fields, so no Rect is allocated per layout.
                Gravity.apply(lp.gravity, width, height, frame, outBounds);
                child.layout(outBounds.left, outBounds.top, outBounds.right, outBounds.bottom);
            }
        }
    }

    @Override
    protected final ViewGroup.LayoutParams generateLayoutParams(
            ViewGroup.LayoutParams p) {
        // Copies only width and height, so margins are zero and position and gravity take their
        // defaults.
        return new LayoutParams(p);
    }

    @Override
    protected final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Parameters of any other type are converted through generateLayoutParams(p).
        return p instanceof LayoutParams;
    }

    @Override
    protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without parameters fill the parent in both directions.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }

    /**
     * Parameters for each child of this layout. Parameters allow you to
     * specify gravity for child Views and the horizontal position they take.
     */

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Position indicating that this {@link View} should use the rest of
         * the available horizontal space.
         */
        public static int POSITION_MIDDLE = 0;

        /**
         * Position indicating that this {@link View} should be placed on the
         * left side of the layout.
         */
        public static int POSITION_LEFT = 1;

        /**
         * Position indicating that this {@link View} should be placed on the
         * right side of the layout.
         */
        public static int POSITION_RIGHT = 2;

        /**
         * Gravity for the view associated with these LayoutParams.
         *
         * @see android.view.Gravity
         */
        public int gravity = Gravity.TOP | Gravity.START;

        /**
         * Position which determines specific behavior for this view.
         */
        public int position = LayoutParams.POSITION_MIDDLE;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }


    private final Rect frame = new Rect();
    private final Rect outBounds = new Rect();

    // Used internally to keep track of allocation of the layout
    private int leftWidth;
    private int rightWidth;
}
