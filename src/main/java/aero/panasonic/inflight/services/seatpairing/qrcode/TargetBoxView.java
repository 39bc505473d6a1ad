/*
 * Draws a green square outline two pixels wide, centred in the view, as an aiming box. Its side is
 * half the view's shorter dimension, so it stays square and centred at any size or orientation.
 */
package aero.panasonic.inflight.services.seatpairing.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TargetBoxView extends View {

    private Rect targetRect;

    public TargetBoxView(Context context) {
        super(context);
    }

    public TargetBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int w = this.getWidth();
        int h = this.getHeight();

        // For a 1080 by 1920 view, boxWidth is 540, x is 270 and y is 690.
        int boxWidth = Math.min(w, h) / 2;

        int x = (w - boxWidth) / 2;
        int y = (h - boxWidth) / 2;

        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(2f);
        // Rebuilt on every draw, so it always matches the current size.
        targetRect = new Rect(x, y, x + boxWidth, y + boxWidth);
        canvas.drawRect(targetRect, paint);

        super.onDraw(canvas);
    }
}
