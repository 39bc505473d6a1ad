/*
 * Wraps ValnoviaDIModule.provideValnoviaMetadataService as a provider fed by a Retrofit provider.
 * The static method can also be called directly with a ready Retrofit.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit provider and asks ValnoviaDIModule for a ValnoviaMetadataService. This
 * class holds no result.
 */
public final class ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory implements Provider {
  private final Provider retrofitProvider;

  public ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory(
      Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ValnoviaMetadataService get() {
    // The Retrofit provider is queried on each call, so whether the same Retrofit is reused
    // depends on that provider.
    return provideValnoviaMetadataService((Retrofit) retrofitProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory create(
      Provider retrofitProvider) {
    return new ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory(retrofitProvider);
  }

  public static ValnoviaMetadataService provideValnoviaMetadataService(Retrofit retrofit) {
    // checkNotNull turns a null module result into a NullPointerException instead of returning it.
    return (ValnoviaMetadataService) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideValnoviaMetadataService(retrofit));
  }
}
