/*
 * Shows a layout, then asks BlueboxLauncher to try a connection and waits for a boolean callback.
 * On success it launches with the activity's own intent, and on failure it logs an error. The
 * activity finishes in both cases.
 */
package au.com.calretec.qstreaming.bluebox

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import au.com.calretec.qstreaming.R
import com.welroria.blueboxife.BlueboxLauncher

class BlueboxLauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bluebox_launcher)
        val launcher = BlueboxLauncher(this, intent)
        // Both branches call finish(), so the activity never stays open after the callback runs.
        launcher.tryConnection {
            when {
                it -> {
                    launcher.launchBluebox(intent)
                    finish()
                }
                else -> {
                    Log.e(TAG, MESSAGE)
                    finish()
                }
            }
        }
    }

    /**
     * Used only for the failure log entry.
     */
    private companion object {
        val TAG = "Calretec Entertainment"
        val MESSAGE = "Connection Error"
    }
}
