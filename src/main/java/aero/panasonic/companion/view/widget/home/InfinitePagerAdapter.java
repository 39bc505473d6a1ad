/*
 * Reports the wrapped count times LOOPS as its count. Before page creation, removal and titles are
 * handed to the wrapped adapter, each position is reduced modulo the real count.
 */
package aero.panasonic.companion.view.widget.home;

import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter so its pages repeat endlessly in both directions; page n shows the wrapped
 * page n modulo the real count.
 */
public class InfinitePagerAdapter extends PagerAdapter {

  private static final int LOOPS = 1000;

  private PagerAdapter adapter;

  public InfinitePagerAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
  }

  public void setWrappedPagerAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
    notifyDataSetChanged();
  }

  public int getRealCount() {
    return adapter.getCount();
  }

  @Override
  public int getCount() {
    // With 5 real pages the pager sees 5000. With none it sees 0, so no position exists to pass to
    // real(), which divides by the real count.
    return getRealCount() == 0 ? 0 : getRealCount() * LOOPS;
  }

  private int real(int position) {
    // With 5 real pages, position 1007 gives page 2.
    return position % getRealCount();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return adapter.instantiateItem(container, real(position));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    adapter.destroyItem(container, real(position), object);
  }

  @Override
  public boolean isViewFromObject(android.view.View view, Object object) {
    return adapter.isViewFromObject(view, object);
  }

  @Override
  public int getItemPosition(Object object) {
    // With POSITION_NONE the pager recreates every page on notifyDataSetChanged.
    // setWrappedPagerAdapter relies on this to show the new adapter's pages.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return adapter.getPageTitle(real(position));
  }
}
