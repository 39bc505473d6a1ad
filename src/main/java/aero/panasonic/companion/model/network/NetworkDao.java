package aero.panasonic.companion.model.network;

import io.reactivex.Observable;

/**
 * Connectivity to the aircraft's IFE system (implemented by {@link TailNumberNetworkDao}).
 */
public interface NetworkDao {

  /** Receives the result of a connectivity check. */
  interface PingListener {
    void onConnectionReceived(boolean connected);
  }

  void ping(PingListener listener);

  void pingExternal(PingListener listener);

  Observable<Boolean> connected();

  void registerListener(PingListener listener);

  void unregisterListener(PingListener listener);
}
