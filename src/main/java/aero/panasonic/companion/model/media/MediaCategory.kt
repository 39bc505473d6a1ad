/*
 * Read-only shape of a media-tree category node: its id, parent id, child media URIs and
 * subcategory ids. Only media can be set.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitable

/** A category of the IFE's media tree. */
interface MediaCategory : AnalyticsVisitable {
    val id: String
    val title: String
    val parentId: String
    val childMediaUris: List<String>
    val subcategoryIds: List<String>
    var media: List<Media>?
    fun hideGroundMode(): Boolean
    fun hideAirMode(): Boolean
}
