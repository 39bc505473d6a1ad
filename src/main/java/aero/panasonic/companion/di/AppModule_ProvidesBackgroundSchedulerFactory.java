/*
 * Supplies an RxJava Scheduler that the module produces from an Executor. get() resolves the
 * Executor provider through provideInstance and passes it to proxyProvidesBackgroundScheduler,
 * which null-checks the module's result.
 */
package aero.panasonic.companion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesBackgroundScheduler; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesBackgroundSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  /**
   * Resolved on every get(); the Executor it supplies is the only input the module receives.
   */
  private final Provider<Executor> executorProvider;

  public AppModule_ProvidesBackgroundSchedulerFactory(AppModule module, Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module, executorProvider);
  }

  public static Scheduler provideInstance(AppModule module, Provider<Executor> executorProvider) {
    // If the Executor provider throws, the module is not called.
    return proxyProvidesBackgroundScheduler(module, executorProvider.get());
  }

  public static AppModule_ProvidesBackgroundSchedulerFactory create(AppModule module, Provider<Executor> executorProvider) {
    return new AppModule_ProvidesBackgroundSchedulerFactory(module, executorProvider);
  }

  /**
   * Throws NullPointerException with the fixed message when the module returns null.
   */
  public static Scheduler proxyProvidesBackgroundScheduler(AppModule instance, Executor executor) {
    return Preconditions.checkNotNull(
        instance.providesBackgroundScheduler(executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
