/*
 * Loads named drawable images into ImageViews by decoding them from app resources through a fixed
 * name-to-resource-id table, keeping the decoded bitmaps in an in-memory LRU cache keyed by image
 * name. loadBitmap checks the cache first, and on a miss or when override is set it decodes,
 * optionally downscales, stores the result and shows it on the view. The name table is static and
 * shared by every instance, while each instance has its own cache. Two static helpers convert
 * between image files, PNG byte arrays and bitmaps without touching the cache.
 */
package aero.panasonic.inflight.services.streamingutils;

import aero.panasonic.inflight.services.streaming.R;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ImageFactory {
    //Constants
    private static final String TAG = "ImageFactory";
    /**
     * Filled once when the class loads; loadBitmap can only decode names listed here.
     */
    private static Map<String, Integer> drawableIdsByName = new HashMap<>();

    //Members
    private Context context;
    /**
     * Capacity is counted in kilobytes through sizeOf, not in number of entries.
     */
    private LruCache<String, Bitmap> memoryCache;

    static {
        // Load drawable resources
        drawableIdsByName.put("ic_media_arrow_down.png", R.drawable.ic_media_arrow_down);
        drawableIdsByName.put("ic_media_play.png", R.drawable.ic_media_play);
        drawableIdsByName.put("ic_media_pause.png", R.drawable.ic_media_pause);
        drawableIdsByName.put("ic_media_fullscreen.png", R.drawable.ic_media_fullscreen);
        drawableIdsByName.put("ic_media_fullscreen_exit.png", R.drawable.ic_media_fullscreen_exit);
        drawableIdsByName.put("ic_media_stop.png", R.drawable.ic_media_stop);
        drawableIdsByName.put("ic_media_previous.png", R.drawable.ic_media_previous);
        drawableIdsByName.put("ic_media_next.png", R.drawable.ic_media_next);
        drawableIdsByName.put("ic_media_previous_grey.png", R.drawable.ic_media_previous_grey);
        drawableIdsByName.put("ic_media_next_grey.png", R.drawable.ic_media_next_grey);
        drawableIdsByName.put("ic_media_exit.png", R.drawable.ic_media_exit);
        drawableIdsByName.put("ic_media_subtitles.png", R.drawable.ic_media_subtitles);
        drawableIdsByName.put("ic_media_sound_track.png", R.drawable.ic_media_sound_track);
    }

    public ImageFactory(Context context) {
        this.context = context;
        // Maximum cache size, in kilobytes.
        final int memClass = (1024 * 1024) / 2;
        memoryCache = new LruCache<String, Bitmap>(memClass) {
            // Integer division rounds down, so a 100x100 ARGB_8888 bitmap of 40000 bytes counts as
            // 39 KB.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /** convert file to byte array */
    protected static byte[] convertFileToByteArray(String path) {
        // Stays empty if decoding or compressing fails, because the exception is logged rather
        // than rethrown.
        byte[] data = new byte[0];
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes the image as lossless PNG, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            data = stream.toByteArray();
        } catch (Exception ex) {
            Log.exception(ex);
        }
        return data;
    }

    /** convert byte array to bitmap */
    protected static Bitmap convertByteArrayToBitmap(byte[] imageData) {
        // Gives null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    /** Add bitmap to cache */
    protected void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is never replaced, so an override reload shows the new bitmap but the
        // cache keeps the old one.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    /** retrieve bitmap from cache */
    protected Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    /** loads bitmap */
    public void loadBitmap(String imageName, View view, int newMaxWidth, boolean override) {
        Log.v(TAG, "loadBitmap() " + String.valueOf(imageName));
        // decode from resources when not cached or when forced
        if (getBitmapFromMemCache(imageName) == null || override) {
            // imageName must be a key of drawableIdsByName, because a missing key yields null,
            // which cannot be unboxed to the int resource id.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableIdsByName.get(imageName));
            if (bitmap != null) {
                // Down scale if needed
                if (bitmap.getWidth() > newMaxWidth && newMaxWidth > 0) {
                    // Scales to a square, so a 300x200 image with newMaxWidth 150 becomes 150x150;
                    // a newMaxWidth of 0 or less turns scaling off.
                    bitmap = Bitmap.createScaledBitmap(bitmap, newMaxWidth, newMaxWidth, true);
                    if (bitmap == null)
                        return;
                }
                // The scaled bitmap is what gets cached, so later cache hits return it whatever
                // newMaxWidth they pass.
                addBitmapToMemoryCache(imageName, bitmap);
                ((ImageView)view).setImageBitmap(bitmap);
            }
        } else {
            ((ImageView)view).setImageBitmap(getBitmapFromMemCache(imageName));
        }
    }
}
