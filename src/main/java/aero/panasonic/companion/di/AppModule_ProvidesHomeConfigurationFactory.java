/*
 * Supplies a FeaturedConfiguration<Integer> by passing a FeaturedModuleInflator and the
 * AppConfiguration to AppModule.providesHomeConfiguration. The kids-zone factory takes the same
 * two inputs and returns the same type, but calls a different module method. Changing the inputs
 * here therefore does not affect that binding. get, provideInstance and the proxy form a single
 * chain: resolve both dependencies, call the module, reject null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedModuleInflator;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesHomeConfiguration; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesHomeConfigurationFactory implements Factory<FeaturedConfiguration<Integer>> {
  private final AppModule module;

  /**
   * Resolved on each get alongside the configuration. The factory does not keep the inflator
   * between calls.
   */
  private final Provider<FeaturedModuleInflator> inflatorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesHomeConfigurationFactory(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.inflatorProvider = inflatorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FeaturedConfiguration<Integer> get() {
    return provideInstance(module, inflatorProvider, appConfigurationProvider);
  }

  public static FeaturedConfiguration<Integer> provideInstance(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // The inflator is resolved before the configuration because arguments evaluate left to right.
    // Both are fetched again on every get.
    return proxyProvidesHomeConfiguration(module, inflatorProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesHomeConfigurationFactory create(AppModule module, Provider<FeaturedModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesHomeConfigurationFactory(module, inflatorProvider, appConfigurationProvider);
  }

  /**
   * A null from the module ends in NullPointerException, rather than an empty configuration being
   * returned.
   */
  public static FeaturedConfiguration<Integer> proxyProvidesHomeConfiguration(AppModule instance, FeaturedModuleInflator inflator, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesHomeConfiguration(inflator, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
