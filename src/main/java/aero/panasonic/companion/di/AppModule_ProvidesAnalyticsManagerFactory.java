/*
 * Supplies an AnalyticsManager that the module assembles from four inputs: the app configuration,
 * a Context, the InFlight service and a ScreenNameManager. get() passes all four stored providers
 * to provideInstance, which resolves each one and calls proxyProvidesAnalyticsManager, where the
 * module's result is null-checked. Nothing is held between calls, so each get() resolves every
 * provider and calls the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesAnalyticsManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<ScreenNameManager> screenNameManagerProvider;

  /**
   * Only stores references; the constructor resolves nothing, so the providers need not be usable
   * until get().
   */
  public AppModule_ProvidesAnalyticsManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.screenNameManagerProvider = screenNameManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module, appConfigurationProvider, contextProvider, inFlightProvider, screenNameManagerProvider);
  }

  public static AnalyticsManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    // Arguments are evaluated left to right, so providers resolve in the order configuration,
    // Context, InFlight, ScreenNameManager; an exception from one stops the later ones and skips
    // the module call.
    return proxyProvidesAnalyticsManager(module, appConfigurationProvider.get(), contextProvider.get(), inFlightProvider.get(), screenNameManagerProvider.get());
  }

  /**
   * Static entry that builds a factory around the same five references.
   */
  public static AppModule_ProvidesAnalyticsManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ScreenNameManager> screenNameManagerProvider) {
    return new AppModule_ProvidesAnalyticsManagerFactory(module, appConfigurationProvider, contextProvider, inFlightProvider, screenNameManagerProvider);
  }

  /**
   * Null from the module becomes a NullPointerException with the fixed message.
   */
  public static AnalyticsManager proxyProvidesAnalyticsManager(AppModule instance, AppConfiguration appConfiguration, Context context, InFlight inFlight, ScreenNameManager screenNameManager) {
    return Preconditions.checkNotNull(
        instance.providesAnalyticsManager(appConfiguration, context, inFlight, screenNameManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
