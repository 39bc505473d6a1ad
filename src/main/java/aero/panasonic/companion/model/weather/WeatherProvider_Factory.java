/*
 * Builds WeatherProvider from a Context and the InFlight handle; unlike
 * WeatherCitiesProvider_Factory, it needs no executors or mapper.
 */
package aero.panasonic.companion.model.weather;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WeatherProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class WeatherProvider_Factory implements Factory<WeatherProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  /**
   * Keeps both providers unresolved until get().
   */
  public WeatherProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public WeatherProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static WeatherProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // The context is looked up before InFlight, with one call each per new WeatherProvider.
    return new WeatherProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static WeatherProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Static alternative to the public constructor, with the same effect.
    return new WeatherProvider_Factory(contextProvider, inFlightProvider);
  }

  public static WeatherProvider newWeatherProvider(Context context, InFlight inFlight) {
    // Builds from instances already at hand, bypassing the providers.
    return new WeatherProvider(context, inFlight);
  }
}
