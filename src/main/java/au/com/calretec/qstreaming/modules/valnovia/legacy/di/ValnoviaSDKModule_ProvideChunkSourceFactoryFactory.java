/*
 * Produces a DashChunkSource.Factory from a DataSource.Factory by asking
 * ValnoviaSDKModule.INSTANCE. The DataSource.Factory is fetched anew on each get().
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.android.exoplayer2.source.dash.DashChunkSource;

public final class ValnoviaSDKModule_ProvideChunkSourceFactoryFactory implements Provider {
  private final Provider dataSourceFactoryProvider;

  @Override
  public DashChunkSource.Factory get() {
    return provideChunkSourceFactory((DataSource.Factory) dataSourceFactoryProvider.get());
  }

  public ValnoviaSDKModule_ProvideChunkSourceFactoryFactory(Provider dataSourceFactoryProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  public static ValnoviaSDKModule_ProvideChunkSourceFactoryFactory create(Provider dataSourceFactoryProvider) {
    return new ValnoviaSDKModule_ProvideChunkSourceFactoryFactory(dataSourceFactoryProvider);
  }

  /**
   * A null from the module triggers NullPointerException here. Callers of this static method, such
   * as get(), therefore always receive a non-null chunk-source factory.
   */
  public static DashChunkSource.Factory provideChunkSourceFactory(DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideChunkSourceFactory(dataSourceFactory));
  }
}
