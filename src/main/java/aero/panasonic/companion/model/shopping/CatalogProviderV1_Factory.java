/*
 * Builds CatalogProviderV1 objects from five dependencies: an Android Context, the InFlight
 * services handle, a Jackson ObjectMapper, a plain Executor for background work and a UiExecutor.
 * get() forwards the stored providers to the static provideInstance(), which resolves them.
 * create() is the provider-based entry point and newCatalogProviderV1() the instance-based one.
 */
package aero.panasonic.companion.model.shopping;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new CatalogProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class CatalogProviderV1_Factory implements Factory<CatalogProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<ObjectMapper> mapperProvider;

  /**
   * Typed as a bare Executor, so the binding that supplies it decides where background work runs.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  public CatalogProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.mapperProvider = mapperProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public CatalogProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, mapperProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static CatalogProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Java evaluates arguments left to right, so the context provider is called first and the UI
    // executor provider last. Each get() repeats all five lookups.
    return new CatalogProviderV1(contextProvider.get(), inFlightProvider.get(), mapperProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static CatalogProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<ObjectMapper> mapperProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new CatalogProviderV1_Factory(contextProvider, inFlightProvider, mapperProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static CatalogProviderV1 newCatalogProviderV1(Context context, InFlight inFlight, ObjectMapper mapper, Executor backgroundExecutor, UiExecutor uiExecutor) {
    // Takes already resolved objects, for callers that hold them and want no provider lookups.
    return new CatalogProviderV1(context, inFlight, mapper, backgroundExecutor, uiExecutor);
  }
}
