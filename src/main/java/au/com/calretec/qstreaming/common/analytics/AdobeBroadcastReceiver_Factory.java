/*
 * Supplies receiver instances for Dagger: one shared factory, returned by create(), builds a new
 * receiver with no dependencies on each get() call.
 */
package au.com.calretec.qstreaming.common.analytics;

import dagger.internal.Factory;

public final class AdobeBroadcastReceiver_Factory implements Factory<AdobeBroadcastReceiver> {

  private static final AdobeBroadcastReceiver_Factory INSTANCE = new AdobeBroadcastReceiver_Factory();

  @Override
  public AdobeBroadcastReceiver get() {
    return new AdobeBroadcastReceiver();
  }

  public static Factory<AdobeBroadcastReceiver> create() {
    return INSTANCE;
  }
}
