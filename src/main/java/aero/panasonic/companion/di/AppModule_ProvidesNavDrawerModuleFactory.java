/*
 * Supplies the NavDrawerDelegate.NavigationDrawerModule<?> binding by resolving a
 * NavDrawerModuleInflator and the AppConfiguration and passing both to
 * AppModule.providesNavDrawerModule. The wildcard type is passed through as the module returns it.
 * The factory neither narrows nor casts the element type. As in the other AppModule factories,
 * get, provideInstance and the proxy run in sequence and end in a null check.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerModuleInflator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesNavDrawerModule; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesNavDrawerModuleFactory implements Factory<NavDrawerDelegate.NavigationDrawerModule<?>> {
  private final AppModule module;

  private final Provider<NavDrawerModuleInflator> inflatorProvider;

  /**
   * Resolved on each get after the inflator, so the drawer module is built from the configuration
   * current at that call.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvidesNavDrawerModuleFactory(AppModule module, Provider<NavDrawerModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.inflatorProvider = inflatorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NavDrawerDelegate.NavigationDrawerModule<?> get() {
    return provideInstance(module, inflatorProvider, appConfigurationProvider);
  }

  public static NavDrawerDelegate.NavigationDrawerModule<?> provideInstance(AppModule module, Provider<NavDrawerModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // The inflator is fetched first, then the configuration, because Java evaluates arguments left
    // to right.
    return proxyProvidesNavDrawerModule(module, inflatorProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesNavDrawerModuleFactory create(AppModule module, Provider<NavDrawerModuleInflator> inflatorProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesNavDrawerModuleFactory(module, inflatorProvider, appConfigurationProvider);
  }

  /**
   * A null drawer module from the module throws NullPointerException.
   */
  public static NavDrawerDelegate.NavigationDrawerModule<?> proxyProvidesNavDrawerModule(AppModule instance, NavDrawerModuleInflator inflator, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesNavDrawerModule(inflator, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
