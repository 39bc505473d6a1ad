/*
 * Supplies a TransferListener from ValnoviaSDKModule.INSTANCE through a shared, input-free
 * factory.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.upstream.TransferListener;

import javax.inject.Provider;

public final class ValnoviaSDKModule_ProvideTransferListenerFactory implements Provider {
  @Override
  public TransferListener get() {
    return provideTransferListener();
  }

  public static ValnoviaSDKModule_ProvideTransferListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's value is returned as is, with no checkNotNull, so whatever the module yields,
   * null included, goes straight to get() callers.
   */
  public static TransferListener provideTransferListener() {
    return ValnoviaSDKModule.INSTANCE.provideTransferListener();
  }

  private static final class InstanceHolder {
    static final ValnoviaSDKModule_ProvideTransferListenerFactory INSTANCE = new ValnoviaSDKModule_ProvideTransferListenerFactory();
  }
}
