/*
 * Assembles a DataSource.Factory from an OkHttpClient, a Context and a TransferListener via
 * ValnoviaSDKModule.INSTANCE. These input types match what
 * ValnoviaSDKModule_ProvideOkHttpClientFactory and
 * ValnoviaSDKModule_ProvideTransferListenerFactory return. The returned type is the input of the
 * chunk-source, DASH and progressive media-source factories.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import android.content.Context;

public final class ValnoviaSDKModule_ProvideDataSourceFactoryFactory implements Provider {
  /**
   * Each of the three providers is a raw Provider and is cast to its expected type only inside
   * get().
   */
  private final Provider okHttpClientProvider;

  private final Provider contextProvider;

  private final Provider transferListenerProvider;

  @Override
  public DataSource.Factory get() {
    // Resolved in order: client, context, listener. ValnoviaSDKModule_ProvideTransferListenerFactory
    // does not pass its result through checkNotNull. If it supplies the listener, a null can reach
    // the module here.
    return provideDataSourceFactory((OkHttpClient) okHttpClientProvider.get(), (Context) contextProvider.get(), (TransferListener) transferListenerProvider.get());
  }

  public ValnoviaSDKModule_ProvideDataSourceFactoryFactory(Provider okHttpClientProvider,
      Provider contextProvider, Provider transferListenerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.transferListenerProvider = transferListenerProvider;
  }

  public static ValnoviaSDKModule_ProvideDataSourceFactoryFactory create(
      Provider okHttpClientProvider, Provider contextProvider,
      Provider transferListenerProvider) {
    return new ValnoviaSDKModule_ProvideDataSourceFactoryFactory(okHttpClientProvider, contextProvider, transferListenerProvider);
  }

  /**
   * Only the module's return value is checked for null. The three arguments go to the module
   * unchecked, so the static method can be called directly with a null listener.
   */
  public static DataSource.Factory provideDataSourceFactory(
      OkHttpClient okHttpClient, Context context,
      TransferListener transferListener) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideDataSourceFactory(okHttpClient, context, transferListener));
  }
}
