package aero.panasonic.companion

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable
import aero.panasonic.inflight.services.service.DataError
import aero.panasonic.inflight.services.service.ServerRequestGenerator
import aero.panasonic.inflight.services.utils.RequestType
import aero.panasonic.inflight.standin.IfeServerStandIn
import aero.panasonic.inflight.standin.SeatStandIn
import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test double of IfeDataService's binder API (IfeDataService is not in the build yet): each request
 * goes, as the service sends it, to the IFE stand-in, the loopback IfeServerStandIn at the URL the
 * SDK's ServerRequestGenerator builds, or for the seat requests to the stand-in's seat (SeatStandIn);
 * the answer's text reaches the controller's callback under "data_response", as the service hands it on.
 */
class IfeStandInDataApi : IDataApi by IDataApi.Default() {
    val binder = Binder().apply { attachInterface(this@IfeStandInDataApi, IDataApi::class.java.name) }
    private val ids = AtomicInteger()
    private val worker = Executors.newSingleThreadScheduledExecutor()
    private var seat: ISeatCallback? = null
    private var flightData: IFlightDataCallback? = null
    private var airportInfo: IAirportInfoCallback? = null
    private var news: ILiveTextNewsCallback? = null
    private var catalog: ICatalogCallback? = null
    private var advertising: IAdvertisingCallback? = null
    private var routes: IRoutesInfoCallback? = null
    private var exConnect: IExConnectCallback? = null
    private var discovery: IServiceDiscoveryCallback? = null

    init { IfeServerStandIn.start() }

    override fun asBinder() = binder

    // the seat
    override fun registerSeatPairing(refId: Int, cb: ISeatCallback?) { seat = cb }
    override fun initiateSeatPairing(p: SeatPairingRequestParcelable, refId: Int): String =
        seatRequest(p.requestType.name.removePrefix("REQUEST_").lowercase(), p.params.keySet().associateWith { p.params.get(it).toString() })
    override fun sendRemoteControlMessage(payload: String, seatId: String?, refId: Int) = seatRequest("remote_message_async", remote(payload, seatId))
    override fun sendRemoteControlMessageSync(payload: String, seatId: String?, refId: Int) = seatRequest("remote_message_sync", remote(payload, seatId))
    override fun sendGetSeatServiceCapabilityMessage(payload: String, seatId: String?, refId: Int) = seatRequest("remote_message_sync", remote(payload, seatId))

    private fun remote(payload: String, seatId: String?) = listOfNotNull("message" to payload, seatId?.let { "seat" to it }).toMap()

    private fun seatRequest(request: String, params: Map<String, String>) = answer { id ->
        val answer = SeatStandIn.answer(request, params)
        if (answer.status == 200) seat?.onSeatDataSuccess(id, data(answer.body, id))
        else seat?.onSeatDataError(id, DataError.fromHttpStatus(answer.status).errorId, answer.body)
    }

    // the IFE server's data services
    override fun registerServiceDiscovery(cb: IServiceDiscoveryCallback?, refId: Int) { discovery = cb }
    override fun getAvailableServices(refId: Int) = answer { id ->
        get(RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY, null, { discovery?.onServiceDiscoverySuccess(data(it, id)) },
            { s, m -> discovery?.onServiceDiscoveryError(s, m) })
    }

    override fun registerFlightData(cb: IFlightDataCallback?, refId: Int) { flightData = cb }
    override fun fetchFlightData(refId: Int) = answer { id ->
        get(RequestType.REQUEST_FLIGHT_DATA, null, { flightData?.onFlightDataSuccess(data(it, id)) }, { s, m -> flightData?.onFlightDataError(s, m) })
    }

    override fun registerAirportInfo(cb: IAirportInfoCallback?, refId: Int) { airportInfo = cb }
    override fun requestAirportInfoByIcao(request: AirportInfoRequestParcelable, refId: Int) = answer { id ->
        get(RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS, request, {
            airportInfo?.onAirportInfoSuccess(data(it, id).apply { putString("request_type", RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS.toString()) })
        }, { s, m -> airportInfo?.onAirportInfoError(id, s, m) })
    }

    override fun registerLiveTextNewsCallback(cb: ILiveTextNewsCallback?, refId: Int) { news = cb }
    override fun sendLiveTextNewsRequest(request: LtnRequestParcelable, refId: Int) = answer { id ->
        get(request.requestType, request, { news?.onLiveTextNewsRequestSuccess(id, data(it, id)) },
            { s, _ -> news?.onLiveTextNewsRequestError(id, Bundle().apply { putInt("KEY_ERROR_CODE", s) }) })
    }

    override fun registerCatalog(cb: ICatalogCallback?, refId: Int) { catalog = cb }
    override fun sendCatalogRequest(request: CatalogRequestParcelable, refId: Int) = answer { id ->
        get(request.requestType, request, { catalog?.onCatalogRequestSuccess(id, data(it, id)) }, { s, m -> catalog?.onCatalogRequestError(id, s, m) })
    }

    override fun registerAdvertising(cb: IAdvertisingCallback?, refId: Int) { advertising = cb }
    override fun sendAdvertisingRequest(request: AdvertisingRequestParcelable, refId: Int) = answer { id ->
        get(request.requestType, request, { advertising?.onAdvertisingSuccess(id, data(it, id)) }, { s, m -> advertising?.onAdvertisingError(id, s, m) })
    }

    override fun registerRoutesController(cb: IRoutesInfoCallback?, refId: Int) { routes = cb }
    override fun sendRoutesInfoRequest(request: RoutesInfoRequestParcelable, refId: Int) = answer { id ->
        get(RequestType.REQUEST_ROUTES_INFO, request, { routes?.onRoutesInfoRequestSuccess(id, data(it, id)) },
            { s, m -> routes?.onRoutesInfoRequestError(id, s, m) })
    }

    override fun registerExConnect(cb: IExConnectCallback?, refId: Int) { exConnect = cb }
    override fun sendExConnectRequest(request: ExConnectRequestParcelable, refId: Int) = answer { id ->
        get(request.requestType, request, { exConnect?.onExConnectSuccess(id, data(it, id)) },
            { s, _ -> exConnect?.onExConnectError(id, Bundle().apply { putInt("KEY_ERROR_CODE", s) }) })
    }

    private fun data(body: String, id: String) = Bundle().apply { putString("data_response", body); putString("request_id", id) }

    /** Answers later, as the service does after its HTTP round trip: the caller first files the request under its id. */
    private fun answer(send: (String) -> Unit): String {
        val id = "req-${ids.incrementAndGet()}"
        worker.schedule({ send(id) }, 50, TimeUnit.MILLISECONDS)
        return id
    }

    /** GET of the request's URL on the stand-in; a failure is handed on as the service's DataError id. */
    private fun get(type: RequestType, request: Parcelable?, ok: (String) -> Unit, fail: (Int, String) -> Unit) {
        val url = ServerRequestGenerator.formReqURL(type, ServerRequestGenerator.formQueryParam(type, request, false), false)
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val status = connection.responseCode
            if (status == 200) ok(connection.inputStream.bufferedReader().readText())
            else fail(DataError.fromHttpStatus(status).errorId, "HTTP $status")
        } catch (e: Exception) {
            fail(DataError.DATA_ERROR_NETWORK_ERROR.errorId, e.toString())
        } finally {
            connection.disconnect()
        }
    }
}
