/*
 * Builds MetadataProviderV1 objects for dependency injection from four dependencies: an
 * ObjectMapper, a SeatClassManager, a MetadataTypeManager and an AppConfiguration. The create
 * method wraps the providers in a factory, and get passes them to provideInstance, which resolves
 * them and calls the constructor. newMetadataProviderV1 skips providers and takes instances the
 * caller already holds.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataProviderV1_Factory implements Factory<MetadataProviderV1> {
  /**
   * Providers are stored unresolved and are only queried when an instance is requested, so
   * creating the factory builds no dependency.
   */
  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<MetadataTypeManager> metadataTypeManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MetadataProviderV1_Factory(
      Provider<ObjectMapper> mapperProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<MetadataTypeManager> metadataTypeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.metadataTypeManagerProvider = metadataTypeManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public MetadataProviderV1 get() {
    // Each call resolves all four providers again and constructs a fresh MetadataProviderV1,
    // because the factory keeps no instance of its own.
    return provideInstance(
        mapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, appConfigurationProvider);
  }

  public static MetadataProviderV1 provideInstance(
      Provider<ObjectMapper> mapperProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<MetadataTypeManager> metadataTypeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // Each provider is resolved exactly once per constructed object, in the constructor's
    // parameter order.
    return new MetadataProviderV1(
        mapperProvider.get(), seatClassManagerProvider.get(), metadataTypeManagerProvider.get(), appConfigurationProvider.get());
  }

  public static MetadataProviderV1_Factory create(
      Provider<ObjectMapper> mapperProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<MetadataTypeManager> metadataTypeManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MetadataProviderV1_Factory(
        mapperProvider, seatClassManagerProvider, metadataTypeManagerProvider, appConfigurationProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold all four dependencies.
   */
  public static MetadataProviderV1 newMetadataProviderV1(
      ObjectMapper mapper,
      SeatClassManager seatClassManager,
      MetadataTypeManager metadataTypeManager,
      AppConfiguration appConfiguration) {
    return new MetadataProviderV1(mapper
      , seatClassManager
      , metadataTypeManager
      , appConfiguration);
  }
}
