/*
 * Provides the InFlight service object by resolving the AppConfiguration and an Android Context
 * and handing both to AppModule.providesInFlight. get, provideInstance and the proxy method form
 * one chain: resolve dependencies, call the module, reject null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesInFlight; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesInFlightFactory implements Factory<InFlight> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Kept as a Provider so the Context is read when an InFlight is requested, not when the factory
   * is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesInFlightFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InFlight get() {
    return provideInstance(module, appConfigurationProvider, contextProvider);
  }

  public static InFlight provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    // The configuration is resolved before the Context. A failure in either aborts the call before
    // the module runs.
    return proxyProvidesInFlight(module, appConfigurationProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesInFlightFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesInFlightFactory(module, appConfigurationProvider, contextProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static InFlight proxyProvidesInFlight(AppModule instance, AppConfiguration appConfiguration, Context context) {
    return Preconditions.checkNotNull(
        instance.providesInFlight(appConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
