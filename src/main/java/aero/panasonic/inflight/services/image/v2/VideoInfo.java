package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONObject;

/**
 * The {@code VideoInfo} class represents the data needed to display a video.
 */
public class VideoInfo {


    /**
     * An image with the synopsis type.
     */
    public static final int IMAGE_TYPE_SYNOPSIS = 1;
    /**
     * An image with the poster type.
     */
    public static final int IMAGE_TYPE_POSTER = 2;
    /**
     * Only the four-argument constructor replaces this default.
     */
    private int type = IMAGE_TYPE_SYNOPSIS;
    private Integer width;
    private Integer height;
    private String url;

    /**
     * Initializes a new instance of the {@code VideoInfo} class with the specified width, height, and URL.
     *
     * @param width  width of the video.
     * @param height height of the video.
     * @param url    URL of the video.
     */
    public VideoInfo(String url, String width, String height, int type) {

        this.url = url;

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


    public VideoInfo(JSONObject data) {
        try {

            // optString turns a JSON number into text, so 480 becomes "480" and parses, while
            // 480.5 throws and is logged. An absent key gives "", which is skipped. Height is
            // parsed first, so a bad height also leaves width null.
            String temp = data.optString("height");
            if (temp != null && !temp.isEmpty())
                this.height = Integer.valueOf(temp);

            temp = data.optString("width");
            if (temp != null && !temp.isEmpty())
                this.width = Integer.valueOf(temp);


        } catch (NumberFormatException e) {
            Log.exception(e);
        }

        // Outside the try, so url is set even when a dimension fails to parse. A missing "src"
        // gives "".
        this.url = data.optString("src");
    }


    public Integer getWidth() {
        return this.width;
    }

    public Integer getHeight() {
        return this.height;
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

}
