package aero.panasonic.seatback;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Passes remote-control commands that arrive from the seatback app (play, pause, seek, …) to the
 * player screen that is showing.
 */
@Singleton
public class MediaRemoteControlBus {

  /** Receives one command, e.g. "play" with its JSON payload. */
  public interface Listener {
    void onCommand(String command, String payload);
  }

  private final List<Listener> listeners = new ArrayList<>();

  @Inject
  public MediaRemoteControlBus() {
  }

  public synchronized void register(Listener listener) {
    listeners.add(listener);
  }

  public synchronized void unregister(Listener listener) {
    listeners.remove(listener);
  }

  public void post(String command, String payload) {
    List<Listener> copy;
    synchronized (this) {
      copy = new ArrayList<>(listeners);
    }
    for (Listener listener : copy) {
      listener.onCommand(command, payload);
    }
  }
}
