/*
 * Supplies the Context to Dagger by calling AppModule.provideContext on the held module, with no
 * other dependencies. Each get call goes through provideInstance to proxyProvideContext, which
 * throws NullPointerException with the fixed message if the module returns null.
 */
package aero.panasonic.companion.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.provideContext; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
