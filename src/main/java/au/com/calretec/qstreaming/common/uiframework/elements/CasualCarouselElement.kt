/*
 * Describes a carousel row for the component UI framework, holding child components, sizing,
 * padding resource ids, colour and event payloads, and drawn with element_casual_carousel.
 */
package au.com.calretec.qstreaming.common.uiframework.elements

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class CasualCarouselElement(
    val items: List<Component>? = null,
    val contentHeight: Int = 0,
    val leftPadding: Int = R.dimen.raw_zero,
    val topPadding: Int = R.dimen.raw_zero,
    val rightPadding: Int = R.dimen.raw_zero,
    val bottomPadding: Int = R.dimen.raw_zero,
    val isCenterHorizontal: Boolean = false,
    val backgroundColor: Int? = null,
    val viewEvent: Any? = null,
    val scrollEvent: Any? = null,
    override val viewId: Int? = null,
    override var sort: Long,
    override var id: String,
    override var column: Int = 0
) : Component {
    override val layout: Int
        get() = R.layout.element_casual_carousel

    override fun isSameContent(element: Component): Boolean {
        // False when this carousel's items is null, so null-item carousels never match; otherwise
        // sizes and then list equality are checked.
        val areSame = items?.size?.let { size ->
            val newComp = (element as? CasualCarouselElement)
            size == newComp?.items?.size && items == newComp?.items
        } ?: false
        // Only type, id and items count; padding, height, colour and event changes are ignored.
        return (element is CasualCarouselElement && element.id == id && areSame)
    }
}
