package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that tells a listener when its text no longer fits in its line limit (ellipsized).
 */
public class TruncationTextView extends AppCompatTextView {

  public interface OnTextTruncatedListener {
    void onTextTruncated();
  }

  private OnTextTruncatedListener onTextTruncatedListener;

  public TruncationTextView(Context context) {
    super(context);
  }

  public TruncationTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TruncationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setOnTextTruncatedListener(OnTextTruncatedListener listener) {
    this.onTextTruncatedListener = listener;
    invalidateText();
  }

  /** Lays the text out again and reports a truncation found then. */
  public void invalidateText() {
    requestLayout();
    invalidate();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    Layout layout = getLayout();
    if (onTextTruncatedListener != null && layout != null) {
      int lines = layout.getLineCount();
      if (lines > 0 && (layout.getEllipsisCount(lines - 1) > 0 || lines > getMaxLines())) {
        onTextTruncatedListener.onTextTruncated();
      }
    }
  }
}
