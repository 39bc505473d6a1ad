/*
 * A Dagger Factory that holds one Provider per constructor argument of NavDrawerModuleInflator.
 * get() and the static provideInstance ask each provider for a value at call time and pass the
 * values to the constructor. create wraps the given providers in a new factory.
 * newNavDrawerModuleInflator takes ready values instead.
 */
package aero.panasonic.companion.view.widget.navdrawer;

import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.userdata.UserInfoManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NavDrawerModuleInflator on each get(); whoever holds this factory decides whether to share one.
 */
public final class NavDrawerModuleInflator_Factory implements Factory<NavDrawerModuleInflator> {
  /**
   * Every provider is asked on each get(), so whether the injected objects are shared depends on
   * how each provider is bound.
   */
  private final Provider<UserInfoManager> userInfoManagerProvider;

  private final Provider<ScrollOffset> scrollOffsetProvider;

  private final Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider;

  private final Provider<PairingModuleFactory> pairingModuleFactoryProvider;

  public NavDrawerModuleInflator_Factory(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.scrollOffsetProvider = scrollOffsetProvider;
    this.pairingAvailabilityProviderProvider = pairingAvailabilityProviderProvider;
    this.pairingModuleFactoryProvider = pairingModuleFactoryProvider;
  }

  @Override
  public NavDrawerModuleInflator get() {
    // Delegates to the static method, so the instance path and the static path build the inflator
    // the same way.
    return provideInstance(userInfoManagerProvider, scrollOffsetProvider, pairingAvailabilityProviderProvider, pairingModuleFactoryProvider);
  }

  public static NavDrawerModuleInflator provideInstance(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    // The four get() calls run left to right, so if one provider throws, the later ones are never
    // asked.
    return new NavDrawerModuleInflator(userInfoManagerProvider.get(), scrollOffsetProvider.get(), pairingAvailabilityProviderProvider.get(), pairingModuleFactoryProvider.get());
  }

  public static NavDrawerModuleInflator_Factory create(Provider<UserInfoManager> userInfoManagerProvider, Provider<ScrollOffset> scrollOffsetProvider, Provider<PairingAvailabilityProvider> pairingAvailabilityProviderProvider, Provider<PairingModuleFactory> pairingModuleFactoryProvider) {
    // Each call builds a new factory that keeps the providers without asking them until get().
    return new NavDrawerModuleInflator_Factory(userInfoManagerProvider, scrollOffsetProvider, pairingAvailabilityProviderProvider, pairingModuleFactoryProvider);
  }

  public static NavDrawerModuleInflator newNavDrawerModuleInflator(UserInfoManager userInfoManager, ScrollOffset scrollOffset, PairingAvailabilityProvider pairingAvailabilityProvider, PairingModuleFactory pairingModuleFactory) {
    // Reads no provider: this is for callers that already hold the four values.
    return new NavDrawerModuleInflator(userInfoManager, scrollOffset, pairingAvailabilityProvider, pairingModuleFactory);
  }
}
