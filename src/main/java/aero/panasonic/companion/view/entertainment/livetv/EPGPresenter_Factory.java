/*
 * Builds EPGPresenter instances for Dagger by pulling a ProgramGuideProvider and a
 * FlightInfoProvider from their providers each time get() runs. create() wraps the two providers
 * in a factory, get() passes them to provideInstance(), and newEPGPresenter() builds a presenter
 * from dependencies the caller has already resolved.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EPGPresenter_Factory implements Factory<EPGPresenter> {
  private final Provider<ProgramGuideProvider> programGuideProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  public EPGPresenter_Factory(
      Provider<ProgramGuideProvider> programGuideProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    this.programGuideProvider = programGuideProvider;
    this.flightInfoProvider = flightInfoProvider;
  }

  @Override
  public EPGPresenter get() {
    // Each call asks both providers again and builds a new presenter, because nothing is cached in
    // this factory.
    return provideInstance(programGuideProvider, flightInfoProvider);
  }

  public static EPGPresenter provideInstance(
      Provider<ProgramGuideProvider> programGuideProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    // The providers are resolved in argument order, program guide first, at the moment the
    // presenter is built.
    return new EPGPresenter(programGuideProvider.get(), flightInfoProvider.get());
  }

  public static EPGPresenter_Factory create(
      Provider<ProgramGuideProvider> programGuideProvider,
      Provider<FlightInfoProvider> flightInfoProvider) {
    return new EPGPresenter_Factory(programGuideProvider, flightInfoProvider);
  }

  public static EPGPresenter newEPGPresenter(ProgramGuideProvider programGuideProvider,
      FlightInfoProvider flightInfoProvider) {
    return new EPGPresenter(programGuideProvider, flightInfoProvider);
  }
}
