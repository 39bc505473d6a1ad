package aero.panasonic.companion

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable
import aero.panasonic.inflight.services.service.ServerRequestGenerator
import aero.panasonic.inflight.services.utils.RequestType
import aero.panasonic.inflight.standin.IfeServerStandIn
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import android.app.Application
import org.robolectric.shadows.ShadowLooper
import android.content.ComponentName
import android.content.Intent
import aero.panasonic.inflight.services.ifeaodservice.IfeAodService
import org.robolectric.Robolectric
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test double of the app's IfeDataService binder (IDataApi) until the real service is in the build:
 * it answers the metadata and EPG requests from the IFE server stand-in's data files
 * (stubs/data/inflight/<service>/<request>.json, the path ServerRequestGenerator builds), keeping of a
 * list only the entries the request's parameters select, off the calling thread as the service does.
 */
class IfeData : IDataApi by IDataApi.Default() {
    private val binder = Binder()
    private val ids = AtomicInteger()
    /** Answers come after a network's delay: the SDK files a request under the id it gets back only after the call returns. */
    private val worker = java.util.concurrent.Executor { r -> delayed.schedule(r, 30, java.util.concurrent.TimeUnit.MILLISECONDS) }
    private val delayed = Executors.newSingleThreadScheduledExecutor()
    private val metadata = mutableMapOf<Int, IMetadataCallback>()
    private val epg = mutableMapOf<Int, IEPGCallback>()
    /** Requests seen, by path, for assertions. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    init {
        binder.attachInterface(this, "aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi")
    }

    override fun asBinder() = binder

    override fun getServiceVersion(): String = "1"

    override fun registerMetadata(callback: IMetadataCallback, refId: Int, isGround: Boolean) { metadata[refId] = callback }
    override fun registerMetadataImage(callback: IMetadataCallback, refId: Int) { metadata[refId] = callback }
    private val discovery = mutableMapOf<Int, IServiceDiscoveryCallback>()
    override fun registerServiceDiscovery(callback: IServiceDiscoveryCallback, refId: Int) { discovery[refId] = callback }
    override fun getAvailableServices(refId: Int): String {
        val path = ServerRequestGenerator.getPath(RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY)
        requests += path
        worker.execute {
            val json = read(path, emptyMap())
            val cb = discovery[refId] ?: return@execute
            if (json == null) cb.onServiceDiscoveryError(404, "not found") else cb.onServiceDiscoverySuccess(Bundle().apply { putString("data_response", json) })
        }
        return "s" + ids.incrementAndGet()
    }

    private val flight = mutableMapOf<Int, IFlightDataCallback>()
    override fun registerFlightData(callback: IFlightDataCallback, refId: Int) { flight[refId] = callback }
    override fun fetchFlightData(refId: Int): String {
        val path = ServerRequestGenerator.getPath(RequestType.REQUEST_FLIGHT_DATA)
        requests += path
        worker.execute {
            val json = read(path, emptyMap())
            val cb = flight[refId] ?: return@execute
            if (json == null) cb.onFlightDataError(404, "not found") else cb.onFlightDataSuccess(Bundle().apply { putString("data_response", json) })
        }
        return "f" + ids.incrementAndGet()
    }

    override fun registerEPG(callback: IEPGCallback, refId: Int) { epg[refId] = callback }

    override fun sendMetadataRequest(request: MetadataRequestParcelable, refId: Int, isGround: Boolean): String =
            answer(request.requestType, request) { id, json ->
                val cb = metadata[refId] ?: return@answer
                if (json == null) cb.onMetadataError(id, 404, "not found") else cb.onMetadataSuccess(id, Bundle().apply { putString("data_response", json) })
            }

    override fun sendEPGRequest(request: EPGRequestParcelable, refId: Int): String =
            answer(request.requestType, request) { id, json ->
                val cb = epg[refId] ?: return@answer
                if (json == null) cb.onEPGRequestError(id, 404, "not found") else cb.onEPGRequestSuccess(id, Bundle().apply { putString("data_response", json) })
            }

    private fun answer(type: RequestType, request: Parcelable, reply: (String, String?) -> Unit): String {
        val id = "r" + ids.incrementAndGet()
        val path = ServerRequestGenerator.getPath(type)
        val params = ServerRequestGenerator.formPostParam(type, request)
        requests += "$path $params"
        worker.execute { reply(id, read(path, params)) }
        return id
    }

    companion object {
        private const val SERVICE = "aero.panasonic.inflight.services.service.IfeDataService"
        /** Parameter -> entry field it selects by, as the stand-in's selectors, plus the tree a category request asks for. */
        private val SELECTORS = mapOf("categoryId" to "category_id", "rootCategory" to "root_category", "mediaUri" to "media_uri")

