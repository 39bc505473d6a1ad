package aero.panasonic.inflight.services.shellapp;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A node in the parsed widget layout. Sizes, positions and paddings arrive as strings and are
 * stored as ints, and each widget can hold child widgets.
 */
class Widget {

    /**
     * The unique identifier of the WIDGET TAG
     */
    private String id;

    /**
     * The height of the WIDGET TAG
     */
    private int height = -1;


    /**
     * Starts at 0, while height starts at -1.
     */
    private int percentHeight;

    /**
     * The width of the WIDGET TAG
     */
    private int width = -1;


    private int percentWidth;

    /**
     * The top position of the WIDGET TAG as compared to the parent layout
     */
    private int top;

    /**
     * The left position of the WIDGET TAG as compared to the parent layout
     */
    private int left;


    /**
     * Starts at 0. Because left also starts at 0, generate() only falls back to RIGHT when left
     * has been set negative.
     */
    private int right;


    /**
     * Starts at 0. Because top also starts at 0, generate() only falls back to BOTTOM when top has
     * been set negative.
     */
    private int bottom;

    /**
     * The left padding of the WIDGET TAG as compared to the parent layout
     */
    private int paddingLeft;

    /**
     * The right padding of the WIDGET TAG as compared to the parent layout
     */
    private int paddingRight;

    /**
     * The top padding of the WIDGET TAG as compared to the parent layout
     */
    private int paddingTop;

    /**
     * The bottom padding of the WIDGET TAG as compared to the parent layout
     */
    private int paddingBottom;

    /**
     * The player id of the widget
     */
    private String playerId;

    /**
     * The vertical alignment type of the widget
     */
    private String verticalAlign = "";
    /**
     * The horizontal alignment type of the widget
     */
    private String horizontalAlign = "";

    /**
     * The type of vertical alignment type of the widget
     *
     * @see Widget#verticalAlign
     */
    private VERTICAL_ALIGNMENT verticalAlignment = VERTICAL_ALIGNMENT.TOP;

    /**
     * The type of horizontal alignment type of the widget
     *
     * @see Widget#horizontalAlign
     */
    private HORIZONTAL_ALIGNMENT horAlignment = HORIZONTAL_ALIGNMENT.LEFT;

    /**
     * this variable store autohide delay time of the widget
     */
    private String autohideDelay;

    /**
     * generate() maps both "center" and "middle" to CENTRE.
     */
    public enum VERTICAL_ALIGNMENT {
        TOP, CENTRE, BOTTOM, MIDDLE;
    }

    ;

    public enum HORIZONTAL_ALIGNMENT {
        LEFT, CENTRE, RIGHT;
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
        VOLUME_BAR,

        /**
         * this enum is used to differentiate between enter fullscreen and exit
         * fullscreen buttons while creating widgets from layout
         */
        FULLSCREEN_ENTER_BUTTON, FULLSCREEN_EXIT_BUTTON,
        BORDER,
        SUBTITLE_BUTTON,
        SOUNDTRACK_BUTTON,
        SOUNDTRACK_SUBTITLE_BUTTON,
        PA_OVERLAY;
    }

    ;

    protected enum WIDGET_BASE_TYPE {
        WIDGET_CLICKABLE, WIDGET_SCRUBBABLE, WIDGET, WIDGET_FONT;
    }

    private BaseAsset backgroundAsset;
    /**
     * Never null unless setWidgets(null) is called, and toString() depends on it being non-null.
     */
    private ArrayList<Widget> widgets = new ArrayList<>();

    public Widget() {
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String videoId) {
        this.playerId = videoId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-integer text, or a
     * value outside int range (for example "12.5" or "50%"). The same holds for every int setter
     * below.
     */
    public void setHeight(String height) {
        this.height = Integer.parseInt(height);
    }

    public int getPercentHeight() {
        return this.percentHeight;
    }

    public void setPercentHeight(String height) {
        this.percentHeight = Integer.parseInt(height);
    }


    public int getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = Integer.parseInt(width);
    }

    public int getPercentWidth() {
        return this.percentWidth;
    }

    public void setPercentWidth(String width) {
        this.percentWidth = Integer.parseInt(width);
    }

    public int getTop() {
        return this.top;
    }

    public void setTop(String top) {
        this.top = Integer.parseInt(top);
    }

    public int getLeft() {
        return this.left;
    }

    public void setLeft(String left) {
        this.left = Integer.parseInt(left);
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(String right) {
        this.right = Integer.parseInt(right);
    }

    public int getBottom() {
        return this.bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = Integer.parseInt(bottom);
    }

    public BaseAsset getBackgroundAsset() {
        return backgroundAsset;
    }

    public void setBackgroundAsset(BaseAsset backgroundAsset) {
        this.backgroundAsset = backgroundAsset;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = Integer.parseInt(paddingBottom);
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = Integer.parseInt(paddingLeft);
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = Integer.parseInt(paddingRight);
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = Integer.parseInt(paddingTop);
    }

    public String getVerticalAlign() {
        return verticalAlign;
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

    /**
     * Returns the live list, so changes made by the caller change this widget's children.
     */
    public ArrayList<Widget> getWidgets() {
        return widgets;
    }

    /**
     * Keeps the given list itself rather than a copy. Passing null makes toString() throw.
     */
    public void setWidgets(ArrayList<Widget> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        // Calls toString() on each child in turn, so nested children are printed recursively.
        return "Widget: " + id + ", " + Arrays.toString(widgets.toArray());
    }

    /**
     * Subclasses override this to report their specific kind.
     */
    public WIDGET_TYPE getType() {
        return WIDGET_TYPE.WIDGET;
    }

    public WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET;
    }

    /**
     * Matches are exact and case sensitive, so "Left" matches none of the words. With no matching
     * word, the position decides. If nothing matches, the earlier value stays (LEFT by default). A
     * null alignment string set through the setters throws here.
     */
    public void generate() {
        if (horizontalAlign.equals("left"))
            horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        else if (horizontalAlign.equals("center"))
            horAlignment = HORIZONTAL_ALIGNMENT.CENTRE;
        else if (horizontalAlign.equals("right"))
            horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        else if (this.left >= 0)
            horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        else if (this.right >= 0)
            horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        // Uses the same rules as the horizontal case, with top and bottom in place of left and
        // right.
        if (verticalAlign.equals("top"))
            verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        else if (verticalAlign.equals("center"))
            verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        else if (verticalAlign.equals("bottom"))
            verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        else if (verticalAlign.equals("middle")) {
            // "middle" is treated the same as "center".
            verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        } else if (this.top >= 0)
            verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        else if (this.bottom >= 0)
            verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
    }

    public VERTICAL_ALIGNMENT getVerticalAlignment() {
        return verticalAlignment;
    }

    public HORIZONTAL_ALIGNMENT getHorAlignment() {
        return horAlignment;
    }


    /**
     * The accessibility label of the widget
     */
    private String accessibilityLabel;

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public void setAccessibilityLabel(String accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * here we get and set autohide delay time.
     *
     * @return the autohide delay, or null if it is not set or empty
     */
    public String getWidgetAutohideDelay() {
        // An empty string counts as unset, so callers only have to check for null.
        if (autohideDelay != null && !autohideDelay.isEmpty()) {
            return autohideDelay;
        }
        return null;
    }


    public void setWidgetAutohideDelay(String autohideDelay) {
        this.autohideDelay = autohideDelay;
    }
}
