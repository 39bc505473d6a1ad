package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import eventbus.EventBus;

import injection.MembersInjector;

import providers.Provider;

/**
 * Writes the receiver's bus field directly, so that field must stay non-private and the receiver
 * must stay in this package.
 */
public final class BluetoothStatusReceiver_MembersInjector implements MembersInjector<BluetoothStatusReceiver> {
  private final Provider<EventBus> busProvider;

  public BluetoothStatusReceiver_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BluetoothStatusReceiver> create(Provider<EventBus> busProvider) {
    return new BluetoothStatusReceiver_MembersInjector(busProvider);}

  @Override
  public void injectMembers(BluetoothStatusReceiver instance) {
    // Queries the provider on every call. Whether each receiver gets the same EventBus depends on
    // how the provider is bound.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(BluetoothStatusReceiver instance, EventBus bus) {
    instance.bus = bus;
  }
}