        /** Hands Robolectric this double as the app's IfeDataService and starts the IFE server stand-in. */
        fun install(app: Application): IfeData {
            restartModule(app)
            IfeServerStandIn.start()
            val data = IfeData()
            val service = ComponentName(app.packageName, SERVICE)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    Intent("aero.panasonic.inflight.local.service").setComponent(service), service, data.binder)
            // the seatback app's data service does not answer on a phone
            val seatback = ComponentName("aero.panasonic.inflight.app.seatback", SERVICE)
            shadowOf(app).declareComponentUnbindable(seatback)
            // the app binds IfeAodService in its own process: hand Robolectric the service's local binder
            val aod = Intent(IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    Intent(IfeAodService.AOD_SERVICE_ACTION).setComponent(ComponentName(app, IfeAodService::class.java)),
                    ComponentName(app, IfeAodService::class.java),
                    Robolectric.buildService(IfeAodService::class.java, aod).create().get().onBind(aod))
            // The phone joined the aircraft's network a moment before: the module has found the IFE
            // server (its first status answer), as it has before the host opens the module's screens.
            // (A screen asking before then takes the ground-server path, whose /system/bin/ping a JVM lacks.)
            val connectivity = ContainerManager.getInstance().component.connectivityHelper
            val end = System.currentTimeMillis() + 10_000
            while (connectivity.currentStatus != IFEConnectivityHelper.Status.IFE_CONNECTED && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(10)
            }
            return data
        }

        /**
         * Each test is a new start of the app, but the module's graph is a process-wide singleton that
         * the first test's Application built: build it again for this test's Application, with the
         * configuration the app initialised it with.
         */
        fun restartModule(app: Application) {
            val old = ContainerManager.getInstance().component ?: return
            val config = AppConfiguration::class.java.getDeclaredField("config").apply { isAccessible = true }
                    .get(old.appConfiguration) as ModuleConfiguration
            val initializer = ModuleInitializer.getInstance()
            (ModuleInitializer::class.java.getDeclaredField("objectGraphCreated").apply { isAccessible = true }
                    .get(initializer) as java.util.concurrent.atomic.AtomicBoolean).set(false)
            ContainerManager.getInstance().setComponent(null)
            initializer.init(app, config)
        }

        fun read(path: String, params: Map<String, String>): String? {
            val parts = path.removePrefix("/inflight/").split("/")
            val file = listOf(parts[2], parts[2].replace("_", "")).map { File("stubs/data/inflight/${parts[0]}/$it.json") }.firstOrNull { it.isFile }
                    ?: return null
            if (!file.isFile) return null
            val body = file.readText().trim()
            if (!body.startsWith("[")) return body
            var all = JSONArray(body)
            for ((key, value) in params) {
                // the children of an aggregate name it as their parent
                val field = if (key == "mediaUri" && parts[2] == "media_aggregate") "parent_media_uri" else SELECTORS[key] ?: continue
                val wanted = value.lowercase().split(",")
                val kept = JSONArray()
                for (i in 0 until all.length()) {
                    val o: JSONObject? = all.optJSONObject(i)
                    if (o != null && o.optString(field).lowercase() in wanted) kept.put(o)
                }
                all = kept
            }
            return all.toString()
        }
    }
}
