/*
 * A DialogFragment that shows a plain AlertDialog with a sync message; showSuccess or showFail
 * swaps in a result message and closes the dialog 1.5 seconds later.
 */
package aero.panasonic.companion.view.favorites

import aero.panasonic.companion.R
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The progress dialog of copying favourites or the playlist to the seat: shows the message while
 * syncing, then the result, and closes itself shortly after.
 */
class FavoriteSyncDialogFragment : DialogFragment() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * When there is no message argument, or a null one, the default syncing text is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                    .setMessage(arguments?.getString(ARG_MESSAGE) ?: getString(R.string.pacm_syncing_favorites))
                    .create()

    fun showSuccess() = finish(R.string.pacm_sync_success)

    fun showFail() = finish(R.string.pacm_sync_failed)

    private fun finish(message: Int) {
        (dialog as? AlertDialog)?.setMessage(getString(message))
        // isAdded is checked because the fragment may have been removed during the delay;
        // dismissAllowingStateLoss lets the close go ahead even after state is saved.
        handler.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, CLOSE_DELAY_MS)
    }

    override fun onDestroy() {
        // Drops a pending close so it cannot run on a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val CLOSE_DELAY_MS = 1500L

        @JvmStatic
        @JvmOverloads
        fun newInstance(message: String? = null) = FavoriteSyncDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
