/*
 * TextView that switches to the platform serif typeface in every constructor.
 */
package com.lanrinex.makunatlib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView in the library's typeface family. */
public class GeorgiaTextView extends TextView {
    public GeorgiaTextView(Context context) {
        super(context);
        init();
    }

    public GeorgiaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeorgiaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Keeps any style already set, such as bold from XML attributes, and uses normal style
        // when no typeface is set yet.
        setTypeface(android.graphics.Typeface.SERIF, getTypeface() != null ? getTypeface().getStyle() : 0);
    }
}
