/*
 * Binds to the in-process IfeAodService as soon as it is constructed and caches the service once
 * the binder arrives. An optional listener is told when the service connects. Every token, status
 * and bundle accessor forwards to the service only while it is connected. Most of them swallow
 * exceptions and fall back to an empty string or a new PurchasableBundle. onDestroy unbinds the
 * service and drops the listener.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

final class IfePayPerViewServiceConnection implements ServiceConnection {

    private static final String TAG = IfePayPerViewServiceConnection.class.getSimpleName();

    private IfeAodService aodService = null;
    private Context context = null;


    private IAodConnectionListener connectionListener;

    interface IAodConnectionListener{
        void onAodServiceConnected();
    }

    protected IfePayPerViewServiceConnection(Context context) {
        this.context = context;

        Log.v(TAG, "Binding to IfeAodService");

        // Until onServiceConnected runs, isConnected is false and every accessor either does
        // nothing or returns its default.
        new ServiceUtil(context).bindToIfeAodService(IfeAodService.AOD_SERVICE_ACTION, this, 73);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.v(TAG, "onServiceDisconnected(" + name + ")");
        // Clearing the service sends every accessor back to its defaults until the service
        // connects again.
        this.aodService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.v(TAG, "onServiceConnected(" + name + ", " + binder.toString() + ")");

        // The cast requires the binder to be IfeAodService's LocalBinder; any other binder throws
        // ClassCastException.
        aodService = ((IfeAodService.LocalBinder) binder).getService();
        // A listener registered after the connection gets no callback, so isConnected is the way
        // to learn the state.
        if (connectionListener != null) {
            connectionListener.onAodServiceConnected();
        }
    }

    void setConnectionListener(IAodConnectionListener callback) {
        this.connectionListener = callback;
    }

    boolean isConnected() {
        return aodService != null;
    }

    void updatePaymentToken(String paymentToken) {
        try {
            if (isConnected()) {
                aodService.updatePaymentToken(paymentToken);
            }
        } catch (Exception e) {
            //nothing to recover
        }
    }

    String getPaymentToken() {
        try {
            if (isConnected()) {
                return aodService.getPaymentToken();
            }
        } catch (Exception e) {
            //nothing to recover
        }
        // The empty string is returned both when the service is not connected and when the call
        // fails, so callers cannot tell these cases from an empty stored token.
        return "";
    }

    void completePayment(String ppvToken) {
        try {
            if (isConnected()) {
                aodService.updatePpvToken(ppvToken);
                // The status is stored as its enum ordinal, so reordering PaymentStatus changes
                // the stored values.
                aodService.updatePaymentStatus(PayPerViewV1.PaymentStatus.PAYMENT_COMPLETED.ordinal());
            }
        } catch (Exception e) {
            //nothing to recover
        }
    }

    protected String getPpvToken() {
        try {
            if (isConnected()) {
                return aodService.getPpvToken();
            }
        } catch (Exception e) {
            //nothing to recover
        }
        return "";
    }

    PurchasableBundle getPurchasableBundle() {
        try {
            if (isConnected()) {
                return PurchasableBundle.seekTo(aodService.getPurchasableBundle());
            }
        } catch (Exception e) {
            //nothing to recover
        }
        // The fallback is a new PurchasableBundle and never null.
        return new PurchasableBundle();
    }

    void setPaymentStatus(PayPerViewV1.PaymentStatus paymentStatus) {
        // There is no try here, so an exception from the service reaches the caller.
        if (isConnected()) {
            aodService.updatePaymentStatus(paymentStatus.ordinal());
        }
    }

    void setPurchasableBundle(PurchasableBundle purchasableBundle) {
        try {
            if (isConnected()) {
                // The bundle is stored as its toJson text; a null bundle throws inside the try and
                // is ignored.
                aodService.setPurchasableBundle(purchasableBundle.toJson());
            }
        } catch (Exception e) {
            //nothing to recover
        }
    }

    protected void onDestroy() {
        try {
            Log.v(TAG, "Unbinding the service connection");
            // The service is unbound only while it is connected; the listener is cleared in either
            // case.
            if (context != null && isConnected()) {
                context.unbindService(this);
            }
            this.connectionListener = null;
        } catch (Exception e) {
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        }
    }
}
