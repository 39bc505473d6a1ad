/*
 * TextView that switches to the condensed sans-serif family in every constructor.
 */
package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView in the library's typeface family. */
public class RobotoCondensedTextView extends TextView {
    public RobotoCondensedTextView(Context context) {
        super(context);
        init();
    }

    public RobotoCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotoCondensedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The family is created at normal weight, and the second argument then applies the style
        // already set, such as italic from XML, or normal when no typeface is set.
        setTypeface(android.graphics.Typeface.create("sans-serif-condensed", android.graphics.Typeface.NORMAL), getTypeface() != null ? getTypeface().getStyle() : 0);
    }
}
