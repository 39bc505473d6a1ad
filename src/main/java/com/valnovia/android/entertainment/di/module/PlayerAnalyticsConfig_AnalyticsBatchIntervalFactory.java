/*
 * Supplies the batch interval from a PlayerAnalyticsConfig instance. The instance must be passed
 * to create() because the config's method is an instance method.
 */
package com.valnovia.android.entertainment.di.module;

import javax.inject.Provider;

public final class PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory implements Provider {
  private final PlayerAnalyticsConfig module;

  public PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory(PlayerAnalyticsConfig module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The primitive long from the config is boxed to Long to fit the Provider return type.
    return analyticsBatchInterval(module);
  }

  public static long analyticsBatchInterval(PlayerAnalyticsConfig instance) {
    return instance.analyticsBatchInterval();
  }

  public static PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory create(
      PlayerAnalyticsConfig module) {
    return new PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory(module);
  }
}
