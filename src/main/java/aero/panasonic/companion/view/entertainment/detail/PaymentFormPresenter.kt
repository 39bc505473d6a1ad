/*
 * Runs a pay-per-view purchase through the attached view: the view starts the service, the
 * provider takes it and starts a transaction, and the view closes on success, purchase error or
 * startup failure.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.payperview.PayPerViewProvider
import javax.inject.Inject

class PaymentFormPresenter @Inject constructor(
    private val payPerViewProvider: PayPerViewProvider,
    private val appConfiguration: AppConfiguration
) {
    private var view: PaymentFormView? = null

    /**
     * Does nothing unless attach was called first, since the whole flow starts with a view call.
     */
    fun present(mediaUri: String) {
        view?.initPPVService({
            // service started
            payPerViewProvider.initializeService(it)
            payPerViewProvider.startPaymentTransaction(mediaUri, {
                close()
            }, {
                view?.showPurchaseError(it)
                view?.close()
            })
        }, {
            close()
        })
    }

    fun attach(view: PaymentFormView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    private fun close() {
        view?.close()
    }
}
