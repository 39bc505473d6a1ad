/*
 * Puts ValnoviaMetadataRepository construction in provider form: get() reads one
 * ValnoviaMetadataService from the stored provider and hands it to newInstance, which calls the
 * repository constructor.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

/**
 * Each get() builds a new ValnoviaMetadataRepository from the service provider, and this class holds
 * no instance.
 */
public final class ValnoviaMetadataRepository_Factory implements Provider {
  private final Provider valnoviaMetadataServiceProvider;

  public ValnoviaMetadataRepository_Factory(
      Provider valnoviaMetadataServiceProvider) {
    this.valnoviaMetadataServiceProvider = valnoviaMetadataServiceProvider;
  }

  @Override
  public ValnoviaMetadataRepository get() {
    // The provider is queried on each call, and a value that is not a ValnoviaMetadataService
    // throws ClassCastException here.
    return newInstance((ValnoviaMetadataService) valnoviaMetadataServiceProvider.get());
  }

  public static ValnoviaMetadataRepository_Factory create(
      Provider valnoviaMetadataServiceProvider) {
    return new ValnoviaMetadataRepository_Factory(valnoviaMetadataServiceProvider);
  }

  /**
   * Builds the repository from a service already resolved, without touching the provider.
   */
  public static ValnoviaMetadataRepository newInstance(
      ValnoviaMetadataService valnoviaMetadataService) {
    return new ValnoviaMetadataRepository(valnoviaMetadataService);
  }
}
