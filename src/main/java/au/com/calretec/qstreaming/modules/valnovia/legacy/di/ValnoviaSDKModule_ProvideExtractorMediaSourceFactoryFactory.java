/*
 * Produces a ProgressiveMediaSource.Factory from a DataSource.Factory by delegating to
 * ValnoviaSDKModule.INSTANCE. It is one of the factories built from that DataSource.Factory type.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * Wraps a DataSource.Factory, fetched anew on every get(), into an ProgressiveMediaSource.Factory.
 */
public final class ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory implements Provider {
  private final Provider dataSourceFactoryProvider;

  @Override
  public ProgressiveMediaSource.Factory get() {
    return provideExtractorMediaSourceFactory((DataSource.Factory) dataSourceFactoryProvider.get());
  }

  public ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory(Provider dataSourceFactoryProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory create(Provider dataSourceFactoryProvider) {
    return new ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory(dataSourceFactoryProvider);
  }

  /**
   * Both get() and direct callers go through this method, so the module's null check applies on
   * either path.
   */
  public static ProgressiveMediaSource.Factory provideExtractorMediaSourceFactory(
      DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideExtractorMediaSourceFactory( dataSourceFactory));
  }
}
