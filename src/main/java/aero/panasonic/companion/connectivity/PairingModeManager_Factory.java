/*
 * Supplies PairingModeManager instances to the injection graph. create wraps a Provider of
 * AppConfiguration, and get passes that provider to provideInstance, which reads a configuration
 * from it at that moment and constructs the manager.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PairingModeManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class PairingModeManager_Factory implements Factory<PairingModeManager> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public PairingModeManager_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public PairingModeManager get() {
    return provideInstance(appConfigurationProvider);
  }

  /**
   * The provider is asked again on every call, so each new manager holds whatever configuration
   * the provider yields at that time.
   */
  public static PairingModeManager provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    return new PairingModeManager(appConfigurationProvider.get());
  }

  public static PairingModeManager_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new PairingModeManager_Factory(appConfigurationProvider);
  }

  /**
   * Constructs directly from a configuration already in hand, with no provider lookup at all.
   */
  public static PairingModeManager newPairingModeManager(AppConfiguration appConfiguration) {
    return new PairingModeManager(appConfiguration);
  }
}
