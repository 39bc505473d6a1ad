/*
 * Contract for pay-per-view checks: a service is supplied through initializeService before
 * purchase queries and payment transactions run, with results returned through the given
 * listeners.
 */
package aero.panasonic.companion.model.payperview

import aero.panasonic.inflight.services.payperview.PayPerViewV1

interface PayPerViewProvider {
    fun requestPurchaseRequired(mediaUri: String, listener: (isInitialized:Boolean, isPurchaseRequired: Boolean) -> Unit)
    fun initializeService(payPerViewV1: PayPerViewV1)
    fun isInitialized():Boolean
    fun startPaymentTransaction(mediaUri: String, completeListener: () -> Unit, errorListener: (errorMessage: String) -> Unit)
}
