/*
 * Wraps ValnoviaDIModule.provideValnoviaVideoService as a provider fed by a Retrofit provider. The
 * static method can also be called directly with a ready Retrofit.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaVideoService. The
 * result is not cached here.
 */
public final class ValnoviaDIModule_ProvideValnoviaVideoServiceFactory implements Provider {
  private final Provider retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaVideoServiceFactory(
      Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaVideoService get() {
    // The Retrofit provider is queried on each call, so whether the same Retrofit is reused
    // depends on that provider.
    return provideValnoviaVideoService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaVideoServiceFactory create(
      Provider retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaVideoServiceFactory(retrofitProvider);
  }

  public static ValnoviaVideoService provideValnoviaVideoService(Retrofit retrofit) {
    // checkNotNull turns a null module result into a NullPointerException instead of returning it.
    return (ValnoviaVideoService) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideValnoviaVideoService(retrofit));
  }
}
