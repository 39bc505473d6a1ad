/*
 * Supplies SatelliteConnectivityProviderV1 to Dagger from a Context, the InFlight object and the
 * UI executor. The three Providers are kept unresolved until get or provideInstance builds an
 * instance, and then each is called once in constructor order. create wraps providers in a new
 * factory, and newSatelliteConnectivityProviderV1 builds from values that are already resolved.
 */
package aero.panasonic.companion.model.flight;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SatelliteConnectivityProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class SatelliteConnectivityProviderV1_Factory implements Factory<SatelliteConnectivityProviderV1> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * The UI executor is taken from this provider on every get, so instances share one only if the
   * provider returns the same object.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  public SatelliteConnectivityProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.uiExecutorProvider = uiExecutorProvider;
  }

  @Override
  public SatelliteConnectivityProviderV1 get() {
    return provideInstance(contextProvider, inFlightProvider, uiExecutorProvider);
  }

  public static SatelliteConnectivityProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    // A provider that throws stops construction, and the factory keeps nothing for the next get.
    return new SatelliteConnectivityProviderV1(contextProvider.get(), inFlightProvider.get(), uiExecutorProvider.get());
  }

  public static SatelliteConnectivityProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<UiExecutor> uiExecutorProvider) {
    return new SatelliteConnectivityProviderV1_Factory(contextProvider, inFlightProvider, uiExecutorProvider);
  }

  public static SatelliteConnectivityProviderV1 newSatelliteConnectivityProviderV1(Context context, InFlight inFlight, UiExecutor uiExecutor) {
    return new SatelliteConnectivityProviderV1(context, inFlight, uiExecutor);
  }
}
