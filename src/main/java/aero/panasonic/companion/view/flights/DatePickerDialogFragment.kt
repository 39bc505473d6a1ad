/*
 * Shows a date picker that opens on today and, through a minDate one second before the current
 * moment, allows no earlier day; the chosen date goes to the listener passed to newInstance.
 */
package aero.panasonic.companion.view.flights

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** Picks the date of a flight, from today on. */
class DatePickerDialogFragment : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        return DatePickerDialog(requireContext(), listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = now.timeInMillis - 1000
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: DatePickerDialog.OnDateSetListener) = DatePickerDialogFragment().apply { this.listener = listener }
    }
}
