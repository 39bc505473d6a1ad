/*
 * Turns a parsed skin's widget tree into nested FrameLayouts. buildView builds the root through
 * buildWidgetView, which walks each widget's children depth-first and attaches each child frame
 * with the params that layoutParams computes from that child. The root fills its parent. When a
 * SubtitleViewListener is given, an extra frame pinned to the bottom is added last and handed to
 * that listener. Each widget receives the base URL and styles its own frame through
 * setViewProperties.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.volley.toolbox.ImageLoader;

/**
 * Builds the view tree of a parsed skin: one FrameLayout per widget, placed by its size, offsets
 * and alignment, with its background asset applied.
 */
class SkinViewBuilder {

    static View buildView(String mimeType, Widget rootWidget, Context ctx, SubtitleViewListener subtitles,
                                      ImageLoader imageLoader, String baseUrl) {
        // The cast holds because buildWidgetView creates a FrameLayout for every widget. The
        // root's own size, offsets and alignment are never turned into params, since it is given
        // MATCH_PARENT in both directions here.
        FrameLayout root = (FrameLayout) buildWidgetView(rootWidget, ctx, baseUrl);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The subtitle frame is added after all widget frames, so it is the last child and
        // FrameLayout draws it above them. It spans the full width, wraps its height and sits at
        // the bottom.
        if (subtitles != null) {
            FrameLayout subtitleView = new FrameLayout(ctx);
            root.addView(subtitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            subtitles.onSubtitleView(subtitleView);
        }
        return root;
    }

    private static View buildWidgetView(Widget widget, Context ctx, String baseUrl) {
        // Every widget in the tree gets the same base URL, and it is set before setViewProperties
        // styles the frame.
        widget.baseUrl = baseUrl;
        FrameLayout view = new FrameLayout(ctx);
        if (widget.getAccessibilityLabel() != null) {
            view.setContentDescription(widget.getAccessibilityLabel());
        }
        widget.setViewProperties(view);
        if (widget.getWidgets() != null) {
            for (Widget child : widget.getWidgets()) {
                View childView = buildWidgetView(child, ctx, baseUrl);
                // Children are attached in list order, so a later sibling is drawn over an earlier
                // one where they overlap.
                view.addView(childView, layoutParams(child));
            }
        }
        return view;
    }

    private static FrameLayout.LayoutParams layoutParams(Widget widget) {
        // A zero or negative size means wrap content. For example, a width of 0 gives WRAP_CONTENT
        // and a width of 120 gives 120 pixels.
        int width = widget.getWidth() > 0 ? widget.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = widget.getHeight() > 0 ? widget.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        int gravity;
        // Horizontally, CENTRE centres and RIGHT goes right; every other value, MIDDLE included,
        // falls back to LEFT.
        switch (widget.getHorAlignment()) {
            case CENTRE:
                gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case RIGHT:
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.LEFT;
        }
        // Vertically, CENTRE and MIDDLE both centre, BOTTOM goes down, and anything else goes to
        // the top. For example, RIGHT with BOTTOM gives Gravity.RIGHT | Gravity.BOTTOM.
        switch (widget.getVerticalAlignment()) {
            case CENTRE:
            case MIDDLE:
                gravity |= Gravity.CENTER_VERTICAL;
                break;
            case BOTTOM:
                gravity |= Gravity.BOTTOM;
                break;
            default:
                gravity |= Gravity.TOP;
        }
        params.gravity = gravity;
        // Negative offsets are clamped to zero, so a left of -8 becomes a left margin of 0.
        params.leftMargin = Math.max(widget.getLeft(), 0);
        params.topMargin = Math.max(widget.getTop(), 0);
        params.rightMargin = Math.max(widget.getRight(), 0);
        params.bottomMargin = Math.max(widget.getBottom(), 0);
        return params;
    }
}
