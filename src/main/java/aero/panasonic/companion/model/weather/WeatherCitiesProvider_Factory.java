/*
 * Builds WeatherCitiesProvider from five dependencies: Context, InFlight, a background Executor, a
 * UiExecutor and a Jackson ObjectMapper. Its parameter order differs from
 * CatalogProviderV1_Factory, which takes the mapper third, so the two factories cannot be called
 * with the same arguments in the same positions even though they take the same five types. get()
 * passes the stored providers to provideInstance(), create() builds the factory, and
 * newWeatherCitiesProvider() takes ready instances.
 */
package aero.panasonic.companion.model.weather;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new WeatherCitiesProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class WeatherCitiesProvider_Factory implements Factory<WeatherCitiesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  /**
   * The mapper provider comes last in every signature here, matching the WeatherCitiesProvider
   * constructor.
   */
  private final Provider<ObjectMapper> mapperProvider;

  public WeatherCitiesProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WeatherCitiesProvider get() {
    return provideInstance(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider, mapperProvider);
  }

  public static WeatherCitiesProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    // Each call resolves the five providers once, context first and mapper last. A provider that
    // yields new objects therefore gives each WeatherCitiesProvider its own.
    return new WeatherCitiesProvider(contextProvider.get(), inFlightProvider.get(), backgroundExecutorProvider.get(), uiExecutorProvider.get(), mapperProvider.get());
  }

  public static WeatherCitiesProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<Executor> backgroundExecutorProvider, Provider<UiExecutor> uiExecutorProvider, Provider<ObjectMapper> mapperProvider) {
    return new WeatherCitiesProvider_Factory(contextProvider, inFlightProvider, backgroundExecutorProvider, uiExecutorProvider, mapperProvider);
  }

  public static WeatherCitiesProvider newWeatherCitiesProvider(Context context, InFlight inFlight, Executor backgroundExecutor, UiExecutor uiExecutor, ObjectMapper mapper) {
    // The same five objects in the same order, with no providers involved.
    return new WeatherCitiesProvider(context, inFlight, backgroundExecutor, uiExecutor, mapper);
  }
}
