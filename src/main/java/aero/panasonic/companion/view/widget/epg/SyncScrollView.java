/*
 * Forwards each scroll change to the manager that registered it through addScrollView; until then
 * it scrolls on its own.
 */
package aero.panasonic.companion.view.widget.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertical scroll view that reports its scrolling to the {@link ScrollManager}. */
public class SyncScrollView extends ScrollView {

  private ScrollManager scrollManager;

  public SyncScrollView(Context context) {
    super(context);
  }

  public SyncScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  void setScrollManager(ScrollManager scrollManager) {
    this.scrollManager = scrollManager;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // The manager uses only t: followers keep their own horizontal offset.
    if (scrollManager != null) {
      scrollManager.onScrollChanged(this, l, t);
    }
  }
}
