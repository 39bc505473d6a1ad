/*
 * Supplies a SearchConfiguration by passing the AppConfiguration from its provider to the module's
 * providesSearchConfiguration. get() resolves the configuration in provideInstance and then lets
 * the proxy method call the module and reject null. Nothing is cached, so each get() builds
 * through the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.config.SearchConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesSearchConfiguration; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesSearchConfigurationFactory implements Factory<SearchConfiguration> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesSearchConfigurationFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SearchConfiguration get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static SearchConfiguration provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The AppConfiguration is resolved before the module runs; if its provider throws, the module
    // is never called.
    return proxyProvidesSearchConfiguration(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesSearchConfigurationFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesSearchConfigurationFactory(module, appConfigurationProvider);
  }

  public static SearchConfiguration proxyProvidesSearchConfiguration(AppModule instance, AppConfiguration appConfiguration) {
    // A null SearchConfiguration from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.providesSearchConfiguration(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
