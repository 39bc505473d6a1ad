/*
 * Puts ValnoviaAudioRepository construction in provider form: get() takes one ValnoviaAudioService
 * and one ValnoviaDatabase from the stored providers and passes them to newInstance, which calls
 * the repository constructor.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService;

/**
 * Each get() builds a new ValnoviaAudioRepository, and this class keeps no instance between calls.
 */
public final class ValnoviaAudioRepository_Factory implements Provider {
  private final Provider valnoviaAudioServiceProvider;

  private final Provider valnoviaDatabaseProvider;

  public ValnoviaAudioRepository_Factory(Provider valnoviaAudioServiceProvider,
      Provider valnoviaDatabaseProvider) {
    this.valnoviaAudioServiceProvider = valnoviaAudioServiceProvider;
    this.valnoviaDatabaseProvider = valnoviaDatabaseProvider;
  }

  @Override
  public ValnoviaAudioRepository get() {
    // The service provider is queried before the database provider, and a provider yielding
    // another type throws ClassCastException at its cast.
    return newInstance((ValnoviaAudioService) valnoviaAudioServiceProvider.get(), (ValnoviaDatabase) valnoviaDatabaseProvider.get());
  }

  public static ValnoviaAudioRepository_Factory create(
      Provider valnoviaAudioServiceProvider,
      Provider valnoviaDatabaseProvider) {
    // Each create call returns a separate factory over the same two providers.
    return new ValnoviaAudioRepository_Factory(valnoviaAudioServiceProvider, valnoviaDatabaseProvider);
  }

  /**
   * Builds the repository from values already resolved, without touching the providers.
   */
  public static ValnoviaAudioRepository newInstance(ValnoviaAudioService valnoviaAudioService,
      ValnoviaDatabase valnoviaDatabase) {
    return new ValnoviaAudioRepository(valnoviaAudioService, valnoviaDatabase);
  }
}
