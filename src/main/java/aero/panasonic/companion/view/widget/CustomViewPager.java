/*
 * A ViewPager that, on each page selection, announces the page's content description with its
 * 1-based position and total page count to accessibility services. When an InfinitePagerAdapter is
 * set through setInfiniteAdapter, its real count is used as the total, so the announced position
 * wraps within the real pages.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.view.widget.home.InfinitePagerAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

@SuppressWarnings("WeakerAccess")
public class CustomViewPager extends ViewPager {

    /**
     * Set only by setInfiniteAdapter; while it is null, the count comes from getAdapter().
     */
    InfinitePagerAdapter adapter;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pos = getCurrentItem() + 1;

                int count = adapter == null ? getAdapter().getCount() : adapter.getRealCount();
                // Wraps the position for infinite adapters: with a real count of 3 and a current
                // item of 4, pos starts at 5, exceeds 3, and becomes 4 % 3 + 1 = 2.
                if (pos > count) {
                    pos = getCurrentItem() % count + 1;
                }

                View childAt = getChildAt(position);
                if (childAt != null) {
                    String announcement = String.format(getContext().getString(R.string.pacm_view_pager_content_description), childAt.getContentDescription(), pos, count);
                    announceForAccessibility(announcement);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { /* no-op */ }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { /* no-op */ }
        });
    }

    public void setInfiniteAdapter(InfinitePagerAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

}
