package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaAudioRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository;

import W8.d_2;

public final class ValnoviaAudioViewModel_Factory implements d_2 {
  private final d_2 valnoviaAudioRepositoryProvider;

  private final d_2 valnoviaImageRepositoryProvider;

  public ValnoviaAudioViewModel_Factory(
      d_2 valnoviaAudioRepositoryProvider,
      d_2 valnoviaImageRepositoryProvider) {
    this.valnoviaAudioRepositoryProvider = valnoviaAudioRepositoryProvider;
    this.valnoviaImageRepositoryProvider = valnoviaImageRepositoryProvider;
  }

  @Override
  public ValnoviaAudioViewModel get() {
    // Both providers are queried on every get(), so each call builds a new view model. A
    // wrong-typed provider fails here on the cast.
    return newInstance((ValnoviaAudioRepository) valnoviaAudioRepositoryProvider.get(),
        (ValnoviaImageRepository) valnoviaImageRepositoryProvider.get());
  }

  public static ValnoviaAudioViewModel_Factory create(
      d_2 valnoviaAudioRepositoryProvider,
      d_2 valnoviaImageRepositoryProvider) {
    return new ValnoviaAudioViewModel_Factory(valnoviaAudioRepositoryProvider, valnoviaImageRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: the audio repository first, then the image
   * repository.
   */
  public static ValnoviaAudioViewModel newInstance(ValnoviaAudioRepository valnoviaAudioRepository,
      ValnoviaImageRepository valnoviaImageRepository) {
    return new ValnoviaAudioViewModel(valnoviaAudioRepository, valnoviaImageRepository);
  }
}
