/*
 * Styles a text widget from a font asset. generate picks a gravity from the align string and a
 * typeface from the asset's font name, then hands over to the base generate. setViewProperties
 * then applies the asset's colour, a size two below its stored value and the chosen typeface to
 * the view, which must be a TextView.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.util.Log;
import aero.panasonic.inflight.services.streaming.R;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

abstract class WidgetFont extends Widget {
    private seekToDefaultPosition fontAsset;
    /**
     * Kept when align matches none of left, right or center.
     */
    private int gravity = Gravity.LEFT;
    private Typeface typeface;
    private String format;

    public void setAlign(String align) {
        this.align = align;
    }

    private String align;
    public WidgetFont(Context context ,ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    public seekToDefaultPosition getFontAsset() {
        return fontAsset;
    }

    public void setFontAsset(seekToDefaultPosition fontAsset) {
        this.fontAsset = fontAsset;
    }

    public int getGravity() {
        return gravity;
    }

    public Typeface getTypeFace() {
        return typeface;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    protected View setViewProperties(View view) {
        super.setViewProperties(view);
        // Throws ClassCastException if the view is not a TextView.
        TextView textView = (TextView) view;
        // Text is centred here; the gravity chosen in generate is only read through getGravity.
        textView.setGravity(Gravity.CENTER);
        if(fontAsset!=null){
            textView.setTextColor(fontAsset.set());
            // setTextSize(float) uses scaled pixels, so a stored 16 shows as 14sp.
            textView.setTextSize(fontAsset.getAdGroupIndexAfterPositionUs() - 2);
            textView.setTypeface(typeface);
        }
        return view;
    }
    @Override
    public void generate() {
        // align must be set first. The match ignores case, and an unknown value keeps the previous
        // gravity.
        if (align.equalsIgnoreCase("left")) {
            gravity = Gravity.LEFT;
        } else if (align.equalsIgnoreCase("right")) {
            gravity = Gravity.RIGHT;
        } else if (align.equalsIgnoreCase("center")) {
            gravity = Gravity.CENTER;
        }



        try {
            // A case-sensitive substring match, tried in order, so a name containing both words
            // gets Helvetica. fontAsset must be set before this runs.
            if (fontAsset.getAdGroupIndexForPositionUs().contains("Helvetica")) {
                typeface = Typeface.create(ResourcesCompat.getFont(webViewParent, R.font.helvetica), Typeface.NORMAL);
                Log.d("WidgetFont", "Helvetica");

            } else if (fontAsset.getAdGroupIndexForPositionUs().contains("Aerial")) {
                typeface = Typeface.create(ResourcesCompat.getFont(webViewParent, R.font.aerial), Typeface.NORMAL);

                Log.d("WidgetFont", "Aerial");


            } else {

                typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
                Log.d("WidgetFont", "Serif");
            }


        }catch (Resources.NotFoundException e){
            typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        }


        // Runs last, so the base step sees the typeface and gravity chosen above.
        super.generate();
    }
}
