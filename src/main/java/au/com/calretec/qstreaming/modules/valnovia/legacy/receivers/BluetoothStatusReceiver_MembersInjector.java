package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the receiver's bus field directly, so that field must stay non-private and the receiver
 * must stay in this package.
 */
public final class BluetoothStatusReceiver_MembersInjector implements MembersInjector<BluetoothStatusReceiver> {
  private final Provider<Bus> busProvider;

  public BluetoothStatusReceiver_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<BluetoothStatusReceiver> create(Provider<Bus> busProvider) {
    return new BluetoothStatusReceiver_MembersInjector(busProvider);}

  @Override
  public void injectMembers(BluetoothStatusReceiver instance) {
    // Queries the provider on every call. Whether each receiver gets the same Bus depends on
    // how the provider is bound.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(BluetoothStatusReceiver instance, Bus bus) {
    instance.bus = bus;
  }
}
