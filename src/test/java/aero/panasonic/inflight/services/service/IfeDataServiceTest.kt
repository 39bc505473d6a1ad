/*
 * Checks the SDK's facades end to end against IfeServerStandIn through a real IfeDataService bound
 * by IfeDataServiceBinding. The service is built and bound before each test; after each test it is
 * destroyed and IfeServerStandIn is restarted, so a test that stopped the server leaves it running
 * for the next. Facades come from service(), which runs a facade's initService with an Init
 * callback, waits for success or failure, and keeps the facade in facades. Answers arrive
 * asynchronously, so tests store them in local variables and poll with waitFor, which also runs
 * the main looper.
 */
package aero.panasonic.inflight.services.service

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.advertising.AdvertisingAttributes
import aero.panasonic.inflight.services.advertising.AdvertisingV1
import aero.panasonic.inflight.services.advertising.Banner
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.catalog.CatalogDataV1
import aero.panasonic.inflight.services.extv.Category
import aero.panasonic.inflight.services.extv.ProgramGuideV1
import aero.panasonic.inflight.services.flightdata.FlightDataV1
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
import aero.panasonic.inflight.services.map.BroadcastMapV1
import aero.panasonic.inflight.services.metadata.MediaType
import aero.panasonic.inflight.services.metadata.MetadataV1
import aero.panasonic.inflight.services.metadata.SearchFieldAttrs
import aero.panasonic.inflight.services.news.CategoryV1
import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import aero.panasonic.inflight.services.utils.RequestType
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import org.json.JSONArray
import org.json.JSONObject
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/** The SDK's facades reach the IFE server (the loopback stand-in) through the real IfeDataService. */
@RunWith(RobolectricTestRunner::class)
class IfeDataServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Records whichever of the two init callbacks arrives; service() waits until one of the two
     * fields is set.
     */
    private class Init : IInFlightCallback {
        var service: Any? = null
        var error: InFlight.Error? = null
        override fun onInitServiceComplete(service: Any?, serviceName: String?) { this.service = service }
        override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) { this.error = error }
    }

    private lateinit var service: ServiceController<IfeDataService>
    private lateinit var binder: IBinder

    @Before
    fun bindTheDataService() {
        service = IfeDataServiceBinding.bind(app)
        binder = IfeDataServiceBinding.binder
    }

    @After
    fun destroyTheDataService() {
        service.destroy()
        // IfeServerStandIn is shared by all tests, so restarting it here undoes any stop() a test
        // made.
        IfeServerStandIn.restart()
    }

    /** The facades of the test, held as their app holds them (a facade that is collected unregisters). */
    private val facades = mutableListOf<Any>()

    /**
     * If init fails, init.service!! throws and the test fails, with the cause still in init.error.
     * The cast trusts the caller's T, so a wrong type shows up only where the result is used.
     */
    private fun <T> service(start: (IInFlightCallback) -> Unit): T {
        val init = Init()
        start(init)
        waitFor { init.service != null || init.error != null }
        facades += init.service!!
        @Suppress("UNCHECKED_CAST")
        return init.service as T
    }

    /**
     * Each call makes a new MetadataV1, which is kept in facades like every facade made by
     * service().
     */
    private fun metadata(): MetadataV1 = service { MetadataV1.initService(app, it, InFlight()) }

    /**
     * Polls every 20 ms for up to 60 seconds, idling the main looper each round. It asserts
     * nothing itself, so a timeout shows up when the caller's assertion fails on a missing answer.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun flightDataComesFromTheIfeServer() {
        // The getters are read right after init with no further wait, so the flight data must
        // already be loaded when init reports completion.
        val flightData = service<FlightDataV1> { FlightDataV1.initService(app, it, InFlight()) }
        assertEquals("QF1", flightData.flightNumber)
        assertEquals(38000, flightData.altitude)
        assertEquals(280, flightData.timeToDestination)
        assertEquals(0.85, flightData.flightdataMach.toDouble(), 0.0)
    }

    @Test
    fun categoryMediaOfTheAskedCategoryComeFromTheIfeServer() {
        var media: JSONArray? = null
        metadata().getCategoryMediaByCategoryId("eng", "movies", object : MetadataV1.CategoryMediaResponseListener {
            override fun onCategoryMediaReceived(mediaList: JSONArray) { media = mediaList }
            override fun onMetadataError(error: MetadataV1.Error?) { throw AssertionError(error.toString()) }
        }).executeAsync()
        waitFor { media != null }
        // The expected list follows the order in which the server returns the category's media.
        assertEquals(listOf("media://movie/ocean-voyage", "media://movie/city-lights", "media://movie/harbour-lights", "media://movie/paper-kites", "media://bundle/silent-classics"),
            (0 until media!!.length()).map { media!!.getJSONObject(it).getString("media_uri") })
    }

    /** An error status of the server reaches the facade's listener as its error: a title, and an image, whose name the server's data do not hold (no other image in its place). */
    @Test
    fun serverErrorReachesTheListener() {
        var error: MetadataV1.Error? = null
        var found: Any? = null
        // The server answers an unknown uri with an error status, which the facade hands on as
        // ERROR_SERVICE_NOT_FOUND.
        metadata().getMediaMetadataByMediaUri("media://movie/not-on-board", object : MetadataV1.MediaMetadataResponseListener {
            override fun onMediaMetadataReceived(metadata: JSONObject) { found = metadata }
            override fun onMetadataError(e: MetadataV1.Error?) { error = e }
        }).executeAsync()
        waitFor { error != null || found != null }
        assertNull(found)
        assertEquals(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND, error)

        // error is cleared so that the second wait sees only the image request's outcome; found is
        // still null from the first part.
        error = null
        // This image request goes out without executeAsync, unlike the metadata request above.
        metadata().getMediaMetaImageByImageUri("not-on-board.png", object : MetadataV1.MediaMetaImageResponseListener {
            override fun onMediaMetaImageReceived(mediaImage: Bitmap) { found = mediaImage }
            override fun onMetadataError(e: MetadataV1.Error?) { error = e }
        })
        waitFor { error != null || found != null }
        assertNull(found)
        assertEquals(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND, error)
    }

    /** A search by field for one media type (content type left at its default) finds only media of that type. */
    @Test
    fun searchByFieldKeepsToTheAskedMediaType() {
        var media: JSONArray? = null
        metadata().searchMediaByField(SearchFieldAttrs().apply { mediaType = MediaType.MOVIE }, object : MetadataV1.MediaSearchByFieldResponseListener {
            override fun onMediaSearchByFieldResponseReceived(result: JSONObject) { media = result.getJSONArray("media") }
            override fun onMetadataError(error: MetadataV1.Error?) { throw AssertionError(error.toString()) }
        })
        waitFor { media != null }
        // The set comparison passes only if every entry is a movie. The non-empty check reports an
        // empty answer as its own failure first.
        val types = (0 until media!!.length()).map { media!!.getJSONObject(it).getString("content_type") }
        assertTrue(types.isNotEmpty())
        assertEquals(setOf("movie"), types.toSet())
    }

    /** Airports the server described are answered from the service's cache; codes it does not know come back as not found. */
    @Test
    fun airportsAreCachedAndUnknownCodesReported() {
        val airportInfo = service<AirportInfoV1> { AirportInfoV1.initService(app, it, InFlight()) }
        val answers = mutableListOf<Pair<List<String>, List<String>?>>()
        airportInfo.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
            override fun onAirportInfoReceived(airportInfo: JSONArray, notFoundIcaoIds: List<String>?) {
                answers += (0 until airportInfo.length()).map { airportInfo.getJSONObject(it).getString("city_name") } to notFoundIcaoIds
            }
            override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) { throw AssertionError(error.toString()) }
        })
        // One known code and one unknown code: the answer lists Sydney and reports the unknown
        // code in lower case, as zzzz.
        airportInfo.requestCityNamesByIcao(listOf("YSSY", "ZZZZ"))
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf("Sydney") to listOf("zzzz"), answers.removeAt(0))

        // With the server stopped, YSSY can be answered only from the cache that the first lookup
        // filled.
        IfeServerStandIn.stop()
        airportInfo.requestCityNamesByIcao(listOf("YSSY"))
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf("Sydney"), answers.removeAt(0).first)
    }

    /** A lookup that failed while the server was away does not hold up the next one. */
    @Test
    fun airportLookupAfterAFailedOneIsAnswered() {
        val airportInfo = service<AirportInfoV1> { AirportInfoV1.initService(app, it, InFlight()) }
        val answers = mutableListOf<List<String>>()
        var error: AirportInfoV1.AirportInfoError? = null
        airportInfo.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
            override fun onAirportInfoReceived(airportInfo: JSONArray, notFoundIcaoIds: List<String>?) {
                answers += (0 until airportInfo.length()).map { airportInfo.getJSONObject(it).getString("city_name") }
            }
            override fun onAirportInfoError(e: AirportInfoV1.AirportInfoError?) { error = e }
        })
        // The YMML lookup fails while the server is down. After the restart exactly one answer,
        // Auckland, must arrive, so the failed lookup leaves nothing queued ahead of the next one.
        IfeServerStandIn.stop()
        airportInfo.requestCityNamesByIcao(listOf("YMML"))
        waitFor { error != null }
        assertNotNull(error)

        IfeServerStandIn.restart()
        airportInfo.requestCityNamesByIcao(listOf("NZAA"))
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf(listOf("Auckland")), answers)
    }

    /** A client must register with its reference id before the service sends its requests. */
    @Test
    fun requestsOfUnregisteredClientsAreRefused() {
        // Goes to the service's binder API directly, without a facade; 4711 is the reference id
        // under which the request is sent and later registered.
        val api = IDataApi.Stub.asInterface(binder)
        val request = MetadataRequestParcelable(RequestType.REQUEST_CATEGORY, MetadataFilterParcelable())
        // Before registration the send returns null instead of a request id.
        assertNull(api.sendMetadataRequest(request, 4711, false))
        api.registerMetadata(object : IMetadataCallback.Stub() {
            override fun onMetadataSuccess(requestId: String?, bundle: Bundle?) {}
            override fun onMetadataError(requestId: String?, errorId: Int, errorMessage: String?) {}
        }, 4711, false)
        assertTrue(api.sendMetadataRequest(request, 4711, false)!!.startsWith("md-category-"))
    }

    /** Live text news and weather answer by the provider and the airport asked for. */
    @Test
    fun newsAndWeatherAnswerByProviderAndAirport() {
        var categories: List<CategoryV1>? = null
        // Both requests go out before any wait, so news and weather are in flight together and one
        // waitFor covers both.
        service<NewsV1> { NewsV1.initService(app, it, InFlight()) }.getCategoryByProviderId("wire", object : NewsV1.CategoriesRequestListener {
            override fun onCategoriesReceived(list: List<CategoryV1>) { categories = list }
            override fun onLiveTextNewsError(error: NewsV1.Error?) { throw AssertionError(error.toString()) }
        })
        var weather: List<CurrentWeatherV1>? = null
        service<WeatherV1> { WeatherV1.initService(app, it, InFlight()) }.getCurrentWeather("WSSS", object : WeatherV1.CurrentWeatherRequestListener {
            override fun onCurrentWeatherReceived(list: List<CurrentWeatherV1>) { weather = list }
            override fun onWeatherError(error: WeatherV1.Error?) { throw AssertionError(error.toString()) }
        })
        waitFor { categories != null && weather != null }
        assertEquals(listOf("World", "Sport"), categories!!.map { it.name })
        assertEquals(listOf("Singapore"), weather!!.map { it.name })
    }

    /** The shopping catalogue lists the categories of the catalogue asked for. */
    @Test
    fun catalogCategoriesOfTheAskedCatalog() {
        var categories: JSONArray? = null
        // The catalogue type is fixed when the facade is initialised; the request then names the
        // catalogue duty-free and the language eng.
        val catalog = service<CatalogDataV1> { CatalogDataV1.initService(app, CatalogDataV1.CatalogType.SHOPPING, it, InFlight()) }
        catalog.requestCatalogCategories("duty-free", "eng", object : CatalogDataV1.CategoryResponseListener {
            override fun onCategoryReceived(data: JSONArray) { categories = data }
            override fun onError(error: CatalogDataV1.Error?) { throw AssertionError(error.toString()) }
        }).executeAsync()
        waitFor { categories != null }
        assertEquals(listOf("fragrance", "watches"), (0 until categories!!.length()).map { categories!!.getJSONObject(it).getString("id") })
    }

    /** A catalogue request the IFE server cannot be reached for ends in a connection error. */
    @Test
    fun catalogRequestWithoutTheServerReportsAConnectionError() {
        var error: CatalogDataV1.Error? = null
        val catalog = service<CatalogDataV1> { CatalogDataV1.initService(app, CatalogDataV1.CatalogType.SHOPPING, it, InFlight()) }
        // The server is stopped only after init, so only the request itself finds it gone.
        IfeServerStandIn.stop()
        catalog.requestCatalogCategories("duty-free", "eng", object : CatalogDataV1.CategoryResponseListener {
            override fun onCategoryReceived(data: JSONArray) { throw AssertionError("answer without the server") }
            override fun onError(e: CatalogDataV1.Error?) { error = e }
        }).executeAsync()
        waitFor { error != null }
        assertEquals(CatalogDataV1.Error.ERROR_CONNECTION_ERROR, error)
    }

    /** requestService hands out the binder of the sub-service named; a facade that is no sub-service gets none. */
    @Test
    fun requestServiceHandsOutTheNamedSubService() {
        val api = IDataApi.Stub.asInterface(binder)
        // A sub-service is looked up by the name of its InFlightServices constant.
        val metadata = api.requestService(app.packageName, InFlightServices.METADATA_V1_SERVICE.name)
        assertEquals("aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService", metadata!!.interfaceDescriptor)
        assertNotNull(IMetadataService.Stub.asInterface(metadata))
        // FLIGHTDATA_V1_SERVICE names a facade and has no sub-service binder, so requestService
        // returns null for it.
        assertNull(api.requestService(app.packageName, InFlightServices.FLIGHTDATA_V1_SERVICE.name))
    }

    /** Service discovery lists the IFE services; the flight map comes at the resolutions the server offers. */
    @Test
    fun serviceDiscoveryAndFlightMapComeFromTheIfeServer() {
        val discovery = service<ServiceDiscoveryV1> { ServiceDiscoveryV1.initService(app, it, InFlight()) }
        // The expected list is the server's services in the order the server lists them.
        assertEquals(listOf("seatpairing", "metadata", "flightdata", "livetextnews", "advertising"),
            discovery.availableServices.map { it.serviceName })

        val map = service<BroadcastMapV1> { BroadcastMapV1.initService(app, it, InFlight()) }
        var image: Bitmap? = null
        map.setFlightMapImageReadyListener(object : BroadcastMapV1.FlightMapImageReadyListener {
            override fun onFlightMapImageReady(flightMapImage: Bitmap) { image = flightMapImage }
            override fun onFlightMapError(mapError: BroadcastMapV1.Error?) { throw AssertionError(mapError.toString()) }
        })
        // Image delivery starts only once updates are enabled; waitFor then waits for the first
        // image.
        map.setFlightMapImageUpdatesRcvEnabled(true)
        waitFor { image != null }
        assertEquals(40 to 60, image!!.width to image!!.height)
    }

    /** Two parts of the app asking for service discovery at once each get their own, with the services listed. */
    @Test
    fun serviceDiscoveryAskedTwiceAtOnceAnswersBoth() {
        val first = Init()
        val second = Init()
        // Both inits start before any wait, so the service handles two discovery requests at the
        // same time.
        ServiceDiscoveryV1.initService(app, first, InFlight())
        ServiceDiscoveryV1.initService(app, second, InFlight())
        waitFor { first.service != null && second.service != null }
        val discoveries = listOf(first.service, second.service).filterIsInstance<ServiceDiscoveryV1>()
        // These facades were made without service(), so they are added to facades here and stay
        // referenced for the rest of the test.
        facades.addAll(discoveries)
        // distinct() checks that two separate objects came back rather than one shared instance.
        assertEquals(2, discoveries.distinct().size)
        assertTrue(discoveries.all { it.availableServices.size == 5 })
    }

    /** A banner asked for without a zone path is refused as a bad request. */
    @Test
    fun bannerWithoutZonePathIsABadRequest() {
        var error: AdvertisingV1.Error? = null
        // The zone path is empty and the rest of the request is valid (a 300 by 250 banner in
        // eng), so the error can only come from the zone path.
        service<AdvertisingV1> { AdvertisingV1.initService(app, it, InFlight()) }.requestBannerByZonePath("", AdvertisingAttributes(300, 250, "eng"), object : AdvertisingV1.OnBannerReceiveListener {
            override fun onBannerReceived(banner: Banner?) { throw AssertionError("banner without a zone") }
            override fun onError(e: AdvertisingV1.Error?) { error = e }
        })
        waitFor { error != null }
        assertEquals(AdvertisingV1.Error.ERROR_BAD_REQUEST, error)
    }

    /** A guide request the IFE server has nothing for (404) reaches the guide's listener as not found, not as an unknown error. */
    @Test
    fun guideRequestTheServerRefusesReportsItsError() {
        var error: ProgramGuideV1.Error? = null
        service<ProgramGuideV1> { ProgramGuideV1.initService(app, it, InFlight()) }.getCategories(object : ProgramGuideV1.CategoryListener {
            override fun onCategoriesReceived(categories: List<Category>) { throw AssertionError("categories the server has not") }
            override fun onError(e: ProgramGuideV1.Error) { error = e }
        })
        waitFor { error != null }
        assertEquals(ProgramGuideV1.Error.ERROR_SERVICE_NOT_FOUND, error)
    }
}
