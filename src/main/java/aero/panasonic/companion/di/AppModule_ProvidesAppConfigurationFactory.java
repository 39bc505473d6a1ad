/*
 * Supplies the AppConfiguration from the module with no injected inputs. get() goes through
 * provideInstance to proxyProvidesAppConfiguration, which null-checks the module's return value.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.providesAppConfiguration; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesAppConfigurationFactory implements Factory<AppConfiguration> {
  /**
   * Fixed at construction; every get() calls back into this module.
   */
  private final AppModule module;

  public AppModule_ProvidesAppConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfiguration get() {
    return provideInstance(module);
  }

  public static AppConfiguration provideInstance(AppModule module) {
    return proxyProvidesAppConfiguration(module);
  }

  public static AppModule_ProvidesAppConfigurationFactory create(AppModule module) {
    return new AppModule_ProvidesAppConfigurationFactory(module);
  }

  /**
   * Throws NullPointerException with the fixed message if providesAppConfiguration returns null;
   * exceptions from the module pass through unchanged.
   */
  public static AppConfiguration proxyProvidesAppConfiguration(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesAppConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
