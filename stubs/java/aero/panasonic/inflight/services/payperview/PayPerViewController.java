package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the client of the IFE pay-per-view (billing) service, which is not rebuilt here.
 * It is ready at once, lists every requested media id as an unpaid bundle
 * ({@link PayPerViewV1.PaymentStatus#PAYMENT_REQUIRED}, no price) unless a test has marked it paid
 * ({@link #setPaidBundles}), and never reports a payment as done: starting a payment reports
 * ERROR_SERVICE_NOT_FOUND (no billing service), completing or cancelling one reports that no
 * transaction is in progress. All answers are posted on the main
 * looper, as the service's callbacks would arrive.
 */
public class PayPerViewController {

    private static final String TAG = PayPerViewController.class.getSimpleName();

    /** The bundles bought before; only a test sets them, the stand-in itself never completes a payment. */
    private static volatile Set<String> paidBundles = Collections.emptySet();

    /** Marks these bundles as paid, and every other one as unpaid again (none given: all unpaid). */
    public static void setPaidBundles(String... bundleIds) {
        paidBundles = new HashSet<>(Arrays.asList(bundleIds));
    }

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
                bundle.setPaymentStatus(paidBundles.contains(mediaId)
                        ? PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED : PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED);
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
                    // A purchase is required while any listed item is unpaid.
                    boolean purchaseRequired = false;
                    for (PurchasableBundle bundle : bundles) {
                        purchaseRequired |= bundle.getPaymentStatus() != PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED;
                    }
                    listener.itemPurchaseInfo(purchaseRequired, bundles);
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
