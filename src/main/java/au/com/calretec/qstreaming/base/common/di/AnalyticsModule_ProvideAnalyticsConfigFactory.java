package au.com.calretec.qstreaming.base.common.di;

import W8.c_2;
import W8.d_2;

import android.app.Application;

import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigProvider;
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

/**
 * This delegates to AnalyticsModule.provideAnalyticsConfig and reads both dependencies again on
 * every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideAnalyticsConfigFactory implements d_2 {
  private final d_2 applicationProvider;

  private final d_2 environmentConfigProvider;

  public AnalyticsModule_ProvideAnalyticsConfigFactory(d_2 applicationProvider,
      d_2 environmentConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public AnalyticsConfigProvider get() {
    // The application is read before the environment config. Either cast throws ClassCastException
    // if its dependency yields another type.
    return provideAnalyticsConfig((Application) applicationProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsConfigFactory create(
      d_2 applicationProvider,
      d_2 environmentConfigProvider) {
    return new AnalyticsModule_ProvideAnalyticsConfigFactory(applicationProvider, environmentConfigProvider);
  }

  public static AnalyticsConfigProvider provideAnalyticsConfig(Application application,
      EnvironmentConfig environmentConfig) {
    return (AnalyticsConfigProvider) c_2.c(AnalyticsModule.INSTANCE.provideAnalyticsConfig(application, environmentConfig));
  }
}
