/*
 * Supplies a Set of TypefaceFamily values that the module produces from the app configuration and
 * a Context. get() passes both stored providers to provideInstance, which resolves them,
 * configuration first, and calls proxyProvideTypefaceFamilies to null-check the module's result.
 * An empty set passes the check; only a null set is rejected.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.typeface.TypefaceFamily;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideTypefaceFamilies; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideTypefaceFamiliesFactory implements Factory<Set<TypefaceFamily>> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTypefaceFamiliesFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Set<TypefaceFamily> get() {
    return provideInstance(module, appConfigurationProvider, contextProvider);
  }

  public static Set<TypefaceFamily> provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    // Both providers are resolved on each call, so a change in what they return is seen by the
    // next get().
    return proxyProvideTypefaceFamilies(module, appConfigurationProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideTypefaceFamiliesFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideTypefaceFamiliesFactory(module, appConfigurationProvider, contextProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null; exceptions
   * thrown by the module propagate unchanged.
   */
  public static Set<TypefaceFamily> proxyProvideTypefaceFamilies(AppModule instance, AppConfiguration appConfiguration, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTypefaceFamilies(appConfiguration, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
