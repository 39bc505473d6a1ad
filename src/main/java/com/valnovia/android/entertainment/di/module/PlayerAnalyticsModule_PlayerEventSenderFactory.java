/*
 * Supplies a PlayerEventSender. get() reads the API client, Handler, batch interval, event list
 * and log from five providers and passes them in that order to
 * PlayerAnalyticsModule.playerEventSender. The constructor, create() and the static method all
 * take this same order, so adding or reordering a dependency means changing all three together.
 * Each get() asks every provider again.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.os.Handler;

import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.player.analytics.PlayerEventSender;
import com.valnovia.android.entertainment.util.VseLog;

import java.util.List;

import javax.inject.Provider;

public final class PlayerAnalyticsModule_PlayerEventSenderFactory implements Provider {
  private final Provider onboardApiClientProvider;

  private final Provider handlerProvider;

  /**
   * This provider must yield a Long, such as the boxed value from
   * PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory; get() unboxes it, so a null value throws
   * NullPointerException.
   */
  private final Provider analyticsBatchIntervalProvider;

  private final Provider queueProvider;

  private final Provider vseLogProvider;

  public PlayerAnalyticsModule_PlayerEventSenderFactory(
    Provider onboardApiClientProvider,
    Provider handlerProvider,
    Provider analyticsBatchIntervalProvider,
    Provider queueProvider,
    Provider vseLogProvider) {
    this.onboardApiClientProvider = onboardApiClientProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsBatchIntervalProvider = analyticsBatchIntervalProvider;
    this.queueProvider = queueProvider;
    this.vseLogProvider = vseLogProvider;
  }

  @Override
  public PlayerEventSender get() {
    // The List cast is unchecked against the raw provider, while a provider of the wrong class for
    // any of the other four arguments fails here with ClassCastException.
    return playerEventSender(
      (OnboardApiClient) onboardApiClientProvider.get(),
      (Handler) handlerProvider.get(),
      (Long) analyticsBatchIntervalProvider.get(),
      (List) queueProvider.get(),
      (VseLog) vseLogProvider.get());
  }

  public static PlayerAnalyticsModule_PlayerEventSenderFactory create(
    Provider onboardApiClientProvider,
    Provider handlerProvider,
    Provider analyticsBatchIntervalProvider,
    Provider queueProvider,
    Provider vseLogProvider) {
    return new PlayerAnalyticsModule_PlayerEventSenderFactory(
      onboardApiClientProvider, handlerProvider,
      analyticsBatchIntervalProvider, queueProvider, vseLogProvider);
  }

  public static PlayerEventSender playerEventSender(
    OnboardApiClient onboardApiClient,
    Handler analyticsHandler,
    long interval,
    List<PlayerEvent> playerEvents,
    VseLog vseLog) {
    // checkNotNull throws NullPointerException if the module returns null, so the caller only ever
    // receives a non-null sender.
    return (PlayerEventSender) Preconditions.checkNotNull(PlayerAnalyticsModule.playerEventSender(
      onboardApiClient, analyticsHandler, interval, playerEvents, vseLog));
  }
}
