/*
 * Tests IfeAodService on its own under Robolectric. It checks that the manifest resolves the
 * service's bind action, and that the service keeps one media controller per player and stays in
 * the foreground while any controller remains. It also checks that the service holds payment state
 * for a purchase, and that while bound it follows logging-level events from IfeService. bound()
 * creates the service and gets the instance back through its LocalBinder. The logging test instead
 * gives Robolectric a fake IIfeServiceApi to return when the service binds IfeService, keeps the
 * callback the service registers, and pushes a logging event through it.
 */
package aero.panasonic.inflight.services.ifeaodservice

import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback
import aero.panasonic.inflight.services.utils.Log
import android.app.Notification
import android.content.ComponentName
import android.os.Binder
import android.os.IInterface
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IfeAodServiceTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Fails if the manifest does not map the action to IfeAodService. The instance is reached
     * through LocalBinder, the same way a local client gets it.
     */
    private fun bound(): IfeAodService {
        val intent = Intent(IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
        // The manifest declares it under the action the media player binds with.
        val resolved = app.packageManager.resolveService(intent, 0)
        assertEquals(IfeAodService::class.java.name, resolved?.serviceInfo?.name)
        val service = Robolectric.buildService(IfeAodService::class.java, intent).create().get()
        return (service.onBind(intent) as IfeAodService.LocalBinder).service
    }

    @Test
    fun keepsPlayerControllersAndLeavesForegroundWithTheLast() {
        val service = bound()
        val first = Any()
        service.registerMediaController("player-1", first)
        // A second registration for player-1 keeps the first controller, as the assertSame below
        // shows.
        service.registerMediaController("player-1", Any())
        service.registerMediaController("player-2", Any())
        assertSame(first, service.getMediaController("player-1"))

        val notification = Notification.Builder(app, "aod").setContentTitle("Now playing").build()
        service.startServiceInForeground(notification)
        assertSame(notification, shadowOf(service).lastForegroundNotification)

        // The service stays in the foreground while player-2 is still registered. Removing the
        // last controller stops the foreground state and drops that controller.
        service.unregisterMediaController("player-1")
        assertFalse(shadowOf(service).isForegroundStopped)
        service.unregisterMediaController("player-2")
        assertTrue(shadowOf(service).isForegroundStopped)
        assertNull(service.getMediaController("player-2"))
    }

    @Test
    fun holdsPaymentStateForThePurchase() {
        val service = bound()
        // The service writes payment_status into this same JSONObject, so the test reads it back
        // through its own reference.
        val bundle = JSONObject().put("bundle_id", "ppv-7")
        service.setPurchasableBundle(bundle)
        service.updatePaymentStatus(2)
        assertEquals(2, bundle.getInt("payment_status"))

        service.updatePaymentToken("pay-token")
        service.updatePpvToken("http://127.0.0.1/receipt/42")
        assertEquals("pay-token", service.paymentToken)
        assertEquals("http://127.0.0.1/receipt/42", service.ppvToken)

        // With no bundle set, updatePaymentStatus must still return normally, and the getter gives
        // null.
        service.setPurchasableBundle(null)
        service.updatePaymentStatus(3)
        assertNull(service.purchasableBundle)
    }

    @Test
    fun followsTheIfeLoggingLevelWhileBound() {
        var events: IPacInternalEventCallback? = null
        var subscribed = false
        // IIfeServiceApi.Default supplies default methods. Only the three this test needs are
        // overridden, to record what the service does.
        val ifeApi = object : IIfeServiceApi.Default() {
            override fun registerPacInternalEvent(callerToken: Int, callback: IPacInternalEventCallback) { events = callback }
            override fun subscribeLoggingUpdateEvent(callerToken: Int) { subscribed = true }
            override fun unregisterPacInternalEvent(callerToken: Int) { events = null }
        }
        // queryLocalInterface returns the fake, so asInterface gives it directly.
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = ifeApi
        }
        val ifeService = ComponentName(app.packageName, "aero.panasonic.inflight.services.ifeservice.IfeService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("aero.panasonic.inflight.remote.service").setComponent(ifeService), ifeService, binder)

        val controller = Robolectric.buildService(IfeAodService::class.java).create()
        // onBind starts the connection to IfeService. Idling the looper lets the connection
        // callback run, which registers for events and subscribes.
        controller.get().onBind(Intent(IfeAodService.AOD_SERVICE_ACTION))
        ShadowLooper.idleMainLooper()
        assertTrue(subscribed)

        // A logging event with level "error" sets the process-wide log level. It is reset on the
        // next line so the change does not carry into other tests.
        events!!.onPacInternalEventUpdate("""{"event":"logging","data":{"level":"error","timeout":0}}""")
        assertEquals(Log.LOG_LEVEL.ERROR, Log.getLogLevel())
        Log.setLogLevel(Log.getDefaultLogLevel())

        controller.destroy()
        // Destroying the service unregisters its event callback, which the fake records by setting
        // events back to null.
        assertNull(events)
    }
}
