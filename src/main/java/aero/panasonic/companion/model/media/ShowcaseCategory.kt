/*
 * Describes a showcase category by its ids, child media URIs and subcategory ids, with flags that
 * hide it in ground or air mode. At construction it pairs zone names with zone indexes by position
 * in an insertion-ordered map, and a repeated name keeps its last index. Title falls back to an
 * empty string, and media stays null until assigned.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ShowcaseCategory(
    override val id: String,
    private val rawTitle: String?,
    override val parentId: String,
    override val childMediaUris: List<String>,
    override val subcategoryIds: List<String>,
    zoneNames: List<String>,
    zoneIndexes: List<Int>,
    private val hideGroundMode: Boolean,
    private val hideAirMode: Boolean,
    val rootType: String?
) : MediaCategory {
    override val title: String
        get() = rawTitle ?: ""

    override var media: List<Media>? = null
    private val LOG: Logger = LoggerFactory.getLogger(ShowcaseCategory::class.java)

    val zoneNamesToIndexMap: HashMap<String, Int> = linkedMapOf()

    // Pairs each zone name with the index at the same position
    init {
        // Looping over zoneIndexes drops extra names; e.g. 3 indexes with 2 names map two entries
        // and log one warning.
        zoneIndexes.indices.forEach {
            try {
                zoneNamesToIndexMap[zoneNames[it]] = zoneIndexes[it]
            } catch (e: Exception) {
                LOG.warn("Couldn't map the zone name to the index", e)
            }
        }
    }

    override fun hideGroundMode(): Boolean {
        return hideGroundMode
    }

    override fun hideAirMode(): Boolean {
        return hideAirMode
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

}
