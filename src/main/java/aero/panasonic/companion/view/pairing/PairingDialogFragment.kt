/*
 * Injects the pairing manager and then builds an alert dialog. The dialog's message formats the
 * current seat number, and its positive button calls unpair. Cancel passes a null listener, so it
 * only dismisses the dialog.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/** Shows which seat the phone is paired with and offers to unpair. */
class PairingDialogFragment : DialogFragment() {

    @Inject lateinit var pairingManager: PairingManager

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before the builder, because reading the lateinit pairingManager before
        // injection throws.
        ContainerManager.getInstance().component.inject(this)
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.pacm_paired)
                .setMessage(getString(R.string.pacm_paired_with_seat, pairingManager.seatNumber ?: ""))
                .setPositiveButton(R.string.pacm_unpair) { _, _ -> pairingManager.unpair() }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }
}
