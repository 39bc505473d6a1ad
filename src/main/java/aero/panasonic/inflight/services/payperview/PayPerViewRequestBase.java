/*
 * Base for pay-per-view requests. It holds the controller, the request type and the listener. It
 * also picks a callback handler and copies the controller's tokens when it is built. Subclasses
 * build the outgoing parcelable, parse results and release resources in onStop. executeAsync and
 * cancel hand the request itself to the controller. Numeric error codes are mapped to
 * PayPerViewV1.Error and delivered to the listener through the handler.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

abstract class PayPerViewRequestBase {

    private static final String TAG = PayPerViewRequestBase.class.getSimpleName();
    private RequestType requestType;
    private String requestId;
    protected PayPerViewController controller;
    private Handler handler;
    protected String ppvToken;
    protected String paymentToken;


    protected PayPerViewV1.Listener listener;

    public PayPerViewRequestBase(PayPerViewController controller, RequestType type, PayPerViewV1.Listener listener) {
        this.controller = controller;
        this.requestType = type;
        this.listener = listener;

        // With a null controller the constructor returns before it creates the handler or reads
        // the tokens, so both token getters return empty strings.
        if (controller == null) {
            Log.e(TAG, "PayPerViewController cannot be null!");
            return;
        } else if (this.controller == null) {
            Log.w(TAG, "PayPerViewController is null!");
            return;
        }

        if (this.handler == null) {
            // Uses the calling thread's looper if it has one and the main looper otherwise, so
            // callbacks return to the creating thread when they can.
            if (Looper.myLooper() != null) {
                this.handler = new Handler();
            } else {
                this.handler = new Handler(Looper.getMainLooper());
            }
        }

        if (this.controller != null) {
            // The tokens are copied once; changes made later in the controller are not seen by
            // this request.
            ppvToken = this.controller.getPpvToken();
            paymentToken = this.controller.getPaymentToken();
        }
    }

    protected String getRequestId() {
        return requestId;
    }

    protected RequestType getRequestType() {
        return requestType;
    }

    /**
     * Both token getters turn a null token into an empty string.
     */
    protected String getPpvToken() {
        return ppvToken == null ? "" : ppvToken;
    }

    protected String getPaymentToken() {
        return paymentToken == null ? "" : paymentToken;
    }

    protected void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    protected abstract PayPerViewRequestParcelable toPayPerViewRequestParcelable();

    protected abstract void onPayPerViewDataReceived( Bundle result);

    protected void onPayPerViewError(final PayPerViewV1.Error error) {
        post(new Runnable() {
            @Override
            public void run() {
                // A null listener is only logged, so the error is dropped without throwing.
                if (listener != null) {
                    Log.e(TAG, "error received: " + error.name());
                    listener.onPayPerViewError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    protected abstract Object parsingJson(String rawJson);

    protected void executeAsync() {
        // The controller receives this request object itself through its BasePlayer method.
        controller.BasePlayer(this);
    }

    protected void cancel() {
        // Cancelling also goes through the controller, passing this same object to hasPrevious.
        controller.hasPrevious(this);
    }

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    protected void handleError(int error) {
        // The case values are not the Error constants' own codes. For example, 404 posts
        // ERROR_MEDIA_NOT_FOUND, 407 posts ERROR_SERVER_ERROR and 408 posts
        // ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE. 500, 501 and 502 all post
        // ERROR_SERVICE_NOT_FOUND, and any other code, such as 403, posts UNKNOWN_ERROR.
        switch (error) {
            case 400:
                post(PayPerViewV1.Error.ERROR_REQUIRED_FIELD_MISSING);
                break;
            case 404:
                post(PayPerViewV1.Error.ERROR_MEDIA_NOT_FOUND);
                break;
            case 405:
                post(PayPerViewV1.Error.ERROR_INVALID_PARAMETER_VALUE);
                break;
            case 406:
                post(PayPerViewV1.Error.ERROR_PURCHASE_DECLINED);
                break;
            case 407:
                post(PayPerViewV1.Error.ERROR_SERVER_ERROR);
                break;
            case 408:
                post(PayPerViewV1.Error.ERROR_PURCHASE_NOT_ALLOWED_FOR_CARD_TYPE);
                break;
            case 500:
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 501:
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            case 502:
                post(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND);
                break;
            default:
                post(PayPerViewV1.Error.UNKNOWN_ERROR);
                break;
        }
    }

    /**
     * This overload of post is chosen by its Error argument type; it wraps the listener call in a
     * Runnable on the handler.
     */
    protected void post(final PayPerViewV1.Error errorType) {
        final PayPerViewRequestBase self = this;
        post(new Runnable() {
            @Override
            public void run() {
                self.listener.onPayPerViewError(errorType);
            }
        });
    }

    protected abstract void onStop();

    @Override
    protected void finalize() throws Throwable {
        Log.v(TAG, "finalized called: ");

        // Subclass cleanup runs only when the garbage collector finalizes the request, at no fixed
        // time.
        onStop();
        super.finalize();
    }
}
