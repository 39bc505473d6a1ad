package aero.panasonic.inflight.services.advertising;

public class AdvertisingAttributes {

    private int zoneWidth;
    private int zoneHeight;
    private String languageCode;

    /**
     * Width and height default to -1 and the language code to an empty string.
     */
    public AdvertisingAttributes() {
        this(-1, -1, "");
    }

    public AdvertisingAttributes(int width, int height, String languageCode) {
        this.setZoneWidth(width);
        this.setZoneHeight(height);
        this.setLanguageId(languageCode);
    }

    /**
     * Width and height are left at the int default of 0 here, not the -1 used by the no-argument
     * constructor.
     */
    public AdvertisingAttributes(String languageCode) {
        this.setLanguageId(languageCode);
    }

    /**
     * Get the width of the advertising zone
     *
     * @return width of the advertising zone
     */
    public int getZoneWidth() {
        return zoneWidth;
    }

    /**
     * Set the advertising zone's width
     *
     * @param width
     *        width of the advertising zone
     */
    public void setZoneWidth(int width) {
        zoneWidth = width;
    }

    /**
     * Get the height of the advertising zone
     *
     * @return height of the advertising zone
     */
    public int getZoneHeight() {
        return zoneHeight;
    }

    /**
     * Set the advertising zone's height
     *
     * @param height
     *        height of the advertising zone
     */
    public void setZoneHeight(int height) {
        zoneHeight = height;
    }

    /**
     * Get the language code.
     *
     * @return language code
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Set the language code.
     *
     * @param languageCode
     *        language code
     */
    public void setLanguageId(String languageCode) {
        this.languageCode = languageCode;
    }
}
