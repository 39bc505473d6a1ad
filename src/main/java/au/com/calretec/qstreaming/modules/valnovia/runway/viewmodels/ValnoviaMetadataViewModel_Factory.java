/*
 * Builds ValnoviaMetadataViewModel objects from a metadata repository provider and an
 * EnvironmentConfig provider. create stores the providers in a new factory. get resolves both
 * providers on each call and forwards the results to newInstance, which calls the constructor in
 * the same order. Because the fields are raw Provider types, a wrong binding is caught only by the
 * casts in get.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaMetadataRepository;

import javax.inject.Provider;

public final class ValnoviaMetadataViewModel_Factory implements Provider {
  private final Provider valnoviaMetadataRepositoryProvider;

  private final Provider environmentConfigProvider;

  public ValnoviaMetadataViewModel_Factory(
      Provider valnoviaMetadataRepositoryProvider,
      Provider environmentConfigProvider) {
    this.valnoviaMetadataRepositoryProvider = valnoviaMetadataRepositoryProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public ValnoviaMetadataViewModel get() {
    // The repository is fetched first, so an exception from that provider means the
    // EnvironmentConfig provider is never asked.
    return newInstance((ValnoviaMetadataRepository) valnoviaMetadataRepositoryProvider.get(),
        (EnvironmentConfig) environmentConfigProvider.get());
  }

  public static ValnoviaMetadataViewModel_Factory create(
      Provider valnoviaMetadataRepositoryProvider,
      Provider environmentConfigProvider) {
    return new ValnoviaMetadataViewModel_Factory(valnoviaMetadataRepositoryProvider, environmentConfigProvider);
  }

  public static ValnoviaMetadataViewModel newInstance(
      ValnoviaMetadataRepository valnoviaMetadataRepository, EnvironmentConfig environmentConfig) {
    return new ValnoviaMetadataViewModel(valnoviaMetadataRepository, environmentConfig);
  }
}
