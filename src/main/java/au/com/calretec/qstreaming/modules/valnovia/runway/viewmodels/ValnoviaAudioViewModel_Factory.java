/*
 * Builds ValnoviaAudioViewModel objects from an audio repository provider and an image repository
 * provider. create wraps the two providers in a factory. get resolves both providers on each call
 * and passes the results to newInstance, which calls the view model constructor. The providers are
 * held as raw types, so a mismatched binding compiles and shows up only as a ClassCastException
 * inside get.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaAudioRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository;

import javax.inject.Provider;

public final class ValnoviaAudioViewModel_Factory implements Provider {
  private final Provider valnoviaAudioRepositoryProvider;

  private final Provider valnoviaImageRepositoryProvider;

  public ValnoviaAudioViewModel_Factory(
      Provider valnoviaAudioRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    this.valnoviaAudioRepositoryProvider = valnoviaAudioRepositoryProvider;
    this.valnoviaImageRepositoryProvider = valnoviaImageRepositoryProvider;
  }

  @Override
  public ValnoviaAudioViewModel get() {
    // Java evaluates arguments left to right, so the audio repository is resolved before the image
    // repository. If the first get or cast throws, the image provider is never called.
    return newInstance((ValnoviaAudioRepository) valnoviaAudioRepositoryProvider.get(),
        (ValnoviaImageRepository) valnoviaImageRepositoryProvider.get());
  }

  public static ValnoviaAudioViewModel_Factory create(
      Provider valnoviaAudioRepositoryProvider,
      Provider valnoviaImageRepositoryProvider) {
    return new ValnoviaAudioViewModel_Factory(valnoviaAudioRepositoryProvider, valnoviaImageRepositoryProvider);
  }

  public static ValnoviaAudioViewModel newInstance(ValnoviaAudioRepository valnoviaAudioRepository,
      ValnoviaImageRepository valnoviaImageRepository) {
    return new ValnoviaAudioViewModel(valnoviaAudioRepository, valnoviaImageRepository);
  }
}
