/*
 * Supplies WeatherPresenter objects for Dagger by holding providers for the five constructor
 * inputs: weather data, weather cities, the user data store, flight info and app configuration.
 * get() delegates to provideInstance, which reads each provider once and calls the constructor;
 * create builds the factory from providers, and newWeatherPresenter builds a presenter from ready
 * values.
 */
package aero.panasonic.companion.view.weather;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.weather.WeatherCitiesProvider;
import aero.panasonic.companion.model.weather.WeatherProvider;
import aero.panasonic.companion.userdata.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherPresenter_Factory implements Factory<WeatherPresenter> {
  /**
   * The weather and flight-info fields drop the usual Provider suffix but still hold providers, so
   * get() must be called on them for the actual objects.
   */
  private final Provider<WeatherProvider> weatherProvider;

  private final Provider<WeatherCitiesProvider> weatherCitiesProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores the providers only; no dependency is resolved until get() runs, so building the factory
   * does not create any of the five inputs.
   */
  public WeatherPresenter_Factory(Provider<WeatherProvider> weatherProvider,
      Provider<WeatherCitiesProvider> weatherCitiesProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.weatherProvider = weatherProvider;
    this.weatherCitiesProvider = weatherCitiesProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.flightInfoProvider = flightInfoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public WeatherPresenter get() {
    return provideInstance(weatherProvider, weatherCitiesProvider, userDataStoreProvider, flightInfoProvider, appConfigurationProvider);
  }

  public static WeatherPresenter provideInstance(Provider<WeatherProvider> weatherProvider,
      Provider<WeatherCitiesProvider> weatherCitiesProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Providers are read left to right in constructor parameter order, each exactly once, and
    // every call returns a new presenter; the argument order must match WeatherPresenter's
    // constructor.
    return new WeatherPresenter(weatherProvider.get(), weatherCitiesProvider.get(), userDataStoreProvider.get(), flightInfoProvider.get(), appConfigurationProvider.get());
  }

  public static WeatherPresenter_Factory create(Provider<WeatherProvider> weatherProvider,
      Provider<WeatherCitiesProvider> weatherCitiesProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new WeatherPresenter_Factory(weatherProvider, weatherCitiesProvider, userDataStoreProvider, flightInfoProvider, appConfigurationProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all five dependencies.
   */
  public static WeatherPresenter newWeatherPresenter(WeatherProvider weatherProvider,
      WeatherCitiesProvider weatherCitiesProvider, UserDataStore userDataStore,
      FlightInfoProvider flightInfoProvider, AppConfiguration appConfiguration) {
    return new WeatherPresenter(weatherProvider, weatherCitiesProvider, userDataStore, flightInfoProvider, appConfiguration);
  }
}
