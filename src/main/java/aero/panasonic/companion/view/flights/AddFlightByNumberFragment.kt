/*
 * Injects itself before inflating, then wires the done button to check the typed number and pass
 * it on.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

/** Adds a flight by its number: the number is handed to the add-flight screen. */
class AddFlightByNumberFragment : BaseFragment() {

    interface Listener {
        fun onFlightNumberEntered(flightNumber: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ContainerManager.getInstance().component.inject(this)
        val view = inflater.inflate(R.layout.pacm_fragment_add_flight_by_number, container, false)
        val number = view.findViewById<EditText>(R.id.flight_number_entry)!!
        view.findViewById<Button>(R.id.flight_number_done)!!.setOnClickListener {
            // Only outer spaces are trimmed before upper-casing, so " ab12 " becomes "AB12" and an
            // entry of only spaces becomes empty.
            val value = number.text.toString().trim().uppercase()
            // Empty input marks the field with an error and sends nothing; otherwise the value
            // goes to the activity only if it implements Listener, and any other host gets
            // nothing.
            if (value.isEmpty()) {
                number.error = getString(R.string.pacm_enter_flight_number)
            } else {
                (activity as? Listener)?.onFlightNumberEntered(value)
            }
        }
        return view
    }

    override fun getScreenName() = "Add flight - Number"
}
