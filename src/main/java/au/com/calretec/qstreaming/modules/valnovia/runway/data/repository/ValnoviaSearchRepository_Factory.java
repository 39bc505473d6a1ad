/*
 * Puts ValnoviaSearchRepository construction in provider form: get() reads one ValnoviaDatabase
 * from the stored provider and hands it to newInstance, which calls the repository constructor.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository;

import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;

/**
 * Each get() builds a fresh ValnoviaSearchRepository from the database provider, and no instance is
 * kept.
 */
public final class ValnoviaSearchRepository_Factory implements Provider {
  private final Provider valnoviaDatabaseProvider;

  public ValnoviaSearchRepository_Factory(Provider valnoviaDatabaseProvider) {
    this.valnoviaDatabaseProvider = valnoviaDatabaseProvider;
  }

  @Override
  public ValnoviaSearchRepository get() {
    // The provider's value must be a ValnoviaDatabase, or the cast throws ClassCastException.
    return newInstance((ValnoviaDatabase) valnoviaDatabaseProvider.get());
  }

  public static ValnoviaSearchRepository_Factory create(
      Provider valnoviaDatabaseProvider) {
    return new ValnoviaSearchRepository_Factory(valnoviaDatabaseProvider);
  }

  /**
   * Can be called directly when a database is already at hand.
   */
  public static ValnoviaSearchRepository newInstance(ValnoviaDatabase valnoviaDatabase) {
    return new ValnoviaSearchRepository(valnoviaDatabase);
  }
}
