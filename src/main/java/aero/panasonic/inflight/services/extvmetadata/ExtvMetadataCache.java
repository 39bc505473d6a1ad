/*
 * Map of station images in which every method is synchronized on the cache, and each key is built
 * from station id, image type and dimension.
 */
package aero.panasonic.inflight.services.extvmetadata;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store of the station images received, keyed by station, image type and size; cleared
 * when the station listing changes.
 */
final class ExtvMetadataCache {

    private final Map<String, Bitmap> images = new HashMap<>();

    private ExtvMetadataCache() {
    }

    static ExtvMetadataCache create() {
        return new ExtvMetadataCache();
    }

    private static String key(int stationId, ImageType type, ImageDimension dimension) {
        // A null dimension is keyed with a new default ImageDimension in its place.
        return stationId + "/" + type + "/" + (dimension == null ? new ImageDimension() : dimension);
    }

    synchronized boolean isAvailable(int stationId, ImageType type) {
        // The trailing "/" keeps station 1 from matching keys of station 12.
        String prefix = stationId + "/" + type + "/";
        for (String key : images.keySet()) {
            if (key.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    synchronized Bitmap getImage(int stationId, ImageType type, ImageDimension dimension) {
        return images.get(key(stationId, type, dimension));
    }

    synchronized void putImage(int stationId, ImageType type, ImageDimension dimension, Bitmap bitmap) {
        // Null bitmaps are ignored, so a null from getImage means no entry.
        if (bitmap != null) {
            images.put(key(stationId, type, dimension), bitmap);
        }
    }

    synchronized void clear() {
        images.clear();
    }
}
