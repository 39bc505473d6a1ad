/*
 * Builds LaunchActivityHelper instances for Dagger from three providers. create wraps the
 * providers, and each get() call resolves all three and constructs a helper through
 * provideInstance. newLaunchActivityHelper serves callers that already hold the resolved values.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchActivityHelper_Factory implements Factory<LaunchActivityHelper> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider;

  private final Provider<TargetScreenIntentInflator> intentInflatorProvider;

  public LaunchActivityHelper_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.menuItemDefinitionProvider = menuItemDefinitionProvider;
    this.intentInflatorProvider = intentInflatorProvider;
  }

  /**
   * Nothing is cached here, so every call constructs a new LaunchActivityHelper; any reuse has to
   * come from scoping applied outside this factory.
   */
  @Override
  public LaunchActivityHelper get() {
    return provideInstance(
        appConfigurationProvider, menuItemDefinitionProvider, intentInflatorProvider);
  }

  /**
   * Resolves the providers in constructor-argument order: configuration, then menu definitions,
   * then intent inflator. A provider that throws stops construction before the later providers are
   * asked.
   */
  public static LaunchActivityHelper provideInstance(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    return new LaunchActivityHelper(
        appConfigurationProvider.get(),
        menuItemDefinitionProvider.get(),
        intentInflatorProvider.get());
  }

  public static LaunchActivityHelper_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<TargetScreenIntentInflator> intentInflatorProvider) {
    return new LaunchActivityHelper_Factory(
        appConfigurationProvider, menuItemDefinitionProvider, intentInflatorProvider);
  }

  /**
   * Bypasses providers altogether; the caller passes already-resolved dependencies in the order
   * the constructor takes them.
   */
  public static LaunchActivityHelper newLaunchActivityHelper(
      AppConfiguration appConfiguration,
      MenuItemDefinitionProvider menuItemDefinitionProvider,
      TargetScreenIntentInflator intentInflator) {
    return new LaunchActivityHelper(
        appConfiguration,
        menuItemDefinitionProvider,
        intentInflator);
  }
}
