/*
 * Supplies a WidevineProvisionUtil from the module. get() passes the stored module through
 * provideInstance to proxyProvideWidevineProvisionUtil, which throws NullPointerException if the
 * module returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.util.WidevineProvisionUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.provideWidevineProvisionUtil; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideWidevineProvisionUtilFactory implements Factory<WidevineProvisionUtil> {
  /**
   * Set once in the constructor and never replaced; a null module only fails when get() first
   * calls into it.
   */
  private final AppModule module;

  public AppModule_ProvideWidevineProvisionUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WidevineProvisionUtil get() {
    return provideInstance(module);
  }

  /**
   * Static counterpart of get() for callers that already hold the module.
   */
  public static WidevineProvisionUtil provideInstance(AppModule module) {
    return proxyProvideWidevineProvisionUtil(module);
  }

  public static AppModule_ProvideWidevineProvisionUtilFactory create(AppModule module) {
    return new AppModule_ProvideWidevineProvisionUtilFactory(module);
  }

  public static WidevineProvisionUtil proxyProvideWidevineProvisionUtil(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWidevineProvisionUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
