/*
 * Puts ValnoviaVideoRepository construction in provider form: get() takes one ValnoviaVideoService
 * and one ValnoviaDatabase from the stored providers and passes them to newInstance, which calls
 * the repository constructor.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService;

/**
 * Each get() builds a new ValnoviaVideoRepository, and this class keeps no instance between calls.
 */
public final class ValnoviaVideoRepository_Factory implements Provider {
  private final Provider valnoviaVideoServiceProvider;

  private final Provider valnoviaDatabaseProvider;

  public ValnoviaVideoRepository_Factory(Provider valnoviaVideoServiceProvider,
      Provider valnoviaDatabaseProvider) {
    this.valnoviaVideoServiceProvider = valnoviaVideoServiceProvider;
    this.valnoviaDatabaseProvider = valnoviaDatabaseProvider;
  }

  @Override
  public ValnoviaVideoRepository get() {
    // The service provider is queried before the database provider, and a provider yielding
    // another type throws ClassCastException at its cast.
    return newInstance((ValnoviaVideoService) valnoviaVideoServiceProvider.get(), (ValnoviaDatabase) valnoviaDatabaseProvider.get());
  }

  public static ValnoviaVideoRepository_Factory create(
      Provider valnoviaVideoServiceProvider,
      Provider valnoviaDatabaseProvider) {
    // Each create call returns a separate factory over the same two providers.
    return new ValnoviaVideoRepository_Factory(valnoviaVideoServiceProvider, valnoviaDatabaseProvider);
  }

  /**
   * Builds the repository from values already resolved, without touching the providers.
   */
  public static ValnoviaVideoRepository newInstance(ValnoviaVideoService valnoviaVideoService,
      ValnoviaDatabase valnoviaDatabase) {
    return new ValnoviaVideoRepository(valnoviaVideoService, valnoviaDatabase);
  }
}
