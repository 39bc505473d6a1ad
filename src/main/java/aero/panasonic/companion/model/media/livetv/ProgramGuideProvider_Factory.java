/*
 * Supplies ProgramGuideProvider to the dependency graph. The Context and the InFlight handle are
 * each held behind a Provider and are resolved only when an instance is built.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ProgramGuideProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class ProgramGuideProvider_Factory implements Factory<ProgramGuideProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public ProgramGuideProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public ProgramGuideProvider get() {
    // Routes through provideInstance, so the instance path and the static path build the object
    // the same way.
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static ProgramGuideProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Both providers' get() run here, once per build, so each new ProgramGuideProvider receives
    // whatever those providers hand out at that moment.
    return new ProgramGuideProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static ProgramGuideProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new ProgramGuideProvider_Factory(contextProvider, inFlightProvider);
  }

  /**
   * For callers that already hold both dependencies and need no Provider.
   */
  public static ProgramGuideProvider newProgramGuideProvider(Context context, InFlight inFlight) {
    return new ProgramGuideProvider(context, inFlight);
  }
}
