package aero.panasonic.companion.connectivity;

import dagger.internal.Factory;

/**
 * Builds a new NetworkConnectivityReceiver on each get(); whoever holds this factory decides whether to share one.
 */
public final class NetworkConnectivityReceiver_Factory implements Factory<NetworkConnectivityReceiver> {
  private static final NetworkConnectivityReceiver_Factory INSTANCE = new NetworkConnectivityReceiver_Factory();

  @Override
  public NetworkConnectivityReceiver get() {
    return provideInstance();
  }

  public static NetworkConnectivityReceiver provideInstance() {
    return new NetworkConnectivityReceiver();
  }

  public static NetworkConnectivityReceiver_Factory create() {
    return INSTANCE;
  }

  public static NetworkConnectivityReceiver newNetworkConnectivityReceiver() {
    return new NetworkConnectivityReceiver();
  }
}
