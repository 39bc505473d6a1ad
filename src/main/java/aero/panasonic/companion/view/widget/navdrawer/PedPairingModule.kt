/*
 * Supplies the seatback pairing parts to the generic pairing module: the injected presenter, a
 * view inflated from the footer layout and an action handler bound to an activity. It also
 * declares the callback that confirms unpairing.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

class PedPairingModule @Inject constructor(
        override val presenter: PedPairingPresenter
) : PairingModule<PedPairingPresenter, PedPairingView, PedPairActionHandler> {

    override fun createView(context: Context): PedPairingView {
        // With a null root no parent layout params apply; the cast throws if the layout's root is
        // not a PedPairingView.
        return (LayoutInflater.from(context).inflate(R.layout.pacm_menu_pairing_footer_ped, null)
                as PedPairingView)
    }

    override fun createPairActionHandler(activity: AppCompatActivity): PedPairActionHandler {
        return PedPairActionHandler(activity)
    }

    interface UnpairCallback {
        fun onUnpair()
    }
}
