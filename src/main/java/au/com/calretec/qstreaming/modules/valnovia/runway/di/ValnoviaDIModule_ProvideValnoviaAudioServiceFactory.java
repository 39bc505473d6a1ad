/*
 * Wraps ValnoviaDIModule.provideValnoviaAudioService as a provider fed by a Retrofit provider. The
 * static method can also be called directly with a ready Retrofit.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaAudioService. The
 * result is not cached here.
 */
public final class ValnoviaDIModule_ProvideValnoviaAudioServiceFactory implements Provider {
  private final Provider retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaAudioServiceFactory(
      Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaAudioService get() {
    // The Retrofit provider is queried on each call, so whether the same Retrofit is reused
    // depends on that provider.
    return provideValnoviaAudioService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaAudioServiceFactory create(
      Provider retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaAudioServiceFactory(retrofitProvider);
  }

  public static ValnoviaAudioService provideValnoviaAudioService(Retrofit retrofit) {
    // checkNotNull turns a null module result into a NullPointerException instead of returning it.
    return (ValnoviaAudioService) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideValnoviaAudioService(retrofit));
  }
}
