/*
 * Supplies a PlayerEventsProcessor built from a PlayerEventSender, the media LruCache and a
 * VseLog. get() reads each from its provider on every call and passes them to
 * PlayerAnalyticsModule.playerEventsProcessor. Because the sender comes through a provider,
 * building a processor also triggers whatever provider supplies the PlayerEventSender.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.util.LruCache;

import com.valnovia.android.entertainment.player.analytics.MediaCacheItem;
import com.valnovia.android.entertainment.player.analytics.PlayerEventSender;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;

import javax.inject.Provider;

public final class PlayerAnalyticsModule_PlayerEventsProcessorFactory implements Provider {
  private final Provider playerEventSenderProvider;

  private final Provider mediaCacheProvider;

  private final Provider vseLogProvider;

  public PlayerAnalyticsModule_PlayerEventsProcessorFactory(
    Provider playerEventSenderProvider,
    Provider mediaCacheProvider, Provider vseLogProvider) {
    this.playerEventSenderProvider = playerEventSenderProvider;
    this.mediaCacheProvider = mediaCacheProvider;
    this.vseLogProvider = vseLogProvider;
  }

  @Override
  public PlayerEventsProcessor get() {
    // The raw LruCache cast does not check key or value types, so a mismatched cache is not caught
    // here. A sender or log provider of another class fails here with ClassCastException.
    return playerEventsProcessor(
      (PlayerEventSender) playerEventSenderProvider.get(),
      (LruCache) mediaCacheProvider.get(),
      (VseLog) vseLogProvider.get());
  }

  public static PlayerAnalyticsModule_PlayerEventsProcessorFactory create(
    Provider playerEventSenderProvider,
    Provider mediaCacheProvider,
    Provider vseLogProvider) {
    return new PlayerAnalyticsModule_PlayerEventsProcessorFactory(
      playerEventSenderProvider, mediaCacheProvider, vseLogProvider);
  }

  public static PlayerEventsProcessor playerEventsProcessor(
    PlayerEventSender playerEventSender,
    LruCache<String, MediaCacheItem> mediaCache,
    VseLog vseLog) {
    return (PlayerEventsProcessor) Preconditions.checkNotNull(PlayerAnalyticsModule.playerEventsProcessor(
      playerEventSender, mediaCache, vseLog));
  }
}
