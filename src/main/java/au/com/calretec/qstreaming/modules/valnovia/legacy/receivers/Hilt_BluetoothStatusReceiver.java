/*
 * Base receiver whose onReceive injects a BluetoothStatusReceiver's fields at most once per
 * instance, using the component found through the receiving Context.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class Hilt_BluetoothStatusReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass can rely on injected fields only after super.onReceive returns.
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile check skips the lock once injection is done, and the recheck under the lock
    // keeps two threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BluetoothStatusReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBluetoothStatusReceiver(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
