/*
 * Builds ServicesProvider from a Context, the InFlight handle, a background Executor and a
 * UiExecutor. get() delegates to the static provideInstance(), which resolves all four providers
 * in constructor order and passes the results to a new ServicesProvider. create() only packages
 * providers, and newServicesProvider() skips them for callers holding the objects.
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new ServicesProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class ServicesProvider_Factory implements Factory<ServicesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * The two executor providers are kept apart by type: a plain Executor for background work and a
   * UiExecutor for the UI side.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  public ServicesProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public ServicesProvider get() {
    return provideInstance(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static ServicesProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Four lookups per call, left to right; the executors are resolved last, after the context and
    // InFlight.
    return new ServicesProvider(contextProvider.get(), inFlightProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static ServicesProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new ServicesProvider_Factory(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static ServicesProvider newServicesProvider(Context context, InFlight inFlight, Executor backgroundExecutor, UiExecutor uiExecutor) {
    // Arguments follow the same order as the constructor's parameters: context, InFlight,
    // background executor, UI executor.
    return new ServicesProvider(context, inFlight, backgroundExecutor, uiExecutor);
  }
}
