/*
 * Holds one node of a parsed skin layout tree: size, percent size, offsets, padding, alignment
 * text, accessibility label, autohide delay, background asset and child widgets. Setters take the
 * skin's string values and parse the numeric ones to int. generate converts the alignment strings
 * and offsets into the alignment enums, so it must run after the setters and before the alignment
 * getters are read. setViewProperties styles a View from the background asset: a color is applied
 * at once, while an image is fetched through the Volley ImageLoader on the main looper and passed
 * to a BackgroundImageListener.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

class Widget {
    /**
     * Prefix for relative image URLs in getImageUrlScheme; it must be non-null by then, since
     * concat is called on it.
     */
    protected String baseUrl;
    @SuppressWarnings("WeakerAccess")
    public enum HORIZONTAL_ALIGNMENT {
        LEFT,
        CENTRE,
        RIGHT
    }
    @SuppressWarnings("WeakerAccess")
    public enum VERTICAL_ALIGNMENT {
        TOP,
        CENTRE,
        BOTTOM,
        /**
         * generate maps "middle" to CENTRE, so this class never sets MIDDLE.
         */
        MIDDLE
    }
    protected enum WIDGET_TYPE {
        WIDGET,
        AUTOHIDE,
        BUFFERING_OVERLAY,
        CURRENT_TIME_LABEL,
        REMAINING_TIME_LABEL,
        DURATION_LABEL,
        HYPERLINK_BUTTON,
        LABEL,
        NEXT_BUTTON,
        PAUSE_BUTTON,
        PLAYBUTTON,
        PLAY_BUTTON_OVERLAY,
        PREVIOUS_BUTTON,
        SCRUB_BAR,
        SOUND_INDICATOR,
        STOP_BUTTON,
        VOLUME_BAR, FULLSCREEN_ENTER_BUTTON, FULLSCREEN_EXIT_BUTTON, BORDER, SUBTITLE_BUTTON, SOUNDTRACK_BUTTON, SOUNDTRACK_SUBTITLE_BUTTON, PA_OVERLAY, SKIP_ADVERTISEMENT_BUTTON, CLOSED_CAPTION_BUTTON
    }
    protected enum WIDGET_BASE_TYPE {
        WIDGET_CLICKABLE,
        WIDGET_SCRUBBABLE,
        WIDGET,
        WIDGET_FONT
    }
    private Handler handler;
    protected Context context;
    protected ImageLoader imageLoader;
    private String playerId;
    private String id;
    private int percentHeight;
    /**
     * -1 marks a width or height that the skin did not set.
     */
    private int height = -1;
    private int percentWidth;
    private int width = -1;
    /**
     * Integer.MIN_VALUE marks an unset offset; generate only tests >= 0, so unset and negative
     * offsets are treated alike.
     */
    private int top = Integer.MIN_VALUE;
    private int bottom = Integer.MIN_VALUE;
    private int left = Integer.MIN_VALUE;
    private int right = Integer.MIN_VALUE;
    private BaseAsset backgroundAsset;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;

    private String verticalAlign = "";
    private String horizontalAlign = "";
    private ArrayList<Widget> widgets;
    private HORIZONTAL_ALIGNMENT horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
    private VERTICAL_ALIGNMENT verticalAlignment = VERTICAL_ALIGNMENT.TOP;
    private String accessibilityLabel;
    private String autohideDelay;

    /**
     * handler is always null at this point, so each widget gets its own main-looper handler.
     * imageLoader may be null, and that is only noticed when an image is requested.
     */
    public Widget(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        widgets = new ArrayList<Widget>();
        if (null == handler) {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Each numeric setter uses Integer.parseInt, so null, "", "10.5" or "10px" throw
     * NumberFormatException instead of being ignored.
     */
    public void setHeight(String height) {
        this.height = Integer.parseInt(height);
    }

    public int getPercentHeight() {
        return percentHeight;
    }

    public void setPercentHeight(String height) {
        this.percentHeight = Integer.parseInt(height);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = Integer.parseInt(width);
    }

    public int getPercentWidth() {
        return percentWidth;
    }

    public void setPercentWidth(String width) {
        this.percentWidth = Integer.parseInt(width);
    }

    public int getTop() {
        return top;
    }

    public void setTop(String t) {
        this.top = Integer.parseInt(t);
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = Integer.parseInt(left);
    }

    public int getRight() {
        return right;
    }

    public void setRight(String r) {
        this.right = Integer.parseInt(r);
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(String b) {
        this.bottom = Integer.parseInt(b);
    }

    public BaseAsset getBackgroundAsset() {
        return backgroundAsset;
    }

    public void setBackgroundAsset(BaseAsset backgroundAsset) {
        this.backgroundAsset = backgroundAsset;
    }

    public int getPaddingBottom() {
        return this.paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = Integer.parseInt(paddingBottom);
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = Integer.parseInt(paddingLeft);
    }

    public int getPaddingRight() {
        return this.paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = Integer.parseInt(paddingRight);
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = Integer.parseInt(paddingTop);
    }

    public String getVerticalAlign() {
        return this.verticalAlign;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(String horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public ArrayList<Widget> getWidgets() {
        return widgets;
    }

    public void setWidgets(ArrayList<Widget> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        // Recurses through child widgets via their toString, printing the whole subtree.
        return "Widget: " + id + ", " + Arrays.toString(widgets.toArray());
    }

    /**
     * Reports the plain widget kind; a subclass returns its own kind by overriding this and
     * getBaseType.
     */
    public WIDGET_TYPE getType(){
        return WIDGET_TYPE.WIDGET;
    }

    public WIDGET_BASE_TYPE getBaseType (){
        return WIDGET_BASE_TYPE.WIDGET;
    }

    /**
     * An explicit align string wins, matched case-sensitively ("Center" falls through). Otherwise
     * a non-negative left or top is checked before right or bottom. For example, horizontalAlign
     * "" with left unset and right 20 gives RIGHT. If nothing matches, the previous value stays,
     * LEFT or TOP by default.
     */
    public void generate() {
        //Convert GUI reference position into relative position
        if (horizontalAlign.equals("left")) {
            this.horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        } else if (horizontalAlign.equals("center")) {
            this.horAlignment = HORIZONTAL_ALIGNMENT.CENTRE;
        } else if (horizontalAlign.equals("right")) {
            this.horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        } else if (left >= 0) {
            this.horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        } else if (right >= 0){
            this.horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        }

        if (verticalAlign.equals("top")) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        } else if (verticalAlign.equals("center")) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        } else if (verticalAlign.equals("bottom")) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        } else if (verticalAlign.equals("middle")) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        } else if (this.top >= 0) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        } else if (this.bottom >= 0) {
            this.verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        }
    }
    public VERTICAL_ALIGNMENT getVerticalAlignment() {
        return verticalAlignment;
    }

    public HORIZONTAL_ALIGNMENT getHorAlignment() {
        return horAlignment;
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public void setAccessibilityLabel(String accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel;
    }
    /**
     * An empty string is reported the same as an unset delay, as null.
     */
    public String getWidgetAutohideDelay() {

        if(autohideDelay == null || autohideDelay.isEmpty()) {
            return null;
        } else {
            return autohideDelay;
        }
    }

    public void setWidgetAutohideDelay(String autohideDelay) {
        this.autohideDelay = autohideDelay;
    }

    /**
     * Applies the background asset (image or color) to the view.
     * @param view the view to style
     * @return the same view
     */
    protected View setViewProperties(View view) {
        if (null != this.backgroundAsset && this.backgroundAsset instanceof ImageAsset) {
            // The view is hidden before the image is requested. It is handed to the BackgroundImageListener
            // together with this widget.
            view.setVisibility(View.GONE);
            BackgroundImageListener imageResponseListener = new BackgroundImageListener(this.context);
            imageResponseListener.setTarget(view, this);
            // The image URL is resolved against baseUrl unless it looks absolute, and the request
            // is posted to the main looper, so the listener runs after this method returns.
            String transparencyImageUrl = getImageUrlScheme(((ImageAsset)this.backgroundAsset).getUrl());
            getImageResources(transparencyImageUrl, imageResponseListener);
        } else if (null != this.backgroundAsset && this.backgroundAsset instanceof ColorAsset) {
            // A ColorAsset background is applied right away. A null or other asset type leaves the
            // view untouched.
            setBackDrawable(view, new ColorDrawable(((ColorAsset)this.backgroundAsset).getColor()));
        }
        return view;
    }

    protected void setBackDrawable(View view, Drawable d) {
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(d);
        } else {
            view.setBackgroundDrawable(d);
        }
    }


    /**
     * Volley's ImageLoader.get must be called on the main thread, so the call is posted;
     * imageLoader is read when the runnable runs, not when it is posted.
     */
    protected void getImageResources(final String url, final BackgroundImageListener callback) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                imageLoader.get(url, callback);
            }
        });
    }

    /**
     * Any URL containing "http" anywhere is used as is; otherwise baseUrl is prepended, so baseUrl
     * "skins/" with "bg.png" gives "skins/bg.png".
     */
    protected String getImageUrlScheme(String imageUrl) {
        return ((imageUrl.contains("http") || imageUrl.contains("https")) ? imageUrl : this.baseUrl.concat(imageUrl));
    }

}
