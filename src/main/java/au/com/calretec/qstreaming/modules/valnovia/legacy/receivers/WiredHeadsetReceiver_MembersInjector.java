package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import eventbus.EventBus;

import injection.MembersInjector;

import providers.Provider;

/**
 * Assigns the package-visible bus field, so WiredHeadsetReceiver must keep that field non-private
 * in this package.
 */
public final class WiredHeadsetReceiver_MembersInjector implements MembersInjector<WiredHeadsetReceiver> {
  private final Provider<EventBus> busProvider;

  public WiredHeadsetReceiver_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<WiredHeadsetReceiver> create(Provider<EventBus> busProvider) {
    return new WiredHeadsetReceiver_MembersInjector(busProvider);}

  @Override
  public void injectMembers(WiredHeadsetReceiver instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(WiredHeadsetReceiver instance, EventBus bus) {
    instance.bus = bus;
  }
}
