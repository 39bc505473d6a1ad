/*
 * Builds ValnoviaSearchViewModel objects from a search repository provider and an image repository
 * provider. create stores both providers in a new factory. get queries each provider on every
 * call, casts the results and passes them to newInstance, which calls the constructor. The raw
 * Provider fields mean that handing create its two providers in the wrong order still compiles,
 * and the mistake surfaces only as a ClassCastException from get.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaSearchRepository;

import javax.inject.Provider;

public final class ValnoviaSearchViewModel_Factory implements Provider {
  private final Provider valnoviaSearchRepositoryProvider;

  private final Provider valnoviaImageRepositoryProvider;

  public ValnoviaSearchViewModel_Factory(
      Provider valnoviaSearchRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    this.valnoviaSearchRepositoryProvider = valnoviaSearchRepositoryProvider;
    this.valnoviaImageRepositoryProvider = valnoviaImageRepositoryProvider;
  }

  @Override
  public ValnoviaSearchViewModel get() {
    // The search repository is resolved before the image repository because arguments are
    // evaluated left to right.
    return newInstance((ValnoviaSearchRepository) valnoviaSearchRepositoryProvider.get(),
        (ValnoviaImageRepository) valnoviaImageRepositoryProvider.get());
  }

  public static ValnoviaSearchViewModel_Factory create(
      Provider valnoviaSearchRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    return new ValnoviaSearchViewModel_Factory(valnoviaSearchRepositoryProvider, valnoviaImageRepositoryProvider);
  }

  public static ValnoviaSearchViewModel newInstance(
      ValnoviaSearchRepository valnoviaSearchRepository, ValnoviaImageRepository valnoviaImageRepository) {
    return new ValnoviaSearchViewModel(valnoviaSearchRepository, valnoviaImageRepository);
  }
}
