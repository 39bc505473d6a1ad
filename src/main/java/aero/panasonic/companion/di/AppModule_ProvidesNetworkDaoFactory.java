/*
 * Binds the NetworkDao interface by resolving a TailNumberNetworkDao and handing it to
 * AppModule.providesNetworkDao. Injecting NetworkDao yields whatever the module returns for that
 * implementation.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.network.TailNumberNetworkDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesNetworkDao; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesNetworkDaoFactory implements Factory<NetworkDao> {
  private final AppModule module;

  /**
   * Queried on every get, so whether one TailNumberNetworkDao is shared depends on how the
   * component binds it.
   */
  private final Provider<TailNumberNetworkDao> networkDaoProvider;

  public AppModule_ProvidesNetworkDaoFactory(AppModule module, Provider<TailNumberNetworkDao> networkDaoProvider) {
    this.module = module;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public NetworkDao get() {
    return provideInstance(module, networkDaoProvider);
  }

  public static NetworkDao provideInstance(AppModule module, Provider<TailNumberNetworkDao> networkDaoProvider) {
    return proxyProvidesNetworkDao(module, networkDaoProvider.get());
  }

  public static AppModule_ProvidesNetworkDaoFactory create(AppModule module, Provider<TailNumberNetworkDao> networkDaoProvider) {
    return new AppModule_ProvidesNetworkDaoFactory(module, networkDaoProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the message below.
   */
  public static NetworkDao proxyProvidesNetworkDao(AppModule instance, TailNumberNetworkDao networkDao) {
    return Preconditions.checkNotNull(
        instance.providesNetworkDao(networkDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
