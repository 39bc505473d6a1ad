package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaMetadataService. This
 * class holds no result.
 */
public final class ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory implements d_2 {
  private final d_2 retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory(
      d_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaMetadataService get() {
    return provideValnoviaMetadataService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory create(
      d_2 retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory(retrofitProvider);
  }

  public static ValnoviaMetadataService provideValnoviaMetadataService(Retrofit retrofit) {
    return (ValnoviaMetadataService) c_2.c(ValnoviaDIModule.INSTANCE.provideValnoviaMetadataService(retrofit));
  }
}
