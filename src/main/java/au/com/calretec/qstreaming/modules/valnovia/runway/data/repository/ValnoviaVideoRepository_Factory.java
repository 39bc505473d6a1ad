package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService;

/**
 * Each get() builds a new ValnoviaVideoRepository, and this class keeps no instance between calls.
 */
public final class ValnoviaVideoRepository_Factory implements d_2 {
  private final d_2 valnoviaVideoServiceProvider;

  private final d_2 valnoviaDatabaseProvider;

  public ValnoviaVideoRepository_Factory(d_2 valnoviaVideoServiceProvider,
      d_2 valnoviaDatabaseProvider) {
    this.valnoviaVideoServiceProvider = valnoviaVideoServiceProvider;
    this.valnoviaDatabaseProvider = valnoviaDatabaseProvider;
  }

  @Override
  public ValnoviaVideoRepository get() {
    // The service provider is read before the database provider on every call. A wrongly typed
    // provider fails here with ClassCastException rather than in create().
    return newInstance((ValnoviaVideoService) valnoviaVideoServiceProvider.get(), (ValnoviaDatabase) valnoviaDatabaseProvider.get());
  }

  public static ValnoviaVideoRepository_Factory create(
      d_2 valnoviaVideoServiceProvider,
      d_2 valnoviaDatabaseProvider) {
    return new ValnoviaVideoRepository_Factory(valnoviaVideoServiceProvider, valnoviaDatabaseProvider);
  }

  public static ValnoviaVideoRepository newInstance(ValnoviaVideoService valnoviaVideoService,
      ValnoviaDatabase valnoviaDatabase) {
    return new ValnoviaVideoRepository(valnoviaVideoService, valnoviaDatabase);
  }
}
