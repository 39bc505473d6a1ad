/*
 * Base for an overlay tied to a PageLink: it stores optional zoom coordinates, draws itself as a
 * rounded rectangle in a highlight color, and leaves tap handling to subclasses.
 */
package com.dorvinor.library.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorvinor.library.CONFIG;

public abstract class FloatView {

    protected PageLink mPageLink = null;
    protected Rect mZoomCoords = null;

    private Paint mPaint = null;

    protected FloatView(PageLink link) {
        this.mPageLink = link;
    }

    public void setZoomCoords(Rect zoomCoords) {
        this.mZoomCoords = zoomCoords;
    }

    public Rect getZoomCoords() {
        return mZoomCoords;
    }

    public PageLink getPageLink() {
        return mPageLink;
    }

    /**
     * Created on first use and reused; setARGB reads the config array as alpha, red, green, blue.
     */
    public Paint getPaint() {
        if (mPaint == null) {
        	mPaint = new Paint();
        	mPaint.setARGB(CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[0],
                    CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[1],
                    CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[2],
                    CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[3]);
        }
        return mPaint;
    }
    
    public void drawView(Canvas canvas, final RectF coords){
    	// Corner radii are 4 on both axes, in the canvas's units.
    	canvas.drawRoundRect(coords, 4, 4, getPaint());
    }

    public abstract void handleTap();
}
