/*
 * Shows a passcode field whose label carries the seat number from the fragment's arguments. On the
 * pair button, it hands the trimmed, non-empty code to the host activity through Listener; a blank
 * code only sets an error on the field. The field is kept in passcodeView so that
 * showWrongPasscode can later reset it.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import javax.inject.Inject

/** Second pairing step: the passcode the seat shows after the pairing request. */
class PairingKeypadFragment : BaseFragment() {

    /**
     * Implemented by the host activity. If the activity does not implement it, the safe cast
     * yields null and the click does nothing.
     */
    interface Listener {
        fun onPasscodeEntered(passcode: String)
    }

    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Null until onCreateView runs, so calling showWrongPasscode before then has no effect.
     */
    private var passcodeView: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ContainerManager.getInstance().component.inject(this)
        val view = inflater.inflate(R.layout.pacm_fragment_pairing_keypad, container, false)
        // A missing argument bundle or seat key puts an empty seat number in the label.
        view.findViewById<TextView>(R.id.pairing_seat)!!.text = getString(R.string.pacm_enter_passcode_for_seat, arguments?.getString(ARG_SEAT) ?: "")
        val passcode = view.findViewById<EditText>(R.id.pairing_passcode)!!
        passcodeView = passcode
        view.findViewById<Button>(R.id.pairing_pair)!!.setOnClickListener {
            // For example, "  1234 " becomes "1234". An input of "   " trims to empty, so the
            // field shows the error instead of the listener being called.
            val code = passcode.text.toString().trim()
            if (code.isEmpty()) {
                passcode.error = getString(R.string.pacm_enter_passcode)
            } else {
                (activity as? Listener)?.onPasscodeEntered(code)
            }
        }
        return view
    }

    /** Marks the entered passcode as refused and clears it. */
    fun showWrongPasscode() {
        passcodeView?.apply {
            setText("")
            error = getString(R.string.pacm_pairing_failed)
        }
    }

    override fun getScreenName() = "Pairing - Passcode"

    companion object {
        private const val ARG_SEAT = "seat"

        /**
         * Puts the seat into the arguments bundle, which the framework keeps across fragment
         * recreation, unlike a constructor parameter.
         */
        @JvmStatic
        fun newInstance(seatNumber: String) = PairingKeypadFragment().apply {
            arguments = Bundle().apply { putString(ARG_SEAT, seatNumber) }
        }
    }
}
