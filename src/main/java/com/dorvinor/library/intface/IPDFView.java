/*
 * Contract for a PDF page view: set the page, scale and search boxes, add or remove the Hq layer,
 * and release bitmaps and resources.
 */
package com.dorvinor.library.intface;

import android.graphics.PointF;
import android.graphics.RectF;

public interface IPDFView {

    void setPage(int pageNum, PointF pos);

    void setSearchBoxes(RectF searchBoxes[]);

    void setScale(float scale);

    void addHq(boolean moveToFront);

    void removeHq();

    int getPage();

    void releaseBitmaps();

    void releaseResources();

    void blank(int page);

    void update();
}
