/*
 * Supplies NewsProvider objects through Dagger's Factory interface, pairing an Android Context
 * with an InFlight object. get() delegates to provideInstance, which reads both providers afresh
 * and passes the context first, then the InFlight, to the constructor.
 */
package aero.panasonic.companion.model.news.parsing;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NewsProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class NewsProvider_Factory implements Factory<NewsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  public NewsProvider_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public NewsProvider get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  /**
   * Both providers are read again on every call, so whether repeated get() calls see the same
   * Context and InFlight depends on how those providers are scoped.
   */
  public static NewsProvider provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new NewsProvider(contextProvider.get(), inFlightProvider.get());
  }

  public static NewsProvider_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    return new NewsProvider_Factory(contextProvider, inFlightProvider);
  }

  public static NewsProvider newNewsProvider(Context context, InFlight inFlight) {
    return new NewsProvider(context, inFlight);
  }
}
