/*
 * Builds AnalyticsConfig for Dagger from four providers: a context, the environment settings, a
 * logger and the analytics object. The constructor only stores the providers. Each get() call asks
 * every provider again and passes the results to a new AnalyticsConfig. Whether those arguments
 * are shared between configs therefore depends on how each provider is scoped.
 */
package au.com.calretec.qstreaming.common.analytics;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsConfig_Factory implements Factory<AnalyticsConfig> {

  private final Provider<Context> contextProvider;
  private final Provider<EnvironmentConfig> environmentConfigProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<Analytics> analyticsProvider;

  public AnalyticsConfig_Factory(
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsConfig get() {
    // Argument order must match the AnalyticsConfig constructor: context, environment settings,
    // logger, then analytics.
    return new AnalyticsConfig(contextProvider.get(), environmentConfigProvider.get(), loggerProvider.get(), analyticsProvider.get());
  }

  public static Factory<AnalyticsConfig> create(
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Logger> loggerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AnalyticsConfig_Factory(contextProvider, environmentConfigProvider, loggerProvider, analyticsProvider);
  }
}
