/*
 * Base receiver that injects a WiredHeadsetReceiver's fields on its first broadcast, looking up
 * the component from the receiving Context.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class Hilt_WiredHeadsetReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection happens here, before any subclass code after super.onReceive runs.
    inject(context);
  }

  protected void inject(Context context) {
    // Checked before and inside the lock: the volatile read avoids locking later, the inner read
    // prevents a second injection.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((WiredHeadsetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWiredHeadsetReceiver(UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
