/*
 * Subclasses fill pages in getView. instantiateItem passes getView a view taken from a scrap
 * stack, or null when the stack is empty. destroyItem pushes each removed view back onto that
 * stack.
 */
package aero.panasonic.companion.view.widget.home;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter that builds its pages like a list adapter, reusing the views of pages that went
 * out of sight.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

  private final Deque<View> scrap = new ArrayDeque<>();

  public abstract View getView(int position, View convertView, ViewGroup container);

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Subclasses must accept a null convertView and build a new view then. A non-null one still
    // holds the content of whichever page last used it.
    View view = getView(position, scrap.poll(), container);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    scrap.push(view);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}
