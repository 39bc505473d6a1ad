package aero.panasonic.inflight.services.mediaplayer;

import android.graphics.Color;

/**
 * Holds a rectangle (start and end corners), an RGB color string and an alpha. Width and height
 * take part in neither equals nor hashCode.
 */
final class ColorAsset extends BaseAsset {
    private int startX;
    private int startY;
    private int endX;
    private int endY;

    private int width;
    private int height;

    private String colorString;
    private float alpha = 0f;

    /**
     * get ARGB int color
     *
     * @return - int color, or 0 if the input is invalid
     */
    public int getColor() {
        // Scales alpha to 0..255 and truncates, e.g. 0.5 * 255 = 127.5, giving 127 or "7f". An
        // alpha above 1 or below 0 gives more than two hex digits, which makes the parse below
        // fail and return 0.
        String alphaStr = Integer.toHexString((int) (alpha * 0xFF));
        // Pads to two digits so that alpha 0 gives "00" and the ARGB string keeps 8 hex digits.
        if (alphaStr.length() == 1) {
            alphaStr = "0" + alphaStr;
        }

        try {
            // Any '#' in the stored RGB is removed, so input with or without it works. For
            // example, alpha 0.5 and "#FF0000" give "#7fFF0000". An unset color becomes "null",
            // fails to parse and returns 0.
            return (Color.parseColor('#' + alphaStr + String.valueOf(colorString).replace("#", "")));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * only color value RGB (without alpha)
     *
     * @param colorString - color RGB with or without '#'
     */
    public void setColor(String colorString) {
        this.colorString = colorString;
    }

    /**
     * @return - int color
     */
    public int getColorWithoutAlpha() {
        try {
            // As in getColor, any '#' in the stored RGB is removed and one put in front, so input
            // with or without it works. An unset color becomes "#null", fails and returns 0.
            return Color.parseColor('#' + String.valueOf(colorString).replace("#", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    protected int getWidth() {
        return width;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    protected int getHeight() {
        return height;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "AssetColor: Color: " + colorString + ", alpha: " + alpha;
    }

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since instanceof never matches null.
        if (!(o instanceof ColorAsset)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        ColorAsset other = (ColorAsset) o;

        // check if color is different. if yes return false else continue
        if (this.colorString == null ? other.colorString != null : !this.colorString.equals(other.colorString)) {
            return false;
        }

        // check if left is different. if yes return false else continue;
        if (this.startX != other.startX) {
            return false;
        }

        // check if top is different. if yes return false else continue;
        if (this.startY != other.startY) {
            return false;
        }

        // check if right is different. if yes return false else continue;
        if (this.endX != other.endX) {
            return false;
        }

        // check if bottom is different. if yes return false else continue;
        if (this.endY != other.endY) {
            return false;
        }

        // check if alpha is different. if yes return false else continue;
        if (this.alpha != other.alpha) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Equal objects give equal hashes because each field used here is also compared in equals.
        // Adding the float alpha to the int truncates the sum, so close alphas may hash alike.
        int hash = 0;
        hash += this.startX;
        hash *= 37;

        hash += this.startY;
        hash *= 37;

        hash += this.endX;
        hash *= 37;

        hash += this.endY;
        hash *= 37;

        hash += this.alpha;
        hash *= 37;

        hash += this.colorString == null ? 0 : this.colorString.hashCode();
        return hash;
    }
}
