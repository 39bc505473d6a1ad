/*
 * Returns the BroadcastReceiver held by a ReceiverModule, which is the same instance passed to
 * that module's constructor on every call. If the module was built with a null receiver, get
 * throws NullPointerException instead of returning it.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;

public final class ReceiverModule_ProvideReceiverFactory implements Factory<BroadcastReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvideReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public BroadcastReceiver get() {
    BroadcastReceiver result = module.provideReceiver();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BroadcastReceiver> create(ReceiverModule module) {
    return new ReceiverModule_ProvideReceiverFactory(module);
  }
}
