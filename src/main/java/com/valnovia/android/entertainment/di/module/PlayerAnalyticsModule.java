/*
 * Provides the player analytics objects. A Handler and an event list feed a PlayerEventSender,
 * which, together with a media cache, feeds a PlayerEventsProcessor. Every method builds a new
 * object per call.
 */
package com.valnovia.android.entertainment.di.module;

import android.os.Handler;
import android.util.LruCache;

import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.player.analytics.MediaCacheItem;
import com.valnovia.android.entertainment.player.analytics.PlayerEventSender;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;

import java.util.ArrayList;
import java.util.List;

public final class PlayerAnalyticsModule {
  /**
   * LruCache's default sizeOf counts each entry as 1, so the cache holds at most 20 entries and
   * evicts the least recently used one when a 21st is added.
   */
  private static final int MAX_MEDIA_CACHE_SIZE = 20;

  private PlayerAnalyticsModule() {}

  @LibraryScope
  static Handler analyticsHandler() {
    // The no-argument Handler binds to the calling thread's Looper and throws RuntimeException on
    // a thread without one, so this method must run on a Looper thread.
    return new Handler();
  }

  @LibraryScope
  public static List<PlayerEvent> eventQueue() {
    return new ArrayList<>();
  }

  @LibraryScope
  static LruCache<String, MediaCacheItem> mediaCache() {
    return new LruCache<>(MAX_MEDIA_CACHE_SIZE);
  }

  @LibraryScope
  static PlayerEventSender playerEventSender(
    OnboardApiClient onboardApiClient,
    Handler analyticsHandler,
    long interval,
    List<PlayerEvent> playerEvents,
    VseLog vseLog) {
    return new PlayerEventSender(
      onboardApiClient, analyticsHandler, interval, playerEvents, vseLog);
  }

  @LibraryScope
  static PlayerEventsProcessor playerEventsProcessor(
    PlayerEventSender eventSender,
    LruCache<String, MediaCacheItem> mediaCache,
    VseLog vseLog) {
    return new PlayerEventsProcessor(eventSender, mediaCache, vseLog);
  }
}
