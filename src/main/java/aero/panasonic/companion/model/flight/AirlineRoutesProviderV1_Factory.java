/*
 * Supplies AirlineRoutesProviderV1 to Dagger by holding one Provider for each of its five
 * constructor dependencies and asking each for a value only when an instance is built. get goes
 * through provideInstance, which fetches the dependencies in constructor order and passes them
 * straight to the constructor. create wraps providers in a new factory, and
 * newAirlineRoutesProviderV1 builds from values that are already resolved. Whether two instances
 * share a context, executor or SDK object depends only on how those providers are scoped.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new AirlineRoutesProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class AirlineRoutesProviderV1_Factory implements Factory<AirlineRoutesProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<CityNameProvider> cityNameProviderProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * The providers are only stored here; none is called until an instance is built.
   */
  public AirlineRoutesProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.cityNameProviderProvider = cityNameProviderProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public AirlineRoutesProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, cityNameProviderProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  public static AirlineRoutesProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    // Each Provider.get() is called once per instance, left to right in constructor order; a
    // provider that throws stops construction before the constructor runs.
    return new AirlineRoutesProviderV1(contextProvider.get(), inFlightProvider.get(), cityNameProviderProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get());
  }

  public static AirlineRoutesProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<CityNameProvider> cityNameProviderProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new AirlineRoutesProviderV1_Factory(contextProvider, inFlightProvider, cityNameProviderProvider, backgroundExecutorProvider, uiExecutorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so no Provider is consulted and nothing is
   * cached.
   */
  public static AirlineRoutesProviderV1 newAirlineRoutesProviderV1(Context context, InFlight inFlight, CityNameProvider cityNameProvider, Executor backgroundExecutor, UiExecutor uiExecutor) {
    return new AirlineRoutesProviderV1(context, inFlight, cityNameProvider, backgroundExecutor, uiExecutor);
  }
}
