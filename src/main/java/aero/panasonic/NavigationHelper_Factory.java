/*
 * Dagger factory for NavigationHelper. It keeps Providers for the three constructor arguments and
 * builds a new NavigationHelper each time get is called, resolving each provider once. create
 * wraps the providers in a factory, and newNavigationHelper builds a helper straight from ready
 * instances.
 */
package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHelper_Factory implements Factory<NavigationHelper> {
  private final Provider<ServicesProvider> servicesProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NavigationHelper_Factory(Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.servicesProvider = servicesProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * No caching happens here: every call constructs a new helper, and each constructor registers
   * another listener with the ServicesProvider it receives.
   */
  @Override
  public NavigationHelper get() {
    return provideInstance(servicesProvider, parentalControlsManagerProvider, appConfigurationProvider);
  }

  /**
   * Resolves the providers in constructor-argument order and passes the results straight to the
   * constructor.
   */
  public static NavigationHelper provideInstance(Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NavigationHelper(servicesProvider.get(), parentalControlsManagerProvider.get(), appConfigurationProvider.get());
  }

  public static NavigationHelper_Factory create(Provider<ServicesProvider> servicesProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NavigationHelper_Factory(servicesProvider, parentalControlsManagerProvider, appConfigurationProvider);
  }

  public static NavigationHelper newNavigationHelper(ServicesProvider servicesProvider,
      ParentalControlsManager parentalControlsManager, AppConfiguration appConfiguration) {
    return new NavigationHelper(servicesProvider, parentalControlsManager, appConfiguration);
  }
}
