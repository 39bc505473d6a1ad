package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.inflight.services.ifeaodservice.IfeAodService
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicBoolean

/** The companion module as the app runs it on the aircraft's network, for the module's screen tests. */
object ModuleUnderTest {

    /**
     * Builds the module for this test's Application (each test is a new start of the app, but the
     * module's graph is a process-wide singleton that an earlier test's Application built), binds
     * the real IfeDataService with the IFE server stand-in and the app's IfeAodService, and waits
     * until the module has found the IFE server, as it has before the host opens its screens. (A
     * screen asking before then takes the ground-server path, whose /system/bin/ping a JVM lacks.)
     * Destroy the returned service after the test.
     */
    fun start(app: Application): ServiceController<IfeDataService> {
        restartModule(app)
        return bind(app)
    }

    /** As [start] without building the module again: for the app's start, whose Application (the process's only one) built it. */
    fun bind(app: Application): ServiceController<IfeDataService> {
        val data = IfeDataServiceBinding.bind(app)
        val aod = Intent(IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
        val aodComponent = ComponentName(app, IfeAodService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(IfeAodService.AOD_SERVICE_ACTION).setComponent(aodComponent), aodComponent,
                Robolectric.buildService(IfeAodService::class.java, aod).create().get().onBind(aod))
        val connectivity = ContainerManager.getInstance().component.connectivityHelper
        val end = System.currentTimeMillis() + 60_000
        while (connectivity.currentStatus != IFEConnectivityHelper.Status.IFE_CONNECTED && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        return data
    }

    private fun restartModule(app: Application) {
        val old = ContainerManager.getInstance().component ?: return
        val config = AppConfiguration::class.java.getDeclaredField("config").apply { isAccessible = true }
                .get(old.appConfiguration) as ModuleConfiguration
        val initializer = ModuleInitializer.getInstance()
        (ModuleInitializer::class.java.getDeclaredField("objectGraphCreated").apply { isAccessible = true }
                .get(initializer) as AtomicBoolean).set(false)
        ContainerManager.getInstance().setComponent(null)
        initializer.init(app, config)
    }
}
