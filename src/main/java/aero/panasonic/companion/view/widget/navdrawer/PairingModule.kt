/*
 * Wires a pairing view, its presenter and an action handler into a footer container.
 */
package aero.panasonic.companion.view.widget.navdrawer

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

interface PairingModule<P: PairingModulePresenter<PAH>, V, PAH: PairActionHandler> where V: View, V: PairUiStateView {

    /**
     * Order matters here: the new view replaces the footer's children before the presenter
     * attaches, so present() acts on a view that is already in the footer. The context must be an
     * AppCompatActivity, or the cast below throws.
     */
    fun attachAndPresent(context: Context, footerView: ViewGroup) {

        val pairingModuleView: V = createView(context)
        footerView.removeAllViews()
        footerView.addView(pairingModuleView)

        presenter.attach(pairingModuleView, createPairActionHandler(context as AppCompatActivity))
        presenter.present()

        // clicks on the pairing view are forwarded to the presenter
        pairingModuleView.setOnClickListener { presenter.onConnectivityClicked() }
    }

    fun createView(context: Context) : V

    fun createPairActionHandler(activity: AppCompatActivity): PAH

    val presenter: P
}
