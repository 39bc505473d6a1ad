/*
 * Shows an adapter's pages one at a time, each stretched to fill this view. setDisplayedViewIndex
 * creates page views on demand and caches them by index, and the displayed page is attached as the
 * child; onLayout brings up the first page once an adapter has items. A GestureDetector turns
 * horizontal flings into moves to the neighbouring page and single taps into onSingleTap calls.
 * Subclasses hear of page changes through onMoveToChild and of flings through onDocMotion.
 */
package com.dorvinor.library.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Pager over the adapter's page views: shows one page at a time filling the view, moves to the
 * next or previous page on a horizontal fling, and passes single taps to onSingleTap.
 */
public class ReaderView extends AdapterView<Adapter> {
    /**
     * Callback that applyToChildren runs on each cached page view.
     */
    public interface ViewMapper {
        void applyToView(View view);
    }

    private Adapter mAdapter;
    private int mCurrent;
    /**
     * Every page view created since the last setAdapter, keyed by page index; a view stays here
     * after it is detached, so going back to a page reuses it.
     */
    private final SparseArray<View> mChildViews = new SparseArray<>();
    private final GestureDetector mGestureDetector;

    public ReaderView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector receive the rest of the
                // gesture, so flings and taps can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onSingleTap(e.getX(), e.getY());
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling is left unhandled and changes no page.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                // Negative velocityX means the finger moved leftward, which advances; at the first
                // or last page the index stays as it is, but onDocMotion still runs.
                if (velocityX < 0 && mCurrent + 1 < getCount()) setDisplayedViewIndex(mCurrent + 1);
                else if (velocityX > 0 && mCurrent > 0) setDisplayedViewIndex(mCurrent - 1);
                onDocMotion();
                return true;
            }
        });
    }

    protected boolean onSingleTap(float x, float y) {
        return false;
    }

    protected void onDocMotion() {
    }

    protected void onMoveToChild(int i) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        mChildViews.clear();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    @Override
    public View getSelectedView() {
        return getDisplayedView();
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return mCurrent;
    }

    public View getDisplayedView() {
        return mChildViews.get(mCurrent);
    }

    public void setDisplayedViewIndex(int i) {
        if (mAdapter == null) return;
        int count = getCount();
        if (count == 0) return;
        // Clamps into the adapter's range, e.g. with 5 pages 9 becomes 4 and -2 becomes 0.
        i = Math.max(0, Math.min(i, count - 1));
        View old = mChildViews.get(mCurrent);
        mCurrent = i;
        View v = mChildViews.get(i);
        if (v == null) {
            // No convertView is passed, so each page is built once and then served from the cache.
            v = mAdapter.getView(i, null, this);
            mChildViews.put(i, v);
        }
        // When the index is unchanged the attached view is left in place.
        if (old != v) {
            if (old != null) removeViewInLayout(old);
            if (v.getParent() == null)
                addViewInLayout(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        onMoveToChild(i);
        requestLayout();
        invalidate();
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < mChildViews.size(); i++)
            mapper.applyToView(mChildViews.valueAt(i));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // setAdapter removes all children, so this is where the first page appears; mCurrent is
        // kept from before, so the new adapter opens at that index, clamped to its count.
        if (getChildCount() == 0 && mAdapter != null && getCount() > 0) {
            setDisplayedViewIndex(mCurrent);
        }
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).layout(0, 0, right - left, bottom - top);
    }
}
