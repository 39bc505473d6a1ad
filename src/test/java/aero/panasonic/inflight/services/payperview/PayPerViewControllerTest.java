package aero.panasonic.inflight.services.payperview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPerViewControllerTest {

    @Test
    public void readyAtOnceListsUnpaidAndNeverPays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] ready = {false};
        PayPerViewController controller = new PayPerViewController(activity, null, () -> ready[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ready[0]);

        final List<PurchasableBundle> got = new ArrayList<>();
        final boolean[] required = {false};
        controller.requestPurchaseInfo("m1, m2", new PayPerViewV1.PurchaseInfoListener() {
            @Override public void itemPurchaseInfo(boolean isSupportedByTheme, List<PurchasableBundle> ids) {
                required[0] = isSupportedByTheme;
                got.addAll(ids);
            }
            @Override public void onPayPerViewError(PayPerViewV1.Error error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(required[0]);
        assertEquals(2, got.size());
        assertEquals("m2", got.get(1).getBundleId());
        assertEquals(PayPerViewV1.PaymentStatus.PAYMENT_REQUIRED, got.get(0).getPaymentStatus());

        final List<Object> outcomes = new ArrayList<>();
        controller.startPaymentTransaction(got.get(0), new PayPerViewV1.StartPaymentTransactionListener() {
            @Override public void onPaymentTransactionStarted(PurchasableBundle bundle) { outcomes.add("started"); }
            @Override public void onPayPerViewError(PayPerViewV1.Error error) { outcomes.add(error); }
        });
        controller.completePaymentTransaction(new PayPerViewV1.CompletePaymentTransactionListener() {
            @Override public void onPaymentCompleted(PurchasableBundle bundle) { outcomes.add("completed"); }
            @Override public void onPayPerViewError(PayPerViewV1.Error error) { outcomes.add(error); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, outcomes.size());
        assertEquals(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND, outcomes.get(0));
        assertEquals(PayPerViewV1.Error.ERROR_SERVICE_NOT_FOUND, outcomes.get(1));
    }
}
