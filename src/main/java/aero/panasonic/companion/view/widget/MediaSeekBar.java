/*
 * A seek bar whose thumb and track are built in code from styled attributes: an oval thumb, and a
 * track made of a background line with a clipped progress line layered over it. It registers
 * itself as its own change listener and forwards each event to a listener set through
 * setSeekBarChangeListener. During a touch drag it swaps in a second oval thumb when that thumb's
 * size differs from the resting one.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MediaSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private GradientDrawable thumb;
    private GradientDrawable seekingThumb;
    private boolean shouldUpdateThumb;

    private int thumbSize;

    /**
     * This is the outside listener. setOnSeekBarChangeListener is already used by this view
     * itself, so callers register here instead.
     */
    private OnSeekBarChangeListener seekBarChangeListener;

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        //this all assumes it's a circle but we don't actually need to restrict ourselves to that. may not look great but we can make it work if needed
        DisplayMetrics dim = getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_MediaSeekBar, 0, 0);
        // The sizes default to density-independent values converted to pixels. At a density of 2,
        // the 2dp track becomes 4 px and the 8dp thumbs become 16 px.
        int lineWidth = a.getDimensionPixelOffset(R.styleable.pacm_MediaSeekBar_trackWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dim));
        thumbSize = a.getDimensionPixelOffset(R.styleable.pacm_MediaSeekBar_thumbSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dim));
        int seekingThumbSize = a.getDimensionPixelOffset(R.styleable.pacm_MediaSeekBar_seekingThumbSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dim));
        int thumbColor = a.getColor(R.styleable.pacm_MediaSeekBar_thumbColor, getResources().getColor(R.color.pacm_primary));
        int trackColor = a.getColor(R.styleable.pacm_MediaSeekBar_backgroundColor, getResources().getColor(R.color.pacm_white_24));
        int progressColor = a.getColor(R.styleable.pacm_MediaSeekBar_progressColor, getResources().getColor(R.color.pacm_primary));
        a.recycle();

        thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setSize(thumbSize, thumbSize);
        thumb.setColor(thumbColor);
        setThumb(thumb);

        // Both thumb sizes default to 8dp, so the thumb changes during a drag only when
        // seekingThumbSize is set to a different value. Otherwise a same-sized drawable would be
        // swapped in for nothing.
        shouldUpdateThumb = seekingThumbSize != thumbSize;

        seekingThumb = new GradientDrawable();
        seekingThumb.setShape(GradientDrawable.OVAL);
        seekingThumb.setSize(seekingThumbSize, seekingThumbSize);
        seekingThumb.setColor(thumbColor);

        GradientDrawable empty = new GradientDrawable();
        empty.setShape(GradientDrawable.LINE);
        empty.setStroke(lineWidth, trackColor);

        GradientDrawable progress = new GradientDrawable();
        progress.setShape(GradientDrawable.LINE);
        progress.setStroke(lineWidth, progressColor);

        // The clip shows the progress line from the start edge according to its drawable level,
        // leaving the empty line visible beyond it.
        ClipDrawable clip = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);

        setProgressDrawable(new LayerDrawable(new Drawable[]{empty, clip}));

        // Replacing this listener through setOnSeekBarChangeListener would stop both the
        // forwarding and the thumb swap.
        setOnSeekBarChangeListener(this);
    }

    public int getThumbSize() {
        return thumbSize;
    }

    /**
     * Sets the listener which gets forwarded the change events of this {@link SeekBar}.
     *
     * @param listener listener which will get notified of changes within this seek bar
     */
    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStartTrackingTouch(seekBar);
        }

        // The caller is notified before the thumb is changed for dragging.
        if (shouldUpdateThumb) {
            setThumb(seekingThumb);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStopTrackingTouch(seekBar);
        }

        if (shouldUpdateThumb) {
            // Restores the resting thumb when the drag ends.
            setThumb(thumb);
        }
    }
}
