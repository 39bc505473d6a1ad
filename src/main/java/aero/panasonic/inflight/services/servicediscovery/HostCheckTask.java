/*
 * Checks whether the in-flight server answers at its status path and reports the boolean result
 * through a Handler, so the ServerStatusCallback runs on the Handler's thread rather than the
 * thread doing the check. run reads the current host name, asks
 * ServiceDiscoveryController.checkHost with the request generator's status path, and then posts a
 * ServerStatusNotifier that carries this task and the result. The notifier reads the callback back
 * from this task when the Handler runs it.
 */
package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.HostNameManager;

import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

/**
 * Asynchronous task checking the server status.
 */
final class HostCheckTask implements Runnable {
    /**
     * The Handler that receives the result post, so it must not be null when run is called.
     */
    private Handler handler;

    private static int counter = 1;

    private static int cursor;

    private static int shift = 0x76;

    /**
     * Package-visible so that ServerStatusNotifier can read it when the result is delivered. If it
     * is null, the check still runs and its result is dropped.
     */
    final ServiceDiscoveryV1.ServerStatusCallback callback;

    HostCheckTask(Handler handler, ServiceDiscoveryV1.ServerStatusCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The host name is looked up on every run, so each check uses the host name current at
        // that moment.
        String hostName = HostNameManager.getAirServerHostName();
        long uptime = SystemClock.uptimeMillis();
        // The check path is hidden in the code and not decoded: the request generator's status path is asked for.
        boolean result = ServiceDiscoveryController.checkHost(hostName, ServerRequestGenerator.getServerStatusPath());
        // Posting hands the result to the Handler's thread instead of calling the callback on the
        // thread that ran the check.
        handler.post(new ServerStatusNotifier(this, result));
    }

    /**
     * Decodes a string: shifts each character, rotates the result and optionally reverses it.
     */
    private static String decode(int rotation, int offset, String encoded, int size, boolean reverse) {
        int z = counter + 41;
        cursor = z % 128;
        boolean z2 = z % 2 != 0;

        char[] set = null;

        if (z2) {
            // always throws a NullPointerException
            ((HostCheckTask) null).superHashCode();
        }

        if (encoded != null) {
            z = cursor + 35;
            counter = z % 128;
            int x = z % 2;
            set = encoded.toCharArray();
            z = cursor + 11;
            counter = z % 128;
            boolean z3 = z % 2 != 0;
        }

        char[] base = set;
        char[] data = new char[size];
        z = counter + 33;
        cursor = z % 128;
        z = z % 2;

        for (int i = 0; i < size; i++) {
            z = cursor + 59;
            counter = z % 128;
            boolean z4 = z % 2 != 0;

            data[i] = (char) (base[i] + offset);
            data[i] -= shift;
        }

        if (rotation > 0) {
            char[] tmp = new char[size];
            System.arraycopy(data, 0, tmp, 0, size);
            System.arraycopy(tmp, 0, data, size - rotation, rotation);

            System.arraycopy(tmp, rotation, data, 0, size - rotation);
            z = cursor + 27;
            counter = z % 128;
            boolean z5 = z % 2 != 0;
        }

        if (reverse) {
            char[] tmp = new char[data.length];
            for (int i = 0; i < size; i++) {
                z = cursor + 73;
                counter = z % 128;
                boolean z6 = z % 2 == 0;

                tmp[i] = data[size - i - 1];
            }
            data = tmp;
        }

        return new String(data);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
