/*
 * Draws a horizontal divider under every child currently laid out in a RecyclerView. The divider
 * is the theme's listDivider drawable with a multiply color filter from a color resource. It draws
 * in onDrawOver, so the lines are painted on top of the item views rather than beneath them.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);

        //apply custom-defined opacity filter
        divider.setColorFilter(context.getResources().getColor(R.color.pacm_black_12), PorterDuff.Mode.MULTIPLY);
        a.recycle();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //only draw bottom dividers
        drawVertical(c, parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Each divider spans the parent's width inside its left and right padding, whatever each
        // child's own horizontal bounds are.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. No item offsets are reserved, so the line overlaps
            // whatever is drawn below the child.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
