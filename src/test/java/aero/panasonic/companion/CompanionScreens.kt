package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.inflight.services.ifeaodservice.IfeAodService
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicBoolean

/** Starting the companion's screens in a test: a fresh module graph, the phone's service bindings, view lookups. */
object CompanionScreens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * The module graph is a process-wide singleton built by the first screen: drop the previous test's so
     * that this test's application and bindings are used.
     */
    fun freshModule() {
        ContainerManager.getInstance().component = null
        ModuleInitializer::class.java.getDeclaredField("objectGraphCreated").apply { isAccessible = true }
            .let { (it.get(ModuleInitializer.getInstance()) as AtomicBoolean).set(false) }
    }

    /** A phone: IfeAodService runs in the app's own process; IfeDataService answers only when a test hands in its binder. */
    fun phone(dataService: android.os.IBinder? = null) {
        freshModule()
        val cn = ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService")
        if (dataService == null) {
            listOf(cn, ComponentName(app.packageName, cn.className)).forEach { shadowOf(app).declareComponentUnbindable(it) }
        } else {
            // the seat pairing binds the seatback app's service, the other facades the app's own
            val local = ComponentName(app.packageName, cn.className)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(cn), cn, dataService)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent("aero.panasonic.inflight.local.service").setComponent(local), local, dataService)
        }
        aod()
    }

    /** The app binds IfeAodService in its own process: Robolectric gets the service's local binder. */
    fun aod() {
        val aod = Intent(IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IfeAodService::class.java),
            Robolectric.buildService(IfeAodService::class.java, aod).create().get().onBind(aod))
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        Screens.settle()
        return a
    }

    /** The next activity [from] started, started in turn. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("no activity started from $from", intent != null)
        return start(intent!!)
    }

    fun <T : View> find(v: View, cls: Class<T>, pred: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(v) && pred(cls.cast(v)!!)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls, pred)?.let { return it }
        return null
    }

    /** The texts a view tree shows (a dialog's, say). */
    fun textsOf(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList()

    fun text(a: Activity, text: String): TextView =
        find(a.window.decorView, TextView::class.java) { it.text.toString() == text } ?: throw AssertionError("no '$text' in ${Screens.texts(a)}")

    /** Clicks the view showing [text], or the nearest parent that takes clicks. */
    fun click(a: Activity, text: String) {
        var v: View = text(a, text)
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        Screens.settle()
    }

    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!what() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(what())
    }

    /**
     * Pairs on the pairing screen (the drawer's pairing entry opens it): seat number, then the passcode the seat
     * shows. It waits first for the pairing service's own first pair-status answer (PAIR_STATUS_UNKNOWN until it is
     * in): a pairing made before that answer arrives would be overwritten by it (NOT_PAIRED).
     */
    fun pairOnTheScreen(seat: String): aero.panasonic.companion.connectivity.PairingManager {
        val screen = start(Intent(app, aero.panasonic.companion.view.pairing.SeatbackPairActivity::class.java))
        val manager = ContainerManager.getInstance().component.pedPairingPresenter.pairingManager
        waitFor { manager.pairing != null && manager.pairing.pairStatus != aero.panasonic.inflight.services.seatpairing.SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN }
        val passcode = { find(screen.window.decorView, android.widget.EditText::class.java) { it.id == R.id.pairing_passcode } }
        find(screen.window.decorView, android.widget.EditText::class.java)!!.setText(seat)
        click(screen, screen.getString(R.string.pacm_next))
        waitFor { Screens.settle(); aero.panasonic.inflight.standin.SeatStandIn.seat(seat).passcode != null && passcode() != null }
        passcode()!!.setText(aero.panasonic.inflight.standin.SeatStandIn.seat(seat).passcode)
        click(screen, screen.getString(R.string.pacm_pair))
        waitFor { Screens.settle(); screen.isFinishing && manager.isPaired }
        return manager
    }
}
