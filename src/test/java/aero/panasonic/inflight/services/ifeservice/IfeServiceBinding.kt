package aero.panasonic.inflight.services.ifeservice

import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** IfeService as its callers bind it, with the IFE server (the loopback stand-in) it fetches its events from. */
object IfeServiceBinding {
    /** The binder the service's clients get. */
    lateinit var binder: IBinder
    /** The service of the last bind. */
    lateinit var service: IfeService

    fun bind(app: Application): IfeService {
        IfeServerStandIn.start()
        val component = ComponentName(app, IfeService::class.java)
        val intent = Intent(IfeService.REMOTE_SERVICE_ACTION).setComponent(component)
        service = Robolectric.buildService(IfeService::class.java, intent).create().get()
        binder = service.onBind(intent)!!
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
        return service
    }

    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue(what())
    }
}
