package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Self contained layout that wraps a single {@link TruncationTextView} and expander arrow icon,
 * manages the arrow visibility based on the text state and implements touch-to-expand behavior
 */
public class ExpandedTextViewLayout extends RelativeLayout {

    private TruncationTextView text;
    private ImageView icon;

    private boolean expanded;

    /**
     * Maximum lines to display when not expanded
     */
    private int compressedLineCount = 4;

    public ExpandedTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set the number of lines to display when not expanded.
     * Re-applies the current expanded state and invalidates the text.
     */
    public void setCompressedLineCount(int lineCount) {
        compressedLineCount = lineCount;
        setExpanded(expanded);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Setup runs only when there are exactly two children: a TruncationTextView first and an
        // ImageView second. setCompressedLineCount relies on the fields assigned here.
        if (getChildCount() == 2) {
            text = (TruncationTextView) getChildAt(0);
            icon = (ImageView) getChildAt(1);

            icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                    getContext(), R.drawable.pacm_ic_expander, R.color.pacm_black_54));

            //hide icon until we confirm that text is actually truncated
            icon.setVisibility(View.INVISIBLE);

            // Starts collapsed so the text can report whether the compressed line count truncates
            // it.
            setExpanded(false);

            text.setOnTextTruncatedListener(new TruncationTextView.OnTextTruncatedListener() {
                // The icon and click toggle are added only once. The listener removes itself on
                // the first truncation, and a later toggle keeps both.
                @Override
                public void onTextTruncated() {
                    //clear this listener after initial setup
                    text.setOnTextTruncatedListener(null);

                    //text is truncated so display the expander icon and make the whole layout clickable
                    icon.setVisibility(View.VISIBLE);

                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setExpanded(!expanded);
                        }
                    });
                }
            });
        }
    }

    /**
     * Rotates the arrow to show the state and reapplies the line limit. The call to invalidateText
     * makes the text re-evaluate against the new limit.
     */
    private void setExpanded(boolean expand) {
        expanded = expand;

        if (expand) {
            icon.setRotation(180);
            // 255 lines serves as the expanded limit.
            text.setMaxLines(255);
        } else {
            icon.setRotation(0);
            text.setMaxLines(compressedLineCount);
        }

        text.invalidateText();
    }
}
