/*
 * Builds Analytics for Dagger from a logger provider and an environment-settings provider. Each
 * get() call makes a new Analytics with freshly requested dependencies.
 */
package au.com.calretec.qstreaming.common.analytics;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {

  private final Provider<Logger> loggerProvider;
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public Analytics_Factory(
      Provider<Logger> loggerProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.loggerProvider = loggerProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public Analytics get() {
    // The logger comes before the environment settings because that is the order the Analytics
    // constructor takes. The two providers have different types, so swapping them would not
    // compile.
    return new Analytics(loggerProvider.get(), environmentConfigProvider.get());
  }

  public static Factory<Analytics> create(
      Provider<Logger> loggerProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new Analytics_Factory(loggerProvider, environmentConfigProvider);
  }
}
