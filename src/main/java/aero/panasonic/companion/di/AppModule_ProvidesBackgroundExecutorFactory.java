/*
 * Supplies a java.util.concurrent.Executor from the module. get() reaches
 * proxyProvidesBackgroundExecutor through provideInstance, and that method rejects a null result
 * with NullPointerException.
 */
package aero.panasonic.companion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

/**
 * Delegates to AppModule.providesBackgroundExecutor; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesBackgroundExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvidesBackgroundExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // No executor is stored here, so each call asks the module again; whether the same executor
    // comes back is up to the module.
    return provideInstance(module);
  }

  public static Executor provideInstance(AppModule module) {
    return proxyProvidesBackgroundExecutor(module);
  }

  public static AppModule_ProvidesBackgroundExecutorFactory create(AppModule module) {
    return new AppModule_ProvidesBackgroundExecutorFactory(module);
  }

  public static Executor proxyProvidesBackgroundExecutor(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesBackgroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
