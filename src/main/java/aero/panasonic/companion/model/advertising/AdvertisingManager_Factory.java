/*
 * Supplies AdvertisingManager objects from an Android Context, an InFlight and an
 * AdvertisingLanguageProvider. get() passes the stored providers to provideInstance, which asks
 * each once, in that order, and constructs. create wraps providers for later, and
 * newAdvertisingManager builds from ready values.
 */
package aero.panasonic.companion.model.advertising;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AdvertisingManager on each get(); whoever holds this factory decides whether to share one.
 */
public final class AdvertisingManager_Factory implements Factory<AdvertisingManager> {
  /**
   * Asked on every get(), and the Context it yields goes straight into the new AdvertisingManager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<AdvertisingLanguageProvider> languageProviderProvider;

  /**
   * Stores the three providers and calls none of them.
   */
  public AdvertisingManager_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  @Override
  public AdvertisingManager get() {
    return provideInstance(contextProvider, inFlightProvider, languageProviderProvider);
  }

  public static AdvertisingManager provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    // A provider that throws stops construction before any later provider is asked. When all three
    // succeed, each get() yields a distinct AdvertisingManager.
    return new AdvertisingManager(contextProvider.get(), inFlightProvider.get(), languageProviderProvider.get());
  }

  public static AdvertisingManager_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider, Provider<AdvertisingLanguageProvider> languageProviderProvider) {
    return new AdvertisingManager_Factory(contextProvider, inFlightProvider, languageProviderProvider);
  }

  public static AdvertisingManager newAdvertisingManager(Context context, InFlight inFlight, AdvertisingLanguageProvider languageProvider) {
    return new AdvertisingManager(context, inFlight, languageProvider);
  }
}
