/*
 * Turns pairing actions into UI on one activity. It starts the seatback pairing screen, asks for
 * confirmation before unpairing, shows a message about joining the plane's wifi, and shows an
 * unpaired notice. The notice closes itself after 3000 ms through a Handler held by the instance.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.widget.MessageDialogFragment

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class PedPairActionHandler(private val context: AppCompatActivity) : PairActionHandler {

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this handler; its only use is the delayed dismissal in showUnpairedDialog.
     */
    private val unpairHandler = Handler()

    override fun launchPairingPrompt() {
        context.startActivity(Intent(context, SeatbackPairActivity::class.java))
    }

    override fun launchUnpairPrompt(seatNumber: String, callback: PedPairingModule.UnpairCallback) {
        // seatNumber is formatted into the message; callback.onUnpair runs only on the positive
        // button, before the dialog closes, and cancel just dismisses.
        AlertDialog.Builder(context)
                .setTitle(R.string.pacm_unpair_dialog_title)
                .setMessage(context.resources.getString(R.string.pacm_unpair_dialog_message, seatNumber))
                .setPositiveButton(R.string.pacm_unpair) { dialog, _ ->
                    callback.onUnpair()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.pacm_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun launchConnectToWifiPrompt() {
        // The fragment is shown under the tag "connect".
        MessageDialogFragment.newInstance(R.string.pacm_connect_to_plane_wifi, R.string.pacm_connect_to_plane_wifi_info)
                .show(context.supportFragmentManager, "connect")
    }

    override fun showUnpairedDialog() {
        val builder = Dialog(context).apply {
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.pacm_unpair_dialog)
            setCancelable(true)
        }
        builder.show()
        // Dismiss the confirmation automatically after a short delay
        unpairHandler.postDelayed({
            builder.dismiss()
        }, 3000L)
    }
}
