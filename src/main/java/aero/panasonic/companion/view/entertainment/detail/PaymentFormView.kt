/*
 * Screen callbacks the payment presenter drives: starting the service, reporting a purchase error
 * and closing.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.inflight.services.payperview.PayPerViewV1

interface PaymentFormView {
    fun showPurchaseError(errorDescription: String)
    fun initPPVService(listener: (PayPerViewV1) -> Unit, errorListener: () -> Unit)
    fun close()
}
