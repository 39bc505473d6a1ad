package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaAudioService. The
 * result is not cached here.
 */
public final class ValnoviaDIModule_ProvideValnoviaAudioServiceFactory implements d_2 {
  private final d_2 retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaAudioServiceFactory(
      d_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaAudioService get() {
    return provideValnoviaAudioService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaAudioServiceFactory create(
      d_2 retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaAudioServiceFactory(retrofitProvider);
  }

  public static ValnoviaAudioService provideValnoviaAudioService(Retrofit retrofit) {
    return (ValnoviaAudioService) c_2.c(ValnoviaDIModule.INSTANCE.provideValnoviaAudioService(retrofit));
  }
}
