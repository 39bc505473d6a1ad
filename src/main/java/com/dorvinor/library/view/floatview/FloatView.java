/*
 * Base for tappable regions placed over a page. Each subclass wraps one kind of page link and
 * decides in handleTap what a tap does, while drawView paints the region into a rectangle given by
 * the caller. Zoom coordinates are only stored here for whoever positions the view.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorvinor.library.CONFIG;
import com.dorvinor.library.model.PageLink;

public abstract class FloatView {
	/**
	 * Static, so every instance of this class and its subclasses shares and recolors one Paint.
	 */
	protected static Paint mPaint;
	protected Context mContext;
	protected PageLink mPageLink = null;
	protected Rect mZoomCoords = null;

	protected FloatView(Context context, PageLink pageLink) {
		mContext = context;
		mPageLink = pageLink;
	}

	public abstract void handleTap();

	public void setZoomCoords(Rect coords) {
		mZoomCoords = coords;
	}

	public Rect getZoomCoords() {
		return mZoomCoords;
	}

	public PageLink getPageLink() {
		return mPageLink;
	}

	public Paint getPaint() {
		if (mPaint == null) {
			mPaint = new Paint();
		}
		// With boxes disabled, alpha 0 makes the rounded rectangle invisible while the region
		// stays tappable.
		if (CONFIG.SHOW_ARTICLE_BOX) {
			mPaint.setARGB(CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[0],
					CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[1],
					CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[2],
					CONFIG.DEFAULT_HIGHLIGHT_HEADLINE_COLOR[3]);
		} else {
			mPaint.setAlpha(0);
		}
		return mPaint;
	}

	public void drawView(Canvas canvas, RectF rect) {
		canvas.drawRoundRect(rect, 4.0f, 4.0f, getPaint());
	}

}
