/*
 * Fragment base that registers the broadcast receivers a subclass has assigned when the fragment
 * starts and unregisters them when it stops, and offers a simple alert with an OK button.
 */
package com.lanrinex.makunatlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorvinor.library.R;
import com.lanrinex.makunatlib.util.Permissions;

/**
 * Fragment base: holds the storage permission helper, the preferences and the receivers a
 * subclass creates, and registers those receivers while the fragment is started.
 */
public class BaseFragment extends Fragment {
    protected Permissions permissions;
    protected Preferences preferences;
    protected BroadcastReceiver refreshReceiver;
    protected BroadcastReceiver downloadReceiver;
    protected BroadcastReceiver errorReceiver;
    protected BroadcastReceiver notificationReceiver;
    protected BroadcastReceiver alarm_update_receiver;
    /**
     * Set only by onStart, so onStop unregisters nothing if the fragment never started.
     */
    private boolean registered;

    @Override
    public void onStart() {
        super.onStart();
        Context c = requireContext();
        // Only receivers already assigned at this point are registered; a null field is skipped,
        // and one assigned later waits for the next start.
        register(c, refreshReceiver, getString(R.string.smedia_broadcast_refresh));
        register(c, downloadReceiver, getString(R.string.smedia_broadcast_download));
        register(c, notificationReceiver, getString(R.string.smedia_broadcast_notification));
        register(c, alarm_update_receiver, "ALARM_FROM_AUTO_UPDATE");
        register(c, errorReceiver, Broadcast.ERROR_ACTION);
        registered = true;
    }

    @Override
    public void onStop() {
        if (registered) {
            Context c = requireContext();
            // The same five fields are walked again, so each must still hold the receiver
            // registered in onStart.
            for (BroadcastReceiver r : new BroadcastReceiver[]{refreshReceiver, downloadReceiver,
                    notificationReceiver, alarm_update_receiver, errorReceiver}) {
                if (r != null) c.unregisterReceiver(r);
            }
            registered = false;
        }
        super.onStop();
    }

    private static void register(Context c, BroadcastReceiver r, String action) {
        if (r != null)
            ContextCompat.registerReceiver(c, r, new IntentFilter(action), ContextCompat.RECEIVER_EXPORTED);
    }

    public void showAlert(String title, String message) {
        // Does nothing once the fragment is detached, since the dialog needs an activity.
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
