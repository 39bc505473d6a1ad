/*
 * Supplies UpcomingFlightInfoProvider objects through Dagger's Factory interface, which is also a
 * javax.inject Provider. get() passes the stored provider to the static provideInstance(), which
 * takes one UpcomingFlightManager from it and hands it to the constructor. create() wraps a
 * provider in a new factory. newUpcomingFlightInfoProvider() skips providers when a manager is
 * already at hand.
 */
package aero.panasonic.companion.model.flight;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UpcomingFlightInfoProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class UpcomingFlightInfoProvider_Factory implements Factory<UpcomingFlightInfoProvider> {
  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  public UpcomingFlightInfoProvider_Factory(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
  }

  @Override
  public UpcomingFlightInfoProvider get() {
    return provideInstance(upcomingFlightManagerProvider);
  }

  public static UpcomingFlightInfoProvider provideInstance(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    // The provider's get() runs once per build, so built objects share a manager only if that
    // provider returns the same one each time.
    return new UpcomingFlightInfoProvider(upcomingFlightManagerProvider.get());
  }

  public static UpcomingFlightInfoProvider_Factory create(Provider<UpcomingFlightManager> upcomingFlightManagerProvider) {
    return new UpcomingFlightInfoProvider_Factory(upcomingFlightManagerProvider);
  }

  public static UpcomingFlightInfoProvider newUpcomingFlightInfoProvider(UpcomingFlightManager upcomingFlightManager) {
    return new UpcomingFlightInfoProvider(upcomingFlightManager);
  }
}
