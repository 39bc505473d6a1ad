package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Listener of a skin widget's background image (Widget.setViewProperties): when the image has
 * loaded it becomes the view's background and the hidden view is shown again.
 */
class BackgroundImageListener implements ImageLoader.ImageListener {
    private final Context context;
    private View view;
    private Widget widget;

    BackgroundImageListener(Context context) {
        this.context = context;
    }

    /** The view to give the image to, and the widget it belongs to. */
    void setTarget(View view, Widget widget) {
        this.view = view;
        this.widget = widget;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (view == null || response == null || response.getBitmap() == null) {
            return;
        }
        widget.setBackDrawable(view, new BitmapDrawable(context.getResources(), response.getBitmap()));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
