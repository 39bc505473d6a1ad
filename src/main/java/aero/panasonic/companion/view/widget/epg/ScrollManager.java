/*
 * Each registered SyncScrollView reports its scrolling here. Every other registered view then
 * moves to the same vertical offset and keeps its own horizontal one.
 */
package aero.panasonic.companion.view.widget.epg;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Keeps the EPG's scroll views in step: when one scrolls vertically, the others follow.
 */
public class ScrollManager {

  private final List<SyncScrollView> scrollViews = new ArrayList<>();
  private boolean syncing;

  @Inject
  public ScrollManager() {
  }

  public void addScrollView(SyncScrollView scrollView) {
    scrollViews.add(scrollView);
    scrollView.setScrollManager(this);
  }

  void onScrollChanged(SyncScrollView sender, int x, int y) {
    // scrollTo on a follower fires its onScrollChanged back into this method, and the flag stops
    // that from starting another round.
    if (syncing) {
      return;
    }
    syncing = true;
    for (SyncScrollView view : scrollViews) {
      if (view != sender) {
        view.scrollTo(view.getScrollX(), y);
      }
    }
    syncing = false;
  }
}
