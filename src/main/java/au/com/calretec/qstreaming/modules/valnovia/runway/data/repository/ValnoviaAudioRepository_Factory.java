package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService;

/**
 * Each get() builds a new ValnoviaAudioRepository, and this class keeps no instance between calls.
 */
public final class ValnoviaAudioRepository_Factory implements d_2 {
  private final d_2 valnoviaAudioServiceProvider;

  private final d_2 valnoviaDatabaseProvider;

  public ValnoviaAudioRepository_Factory(d_2 valnoviaAudioServiceProvider,
      d_2 valnoviaDatabaseProvider) {
    this.valnoviaAudioServiceProvider = valnoviaAudioServiceProvider;
    this.valnoviaDatabaseProvider = valnoviaDatabaseProvider;
  }

  @Override
  public ValnoviaAudioRepository get() {
    // The service provider is read before the database provider on every call. A wrongly typed
    // provider fails here with ClassCastException rather than in create().
    return newInstance((ValnoviaAudioService) valnoviaAudioServiceProvider.get(), (ValnoviaDatabase) valnoviaDatabaseProvider.get());
  }

  public static ValnoviaAudioRepository_Factory create(
      d_2 valnoviaAudioServiceProvider,
      d_2 valnoviaDatabaseProvider) {
    return new ValnoviaAudioRepository_Factory(valnoviaAudioServiceProvider, valnoviaDatabaseProvider);
  }

  public static ValnoviaAudioRepository newInstance(ValnoviaAudioService valnoviaAudioService,
      ValnoviaDatabase valnoviaDatabase) {
    return new ValnoviaAudioRepository(valnoviaAudioService, valnoviaDatabase);
  }
}
