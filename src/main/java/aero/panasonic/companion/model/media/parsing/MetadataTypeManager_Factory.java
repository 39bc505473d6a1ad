/*
 * Supplies MetadataTypeManager instances for dependency injection from six dependencies: Context,
 * NetworkDao, InFlight, UpcomingFlightManager, DefaultFlightParamProvider and AppConfiguration.
 * The create method builds the factory from providers, and get delegates to provideInstance, which
 * resolves every provider and calls the constructor. newMetadataTypeManager constructs directly
 * from instances already in hand. The factory stores no instance, so each get call yields a new
 * MetadataTypeManager.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.inflight.services.InFlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataTypeManager_Factory implements Factory<MetadataTypeManager> {
  /**
   * Each field holds a provider that is not resolved until get runs, so creating the factory does
   * no construction work.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private final Provider<DefaultFlightParamProvider> defaultFlightParamProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MetadataTypeManager_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<InFlight> inFlightProvider,
      Provider<UpcomingFlightManager> upcomingFlightManagerProvider,
      Provider<DefaultFlightParamProvider> defaultFlightParamProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.inFlightProvider = inFlightProvider;
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
    this.defaultFlightParamProvider = defaultFlightParamProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public MetadataTypeManager get() {
    // Delegates to the static provideInstance so that get and callers holding only providers share
    // a single construction path.
    return provideInstance(
        contextProvider,
        networkDaoProvider,
        inFlightProvider,
        upcomingFlightManagerProvider,
        defaultFlightParamProvider,
        appConfigurationProvider);
  }

  public static MetadataTypeManager provideInstance(
      Provider<Context> contextProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<InFlight> inFlightProvider,
      Provider<UpcomingFlightManager> upcomingFlightManagerProvider,
      Provider<DefaultFlightParamProvider> defaultFlightParamProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Each provider is resolved once per call, in constructor order; this always constructs a new
    // object, and the class's @Singleton annotation is not consulted here.
    return new MetadataTypeManager(
        contextProvider.get(),
        networkDaoProvider.get(),
        inFlightProvider.get(),
        upcomingFlightManagerProvider.get(),
        defaultFlightParamProvider.get(),
        appConfigurationProvider.get());
  }

  public static MetadataTypeManager_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<InFlight> inFlightProvider,
      Provider<UpcomingFlightManager> upcomingFlightManagerProvider,
      Provider<DefaultFlightParamProvider> defaultFlightParamProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MetadataTypeManager_Factory(
        contextProvider,
        networkDaoProvider,
        inFlightProvider,
        upcomingFlightManagerProvider,
        defaultFlightParamProvider,
        appConfigurationProvider);
  }

  public static MetadataTypeManager newMetadataTypeManager(
      Context context,
      NetworkDao networkDao,
      InFlight inFlight,
      UpcomingFlightManager upcomingFlightManager,
      DefaultFlightParamProvider defaultFlightParamProvider,
      AppConfiguration appConfiguration) {
    // For callers that already hold all six dependencies; no provider is involved, and a new
    // instance is built on every call.
    return new MetadataTypeManager(
        context,
        networkDao,
        inFlight,
        upcomingFlightManager,
        defaultFlightParamProvider,
        appConfiguration);
  }
}
