/*
 * Measures the grid with an AT_MOST height of Integer.MAX_VALUE >> 2, so every row is laid out and
 * the view reports its full content height instead of scrolling. The shift keeps the size inside
 * the 30 bits a MeasureSpec leaves for size, because the top two bits hold the mode.
 */
package com.calretec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class LibraryGridView extends GridView {

    public LibraryGridView(Context context) {
        super(context);
    }

    public LibraryGridView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryGridView(Context context, final AttributeSet attrs,
                           final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // let the grid take its full height so it can live inside a scrolling parent
        final int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
