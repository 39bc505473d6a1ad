package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

/**
 * Each get() builds a new ValnoviaMetadataRepository from the service provider, and this class holds
 * no instance.
 */
public final class ValnoviaMetadataRepository_Factory implements d_2 {
  private final d_2 valnoviaMetadataServiceProvider;

  public ValnoviaMetadataRepository_Factory(
      d_2 valnoviaMetadataServiceProvider) {
    this.valnoviaMetadataServiceProvider = valnoviaMetadataServiceProvider;
  }

  @Override
  public ValnoviaMetadataRepository get() {
    // A provider of the wrong type fails here with ClassCastException.
    return newInstance((ValnoviaMetadataService) valnoviaMetadataServiceProvider.get());
  }

  public static ValnoviaMetadataRepository_Factory create(
      d_2 valnoviaMetadataServiceProvider) {
    return new ValnoviaMetadataRepository_Factory(valnoviaMetadataServiceProvider);
  }

  public static ValnoviaMetadataRepository newInstance(
      ValnoviaMetadataService valnoviaMetadataService) {
    return new ValnoviaMetadataRepository(valnoviaMetadataService);
  }
}
