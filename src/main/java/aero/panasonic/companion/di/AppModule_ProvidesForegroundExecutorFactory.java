/*
 * Builds the UiExecutor binding from an Android Handler. get resolves the Handler through its
 * Provider and passes it to AppModule.providesForegroundExecutor, with the result checked for
 * null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.concurrent.UiExecutor;
import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesForegroundExecutor; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesForegroundExecutorFactory implements Factory<UiExecutor> {
  private final AppModule module;

  /**
   * The Handler comes from the graph rather than being created here, so the executor is tied to
   * whichever Handler the component binds for this type.
   */
  private final Provider<Handler> handlerProvider;

  public AppModule_ProvidesForegroundExecutorFactory(AppModule module, Provider<Handler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UiExecutor get() {
    return provideInstance(module, handlerProvider);
  }

  public static UiExecutor provideInstance(AppModule module, Provider<Handler> handlerProvider) {
    // The Handler is fetched on each call, before the module method runs.
    return proxyProvidesForegroundExecutor(module, handlerProvider.get());
  }

  public static AppModule_ProvidesForegroundExecutorFactory create(AppModule module, Provider<Handler> handlerProvider) {
    return new AppModule_ProvidesForegroundExecutorFactory(module, handlerProvider);
  }

  /**
   * A null executor from the module triggers NullPointerException with the message shown.
   */
  public static UiExecutor proxyProvidesForegroundExecutor(AppModule instance, Handler handler) {
    return Preconditions.checkNotNull(
        instance.providesForegroundExecutor(handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
