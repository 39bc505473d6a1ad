package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaVideoRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository;

import javax.inject.Provider;

/**
 * Written for the restoration like its ValnoviaAudioViewModel siblings (missing from the checked-in
 * generated code); the component builds ValnoviaVideoViewModel through it.
 */
public final class ValnoviaVideoViewModel_Factory implements Provider {
  private final Provider valnoviaVideoRepositoryProvider;

  private final Provider valnoviaImageRepositoryProvider;

  public ValnoviaVideoViewModel_Factory(
      Provider valnoviaVideoRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    this.valnoviaVideoRepositoryProvider = valnoviaVideoRepositoryProvider;
    this.valnoviaImageRepositoryProvider = valnoviaImageRepositoryProvider;
  }

  @Override
  public ValnoviaVideoViewModel get() {
    // Both providers are queried on every get(), so each call builds a new view model. A
    // wrong-typed provider fails here on the cast.
    return newInstance((ValnoviaVideoRepository) valnoviaVideoRepositoryProvider.get(),
        (ValnoviaImageRepository) valnoviaImageRepositoryProvider.get());
  }

  public static ValnoviaVideoViewModel_Factory create(
      Provider valnoviaVideoRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    return new ValnoviaVideoViewModel_Factory(valnoviaVideoRepositoryProvider, valnoviaImageRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: the video repository first, then the image
   * repository.
   */
  public static ValnoviaVideoViewModel newInstance(ValnoviaVideoRepository valnoviaVideoRepository,
      ValnoviaImageRepository valnoviaImageRepository) {
    return new ValnoviaVideoViewModel(valnoviaVideoRepository, valnoviaImageRepository);
  }
}
