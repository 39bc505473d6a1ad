/*
 * Supplies AppConfigMenuItemDefinitionProviderV1 to the dependency graph, resolving its
 * AppConfiguration only when an instance is built.
 */
package aero.panasonic.companion.model.navigation;

import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AppConfigMenuItemDefinitionProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class AppConfigMenuItemDefinitionProviderV1_Factory implements Factory<AppConfigMenuItemDefinitionProviderV1> {
  /**
   * Held unresolved; get() is called on it once per build.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppConfigMenuItemDefinitionProviderV1_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AppConfigMenuItemDefinitionProviderV1 get() {
    // Goes through provideInstance so the instance and static build paths match.
    return provideInstance(appConfigurationProvider);
  }

  public static AppConfigMenuItemDefinitionProviderV1 provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    // Each build reads the AppConfiguration afresh from its provider.
    return new AppConfigMenuItemDefinitionProviderV1(appConfigurationProvider.get());
  }

  public static AppConfigMenuItemDefinitionProviderV1_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    // Static entry point that wraps a provider into a factory.
    return new AppConfigMenuItemDefinitionProviderV1_Factory(appConfigurationProvider);
  }

  public static AppConfigMenuItemDefinitionProviderV1 newAppConfigMenuItemDefinitionProviderV1(AppConfiguration appConfiguration) {
    // For callers that already hold an AppConfiguration.
    return new AppConfigMenuItemDefinitionProviderV1(appConfiguration);
  }
}
