/*
 * Delivers one host check result to the callback held by the given task on whatever thread runs
 * it, and skips delivery when that callback is null.
 */
package aero.panasonic.inflight.services.servicediscovery;

final class ServerStatusNotifier implements Runnable {
    private HostCheckTask task;
    private boolean available;

    ServerStatusNotifier(HostCheckTask task, boolean available) {
        this.task = task;
        this.available = available;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.isServerAvailable(available);
        }
    }
}
