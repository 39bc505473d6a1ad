/*
 * Builds default flight parameters (origin, destination, flight number, seat class) from the
 * ground metadata's main-menu category tree. The first successful result is cached for later
 * calls. getDefaultFlightParams returns the cached value, or calls requestFlightParams, which
 * queries, parses and stores it.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import aero.panasonic.inflight.services.metadata.GroundMetadataV1
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultFlightParamProvider @Inject constructor(
    private val seatClassManager: SeatClassManager,
    private val mapper: ObjectMapper
) {
    private var cachedParams: FlightParams? = null

    fun getDefaultFlightParams(groundMetadataV1: GroundMetadataV1): FlightParams {
        // Until a request succeeds, each call queries again; a thrown exception leaves the cache
        // empty.
        return cachedParams
            ?: requestFlightParams(groundMetadataV1)
    }

    private fun requestFlightParams(groundMetadataV1: GroundMetadataV1): FlightParams {
        groundMetadataV1.setFlightIdentifierAttributes(FlightIdentifierAttrs(Date(System.currentTimeMillis()), "", "", "", "", ""))

        // Queries categories for the current seat class under the root "ped_mainmenu"; a null
        // response becomes an IOException.
        val nodeAsString = groundMetadataV1.getCategoriesWithRootCategory(seatClassManager.seatClass(), "ped_mainmenu")
            ?: throw IOException("Invalid response!")

        val root = mapper.readTree(nodeAsString.toString())

        // Reads the attributes of the first category; each field below takes its value array's
        // first element, with null strings becoming empty.
        val attrsNode = root[0].get("attributes")
        val params = FlightParams(
            NodeUtils.nodeToString(attrsNode.get("default_route_origin")[0]) ?: "",
            NodeUtils.nodeToString(attrsNode.get("default_route_destination")[0]) ?: "",
            NodeUtils.nodeToString(attrsNode.get("default_route_flightnumber")[0]) ?: "",
            NodeUtils.nodeToString(attrsNode.get("default_route_class")[0]) ?: ""
        )

        // The cache is written while holding this instance's lock.
        synchronized(this) {
            cachedParams = params
        }

        return params
    }
}
