package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the client of the IFE pay-per-view (billing) service, which is not rebuilt here.
 * It is ready at once, lists every requested media id as an unpaid bundle
 * ({@link PayPerViewV1.PaymentStatus#PAYMENT_REQUIRED}, no price), and never reports a payment as
 * done: starting a payment reports ERROR_SERVICE_NOT_FOUND (no billing service), completing or
 * cancelling one reports that no transaction is in progress. All answers are posted on the main
 * looper, as the service's callbacks would arrive.
 */
class PayPerViewController {

    private static final String TAG = PayPerViewController.class.getSimpleName();

    interface IPayPerViewReadyListener {
        void onPayPerViewReady();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String themeId;
    private String formLanguage;

    PayPerViewController(Activity activity, View parentView, final IPayPerViewReadyListener readyListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (readyListener != null) {
                    readyListener.onPayPerViewReady();
                }
            }
        });
    }

    void setThemeId(String themeId) {
        this.themeId = themeId;
        Log.d(TAG, "theme id: " + themeId);
    }

    void setFormLanguage(String language) {
        this.formLanguage = language;
        Log.d(TAG, "form language: " + language);
    }

    /**
     * @param mediaIds one media id, or several separated by commas.
     */
    void requestPurchaseInfo(String mediaIds, final PayPerViewV1.PurchaseInfoListener listener) {
        final List<PurchasableBundle> bundles = new ArrayList<>();
        if (mediaIds != null) {
            for (String id : mediaIds.split(",")) {
                String mediaId = id.trim();
                if (mediaId.isEmpty()) {
                    continue;
                }
                PurchasableBundle bundle = new PurchasableBundle();
                bundle.setBundleId(mediaId);
                bundle.setPaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED);
                bundles.add(bundle);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (bundles.isEmpty()) {
                    listener.onPayPerViewError(PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                } else {
                    // Every listed item is unpaid, so purchase is required.
                    listener.itemPurchaseInfo(true, bundles);
                }
            }
        });
    }

    void startPaymentTransaction(PurchasableBundle purchasableBundle, PayPerViewV1.StartPaymentTransactionListener listener) {
        Log.d(TAG, "payment requested for " + purchasableBundle + "; no billing service");
        postError(listener, purchasableBundle == null
                ? PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING
                : PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
    }

    void completePaymentTransaction(PayPerViewV1.CompletePaymentTransactionListener listener) {
        // No transaction was ever started, so there is nothing to complete.
        postError(listener, PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
    }

    void cancelPaymentTransaction(PayPerViewV1.CancelPaymentTransactionListener listener) {
        postError(listener, PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
    }

    private void postError(final PayPerViewV1.Listener listener, final PayPerViewV1.Error error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayPerViewError(error);
                }
            }
        });
    }
}
