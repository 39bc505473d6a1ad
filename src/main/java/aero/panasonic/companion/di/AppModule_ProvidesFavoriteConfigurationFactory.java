/*
 * Supplies the FavoritesConfiguration binding by passing the AppConfiguration from its Provider to
 * AppModule.providesFavoriteConfiguration. The instance get and the static provideInstance share
 * one path. Code that already holds the module and a provider can therefore build the value
 * without constructing a factory.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesFavoriteConfiguration; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesFavoriteConfigurationFactory implements Factory<FavoritesConfiguration> {
  private final AppModule module;

  /**
   * Read inside provideInstance, so each get call uses whatever AppConfiguration the graph yields
   * at that moment.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesFavoriteConfigurationFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public FavoritesConfiguration get() {
    return provideInstance(module, appConfigurationProvider);
  }

  /**
   * Resolves the configuration first, then delegates to the proxy, which holds the null check that
   * get relies on.
   */
  public static FavoritesConfiguration provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return proxyProvidesFavoriteConfiguration(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesFavoriteConfigurationFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesFavoriteConfigurationFactory(module, appConfigurationProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException carrying the fixed message,
   * instead of null flowing into injected fields.
   */
  public static FavoritesConfiguration proxyProvidesFavoriteConfiguration(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesFavoriteConfiguration(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
