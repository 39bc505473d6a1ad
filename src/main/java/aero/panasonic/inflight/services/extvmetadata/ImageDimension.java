package aero.panasonic.inflight.services.extvmetadata;

/**
 * This class describes height and width of an image.
 */
public final class ImageDimension {

    /**
     * -1 marks a side the caller never set; the setters accept any int without checking.
     */
    private int width = -1;
    private int height = -1;

    /**
     * The width of the image
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Set the width of image
     *
     * @param width The desired width in pixels
     */
    public final void setWidth(final int width) {
        this.width = width;
    }

    /**
     * The height of the image
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Set the height of image
     *
     * @param height The desired height in pixels
     */
    public final void setHeight(final int height) {
        this.height = height;
    }

    @Override
    public final String toString() {
        return "[ Width: " + width + ", Height: " + height + " ]";
    }

    @Override
    public final boolean equals(final Object obj) {

        // The instanceof test also rejects null before the cast.
        if (!(obj instanceof ImageDimension)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        ImageDimension that = (ImageDimension) obj;
        return this.width == that.width
                && this.height == that.height;

    }

    @Override
    public final int hashCode() {

        int result = 0;
        // Example: width 100, height 50 gives 37 * (37 * 0 + 100) + 50 = 3750; equal dimensions
        // always hash equally.
        result = 37 * result + width;
        result = 37 * result + height;
        return result;

    }
}
