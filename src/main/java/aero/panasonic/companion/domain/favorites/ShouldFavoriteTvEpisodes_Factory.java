/*
 * Supplies ShouldFavoriteTvEpisodes objects, each built around one AppConfiguration. get() passes
 * the stored provider to provideInstance, which asks it for a configuration and constructs. create
 * wraps a provider, and newShouldFavoriteTvEpisodes takes the configuration directly.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ShouldFavoriteTvEpisodes on each get(); whoever holds this factory decides whether to share one.
 */
public final class ShouldFavoriteTvEpisodes_Factory implements Factory<ShouldFavoriteTvEpisodes> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores the provider without calling it.
   */
  public ShouldFavoriteTvEpisodes_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ShouldFavoriteTvEpisodes get() {
    return provideInstance(appConfigurationProvider);
  }

  public static ShouldFavoriteTvEpisodes provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is fetched on every call, so each object holds whatever the provider
    // returns at that moment.
    return new ShouldFavoriteTvEpisodes(appConfigurationProvider.get());
  }

  public static ShouldFavoriteTvEpisodes_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new ShouldFavoriteTvEpisodes_Factory(appConfigurationProvider);
  }

  public static ShouldFavoriteTvEpisodes newShouldFavoriteTvEpisodes(AppConfiguration appConfiguration) {
    return new ShouldFavoriteTvEpisodes(appConfiguration);
  }
}
