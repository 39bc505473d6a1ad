/*
 * Static helpers that read an announcement flag from an Event and pass the current wired or
 * Bluetooth headset state to a caller's callback.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import android.content.Context
import au.com.calretec.qstreaming.base.common.utils.checkBluetoothHeadsetConnected
import au.com.calretec.qstreaming.base.common.utils.checkWiredHeadsetConnected
import com.valnovia.android.entertainment.event.Event

class ValnoviaUtils {

    companion object {

        fun isAnnouncing(event: Event): Boolean {
            // Looks for the text "value=true" anywhere in the event's toString, ignoring case, so
            // it depends on that text format; for example, text ending in "value=TRUE)" gives
            // true.
            return event.toString().contains("value=true", ignoreCase = true)
        }

        /**
         * Calls block once, on the caller's thread, with the current Bluetooth headset state.
         */
        fun checkAndUpdateBluetoothHeadsetStatus(context: Context, block: (Boolean) -> Unit) {
            block.invoke(context.checkBluetoothHeadsetConnected())
        }

        /**
         * Calls block once, on the caller's thread, with the current wired headset state.
         */
        fun checkAndUpdateWiredHeadsetStatus(context: Context, block: (Boolean) -> Unit) {
            block.invoke(context.checkWiredHeadsetConnected())
        }
    }
}
