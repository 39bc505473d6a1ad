/*
 * TextView that switches to the platform sans-serif typeface in every constructor.
 */
package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView in the library's typeface family. */
public class RobotoTextView extends TextView {
    public RobotoTextView(Context context) {
        super(context);
        init();
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Carries over the current style, such as bold or italic, or normal when the view has no
        // typeface yet.
        setTypeface(android.graphics.Typeface.SANS_SERIF, getTypeface() != null ? getTypeface().getStyle() : 0);
    }
}
