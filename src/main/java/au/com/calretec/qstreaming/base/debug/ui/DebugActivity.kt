/*
 * Declares a debug activity whose companion offers launchDebugScreen, taking a Context, with an
 * empty body.
 */
package au.com.calretec.qstreaming.base.debug.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

class DebugActivity : AppCompatActivity() {
    companion object {
        fun launchDebugScreen(context: Context) {
        }
    }
}
