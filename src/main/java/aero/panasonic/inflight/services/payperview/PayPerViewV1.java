package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * The Pay Per View service interface class used to handle requests
 * over a Pay-Per-View use-case.
 */
public class PayPerViewV1 {
    /**
     * Entry point for pay-per-view. Instances are only created through initService and handed out
     * once the controller reports it is ready.
     */
    private static final String TAG = PayPerViewV1.class.getSimpleName();

    private IPayPerViewReadyListener readyListener;
    private PayPerViewController controller;

    public interface Listener {
        void onPayPerViewError(Error error);
    }

    public interface CompletePaymentTransactionListener extends Listener {
        void onPaymentCompleted(PurchasableBundle purchasableBundle);
    }

    public interface CancelPaymentTransactionListener extends Listener {
        void onPaymentCanceled(PurchasableBundle purchasableBundle);
    }

    public interface PurchaseInfoListener extends Listener {
        /**
         * @param ids A list of purchasable bundles.
         */
        void itemPurchaseInfo(boolean isSupportedByTheme, List<PurchasableBundle> ids);
    }

    public interface StartPaymentTransactionListener extends Listener {
        /**
         * @param bundle       The purchasable bundle of the started transaction.
         */
        void onPaymentTransactionStarted(PurchasableBundle bundle);

    }

    interface IPayPerViewReadyListener{
        void onPayPerViewReady(PayPerViewV1 payPerView);
    }

    private PayPerViewV1(Activity activity, View parentView, IPayPerViewReadyListener readyListener) {
        this.readyListener = readyListener;

        // Inside the anonymous listener, "this" would be the listener, so the outer instance is
        // captured here.
        final PayPerViewV1 self = this;

        this.controller = new PayPerViewController(activity, parentView, new PayPerViewController.IPayPerViewReadyListener() {
            @Override
            public void onPayPerViewReady() {
                if (self.readyListener != null) {
                    self.readyListener.onPayPerViewReady(self);
                }
            }
        });
    }

    /**
     * Initializes the service for use.
     *
     * @param activity        Current Activity
     * @param backgroundView  Parent view handed to the controller.
     * @param callback        Callback handler {@link IInFlightCallback}.Returns an {@link PayPerViewV1} object
     *                        when initialized.
     * @param callingInFlight InFlight object or null.
     */
    public static void initService(Activity activity, View backgroundView, final IInFlightCallback callback, InFlight callingInFlight) {

        final String serviceName = InFlightServices.PAY_PER_VIEW_V1_SERVICE.getServiceName();
        Log.d(TAG, "Service: " + serviceName);

        // A caller-supplied InFlight is reused; otherwise a fresh one is made for the
        // compatibility check.
        InFlight inFlight = callingInFlight != null ? callingInFlight : new InFlight();

        if (!inFlight.checkCompatibility(activity, serviceName, "04.05.00.1", callback)) {
            return;
        }

        // Pay-per-view is refused on seatback devices, with ERROR_SERVICE_UNAVAILABLE reported to
        // the callback.
        if (ServiceUtil.isOnSeatback()) {
            Log.e(TAG, "Service: " + serviceName + " is not available for seatback. ");
            callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
            return;
        }

        // The new instance is not returned. It reaches the caller only through
        // onInitServiceComplete when the controller becomes ready.
        new PayPerViewV1(activity, backgroundView, new IPayPerViewReadyListener() {
            @Override
            public void onPayPerViewReady(PayPerViewV1 payPerView) {
                if (null != callback) {
                    callback.onInitServiceComplete(payPerView, serviceName);
                }
            }
        });
    }

    /**
     * Sets the theme to be used for the Pay-Per-View user interface.
     *
     * @param themeId The ID of the theme to use.
     */
    public void setThemeId(String themeId) {
        this.controller.setThemeId(themeId);
    }

    /**
     * Sets the language to be used for the Pay-Per-View user interface.
     *
     * @param language The ID of the language to use.
     */
    public void setFormLanguage(String language) {
        this.controller.setFormLanguage(language);
    }

    /**
     * Requests a bundle of Purchase information objects when a list of media ids is provided.
     *
     * @param mediaIds A list of Media IDs for which purchase information is requested.
     * @param listener Listener for request related callbacks.
     */
    public void requestPurchaseInfo(String mediaIds, PurchaseInfoListener listener) {
        this.controller.requestPurchaseInfo(mediaIds, listener);
    }

