/*
 * Supplies the 20-entry LruCache of MediaCacheItem values from PlayerAnalyticsModule. create()
 * always returns the same factory, held in a nested class. get() builds a new empty cache on each
 * call, and the raw LruCache cast leaves the key and value types unchecked.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.util.LruCache;

import com.valnovia.android.entertainment.player.analytics.MediaCacheItem;

public final class PlayerAnalyticsModule_MediaCacheFactory implements Provider {
  @Override
  public LruCache<String, MediaCacheItem> get() {
    return mediaCache();
  }

  public static PlayerAnalyticsModule_MediaCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LruCache<String, MediaCacheItem> mediaCache() {
    return (LruCache) Preconditions.checkNotNull(PlayerAnalyticsModule.mediaCache());
  }

  private static final class InstanceHolder {
    private static final PlayerAnalyticsModule_MediaCacheFactory INSTANCE = new PlayerAnalyticsModule_MediaCacheFactory();
  }
}
