/*
 * Hands a Context to an existing DeviceUtil through its setContext method. injectMembers pulls the
 * context from the provider on each call, while the static injectSetContext takes one directly and
 * is what DeviceUtil_Factory uses right after construction.
 */
package au.com.calretec.qstreaming.common.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUtil_MembersInjector implements MembersInjector<DeviceUtil> {
  private final Provider<Context> contextProvider;

  public DeviceUtil_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DeviceUtil> create(Provider<Context> contextProvider) {
    return new DeviceUtil_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DeviceUtil instance) {
    injectSetContext(instance, contextProvider.get());
  }

  /**
   * Static so that a caller already holding a Context, such as the factory, needs no provider to
   * set it.
   */
  public static void injectSetContext(DeviceUtil instance, Context context) {
    instance.setContext(context);
  }
}
