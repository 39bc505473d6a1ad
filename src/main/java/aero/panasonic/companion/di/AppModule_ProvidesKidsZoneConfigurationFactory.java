/*
 * Supplies a FeaturedConfiguration<Integer> for the kids-zone binding. It resolves a
 * FeaturedModuleInflator and the AppConfiguration and passes both to
 * AppModule.providesKidsZoneConfiguration. The home factory has the same type and inputs, so only
 * the module method called distinguishes the two. A change to either factory or module method
 * leaves the other untouched. The result is checked for null before it is returned.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesKidsZoneConfiguration; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesKidsZoneConfigurationFactory implements Factory<FeaturedConfiguration<Integer>> {
  private final AppModule module;

  private final Provider<FeaturedModuleInflator> inflatorProvider;

  /**
   * Queried on every get, after the inflator, so both reflect what the graph supplies at that
   * call.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesKidsZoneConfigurationFactory(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.inflatorProvider = inflatorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FeaturedConfiguration<Integer> get() {
    return provideInstance(module, inflatorProvider, appConfigurationProvider);
  }

  public static FeaturedConfiguration<Integer> provideInstance(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Argument order fixes resolution order: the inflator first, then the configuration. An
    // exception from either stops the module call.
    return proxyProvidesKidsZoneConfiguration(module, inflatorProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesKidsZoneConfigurationFactory create(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesKidsZoneConfigurationFactory(module, inflatorProvider, appConfigurationProvider);
  }

  /**
   * A null configuration from the module is rejected with NullPointerException.
   */
  public static FeaturedConfiguration<Integer> proxyProvidesKidsZoneConfiguration(AppModule instance, FeaturedModuleInflator inflator, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesKidsZoneConfiguration(inflator, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
