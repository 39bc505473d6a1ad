package aero.panasonic.inflight.services.service

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * IfeDataService as the SDK's controllers bind it on a phone, with the IFE server (the loopback
 * stand-in) it asks and the event service IfeService it binds itself: the platform hands the app's
 * binds of IfeDataService the service's own binder, and no seatback app's service is there. Destroy the returned service after the test (its handler
 * thread, callback lists and request queues are per process).
 */
object IfeDataServiceBinding {
    /** The service's binder (IDataApi) of the last bind. */
    lateinit var binder: android.os.IBinder

    fun bind(app: Application): ServiceController<IfeDataService> {
        IfeServerStandIn.start()
        aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.bind(app)
        val component = ComponentName(app, IfeDataService::class.java)
        val intent = Intent("aero.panasonic.inflight.local.service").setComponent(component)
        val service = Robolectric.buildService(IfeDataService::class.java, intent).create()
        binder = service.get().onBind(intent)!!
        // ServiceUtil.bindToIfeDataService binds with the action, other controllers by the class alone
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
        shadowOf(app).declareComponentUnbindable(ComponentName("aero.panasonic.inflight.app.seatback", IfeDataService::class.java.name))
        return service
    }

    /** A sub-service's binder, as the SDK's clients ask the bound service for it (requestService). */
    fun requestService(app: Application, service: InFlightServices): android.os.IBinder =
        IDataApi.Stub.asInterface(binder).requestService(app.packageName, service.name)!!
}
