package com.dorvinor.library.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

/**
 * The reader's pager: a tap on a page link opens the link, a tap elsewhere toggles the
 * navigation bar; it can zoom the displayed page to an article's title area.
 */
public class PDFReaderView extends ReaderView {
    public interface OnHideNavBarListener {
        void onShow();

        void onHide();
    }

    private OnHideNavBarListener mOnHideNavBarListener;

    public PDFReaderView(Context context) {
        super(context);
    }

    public void setOnHideNavBarListener(OnHideNavBarListener listener) {
        mOnHideNavBarListener = listener;
    }

    protected void onTapMainDocArea() {
    }

    @Override
    protected void onDocMotion() {
    }

    @Override
    protected boolean onSingleTap(float x, float y) {
        View v = getDisplayedView();
        if (v instanceof PageView && ((PageView) v).passClickEvent(x, y)) {
            return true;
        }
        onTapMainDocArea();
        if (mOnHideNavBarListener != null) mOnHideNavBarListener.onHide();
        return true;
    }

    @Override
    protected void onMoveToChild(int i) {
        View v = getDisplayedView();
        if (v instanceof PageView) ((PageView) v).resetZoom();
    }

    /** Zooms the displayed page so the article's title area (page coordinates) fills the width. */
    public void zoomWithTitleRect(int orientation, Rect rect) {
        View v = getDisplayedView();
        if (rect == null || !(v instanceof PageView)) return;
        ((PageView) v).zoomToRect(rect, orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5f : 1f);
    }
}
