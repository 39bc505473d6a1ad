/*
 * Supplies the WifiManager through AppModule.provideWifiManager.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * This delegates to AppModule.provideWifiManager. The context is read again on every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideWifiManagerFactory implements Provider {
  // The provider is raw, so get() casts its result to Context.
  private final Provider contextProvider;

  public AppModule_ProvideWifiManagerFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideWifiManagerFactory create(Provider contextProvider) {
    return new AppModule_ProvideWifiManagerFactory(contextProvider);
  }
  @Override
  public WifiManager get() {
    // provideWifiManager goes through applicationContext, so even an activity context yields the
    // application-level WifiManager.
    return provideWifiManager((Context) contextProvider.get());
  }

  // Throws if the module returns null.
  public static WifiManager provideWifiManager(Context context) {
    return (WifiManager) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWifiManager(context));
  }
}
