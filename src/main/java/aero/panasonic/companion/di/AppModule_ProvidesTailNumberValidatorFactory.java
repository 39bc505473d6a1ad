/*
 * Supplies a TailNumberValidator by passing the AppConfiguration from its provider to the module's
 * providesTailNumberValidator. get() resolves the configuration in provideInstance, then the proxy
 * method makes the module call and checks the result for null. Every get() calls the module again,
 * so one validator is shared only if a caller keeps it.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.TailNumberValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesTailNumberValidator; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesTailNumberValidatorFactory implements Factory<TailNumberValidator> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesTailNumberValidatorFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public TailNumberValidator get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static TailNumberValidator provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is resolved fresh on each call before the module builds the validator.
    return proxyProvidesTailNumberValidator(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvidesTailNumberValidatorFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // Only stores its arguments; neither the module nor the provider is touched until get().
    return new AppModule_ProvidesTailNumberValidatorFactory(module, appConfigurationProvider);
  }

  public static TailNumberValidator proxyProvidesTailNumberValidator(AppModule instance, AppConfiguration appConfiguration) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesTailNumberValidator(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
