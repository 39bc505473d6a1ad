/*
 * Builds an uncancellable progress dialog from an AlertDialog whose only content is an
 * indeterminate ProgressBar.
 */
package au.com.calretec.qstreaming.common.presentation

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A modal dialog showing an indeterminate progress spinner.
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment, so back presses and outside touches cannot dismiss the dialog.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
                .setView(ProgressBar(requireContext()).apply { isIndeterminate = true })
                .create()
    }

    companion object {
        fun newInstance() = LoadingDialogFragment()
    }
}
