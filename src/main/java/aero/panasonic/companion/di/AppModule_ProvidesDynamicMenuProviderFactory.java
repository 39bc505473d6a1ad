/*
 * Supplies the MenuItemDefinitionProvider that the module produces from the app configuration, a
 * DynamicMenuItemDefinitionProviderV1 and an AppConfigMenuItemDefinitionProviderV1. get() passes
 * the three stored providers to provideInstance, which resolves each and calls
 * proxyProvidesDynamicMenuProvider, where the module's result is null-checked. Both menu sources
 * are resolved on every call, before the module sees them, so any work their providers do runs
 * each time.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.AppConfigMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesDynamicMenuProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesDynamicMenuProviderFactory implements Factory<MenuItemDefinitionProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<DynamicMenuItemDefinitionProviderV1> dynamicProvider;

  private final Provider<AppConfigMenuItemDefinitionProviderV1> configuredProvider;

  /**
   * Only stores references; nothing is resolved until get().
   */
  public AppModule_ProvidesDynamicMenuProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicProvider, Provider<AppConfigMenuItemDefinitionProviderV1> configuredProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.dynamicProvider = dynamicProvider;
    this.configuredProvider = configuredProvider;
  }

  @Override
  public MenuItemDefinitionProvider get() {
    return provideInstance(module, appConfigurationProvider, dynamicProvider, configuredProvider);
  }

  public static MenuItemDefinitionProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicProvider, Provider<AppConfigMenuItemDefinitionProviderV1> configuredProvider) {
    // Evaluation runs left to right: configuration, then the dynamic source, then the configured
    // source; if one throws, later ones and the module call are skipped.
    return proxyProvidesDynamicMenuProvider(module, appConfigurationProvider.get(), dynamicProvider.get(), configuredProvider.get());
  }

  /**
   * Static builder taking the same four references as the constructor.
   */
  public static AppModule_ProvidesDynamicMenuProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<DynamicMenuItemDefinitionProviderV1> dynamicProvider, Provider<AppConfigMenuItemDefinitionProviderV1> configuredProvider) {
    return new AppModule_ProvidesDynamicMenuProviderFactory(module, appConfigurationProvider, dynamicProvider, configuredProvider);
  }

  /**
   * Null from the module becomes NullPointerException with the fixed message; the module's own
   * exceptions pass through.
   */
  public static MenuItemDefinitionProvider proxyProvidesDynamicMenuProvider(AppModule instance, AppConfiguration appConfiguration, DynamicMenuItemDefinitionProviderV1 dynamic, AppConfigMenuItemDefinitionProviderV1 configured) {
    return Preconditions.checkNotNull(
        instance.providesDynamicMenuProvider(appConfiguration, dynamic, configured), "Cannot return null from a non-@Nullable @Provides method");
  }
}
