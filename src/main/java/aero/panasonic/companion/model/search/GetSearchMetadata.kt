/*
 * Runs a text media search on an inflight metadata service, choosing the service with a network
 * ping. A true ping result uses the in-flight MetadataV1 and a false one uses GroundMetadataV1;
 * each is set up on first need and then kept in fields that every call shares. The chosen service
 * searches in the device language first and repeats the search with no language if that finds no
 * media. Setting up the ground service also gives it flight identifiers, taken from the saved
 * upcoming flight or, when configuration allows, from default flight parameters.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import aero.panasonic.companion.model.media.DefaultFlightParamProvider
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import aero.panasonic.inflight.services.metadata.GroundMetadataV1
import aero.panasonic.inflight.services.metadata.MetadataV1

import android.content.Context

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.Date

import javax.inject.Inject

import org.json.JSONObject

class GetSearchMetadata @Inject constructor(
    private val seatClassManager: SeatClassManager,
    internal val context: Context,
    private val inFlight: InFlight,
    private val networkDao: NetworkDao,
    private val upcomingFlightManager: UpcomingFlightManager,
    private val appConfiguration: AppConfiguration,
    private val defaultFlightParamProvider: DefaultFlightParamProvider
) {
    // These will be instantiated only once/lazily, based upon the first time a service is needed.
    // Then they will be cached for any call to `invoke()`.
    // Using the appropriate service version will depend upon if the device is in flight or not,
    // determined through the invoked call to the `NetworkDao`.
    internal var metadata: MetadataV1? = null
    internal var groundMetadata: GroundMetadataV1? = null

    /**
     * If the device-language search finds no media, the search runs again with no language. An
     * error from the first search is passed on and is not retried.
     */
    operator fun invoke(query: String): Observable<JSONObject> {
        // A missing "data" array counts as zero items, so a response without one also triggers the
        // search with no language. The fallback Observable is built here but, because it is made
        // with Observable.create, it sends no request until switchIfEmpty subscribes to it.
        return metadata().flatMap { metadata ->
            mediaList(query, metadata, NodeUtils.getLanguageCode(context))
                .filter { (it.optJSONArray("data")?.length() ?: 0) > 0 }
                .switchIfEmpty(
                    // If the search in the device language finds no media, search again without a language.
                    mediaList(query, metadata)
                )
        }
    }

    private fun mediaList(query: String, metadata: MetadataV1, language: String? = null): Observable<JSONObject> {
        // Each subscription sends a new request, and the single JSON response is emitted before
        // the stream completes, so this yields at most one item.
        return Observable.create { emitter: ObservableEmitter<JSONObject> ->
            val request = metadata.searchMediaByText(
                query,
                seatClassManager.seatClass(),
                null,
                language,
                false,
                object : MetadataV1.MediaSearchResponseListener {
                    override fun onMediaSearchResponseReceived(jsonObject: JSONObject) {
                        emitter.onNext(jsonObject)
                        emitter.onComplete()
                    }

                    override fun onMetadataError(error: MetadataV1.Error?) {
                        emitter.onError(Throwable())
                    }
                })

            request.executeAsync()

            // Disposing the subscription cancels the pending request, for example when a consumer
            // stops listening before the response arrives.
            emitter.setCancellable { request.cancel() }
        }
    }

    private fun metadata(): Observable<MetadataV1> {
        // The ping result decides which service is used, and flatMapMaybe turns that one Boolean
        // into the matching service, so a failed service setup fails the whole search.
        return flightStatus()
            .flatMapMaybe { connected ->
                if (connected) flightMetadata() else groundMetadata()
            }
    }

    private fun flightStatus(): Observable<Boolean> {
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            networkDao.ping { connected ->
                emitter.onNext(connected!!)
                emitter.onComplete()
            }
        }
    }

    private fun flightMetadata(): Maybe<MetadataV1> {
        // A cached service is returned at once; otherwise the service is set up and stored in
        // metadata before it is emitted, so later calls skip the setup.
        return metadata?.let { Maybe.just(it) } ?: Maybe.create { emitter: MaybeEmitter<MetadataV1> ->
            MetadataV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    emitter.onError(IllegalStateException())
                }

                override fun onInitServiceComplete(metadataService: Any?, serviceName: String?) {
                    metadata = metadataService as MetadataV1
                    emitter.onSuccess(metadata!!)
                    emitter.onComplete()
                }
            }, inFlight)
        }
    }

    private fun groundMetadata(): Maybe<MetadataV1> {
        // GroundMetadataV1 is handed out as a MetadataV1, so the search code treats both services
        // the same way.
        return groundMetadata?.let { Maybe.just<MetadataV1>(it) } ?: Maybe.create { emitter: MaybeEmitter<MetadataV1> ->
            GroundMetadataV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    emitter.onError(IllegalStateException())
                }

                override fun onInitServiceComplete(metadataService: Any?, serviceName: String?) {
                    groundMetadata = metadataService as GroundMetadataV1
                    // The attributes are set once, before the first subscriber gets the service;
                    // later calls reuse the cached instance and do not recompute them from a newer
                    // saved flight.
                    groundMetadata!!.setFlightIdentifierAttributes(getFlightIdentifierAttrs(groundMetadata!!))
                    emitter.onSuccess(groundMetadata!!)
                    emitter.onComplete()
                }
            }, inFlight)
        }
    }

    /**
     * The saved flight takes precedence, then default params if configuration asks for them, and
     * otherwise the current time with empty airport codes and flight number. For example, no saved
     * flight and requestDefaultFlightParams() returning false give Date(now) and three empty
     * strings.
     */
    private fun getFlightIdentifierAttrs(groundMetaData: GroundMetadataV1): FlightIdentifierAttrs {
        val savedFlight = upcomingFlightManager.savedFlight
        var departureDate = System.currentTimeMillis()
        var departureIata = ""
        var destinationIata = ""
        var flightNumber = ""
        if (savedFlight != null) {
            departureDate = savedFlight.date
            departureIata = savedFlight.departureIata
            destinationIata = savedFlight.arrivalIata
            flightNumber = savedFlight.flightNumber
        } else if (appConfiguration.requestDefaultFlightParams()) {
            val defaultParams = defaultFlightParamProvider.getDefaultFlightParams(groundMetaData)
            departureDate = System.currentTimeMillis()
            departureIata = defaultParams.origin
            destinationIata = defaultParams.destination
            flightNumber = defaultParams.flightNumber
        }
        return FlightIdentifierAttrs(Date(departureDate), departureIata, destinationIata, "", flightNumber, "")
    }
}
