package aero.panasonic.companion.model.media

import aero.panasonic.companion.analytics.AnalyticsVisitable
import aero.panasonic.companion.analytics.AnalyticsVisitor
import java.io.Serializable

/**
 * A category as the browse screens show it: its id (the category's media URI), title, images and
 * the media listed in it.
 */
class GenericCategory : ImageSource, Serializable, AnalyticsVisitable {
    var id: String? = null
    var title: String = ""
    override var images: List<Image> = emptyList()
    var media: MutableList<Media> = ArrayList()
    var badge: String? = null

    val mediaUri: String?
        get() = id

    fun isValid(): Boolean = id != null

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)
}
