/*
 * Posts AudioEvent.WiredHeadsetConnectionChange on the Otto bus for ACTION_HEADSET_PLUG
 * broadcasts. It reports true only when the broadcast's state extra says plugged and
 * checkWiredHeadsetConnected also agrees.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.calretec.qstreaming.base.common.utils.checkWiredHeadsetConnected
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import dagger.hilt.android.AndroidEntryPoint
import com.squareup.otto.Bus
import javax.inject.Inject

@AndroidEntryPoint
class WiredHeadsetReceiver : Hilt_WiredHeadsetReceiver() {

    @Inject lateinit var bus: Bus


    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects bus in onReceive, so the field is only usable after this
        // call.
        super.onReceive(context, intent)
        bus.register(this)
        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            val extras = intent.extras
            // Checking for null extras and for the key means a broadcast without the state extra
            // counts as unplugged.
            val headsetPlugged = extras != null
                    && extras.containsKey(EXTRA_HEADSET_STATE)
                    && extras.getInt(EXTRA_HEADSET_STATE) == EXTRA_HEADSET_STATE_PLUGGED_VALUE
            val wiredConnected = context.checkWiredHeadsetConnected()

            // Example: state 1 with checkWiredHeadsetConnected false posts false, and state 0
            // posts false whatever the check returns.
            bus.post(
                AudioEvent.WiredHeadsetConnectionChange(wiredConnected && headsetPlugged)
            )
        }
    }

    companion object {
        private const val EXTRA_HEADSET_STATE = "state"
        private const val EXTRA_HEADSET_STATE_PLUGGED_VALUE = 1
    }
}
