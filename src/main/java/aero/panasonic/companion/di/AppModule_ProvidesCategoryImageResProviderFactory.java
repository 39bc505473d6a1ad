/*
 * Supplies a CategoryImageResProvider from the module without injected inputs. get() forwards
 * through provideInstance to proxyProvidesCategoryImageResProvider, which null-checks the return
 * value.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.CategoryImageResProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.providesCategoryImageResProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesCategoryImageResProviderFactory implements Factory<CategoryImageResProvider> {
  /**
   * Set once by the constructor; every get() calls back into it, since no result is kept.
   */
  private final AppModule module;

  public AppModule_ProvidesCategoryImageResProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CategoryImageResProvider get() {
    return provideInstance(module);
  }

  public static CategoryImageResProvider provideInstance(AppModule module) {
    return proxyProvidesCategoryImageResProvider(module);
  }

  public static AppModule_ProvidesCategoryImageResProviderFactory create(AppModule module) {
    return new AppModule_ProvidesCategoryImageResProviderFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with the fixed message; other module
   * exceptions pass through.
   */
  public static CategoryImageResProvider proxyProvidesCategoryImageResProvider(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCategoryImageResProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
