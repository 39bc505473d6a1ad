/*
 * Supplies TailNumberNetworkDao objects through Dagger's Factory interface from three held
 * providers: flight info, server availability and tail-number validation. Each get() goes through
 * provideInstance, which pulls one value from every provider and hands them to the constructor in
 * that order. newTailNumberNetworkDao does the same with values already in hand.
 */
package aero.panasonic.companion.model.network;

import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TailNumberNetworkDao on each get(); whoever holds this factory decides whether to share one.
 */
public final class TailNumberNetworkDao_Factory implements Factory<TailNumberNetworkDao> {
  /**
   * Supplies the CurrentFlightInfoProvider passed as the first constructor argument.
   */
  private final Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider;

  private final Provider<ServerAvailableProvider> serverAvailableProviderProvider;

  private final Provider<TailNumberValidator> tailNumberValidatorProvider;

  public TailNumberNetworkDao_Factory(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    this.currentFlightDataProviderProvider = currentFlightDataProviderProvider;
    this.serverAvailableProviderProvider = serverAvailableProviderProvider;
    this.tailNumberValidatorProvider = tailNumberValidatorProvider;
  }

  @Override
  public TailNumberNetworkDao get() {
    return provideInstance(currentFlightDataProviderProvider, serverAvailableProviderProvider, tailNumberValidatorProvider);
  }

  /**
   * Java evaluates the three get() calls left to right, so the flight-info provider is asked
   * first; if any provider throws, no TailNumberNetworkDao is built.
   */
  public static TailNumberNetworkDao provideInstance(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    return new TailNumberNetworkDao(currentFlightDataProviderProvider.get(), serverAvailableProviderProvider.get(), tailNumberValidatorProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static TailNumberNetworkDao_Factory create(Provider<CurrentFlightInfoProvider> currentFlightDataProviderProvider, Provider<ServerAvailableProvider> serverAvailableProviderProvider, Provider<TailNumberValidator> tailNumberValidatorProvider) {
    return new TailNumberNetworkDao_Factory(currentFlightDataProviderProvider, serverAvailableProviderProvider, tailNumberValidatorProvider);
  }

  /**
   * Skips the providers, for callers that already hold the three dependencies.
   */
  public static TailNumberNetworkDao newTailNumberNetworkDao(CurrentFlightInfoProvider currentFlightDataProvider, ServerAvailableProvider serverAvailableProvider, TailNumberValidator tailNumberValidator) {
    return new TailNumberNetworkDao(currentFlightDataProvider, serverAvailableProvider, tailNumberValidator);
  }
}
