/*
 * Supplies a ScreenNameManager by passing the AppConfiguration from its provider to the module's
 * providesScreenNameManager. get() goes through provideInstance to resolve the configuration and
 * then through the proxy method, which makes the module call and refuses a null result. Each get()
 * calls the module anew.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.analytics.ScreenNameManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesScreenNameManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesScreenNameManagerFactory implements Factory<ScreenNameManager> {
  private final AppModule module;

  /**
   * Asked on every get(), so the module always receives whatever AppConfiguration this provider
   * returns at that moment.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesScreenNameManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ScreenNameManager get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ScreenNameManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesScreenNameManager(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesScreenNameManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesScreenNameManagerFactory(module, appConfigurationProvider);
  }

  public static ScreenNameManager proxyProvidesScreenNameManager(AppModule instance, AppConfiguration appConfiguration) {
    // A null from the module is turned into a NullPointerException carrying this message, so
    // callers need no null check.
    return Preconditions.checkNotNull(
        instance.providesScreenNameManager(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
