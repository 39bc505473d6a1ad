/*
 * Reads image files from local storage paths with Android's BitmapFactory and returns Image
 * objects holding the path, the pixel dimensions and, when asked, the decoded bitmap. getImageInfo
 * only measures the file, while getImage measures it and then reads it a second time to decode the
 * pixels. getInstance hands out one shared instance, built lazily. An Image can write its width,
 * height and path to JSON.
 */
package aero.panasonic.inflight.services.data.datasourcemanager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class loads images and their dimensions from the file store
 */
public class FileStoreDataSourceManager {

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static FileStoreDataSourceManager instance;

    private FileStoreDataSourceManager() {
    }

    public static FileStoreDataSourceManager getInstance() {
        if (instance == null)
            instance = new FileStoreDataSourceManager();
        return instance;
    }

    /**
     * method to retrieve Image
     *
     * @param path Path of image stored in storage
     * @return Image
     * @throws IOException if the image file cannot be read
     */
    public Image getImage(String path) throws IOException {
        // Building the Image opens and measures the file first, so a missing file throws
        // IOException here before any pixel decoding.
        Image image = new Image(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 uses four bytes per pixel, so a 100x50 image takes 20,000 bytes.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // This second full read of the file returns null if decoding fails, which leaves bitmap
        // null while width and height keep their bounds-pass values.
        image.bitmap = BitmapFactory.decodeFile(path, options);
        return image;
    }

    /**
     * Measures only, so getBitmap on the result returns null.
     */
    public Image getImageInfo(String path) throws IOException {
        return new Image(path);
    }

    /**
     * Class representing Image from File Server Store
     */
    public class Image {
        /**
         * Comes from the bounds-only decode; BitmapFactory reports -1 when the file cannot be
         * decoded.
         */
        private int width;
        private int height;
        private String src;
        /**
         * Only getImage sets this field.
         */
        private Bitmap bitmap;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getSrc() {
            return src;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Image(String src) throws IOException {
            InputStream inputStream = new FileInputStream(src);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, BitmapFactory reads just the header and fills outWidth
            // and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            width = options.outWidth;
            height = options.outHeight;
            this.src = src;
            inputStream.close();
        }

        /**
         * The bitmap is left out, so the JSON is the same whether or not pixels were decoded.
         */
        public JSONObject toJsonObject() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("width", width);
            json.put("height", height);
            json.put("src", src);
            return json;
        }
    }
}
