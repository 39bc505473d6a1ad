/*
 * Reports headset connection changes to a Listener through a broadcast receiver for wired-plug and
 * Bluetooth A2DP connection-state broadcasts. onActivate() and onDeactivate() register and
 * unregister that receiver, with the registered flag preventing double registration or
 * unregistering when not registered. setEnabled() separately decides whether received broadcasts
 * reach the listener. Each report merges the broadcast's own state with a query of the current
 * audio outputs.
 */
package com.valnovia.android.entertainment.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Watches wired and Bluetooth headsets and tells its listener when one is plugged in or removed.
 */
public class HeadsetManager {

    public interface Listener {
        void onHeadsetStatusChange(boolean isConnected);
    }

    private final Context context;
    private final Listener listener;
    /**
     * Starts false, so nothing reaches the listener until setEnabled(true), even while the
     * receiver is registered.
     */
    private boolean enabled;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while disabled are dropped, and enabling later does not
            // replay them.
            if (!enabled) {
                return;
            }
            if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // A "state" of 1 means plugged in. An unplug still reports true while
                // isHeadsetConnected() finds another listed output.
                listener.onHeadsetStatusChange(intent.getIntExtra("state", 0) == 1 || isHeadsetConnected());
            } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra counts as disconnected.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                // Connecting or disconnecting states fall through to isHeadsetConnected(), so
                // losing A2DP while a wired headset is present still reports true.
                listener.onHeadsetStatusChange(state == BluetoothProfile.STATE_CONNECTED || isHeadsetConnected());
            }
        }
    };

    public HeadsetManager(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Starts listening for headset changes.
     */
    public void onActivate() {
        // Calling onActivate() twice registers the receiver only once.
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    /**
     * Stops listening for headset changes.
     */
    public void onDeactivate() {
        if (registered) {
            context.unregisterReceiver(receiver);
            // Clearing the flag lets a later onActivate() register again.
            registered = false;
        }
    }

    /**
     * True when a wired headset/headphones or a Bluetooth audio output is connected now.
     */
    public boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no audio service, no headset is reported.
        if (audioManager == null) {
            return false;
        }
        // Returns on the first headset-type output. Speakers and other types are skipped, and an
        // empty list ends in false.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
