/*
 * Supplies a PayPerViewProvider by taking a PayPerViewProviderV1 from its provider and passing it
 * to the module's providesPayPerViewProvider. Each get() resolves the provider, calls the module
 * and rejects a null result, with no value kept between calls.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.payperview.PayPerViewProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesPayPerViewProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesPayPerViewProviderFactory implements Factory<PayPerViewProvider> {
  private final AppModule module;

  private final Provider<PayPerViewProviderV1> providerProvider;

  public AppModule_ProvidesPayPerViewProviderFactory(AppModule module, Provider<PayPerViewProviderV1> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayPerViewProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static PayPerViewProvider provideInstance(AppModule module, Provider<PayPerViewProviderV1> providerProvider) {
    // Resolves the PayPerViewProviderV1 first, so a failure in its provider stops the call before
    // the module is reached.
    return proxyProvidesPayPerViewProvider(module, providerProvider.get());
  }

  public static AppModule_ProvidesPayPerViewProviderFactory create(AppModule module, Provider<PayPerViewProviderV1> providerProvider) {
    // Only stores the module and provider; nothing is resolved or built until get() is called.
    return new AppModule_ProvidesPayPerViewProviderFactory(module, providerProvider);
  }

  public static PayPerViewProvider proxyProvidesPayPerViewProvider(AppModule instance, PayPerViewProviderV1 provider) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesPayPerViewProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
