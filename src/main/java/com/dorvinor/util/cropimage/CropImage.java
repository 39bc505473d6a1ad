/*
 * Lets the user drag a fixed-size rectangle over a decoded image file and saves that region as a
 * new JPEG. onCreate decodes the file named by the "image-path" extra, starts the rectangle on the
 * middle half of the image and builds a stretched image view with Cancel and Save buttons.
 * mCropRect, in bitmap pixels, is shared by the drag handler, the drawing code and onSaveClicked.
 * CropView converts between view and bitmap pixels with its sx and sy scale factors.
 */
package com.dorvinor.util.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops part of an image. Extras: "image-path" (the image file), "scale" (keep the image scaled to
 * the screen). The crop rectangle starts at the middle of the image and is moved by dragging.
 * "Save" writes the cropped part next to the image and returns RESULT_OK with the file path as the
 * intent action and the rectangle (image coordinates) as the "crop-rect" extra; "Cancel" returns
 * 80001.
 */
public class CropImage extends Activity {
    public static final int RESULT_CANCELED_CROP = 80001;

    private Bitmap mBitmap;
    private String mImagePath;
    final Rect mCropRect = new Rect();
    private CropView mCropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImagePath = getIntent().getStringExtra("image-path");
        mBitmap = mImagePath == null ? null : BitmapFactory.decodeFile(mImagePath);
        // A missing extra or an undecodable file ends the activity at once with the cancel code.
        if (mBitmap == null) {
            setResult(RESULT_CANCELED_CROP);
            finish();
            return;
        }
        int w = mBitmap.getWidth(), h = mBitmap.getHeight();
        // The middle half of the image, e.g. an 800x600 bitmap gives (200, 150, 600, 450).
        mCropRect.set(w / 4, h / 4, w * 3 / 4, h * 3 / 4);

        FrameLayout root = new FrameLayout(this);
        mCropView = new CropView();
        mCropView.setImageBitmap(mBitmap);
        // FIT_XY stretches the bitmap over the whole view, so separate x and y scales map bitmap
        // pixels to view pixels exactly.
        mCropView.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(mCropView, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED_CROP);
                finish();
            }
        });
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        buttons.addView(cancel);
        buttons.addView(save);
        root.addView(buttons, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /** Sets the crop rectangle (image coordinates), kept inside the image. */
    public void setCropRect(Rect rect) {
        mCropRect.set(rect);
        mCropRect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (mCropView != null) mCropView.invalidate();
    }

    void onSaveClicked() {
        // A rectangle with no width or height cannot be cut out, so it is reported as a cancel.
        if (mCropRect.width() <= 0 || mCropRect.height() <= 0) {
            setResult(RESULT_CANCELED_CROP);
            finish();
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());
        // The copy goes into the source image's folder under a name built from the current time in
        // milliseconds.
        File out = new File(new File(mImagePath).getParentFile(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED_CROP);
            finish();
            return;
        }
        Intent data = new Intent(out.getAbsolutePath());
        data.putExtra("crop-rect", new Rect(mCropRect));
        setResult(RESULT_OK, data);
        finish();
    }

    private class CropView extends ImageView {
        private final Paint paint = new Paint();
        private float lastX, lastY;

        CropView() {
            super(CropImage.this);
            paint.setColor(Color.YELLOW);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
        }

        /**
         * View pixels per bitmap pixel horizontally, e.g. a 1080-wide view over a 2160-wide bitmap
         * gives 0.5; before the view has a size it falls back to 1.
         */
        private float sx() { return getWidth() > 0 ? getWidth() / (float) mBitmap.getWidth() : 1f; }

        private float sy() { return getHeight() > 0 ? getHeight() / (float) mBitmap.getHeight() : 1f; }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(mCropRect.left * sx(), mCropRect.top * sy(), mCropRect.right * sx(), mCropRect.bottom * sy(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // Finger movement is divided by the scale to get bitmap pixels, e.g. 30 view
                // pixels at scale 0.5 become 60; the int cast truncates, and the remainder is not
                // carried because lastX and lastY advance on every event.
                int dx = (int) ((e.getX() - lastX) / sx()), dy = (int) ((e.getY() - lastY) / sy());
                Rect r = new Rect(mCropRect);
                r.offset(dx, dy);
                // A move that would push any edge outside the bitmap is dropped whole rather than
                // clamped, so the rectangle keeps its size.
                if (r.left >= 0 && r.top >= 0 && r.right <= mBitmap.getWidth() && r.bottom <= mBitmap.getHeight())
                    mCropRect.set(r);
                invalidate();
            }
            // Recorded for every action, including ACTION_DOWN, so the first move is measured from
            // where the finger went down.
            lastX = e.getX();
            lastY = e.getY();
            return true;
        }
    }
}
