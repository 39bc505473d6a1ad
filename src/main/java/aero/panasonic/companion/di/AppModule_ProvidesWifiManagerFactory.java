/*
 * Supplies Android's WifiManager by passing the Context from its provider to the module's
 * providesWifiManager. Each get() resolves the Context, calls the module and turns a null result
 * into a NullPointerException, so callers never receive null.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import android.net.wifi.WifiManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesWifiManager; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesWifiManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module, contextProvider);
  }

  public static WifiManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved before the module runs; its provider decides which Context the
    // module sees.
    return proxyProvidesWifiManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesWifiManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager proxyProvidesWifiManager(AppModule instance, Context context) {
    // Rejects a null WifiManager from the module with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providesWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
