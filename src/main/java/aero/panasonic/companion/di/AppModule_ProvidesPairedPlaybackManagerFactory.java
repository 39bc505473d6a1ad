/*
 * Supplies a PairedPlaybackManager by taking a PairedPlaybackManagerV1 from its provider and
 * passing it to the module's providesPairedPlaybackManager, which decides what is handed out under
 * the interface type. Each get() resolves the provider and calls the module again, so keeping one
 * shared result is up to whatever wraps this factory.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairedPlaybackManagerV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesPairedPlaybackManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesPairedPlaybackManagerFactory implements Factory<PairedPlaybackManager> {
  private final AppModule module;

  private final Provider<PairedPlaybackManagerV1> managerProvider;

  public AppModule_ProvidesPairedPlaybackManagerFactory(AppModule module, Provider<PairedPlaybackManagerV1> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PairedPlaybackManager get() {
    return provideInstance(module, managerProvider);
  }

  public static PairedPlaybackManager provideInstance(AppModule module, Provider<PairedPlaybackManagerV1> managerProvider) {
    // The provider is asked on every call; whether the module receives a fresh or a shared
    // PairedPlaybackManagerV1 depends on how that provider is bound.
    return proxyProvidesPairedPlaybackManager(module, managerProvider.get());
  }

  public static AppModule_ProvidesPairedPlaybackManagerFactory create(AppModule module, Provider<PairedPlaybackManagerV1> managerProvider) {
    return new AppModule_ProvidesPairedPlaybackManagerFactory(module, managerProvider);
  }

  public static PairedPlaybackManager proxyProvidesPairedPlaybackManager(AppModule instance, PairedPlaybackManagerV1 manager) {
    // Turns a null return into a NullPointerException with this message instead of passing it on.
    return Preconditions.checkNotNull(
        instance.providesPairedPlaybackManager(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
