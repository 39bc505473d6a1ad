/*
 * Draws one page, or a patch of it, by delegating to MuPDFCore for the current page number, and
 * sends strike-out annotations to the same core. When the inherited flag mIsPagesSizeDifferent is
 * set, the inherited left and right page sizes go to the core; otherwise both are passed as zero
 * points. Scale gestures only record the latest factor in mScale.
 */
package com.dorvinor.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.artifex.mupdfdemo.MuPDFCore;
import com.dorvinor.library.intface.IPDFView;
import com.dorvinor.library.model.BitmapHolder;

public class PDFPageView extends PageView implements IPDFView, ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = "MuPDFPageView";
    private final MuPDFCore mCore;
    /**
     * ScaleGestureDetector reports the factor relative to the previous event, so this holds only
     * the latest step, not the total zoom.
     */
    float mScale = 1;

    public PDFPageView(Context c, MuPDFCore core, Point parentSize ) {
        super(c, parentSize );
        mCore = core;
    }

    @Override
    protected Bitmap drawPage(int sizeX, int sizeY,
                              int patchX, int patchY,
                              int patchWidth, int patchHeight) {

        // The left and right sizes let the core handle a spread whose two pages differ in size;
        // zero points stand for no size difference.
        if (mIsPagesSizeDifferent)
            return mCore.drawPage(mPageNumber, sizeX, sizeY,
                    patchX, patchY, patchWidth, patchHeight, mLeftPageSize, mRightPageSize);
        else
            return mCore.drawPage(mPageNumber, sizeX, sizeY,
                    patchX, patchY, patchWidth, patchHeight, new PointF(0, 0), new PointF(0, 0));
    }

    @Override
    protected Bitmap updatePage(BitmapHolder h, int sizeX, int sizeY,
                                int patchX, int patchY,
                                int patchWidth, int patchHeight) {
        // Redraws into the given holder's bitmap for the same page and patch, rather than creating
        // a new bitmap as drawPage does.
        return mCore.updatePage(h, mPageNumber, sizeX, sizeY,
                patchX, patchY, patchWidth, patchHeight);
    }

    @Override
    protected void addStrikeOut(RectF[] rects) {
        mCore.addStrikeOutAnnotation(mPageNumber, rects);
    }

    @Override
    public void setPage(int page, PointF size) {
        super.setPage(page, size);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mScale = detector.getScaleFactor();
        // Returning true marks the event as handled, so the next factor is measured from this
        // event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to report onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public void releaseResources() {

        super.releaseResources();

    }


}
