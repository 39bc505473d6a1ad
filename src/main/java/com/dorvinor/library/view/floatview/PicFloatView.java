/*
 * Floating hotspot for a picture link; a tap opens the gallery activity with the picture's title
 * and name.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;

import com.dorvinor.library.CONFIG;
import com.dorvinor.library.activity.GalleryActivity;
import com.dorvinor.library.util.DatabaseHelper;

public class PicFloatView extends FloatView {

	public PicFloatView(Context context, final DatabaseHelper.PagePic pageLink) {
		super(context, pageLink);
	}

	@Override
	public void handleTap() {
		DatabaseHelper.PagePic pagePic = (DatabaseHelper.PagePic) mPageLink;
		Intent intent = new Intent(mContext, GalleryActivity.class);
		intent.putExtra("PIC_TITLE", pagePic.getTitle());
		intent.putExtra("PIC_NAME", pagePic.getName());
		mContext.startActivity(intent);
	}

	Paint paint;

	/**
	 * Builds a new Paint on each call with the picture highlight color, ignoring the article box
	 * setting, so picture regions keep that color whatever the setting is.
	 */
	@Override
	public Paint getPaint() {
		paint = new Paint();
		paint.setARGB(CONFIG.DEFAULT_HIGHLIGHT_PIC_COLOR[0],
				CONFIG.DEFAULT_HIGHLIGHT_PIC_COLOR[1],
				CONFIG.DEFAULT_HIGHLIGHT_PIC_COLOR[2],
				CONFIG.DEFAULT_HIGHLIGHT_PIC_COLOR[3]);
		return paint;
	}

}
