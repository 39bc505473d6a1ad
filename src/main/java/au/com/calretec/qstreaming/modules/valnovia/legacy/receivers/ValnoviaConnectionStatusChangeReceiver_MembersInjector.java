/*
 * Fills a ValnoviaConnectionStatusChangeReceiver's bus, wifiManager and contentResolver fields
 * from three providers kept since construction. injectMembers takes one value from each provider
 * per call and passes it to the matching static setter, and those setters can also assign a single
 * field with no provider.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.ContentResolver;
import android.net.wifi.WifiManager;

public final class ValnoviaConnectionStatusChangeReceiver_MembersInjector implements MembersInjector<ValnoviaConnectionStatusChangeReceiver> {
  private final Provider<Bus> busProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ValnoviaConnectionStatusChangeReceiver_MembersInjector(Provider<Bus> busProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.busProvider = busProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static MembersInjector<ValnoviaConnectionStatusChangeReceiver> create(
      Provider<Bus> busProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ValnoviaConnectionStatusChangeReceiver_MembersInjector(busProvider, wifiManagerProvider, contentResolverProvider);}

  @Override
  public void injectMembers(ValnoviaConnectionStatusChangeReceiver instance) {
    // Fields are set in this fixed order; if a provider throws, the fields after it stay
    // unassigned.
    injectBus(instance, busProvider.get());
    injectWifiManager(instance, wifiManagerProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
  }

  /**
   * Writes straight to the package-visible field with no null check, so a null argument is stored
   * as is.
   */
  public static void injectBus(ValnoviaConnectionStatusChangeReceiver instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectWifiManager(ValnoviaConnectionStatusChangeReceiver instance,
      WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectContentResolver(ValnoviaConnectionStatusChangeReceiver instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }
}
