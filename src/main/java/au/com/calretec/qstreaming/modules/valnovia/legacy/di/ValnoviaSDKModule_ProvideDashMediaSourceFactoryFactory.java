/*
 * Combines a DashChunkSource.Factory and a DataSource.Factory into a DashMediaSource.Factory
 * through ValnoviaSDKModule.INSTANCE. The DashChunkSource.Factory type is the one
 * ValnoviaSDKModule_ProvideChunkSourceFactoryFactory returns, and both inputs are resolved from
 * their providers on each get().
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory implements Provider {
  private final Provider dashChunkSourceFactoryProvider;

  private final Provider dataSourceFactoryProvider;

  @Override
  public DashMediaSource.Factory get() {
    // Java evaluates arguments left to right, so the chunk-source provider is called before the
    // data-source provider. A failure in the first means the second is never asked.
    return provideDashMediaSourceFactory((DashChunkSource.Factory) dashChunkSourceFactoryProvider.get(), (DataSource.Factory) dataSourceFactoryProvider.get());
  }

  public ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory(Provider dashChunkSourceFactoryProvider,
      Provider dataSourceFactoryProvider) {
    this.dashChunkSourceFactoryProvider = dashChunkSourceFactoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory create(
      Provider dashChunkSourceFactoryProvider,
      Provider dataSourceFactoryProvider) {
    return new ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory(dashChunkSourceFactoryProvider, dataSourceFactoryProvider);
  }

  /**
   * The module's result is null-checked. Its two inputs are passed on exactly as received.
   */
  public static DashMediaSource.Factory provideDashMediaSourceFactory(
      DashChunkSource.Factory dashChunkSourceFactory, DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideDashMediaSourceFactory(dashChunkSourceFactory, dataSourceFactory));
  }
}
