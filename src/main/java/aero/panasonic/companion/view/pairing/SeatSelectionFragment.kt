/*
 * Inflates a seat-number field and a next button. The button trims and upper-cases the entry and
 * passes it to the host activity through Listener, or sets an error on the field when the entry is
 * empty. No other state is kept between clicks.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import javax.inject.Inject

/** First pairing step: the user enters the seat number printed on the seat. */
class SeatSelectionFragment : BaseFragment() {

    /**
     * Implemented by the host activity. A host that does not implement it gets no callback, and
     * the click then does nothing.
     */
    interface Listener {
        fun onSeatSelected(seatNumber: String)
    }

    @Inject lateinit var appConfiguration: AppConfiguration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ContainerManager.getInstance().component.inject(this)
        val view = inflater.inflate(R.layout.pacm_fragment_seat_selection, container, false)
        val seat = view.findViewById<EditText>(R.id.seat_number)!!
        view.findViewById<Button>(R.id.seat_next)!!.setOnClickListener {
            // For example, " 12c " becomes "12C", so the seat number passed on is always trimmed
            // and in upper case.
            val number = seat.text.toString().trim().uppercase()
            // Empty is checked after trimming, so input made only of spaces counts as empty and
            // shows the error.
            if (number.isEmpty()) {
                seat.error = getString(R.string.pacm_enter_seat_number)
            } else {
                (activity as? Listener)?.onSeatSelected(number)
            }
        }
        return view
    }

    override fun getScreenName() = "Pairing - Seat"
}
