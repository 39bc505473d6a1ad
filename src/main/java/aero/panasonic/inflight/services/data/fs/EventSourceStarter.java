package aero.panasonic.inflight.services.data.fs;

import aero.panasonic.inflight.services.data.fs.event.EventSource;

/**
 * Creates the event source of the manager and starts it on the manager's executor.
 */
final class EventSourceStarter implements Runnable {

  private FileServerEventManager manager;

  /**
   * Constructor
   * @param fds manager whose event source is to be started
   */
  EventSourceStarter(FileServerEventManager fds) {
    manager = fds;
  }

  @Override()
  public final void run() {
    // Replaces the manager's event source on each run; this runs on the manager's handler thread,
    // while the source's loop runs on the manager's executor.
    manager.eventSource = new EventSource();
    manager.eventSource.setListener(manager);
    manager.executor.execute(manager.eventSource.getRunnable());
  }

}
