/*
 * Holds one ad banner together with the zone it was requested for; the secondary constructor
 * copies contentUrl, destinationType and clickThroughUrl from the SDK banner.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.inflight.services.advertising.DestinationType
import aero.panasonic.inflight.services.advertising.Banner as InflightBanner

class Banner(
    val imageUrl: String,
    val destinationType: DestinationType,
    val destination: String,
    val zoneName: String
) {
    constructor(inflightBanner: InflightBanner, zoneName: String) : this(
        inflightBanner.contentUrl,
        inflightBanner.destinationType,
        inflightBanner.clickThroughUrl,
        zoneName
    )
}
