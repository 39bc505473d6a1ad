/*
 * Lets Dagger build MediaPlayerProviderFactory from a Provider of InFlight: get() and
 * provideInstance pull an InFlight at call time and hand it to the constructor, create wraps a
 * provider for later use, and newMediaPlayerProviderFactory takes an InFlight already in hand.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.inflight.services.InFlight;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MediaPlayerProviderFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaPlayerProviderFactory_Factory implements Factory<MediaPlayerProviderFactory> {
  private final Provider<InFlight> inFlightProvider;

  public MediaPlayerProviderFactory_Factory(Provider<InFlight> inFlightProvider) {
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public MediaPlayerProviderFactory get() {
    return provideInstance(inFlightProvider);
  }

  /**
   * Calls inFlightProvider.get() once per build, so whether two factories share an InFlight
   * depends on that provider's scope.
   */
  public static MediaPlayerProviderFactory provideInstance(Provider<InFlight> inFlightProvider) {
    return new MediaPlayerProviderFactory(inFlightProvider.get());
  }

  public static MediaPlayerProviderFactory_Factory create(Provider<InFlight> inFlightProvider) {
    return new MediaPlayerProviderFactory_Factory(inFlightProvider);
  }

  public static MediaPlayerProviderFactory newMediaPlayerProviderFactory(InFlight inFlight) {
    return new MediaPlayerProviderFactory(inFlight);
  }
}
