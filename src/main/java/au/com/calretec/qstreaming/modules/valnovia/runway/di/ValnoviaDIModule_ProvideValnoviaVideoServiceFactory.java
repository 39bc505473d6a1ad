package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaVideoService. The
 * result is not cached here.
 */
public final class ValnoviaDIModule_ProvideValnoviaVideoServiceFactory implements d_2 {
  private final d_2 retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaVideoServiceFactory(
      d_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaVideoService get() {
    return provideValnoviaVideoService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaVideoServiceFactory create(
      d_2 retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaVideoServiceFactory(retrofitProvider);
  }

  public static ValnoviaVideoService provideValnoviaVideoService(Retrofit retrofit) {
    return (ValnoviaVideoService) c_2.c(ValnoviaDIModule.INSTANCE.provideValnoviaVideoService(retrofit));
  }
}
