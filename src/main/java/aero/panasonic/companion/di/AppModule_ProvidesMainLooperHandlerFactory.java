/*
 * Exposes the Handler binding by calling AppModule.providesMainLooperHandler directly. With no
 * dependencies, the factory holds only the module, and each get invokes the module method again.
 */
package aero.panasonic.companion.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to AppModule.providesMainLooperHandler; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesMainLooperHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvidesMainLooperHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideInstance(module);
  }

  /**
   * There is nothing to resolve, so this forwards straight to the proxy.
   */
  public static Handler provideInstance(AppModule module) {
    return proxyProvidesMainLooperHandler(module);
  }

  public static AppModule_ProvidesMainLooperHandlerFactory create(AppModule module) {
    return new AppModule_ProvidesMainLooperHandlerFactory(module);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException with the fixed message.
   */
  public static Handler proxyProvidesMainLooperHandler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesMainLooperHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
