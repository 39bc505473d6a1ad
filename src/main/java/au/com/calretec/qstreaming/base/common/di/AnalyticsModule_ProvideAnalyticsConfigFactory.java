/*
 * Supplies an AnalyticsConfigProvider by calling provideAnalyticsConfig on the AnalyticsModule
 * singleton with an Application and an EnvironmentConfig. Each get call pulls both values from
 * their own providers. The static provideAnalyticsConfig takes ready values and skips the
 * providers entirely.
 */
package au.com.calretec.qstreaming.base.common.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigProvider;
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideAnalyticsConfigFactory implements Provider {
  private final Provider applicationProvider;

  private final Provider environmentConfigProvider;

  public AnalyticsModule_ProvideAnalyticsConfigFactory(Provider applicationProvider,
      Provider environmentConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public AnalyticsConfigProvider get() {
    // Both providers are queried on every call, application first and then environment config, so
    // any unscoped dependency is rebuilt each time.
    return provideAnalyticsConfig((Application) applicationProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsConfigFactory create(
      Provider applicationProvider,
      Provider environmentConfigProvider) {
    return new AnalyticsModule_ProvideAnalyticsConfigFactory(applicationProvider, environmentConfigProvider);
  }

  public static AnalyticsConfigProvider provideAnalyticsConfig(Application application,
      EnvironmentConfig environmentConfig) {
    // checkNotNullFromProvides throws if the module method returns null, so a null config fails
    // here rather than at a later use.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsConfig(application, environmentConfig));
  }
}
