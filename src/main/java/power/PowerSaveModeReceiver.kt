package power

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

/** Calls back when the battery saver is switched on or off. */
class PowerSaveModeReceiver(private val onPowerSaveModeChanged: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) {
            onPowerSaveModeChanged()
        }
    }
}
