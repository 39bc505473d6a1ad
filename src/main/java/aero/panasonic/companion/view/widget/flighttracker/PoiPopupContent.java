/*
 * A RelativeLayout with no behaviour of its own. Its three constructors pass their arguments to
 * the matching superclass constructors, so it can be built from code or XML.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PoiPopupContent extends RelativeLayout {
    public PoiPopupContent(Context context) {
        super(context);
    }

    public PoiPopupContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoiPopupContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
