/*
 * Supplies a PairStateManager by taking an AppConfiguration, a PairingManager and a
 * SeatbackPairStateManager from their providers and passing all three to the module's
 * providesPairStateManager. get() goes through provideInstance, which resolves the providers, and
 * then through proxyProvidesPairStateManager, which makes the module call and rejects a null
 * result. The only state is the final module and provider references set at construction, so each
 * get() repeats the whole path and calls the module again.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.SeatbackPairStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesPairStateManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesPairStateManagerFactory implements Factory<PairStateManager> {
  /**
   * Module whose providesPairStateManager builds the result; it is stored unchecked, so a null
   * module only fails, with a NullPointerException, on the first get().
   */
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider;

  public AppModule_ProvidesPairStateManagerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.seatbackPairStateManagerProvider = seatbackPairStateManagerProvider;
  }

  @Override
  public PairStateManager get() {
    return provideInstance(module, appConfigurationProvider, pairingManagerProvider, seatbackPairStateManagerProvider);
  }

  public static PairStateManager provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    // The three providers are asked left to right before the module method runs; if one throws,
    // the later ones are not asked and the module is not called.
    return proxyProvidesPairStateManager(module, appConfigurationProvider.get(), pairingManagerProvider.get(), seatbackPairStateManagerProvider.get());
  }

  public static AppModule_ProvidesPairStateManagerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<PairingManager> pairingManagerProvider, Provider<SeatbackPairStateManager> seatbackPairStateManagerProvider) {
    return new AppModule_ProvidesPairStateManagerFactory(module, appConfigurationProvider, pairingManagerProvider, seatbackPairStateManagerProvider);
  }

  public static PairStateManager proxyProvidesPairStateManager(AppModule instance, AppConfiguration appConfiguration, PairingManager pairingManager, SeatbackPairStateManager seatbackPairStateManager) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // hands out null.
    return Preconditions.checkNotNull(
        instance.providesPairStateManager(appConfiguration, pairingManager, seatbackPairStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
