/*
 * Sets a WiredHeadsetReceiver's bus field from a provider kept since construction; injectMembers
 * fetches a Bus and passes it to the static injectBus, which can also be called alone.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiredHeadsetReceiver_MembersInjector implements MembersInjector<WiredHeadsetReceiver> {
  private final Provider<Bus> busProvider;

  public WiredHeadsetReceiver_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<WiredHeadsetReceiver> create(Provider<Bus> busProvider) {
    return new WiredHeadsetReceiver_MembersInjector(busProvider);}

  @Override
  public void injectMembers(WiredHeadsetReceiver instance) {
    // A Bus is fetched from the provider on each call.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(WiredHeadsetReceiver instance, Bus bus) {
    instance.bus = bus;
  }
}
