/*
 * Builds an AlertDialog from its arguments, which one of the three newInstance factories fills
 * with either resource ids or literal strings. The title and message each apply any literal text
 * first, and a nonzero resource id then replaces it. The OK label falls back to the platform's OK
 * string, and a cancel button appears only for a nonzero id. Only the factory that takes a
 * callback sets one, and OK calls it.
 */
package aero.panasonic.companion.view.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A plain message dialog: a title, a message and an OK button, or OK/cancel with a callback for
 * OK.
 */
class MessageDialogFragment : DialogFragment() {

    interface Callback {
        fun onOkay()
    }

    /**
     * The callback lives only in this instance and is not stored in the arguments. A dialog
     * recreated from saved state therefore has none, and OK then only dismisses it.
     */
    private var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        args.getString(ARG_TITLE_TEXT)?.let { builder.setTitle(it) }
        if (args.getInt(ARG_TITLE) != 0) builder.setTitle(args.getInt(ARG_TITLE))
        args.getString(ARG_MESSAGE_TEXT)?.let { builder.setMessage(it) }
        if (args.getInt(ARG_MESSAGE) != 0) builder.setMessage(args.getInt(ARG_MESSAGE))
        val ok = args.getInt(ARG_OK).takeIf { it != 0 } ?: android.R.string.ok
        builder.setPositiveButton(ok) { _, _ -> callback?.onOkay() }
        val cancel = args.getInt(ARG_CANCEL)
        if (cancel != 0) {
            // With a null listener, cancel only dismisses the dialog.
            builder.setNegativeButton(cancel, null)
        }
        return builder.create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE_TEXT = "titleText"
        private const val ARG_MESSAGE_TEXT = "messageText"
        private const val ARG_OK = "ok"
        private const val ARG_CANCEL = "cancel"

        @JvmStatic
        fun newInstance(titleRes: Int, messageRes: Int) = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, titleRes)
                putInt(ARG_MESSAGE, messageRes)
            }
        }

        @JvmStatic
        fun newInstance(title: String, message: String) = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE_TEXT, title)
                putString(ARG_MESSAGE_TEXT, message)
            }
        }

        @JvmStatic
        fun newInstance(callback: Callback, titleRes: Int, messageRes: Int, okRes: Int, cancelRes: Int) = MessageDialogFragment().apply {
            this.callback = callback
            arguments = Bundle().apply {
                putInt(ARG_TITLE, titleRes)
                putInt(ARG_MESSAGE, messageRes)
                putInt(ARG_OK, okRes)
                putInt(ARG_CANCEL, cancelRes)
            }
        }
    }
}
