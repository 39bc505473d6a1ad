package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@code ImageInfo} class represents a single image entry in the metadata catalog.
 */
public class ImageInfo {


    /**
     * An image with the synopsis type.
     */
    public static final int IMAGE_TYPE_SYNOPSIS = 1;
    /**
     * An image with the poster type.
     */
    public static final int IMAGE_TYPE_POSTER = 2;
    /**
     * Only the JSON constructor keeps this default; the other constructors overwrite it with their
     * type argument.
     */
    private int type = IMAGE_TYPE_SYNOPSIS;
    private Integer width;
    private Integer height;
    private Integer sizeSelector;
    private String url;

    /**
     * Initializes a new instance of the {@code ImageInfo} class with the specified width, height, and URL.
     *
     * @param width  width of the image.
     * @param height height of the image.
     * @param url    URL of the image.
     */
    public ImageInfo(String url, String width, String height, int type) {

        this.url = url;

        // Width is parsed before height, so a non-numeric width also leaves height null. A failed
        // parse is logged, not thrown.
        try {
            if (width != null && !width.isEmpty())
                this.width = Integer.valueOf(width);
            if (height != null && !height.isEmpty())
                this.height = Integer.valueOf(height);
        } catch (NumberFormatException e) {
            Log.exception(e);
        }

        this.type = type;
    }

    /**
     * Initializes a new instance of the {@code ImageInfo} class with the specified width, height, URL, and SizeSelector parameters.
     *
     * @param width        width of the image.
     * @param height       height of the image.
     * @param sizeSelector size selector.
     * @param url          url of the image.
     */
    public ImageInfo(String url, String width, String height, String sizeSelector, int type) {

        this.url = url;

        // Parsed in the order width, height, size selector. The first non-numeric value stops the
        // rest, which stay null.
        try {
            if (width != null && !width.isEmpty())
                this.width = Integer.valueOf(width);
            if (height != null && !height.isEmpty())
                this.height = Integer.valueOf(height);
            if (sizeSelector != null && !sizeSelector.isEmpty())
                this.sizeSelector = Integer.valueOf(sizeSelector);
        } catch (NumberFormatException e) {
            Log.exception(e);
        }

        this.type = type;
    }

    /**
     * Each dimension may be a numeric string or a JSON integer. Other value types, such as
     * doubles, are ignored, and missing keys leave the field null.
     */
    public ImageInfo(JSONObject imageObj) {
        try {

            // Height, width and size selector are parsed in that order inside one try. A
            // non-numeric string stops the later fields and also the url assignment, which leaves
            // url null.
            if (imageObj.has("height")) {
                if (imageObj.get("height") instanceof String) {
                    String tempStr = imageObj.optString("height");
                    if (tempStr != null && !tempStr.isEmpty()) {
                        this.height = Integer.valueOf(tempStr);
                    }
                } else if (imageObj.get("height") instanceof Integer)
                    this.height = imageObj.getInt("height");
            }

            if (imageObj.has("width")) {
                if (imageObj.get("width") instanceof String) {
                    String tempStr = imageObj.optString("width");
                    if (tempStr != null && !tempStr.isEmpty()) {
                        this.width = Integer.valueOf(tempStr);
                    }
                } else if (imageObj.get("width") instanceof Integer)
                    this.width = imageObj.getInt("width");
            }

            if (imageObj.has("size_selector")) {
                if (imageObj.get("size_selector") instanceof String) {
                    String tempStr = imageObj.optString("size_selector");
                    if (tempStr != null && !tempStr.isEmpty()) {
                        this.sizeSelector = Integer.valueOf(tempStr);
                    }
                } else if (imageObj.get("size_selector") instanceof Integer)
                    this.sizeSelector = imageObj.getInt("size_selector");
            }
            // "url" wins over "src". When neither key exists, optString yields an empty string,
            // not null.
            if (imageObj.has("url"))
                this.url = imageObj.optString("url");
            else
                this.url = imageObj.optString("src");

        } catch (NumberFormatException e) {
            Log.exception(e);
        } catch (JSONException e) {
            Log.exception(e);
        }
    }


    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getSizeSelector() {
        return this.sizeSelector;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ImageInfo" + " : width = " + width + "; height = " + height
                + "; sizeSelector = " + sizeSelector + "; src = " + url + "; type = "
                + type;
    }
}
