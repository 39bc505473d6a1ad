/*
 * Floating hotspot for a gallery link, drawn as a button image rather than a tinted box; a tap
 * opens the gallery activity passing only the gallery's title.
 */
package com.dorvinor.library.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorvinor.library.R;
import com.dorvinor.library.activity.GalleryActivity;
import com.dorvinor.library.util.DatabaseHelper;

public class GalleryFloatView extends FloatView {

    /**
     * Static cache: decoded once from resources and then reused by every instance.
     */
    private static Bitmap mBitmap = null;

    public GalleryFloatView(Context context, final DatabaseHelper.PageGallery pageLink) {
        super(context, pageLink);
    }

    @Override
    public void handleTap() {
        DatabaseHelper.PageGallery pageGallery = (DatabaseHelper.PageGallery) mPageLink;
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putExtra("PIC_TITLE",
                pageGallery.getTitle());
        mContext.startActivity(intent);
    }

    @Override
    public void drawView(Canvas canvas, RectF rect) {
        // Stretches the whole bitmap into the target rectangle, with bitmap filtering to smooth
        // the scaling.
        canvas.drawBitmap(getBitmap(), new Rect(0, 0, getBitmap().getWidth(), getBitmap().getHeight()), rect, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    private Bitmap getBitmap() {
        if (mBitmap == null) {
            mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.smedia_btn_gallery_link);
        }
        return mBitmap;
    }

}
