package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * Image cache backed by an LruCache, used by the ImageLoader as an L1 cache
 * before dispatch to Volley.
 */

final class BitmapCache implements ImageLoader.ImageCache {
  /**
   *  Instantiate the LRU cache
   * @param (maxSize) : Maximum total byte size of bitmaps the cache can hold before it starts evicting objects
   */
  private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(SkinManager.getCacheSize()) {
    @Override
    protected int sizeOf(String key, Bitmap value) {
      return value.getByteCount();
    }
  };

  /**
   * <p>
   * Saves a bitmap to cache.
   * @param key - key to be used to store image.
   * @param bitmap - bitmap to be stored.
   */
  @Override
  public final void putBitmap(String key, Bitmap bitmap) {
    // Entry counts toward maxSize by its byte count, as given by sizeOf. Older entries are
    // evicted once the total byte size exceeds maxSize.
    Log.v("CACHE", "Putting to the cache: " + key);
    cache.put(key, bitmap);
  }

  /**
   * <p>
   * Gets a bitmap from cache.
   * @param key - the key under which the required bitmap has been saved.
   * @return Returns the bitmap if it exists under given key, or null.
   */
  @Override
  public final Bitmap getBitmap(String key) {
    Log.v("CACHE", "Getting from the cache: " + key);
    Log.v("CACHE", "Is available: " + cache.get(key));
    // null on a miss, which makes ImageLoader fetch the image over the network.
    return cache.get(key);
  }
}
