/*
 * Base receiver that, on each broadcast, injects a ValnoviaConnectionStatusChangeReceiver's fields
 * once, reaching the component through the receiving Context.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class Hilt_ValnoviaConnectionStatusChangeReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check inside the lock stops a thread that waited on the lock from injecting
        // again.
        if (!injected) {
          ((ValnoviaConnectionStatusChangeReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectValnoviaConnectionStatusChangeReceiver(UnsafeCasts.unsafeCast(this));
          // The flag is set only after injection returns, so an injection that throws leaves it
          // false and the next broadcast retries.
          injected = true;
        }
      }
    }
  }
}