    /**
     * Requests a bundle of Purchase information objects when a payment transaction is started
     *
     * @param purchasableBundle Bundle of Purchase information
     * @param listener          {@link StartPaymentTransactionListener} for request related callbacks.
     */
    public void startPaymentTransaction(PurchasableBundle purchasableBundle, StartPaymentTransactionListener listener) {
        this.controller.startPaymentTransaction(purchasableBundle, listener);

    }

    /**
     * Requests a bundle of Purchase information objects when a payment transaction is completed
     *
     * @param listener Listener to respond to the payment transaction request
     */
    public void completePaymentTransaction(CompletePaymentTransactionListener listener) {
        this.controller.completePaymentTransaction(listener);
    }

    /**
     * Requests a bundle of Purchase information objects to cancel a payment transaction
     *
     * @param listener Listener to respond to the payment transaction request
     */
    public void cancelPaymentTransaction(CancelPaymentTransactionListener listener) {
        this.controller.cancelPaymentTransaction(listener);
    }

    /**
     * The constructor argument is stored in value, but ids used outside this enum are ordinals.
     * Reordering or inserting constants changes every id.
     */
    public enum Error {
        ERROR_SERVER_ERROR(5001),
        ERROR_SERVICE_NOT_FOUND(500),
        ERROR_REQUIRED_FIELD_MISSING(400),
        ERROR_MEDIA_NOT_FOUND(404),
        ERROR_INVALID_PARAMETER_VALUE(405),
        ERROR_PURCHASE_DECLINED(406),
        ERROR_MID_NOT_PURCHASABLE(412),
        ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS(415),
        ERROR_PURCHASE_NOT_REQUIRED(475),
        ERROR_INVALID_CARD(480),
        ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE(485),
        UNKNOWN_ERROR(5000);

        private int value;

        Error(int value) {
            this.value = value;
        }

        public int getErrorId() {
            // Returns the ordinal, not the stored value: ERROR_MEDIA_NOT_FOUND has value 404 but
            // id 3.
            return this.ordinal();
        }
        public static Error getPaymentErrorById(int id) {
            // Inverse of getErrorId. Any id outside 0..11 throws ArrayIndexOutOfBoundsException.
            return Error.values()[id];
        }

        /**
         * Retrieves the description of the given error type.
         *
         * @param error The Error Type to get the description of.
         * @return Descriptive text of the Error Type.
         */
        public static String getErrorMessage(Error error) {
            // UNKNOWN_ERROR and ERROR_PAYMENT_TRANSACTION_ALREADY_IN_PROGRESS have no case here
            // and fall to the default text.
            switch (error) {
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Payment request was not successful due to missing required field.";
                case ERROR_MEDIA_NOT_FOUND:
                    return "Media not found.";
                case ERROR_MID_NOT_PURCHASABLE:
                    return "Media is not purchasable.";
                case ERROR_INVALID_CARD:
                    return "Card could not be validated.";
                case ERROR_PURCHASE_DECLINED:
                    return "Purchase declined. Insufficient funds.";
                case ERROR_PURCHASE_NOT_REQUIRED:
                    return "Purchase not required.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_INVALID_PARAMETER_VALUE:
                    return "Invalid parameter.";
                case ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE:
                    return "Purchase is not allowed for card type. ";
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                default:
                    return "Error code not found.";
            }
        }
    }

    public static class PayPerViewException extends Exception {
        private Error error;

        public PayPerViewException(Error error) {
            // The exception message is always the text from getErrorMessage for the given error.
            super(Error.getErrorMessage(error));
            this.error = error;
        }

        public Error getError() {
            return error;
        }
    }

    /**
     * Stored in the AOD service by ordinal (see IfePayPerViewServiceConnection), so the order of
     * these constants must not change.
     */
    public enum PaymentStatus {
        PAYMENT_INITIATED,
        PAYMENT_COMPLETED,
        PAYMENT_CANCELED,
        PAYMENT_NOT_STARTED,
        PAYMENT_REQUIRED,
        PAYMENT_NOT_REQUIRED,
        MEDIA_NOT_PURCHASABLE,
        PAYMENT_FAILED
    }
}
