/*
 * Injects an event bus and a Context into this package's BaseActivity. That is a different type
 * from the BaseActivity in the presentation package and takes only these two members.
 * injectMembers reads both providers in order, and the static methods set either member directly.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public BaseActivity_MembersInjector(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Bus> busProvider, Provider<Context> contextProvider) {
    return new BaseActivity_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    instance.setBus(busProvider.get());
    instance.setContext(contextProvider.get());
  }

  public static void injectSetBus(BaseActivity instance, Bus bus) {
    instance.setBus(bus);
  }

  public static void injectSetContext(BaseActivity instance, Context context) {
    instance.setContext(context);
  }
}
