/*
 * Supplies ExtvMetadataProviderV1 objects from an Android Context and the InFlight SDK object.
 * get() forwards both stored providers to provideInstance(), which resolves the Context first,
 * then InFlight, and passes them to the constructor. create() makes the factory, and
 * newExtvMetadataProviderV1() skips providers.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ExtvMetadataProviderV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class ExtvMetadataProviderV1_Factory implements Factory<ExtvMetadataProviderV1> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on every build, so built objects share an InFlight only if this provider returns the
   * same one each time.
   */
  private final Provider<InFlight> inflightProvider;

  public ExtvMetadataProviderV1_Factory(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    this.contextProvider = contextProvider;
    this.inflightProvider = inflightProvider;
  }

  @Override
  public ExtvMetadataProviderV1 get() {
    return provideInstance(contextProvider, inflightProvider);
  }

  public static ExtvMetadataProviderV1 provideInstance(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    return new ExtvMetadataProviderV1(contextProvider.get(), inflightProvider.get());
  }

  public static ExtvMetadataProviderV1_Factory create(Provider<Context> contextProvider, Provider<InFlight> inflightProvider) {
    return new ExtvMetadataProviderV1_Factory(contextProvider, inflightProvider);
  }

  public static ExtvMetadataProviderV1 newExtvMetadataProviderV1(Context context, InFlight inflight) {
    return new ExtvMetadataProviderV1(context, inflight);
  }
}
