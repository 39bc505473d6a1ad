/*
 * Handles a request to cancel a pay-per-view payment transaction. It sends a parcelable that
 * carries only the cancel request type. When the result bundle holds a data_response entry, it
 * builds a PurchasableBundle and posts onPaymentCanceled to the listener through the base class
 * handler.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

final class BasePlayer extends PayPerViewRequestBase {

    private static final String TAG = seekTo.class.getSimpleName();
    /**
     * Kept as the cancel-listener type so that onPaymentCanceled can be called; the base class
     * holds the same object as its generic listener for error callbacks.
     */
    PayPerViewV1.CancelPaymentTransactionListener listener;

    public BasePlayer(PayPerViewController controller, PayPerViewV1.CancelPaymentTransactionListener listener) {
        super(controller, RequestType.REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION, listener);
        this.listener = listener;
    }

    @Override
    protected PayPerViewRequestParcelable toPayPerViewRequestParcelable() {

        return new PayPerViewRequestParcelable(RequestType.REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION);
    }


    @Override
    public void onPayPerViewDataReceived( Bundle result) {

        Log.v(TAG, "onPayPerViewDataReceived for Is purchasable: " + result);

        // A result without data_response produces no callback at all, neither a cancel nor an
        // error.
        if(result.containsKey("data_response")){

            String dataJson = result.getString("data_response");
            PurchasableBundle data = (PurchasableBundle) parsingJson(dataJson);
            if (data != null) {
                // A final copy is needed so the anonymous Runnable can capture it.
                final PurchasableBundle purchasable = data;
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPaymentCanceled(purchasable);
                    }
                });
            }
        }
    }

    @Override
    protected Object parsingJson(String json){ return new PurchasableBundle();}

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    //Every subclass should release of resources
    @Override
    protected void onStop() {
        // The base class finalize calls this, so the listener is dropped only when the request is
        // finalized.
        listener = null;
    }
}
